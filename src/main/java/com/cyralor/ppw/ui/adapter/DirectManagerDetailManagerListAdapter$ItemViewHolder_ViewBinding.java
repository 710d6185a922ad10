/*
 * Wires the six view fields of the manager-list row holder to views found by id in the row layout,
 * and later clears them. The constructor fills every field at once. unbind nulls the fields and
 * drops the holder reference, so each instance can be unbound only once.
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
import com.cyralor.ppw.view.RoundImageView;

public class DirectManagerDetailManagerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DirectManagerDetailManagerListAdapter.ItemViewHolder holder;

  @UiThread
  public DirectManagerDetailManagerListAdapter$ItemViewHolder_ViewBinding(DirectManagerDetailManagerListAdapter.ItemViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    holder.managerAvatar = Utils.findRequiredViewAsType(source, R.id.manager_avatar, "field 'managerAvatar'", RoundImageView.class);
    holder.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    holder.tvFundNum = Utils.findRequiredViewAsType(source, R.id.tv_fund_num, "field 'tvFundNum'", TextView.class);
    holder.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_income, "field 'tvCumulativeIncome'", TextView.class);
    holder.ivEnterChat = Utils.findRequiredViewAsType(source, R.id.iv_enter_chat, "field 'ivEnterChat'", ImageView.class);
    holder.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    DirectManagerDetailManagerListAdapter.ItemViewHolder holder = this.holder;
    // A second unbind call finds holder already null and throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.managerAvatar = null;
    holder.tvManagerName = null;
    holder.tvFundNum = null;
    holder.tvCumulativeIncome = null;
    holder.ivEnterChat = null;
    holder.dividerLine = null;
  }
}
