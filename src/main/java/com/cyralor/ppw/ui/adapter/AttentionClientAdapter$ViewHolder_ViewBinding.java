/*
 * Fills the ten views of an AttentionClientAdapter row holder (avatar, VIP tag, name, sex icon,
 * real-name flag, age, follow status, risk grade, profit range and duration) and nulls them again
 * in unbind. Every lookup is required, so the item layout must contain all ten ids, or binding
 * fails when the holder is created. The holder's own constructor starts this through
 * ButterKnife.bind.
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

public class AttentionClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionClientAdapter.ViewHolder target;

  @UiThread
  public AttentionClientAdapter$ViewHolder_ViewBinding(AttentionClientAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivAvatar is bound as a RoundImageView, so the view with this id in the layout must be of
    // that type or a subclass.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundImageView.class);
    target.ivVipTag = Utils.findRequiredViewAsType(source, R.id.ivVipTag, "field 'ivVipTag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.ivSexFlag, "field 'ivSexFlag'", ImageView.class);
    target.tvRealNameFlag = Utils.findRequiredViewAsType(source, R.id.tvRealNameFlag, "field 'tvRealNameFlag'", TextView.class);
    target.tvAgeRange = Utils.findRequiredViewAsType(source, R.id.tvAgeRange, "field 'tvAgeRange'", TextView.class);
    target.tvFollowStatus = Utils.findRequiredViewAsType(source, R.id.tvFollowStatus, "field 'tvFollowStatus'", TextView.class);
    target.tvRiskGrade = Utils.findRequiredViewAsType(source, R.id.tvRiskGrade, "field 'tvRiskGrade'", TextView.class);
    target.tvProfitRange = Utils.findRequiredViewAsType(source, R.id.tvProfitRange, "field 'tvProfitRange'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionClientAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivVipTag = null;
    target.tvName = null;
    target.ivSexFlag = null;
    target.tvRealNameFlag = null;
    target.tvAgeRange = null;
    target.tvFollowStatus = null;
    target.tvRiskGrade = null;
    target.tvProfitRange = null;
    target.tvDuration = null;
  }
}
