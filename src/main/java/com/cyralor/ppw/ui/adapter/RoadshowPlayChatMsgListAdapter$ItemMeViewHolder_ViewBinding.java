/*
 * Connects the own-message chat row holder to its inflated view. The constructor fills the
 * holder's msg field from the view with id msg, and unbind clears it again. ButterKnife.bind in
 * the holder's constructor finds this class through the holder's binary class name, which ends in
 * $ItemMeViewHolder.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;

public class RoadshowPlayChatMsgListAdapter$ItemMeViewHolder_ViewBinding implements Unbinder {
  private RoadshowPlayChatMsgListAdapter.ItemMeViewHolder target;

  @UiThread
  public RoadshowPlayChatMsgListAdapter$ItemMeViewHolder_ViewBinding(
      RoadshowPlayChatMsgListAdapter.ItemMeViewHolder target, View source) {
    this.target = target;

    // The description string is used in the exception raised when the view is missing or is not a
    // MyTextViewEx.
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", MyTextViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowPlayChatMsgListAdapter.ItemMeViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
  }
}
