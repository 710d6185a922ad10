/*
 * Binds the three view fields of TensOfThousandsYearProfitChartFragment by looking up their ids in
 * the inflated layout, and throws during binding if a view is missing or has another type.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

public class TensOfThousandsYearProfitChartFragment_ViewBinding implements Unbinder {
  private TensOfThousandsYearProfitChartFragment target;

  @UiThread
  public TensOfThousandsYearProfitChartFragment_ViewBinding(
      TensOfThousandsYearProfitChartFragment target, View source) {
    this.target = target;

    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.lineChartLayoutView = Utils.findRequiredViewAsType(source, R.id.chart_profit, "field 'lineChartLayoutView'", LineChartLayoutView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TensOfThousandsYearProfitChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target on the first unbind makes any later call throw IllegalStateException;
    // after it, all three view fields are null.
    this.target = null;

    target.layoutNoData = null;
    target.lineChartLayoutView = null;
    target.llDate = null;
  }
}
