/*
 * Attaches an EquityViewHolder's fields to the fund name, company, right title, star and divider
 * views of an equity row. The constructor resolves each one by id from the source view. unbind
 * clears them again. Fields and ids match the @BindView annotations on EquityViewHolder.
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

public class OptionRecommendListAdapter$EquityViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; it stays non-null until the first unbind.
   */
  private OptionRecommendListAdapter.EquityViewHolder target;

  @UiThread
  public OptionRecommendListAdapter$EquityViewHolder_ViewBinding(
      OptionRecommendListAdapter.EquityViewHolder target, View source) {
    this.target = target;

    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'tvFundName'", TextView.class);
    target.tvManageCompany = Utils.findRequiredViewAsType(source, R.id.manage_company, "field 'tvManageCompany'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'tvRightTitle'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionRecommendListAdapter.EquityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind finds null and
    // throws instead of running twice.
    this.target = null;

    target.tvFundName = null;
    target.tvManageCompany = null;
    target.tvRightTitle = null;
    target.ivStar = null;
    target.dividerLine = null;
  }
}
