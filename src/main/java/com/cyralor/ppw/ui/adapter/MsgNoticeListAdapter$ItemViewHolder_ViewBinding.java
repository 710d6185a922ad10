/*
 * Wires the three text views of a notice-list row holder to the matching views in its row layout
 * and clears them on unbind. The constructor looks up each view by id and requires it to exist
 * with the right type. unbind then nulls the fields so the holder no longer references the views.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class MsgNoticeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MsgNoticeListAdapter.ItemViewHolder target;

  @UiThread
  public MsgNoticeListAdapter$ItemViewHolder_ViewBinding(MsgNoticeListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeListAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.tvTime = null;
    target.tvSeeDetail = null;
  }
}
