/*
 * Connects the other-user chat row holder to its row view. The constructor fills the holder's msg
 * and userName fields from the views with the same ids, and unbind clears both again. The holder's
 * ButterKnife.bind call reaches this class through its binary name.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;

public class RoadshowPlayChatMsgListAdapter$ItemOthersViewHolder_ViewBinding implements Unbinder {
  private RoadshowPlayChatMsgListAdapter.ItemOthersViewHolder target;

  @UiThread
  public RoadshowPlayChatMsgListAdapter$ItemOthersViewHolder_ViewBinding(
      RoadshowPlayChatMsgListAdapter.ItemOthersViewHolder target, View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", MyTextViewEx.class);
    // If either id is absent from the inflated layout, construction fails, so the others layout
    // must contain both msg and userName.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowPlayChatMsgListAdapter.ItemOthersViewHolder target = this.target;
    // Unbinding twice is rejected, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.userName = null;
  }
}
