/*
 * Binds the six TextViews of a LastNavNoticeListAdapter item holder to views found by resource id
 * under a source view, and clears them again on unbind. A binding can be unbound only once.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class LastNavNoticeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LastNavNoticeListAdapter.ItemViewHolder target;

  @UiThread
  public LastNavNoticeListAdapter$ItemViewHolder_ViewBinding(
      LastNavNoticeListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and puts
    // the quoted field name into that error message.
    target.mFundHoldIcon = Utils.findRequiredViewAsType(source, R.id.tv_fund_hold, "field 'mFundHoldIcon'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_value_title, "field 'mTitle'", TextView.class);
    target.mTimeStamp = Utils.findRequiredViewAsType(source, R.id.tv_value_time, "field 'mTimeStamp'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_value_date, "field 'mDate'", TextView.class);
    target.mNav = Utils.findRequiredViewAsType(source, R.id.tv_value_unit, "field 'mNav'", TextView.class);
    target.mRateChange = Utils.findRequiredViewAsType(source, R.id.tv_value_change, "field 'mRateChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastNavNoticeListAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFundHoldIcon = null;
    target.mTitle = null;
    target.mTimeStamp = null;
    target.mDate = null;
    target.mNav = null;
    target.mRateChange = null;
  }
}
