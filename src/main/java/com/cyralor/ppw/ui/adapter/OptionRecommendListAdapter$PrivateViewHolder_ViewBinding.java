/*
 * Attaches a PrivateViewHolder's fund name, cumulative income, star and divider fields to views
 * found by id in a private row. unbind nulls the same four fields and can run once. A second call
 * fails.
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

public class OptionRecommendListAdapter$PrivateViewHolder_ViewBinding implements Unbinder {
  private OptionRecommendListAdapter.PrivateViewHolder target;

  @UiThread
  public OptionRecommendListAdapter$PrivateViewHolder_ViewBinding(
      OptionRecommendListAdapter.PrivateViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here, when the
    // holder is created, rather than later during binding.
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'tvFundName'", TextView.class);
    target.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.cumulative_income, "field 'tvCumulativeIncome'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionRecommendListAdapter.PrivateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.tvCumulativeIncome = null;
    target.ivStar = null;
    target.dividerLine = null;
  }
}
