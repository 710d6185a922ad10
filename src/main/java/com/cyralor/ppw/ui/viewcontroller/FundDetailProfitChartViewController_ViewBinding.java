/*
 * Binds the chart controller's five views, the indicator, pager, split buttons, no-data panel and
 * content container, to its fields by id, and nulls them on unbind. Each lookup fails with the
 * field name if the view is missing or of another type. Once llContent is cleared, the
 * controller's callbacks see it as null and return early.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.SplitButtonLayout;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class FundDetailProfitChartViewController_ViewBinding implements Unbinder {
  private FundDetailProfitChartViewController target;

  @UiThread
  public FundDetailProfitChartViewController_ViewBinding(FundDetailProfitChartViewController target,
      View source) {
    this.target = target;

    target.magicProfitChart = Utils.findRequiredViewAsType(source, R.id.magic_profit_chart, "field 'magicProfitChart'", MagicIndicator.class);
    target.vpProfitChart = Utils.findRequiredViewAsType(source, R.id.vp_profit_chart, "field 'vpProfitChart'", CustomViewPager.class);
    target.splitButtonLayout = Utils.findRequiredViewAsType(source, R.id.split_button_layout, "field 'splitButtonLayout'", SplitButtonLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailProfitChartViewController target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicProfitChart = null;
    target.vpProfitChart = null;
    target.splitButtonLayout = null;
    target.layoutNoData = null;
    // With llContent null, presenter results that arrive late return before touching any view.
    target.llContent = null;
  }
}
