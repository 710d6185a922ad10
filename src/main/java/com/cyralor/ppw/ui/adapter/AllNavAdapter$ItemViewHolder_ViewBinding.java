/*
 * Fills the four TextViews of an AllNavAdapter row holder from its item view and nulls them again
 * in unbind. Each lookup is required, so a layout missing any of these ids fails at holder
 * creation instead of later in bindItem. A second unbind throws because the first one clears
 * target.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class AllNavAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AllNavAdapter.ItemViewHolder target;

  @UiThread
  public AllNavAdapter$ItemViewHolder_ViewBinding(AllNavAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The field name tvFunDdate is matched exactly as the holder declares it.
    target.tvFunDdate = Utils.findRequiredViewAsType(source, R.id.tv_fund_nav_date, "field 'tvFunDdate'", TextView.class);
    target.tvFundNav = Utils.findRequiredViewAsType(source, R.id.tv_fund_nav, "field 'tvFundNav'", TextView.class);
    target.tvFundNavCumulative = Utils.findRequiredViewAsType(source, R.id.tv_fund_nav_cumulative, "field 'tvFundNavCumulative'", TextView.class);
    target.tvFundRateChange = Utils.findRequiredViewAsType(source, R.id.tv_fund_nav_rate_change, "field 'tvFundRateChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNavAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFunDdate = null;
    target.tvFundNav = null;
    target.tvFundNavCumulative = null;
    target.tvFundRateChange = null;
  }
}
