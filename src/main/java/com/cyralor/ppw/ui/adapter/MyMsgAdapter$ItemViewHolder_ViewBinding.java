/*
 * Binds the five views of a message row to the holder's fields, and clears them again in unbind.
 * The constructor looks up the icon, title, time, red-dot and content views by id and casts each
 * one. After unbind the holder's fields are null and the binding keeps no reference to it.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class MyMsgAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyMsgAdapter.ItemViewHolder target;

  @UiThread
  public MyMsgAdapter$ItemViewHolder_ViewBinding(MyMsgAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.ivMsgIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_icon, "field 'ivMsgIcon'", ImageView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the row's views.
    target.ivMsgIcon = null;
    target.tvMsgTitle = null;
    target.tvTime = null;
    target.tvRedPoint = null;
    target.tvContent = null;
  }
}
