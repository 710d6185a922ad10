/*
 * Binds the question fragment's message list and input view from the source view. unbind clears
 * both fields, so the fragment's null checks skip work once the view is gone; a second unbind call
 * throws.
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

public class RoadshowLivingQuestionFragment_ViewBinding implements Unbinder {
  private RoadshowLivingQuestionFragment target;

  @UiThread
  public RoadshowLivingQuestionFragment_ViewBinding(RoadshowLivingQuestionFragment target,
      View source) {
    this.target = target;

    target.mMsgListView = Utils.findRequiredViewAsType(source, R.id.msgListView, "field 'mMsgListView'", RecyclerView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.mInputView, "field 'mInputView'", InputChatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowLivingQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgListView = null;
    target.mInputView = null;
  }
}
