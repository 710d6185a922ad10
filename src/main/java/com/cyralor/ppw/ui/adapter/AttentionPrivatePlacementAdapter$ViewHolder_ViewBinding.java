/*
 * Binds the ten views of one followed-user row to the holder's fields when constructed: the
 * avatar, name, sex icon, score, company, job, follow status and three counters. Unbind nulls them
 * all. The holder is kept in the target field between the two calls, and unbind clears that field
 * before the views.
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

public class AttentionPrivatePlacementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionPrivatePlacementAdapter.ViewHolder target;

  @UiThread
  public AttentionPrivatePlacementAdapter$ViewHolder_ViewBinding(
      AttentionPrivatePlacementAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a RoundImageView. A missing id or another view class makes the lookup
    // throw with the field name 'ivAvatar' in its message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.ivSexFlag, "field 'ivSexFlag'", ImageView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvBelongCompany = Utils.findRequiredViewAsType(source, R.id.tvBelongCompany, "field 'tvBelongCompany'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvFollowStatus = Utils.findRequiredViewAsType(source, R.id.tvFollowStatus, "field 'tvFollowStatus'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tvServiceNum, "field 'tvServiceNum'", TextView.class);
    target.tvBeFollowedNum = Utils.findRequiredViewAsType(source, R.id.tvBeFollowedNum, "field 'tvBeFollowedNum'", TextView.class);
    target.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tvCumulativeIncome, "field 'tvCumulativeIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionPrivatePlacementAdapter.ViewHolder target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views after unbind.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSexFlag = null;
    target.tvMark = null;
    target.tvBelongCompany = null;
    target.tvJob = null;
    target.tvFollowStatus = null;
    target.tvServiceNum = null;
    target.tvBeFollowedNum = null;
    target.tvCumulativeIncome = null;
  }
}
