/*
 * Binds the chat fragment's message list and input view from its layout root and clears both
 * fields on unbind; each binding may be unbound once, and a second call throws.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.pelvador.util.InputChatView;

public class RoadshowLivingChatFragment_ViewBinding implements Unbinder {
  private RoadshowLivingChatFragment target;

  @UiThread
  public RoadshowLivingChatFragment_ViewBinding(RoadshowLivingChatFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.mMsgListView = Utils.findRequiredViewAsType(source, R.id.msgListView, "field 'mMsgListView'", RecyclerView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.mInputView, "field 'mInputView'", InputChatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowLivingChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgListView = null;
    target.mInputView = null;
  }
}
