/*
 * Binds FundDetailProfitChartFragment's chart, tip-bubble container, no-data layout and no-data
 * message to views in the source view, and sends taps on the container to onclick through a
 * debouncing listener. unbind nulls those fields and detaches the listener, and it throws if
 * called a second time.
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
import com.cyralor.ppw.view.InnerBubbleLayout;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

public class FundDetailProfitChartFragment_ViewBinding implements Unbinder {
  private FundDetailProfitChartFragment target;

  private View layoutDataView;

  @UiThread
  public FundDetailProfitChartFragment_ViewBinding(final FundDetailProfitChartFragment target,
      View source) {
    this.target = target;

    View view;
    target.profitChart = Utils.findRequiredViewAsType(source, R.id.chart_profit, "field 'profitChart'", LineChartLayoutView.class);
    // layout_data is both the layoutData field and the only click target, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'onclick'");
    target.layoutData = Utils.castView(view, R.id.layout_data, "field 'layoutData'", InnerBubbleLayout.class);
    // Kept so unbind can detach the listener.
    layoutDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvNodateDes = Utils.findRequiredViewAsType(source, R.id.layout_no_data_layout_hint_msg, "field 'tvNodateDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailProfitChartFragment target = this.target;
    // The first unbind cleared target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitChart = null;
    target.layoutData = null;
    target.layoutNoData = null;
    target.tvNodateDes = null;

    layoutDataView.setOnClickListener(null);
    layoutDataView = null;
  }
}
