/*
 * Assigns FundCompareChartFragment's chart, data, no-data, description and legend views by
 * resource id, and routes clicks on layout_data to the fragment's onclick. It keeps the clicked
 * view in its own field so unbind can still remove the listener after the fragment's fields are
 * nulled. Missing or mistyped views throw during construction, and a second unbind throws.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

public class FundCompareChartFragment_ViewBinding implements Unbinder {
  private FundCompareChartFragment target;

  private View layoutDataView;

  @UiThread
  public FundCompareChartFragment_ViewBinding(final FundCompareChartFragment target, View source) {
    this.target = target;

    View view;
    target.profitChart = Utils.findRequiredViewAsType(source, R.id.chart_profit, "field 'profitChart'", LineChartLayoutView.class);
    // One lookup serves both purposes: the same view is stored as layoutData and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'onclick'");
    target.layoutData = Utils.castView(view, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    layoutDataView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap
    // starts FundCompareBigChartActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvNodateDes = Utils.findRequiredViewAsType(source, R.id.tv_nodate_des, "field 'tvNodateDes'", TextView.class);
    target.llLengent = Utils.findRequiredViewAsType(source, R.id.ll_lengent, "field 'llLengent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundCompareChartFragment target = this.target;
    // A second unbind is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitChart = null;
    target.layoutData = null;
    target.layoutNoData = null;
    target.tvNodateDes = null;
    target.llLengent = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it alive.
    layoutDataView.setOnClickListener(null);
    layoutDataView = null;
  }
}
