/*
 * Connects FundDetailNavListFragment's annotated fields to views found in the source view and
 * routes taps on the nav-type row and the all-values button to its onclick through debouncing
 * listeners. The constructor fills every field, and unbind reverses this by nulling the fields and
 * removing both listeners; it may run only once per binding.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InnerBubbleLayout;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailNavListFragment_ViewBinding implements Unbinder {
  private FundDetailNavListFragment target;

  /**
   * Kept only so unbind can remove the click listener; tvAllNavView serves the same purpose.
   */
  private View llNavTypeView;

  private View tvAllNavView;

  @UiThread
  public FundDetailNavListFragment_ViewBinding(final FundDetailNavListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", FrameLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.lvFundNav = Utils.findRequiredViewAsType(source, R.id.lv_fund_nav, "field 'lvFundNav'", MeasuredListView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.view_has_tip, "field 'llNavType' and method 'onclick'");
    target.llNavType = Utils.castView(view, R.id.view_has_tip, "field 'llNavType'", LinearLayout.class);
    llNavTypeView = view;
    // Both listeners forward to the same onclick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvFundIncomeNavExplain = Utils.findRequiredViewAsType(source, R.id.fund_income_nav_explain, "field 'tvFundIncomeNavExplain'", TextView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.innerBubbleLayout = Utils.findRequiredViewAsType(source, R.id.innerBubbleLayout, "field 'innerBubbleLayout'", InnerBubbleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_nav, "method 'onclick'");
    tvAllNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailNavListFragment target = this.target;
    // A second call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's checks such as layoutData == null treat the views as
    // unbound.
    target.layoutData = null;
    target.layoutNoData = null;
    target.lvFundNav = null;
    target.llNavType = null;
    target.tvFundIncomeNavExplain = null;
    target.tvIncomeTitle = null;
    target.innerBubbleLayout = null;

    llNavTypeView.setOnClickListener(null);
    llNavTypeView = null;
    tvAllNavView.setOnClickListener(null);
    tvAllNavView = null;
  }
}
