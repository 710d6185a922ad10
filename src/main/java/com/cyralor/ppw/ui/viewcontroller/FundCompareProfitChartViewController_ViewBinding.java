/*
 * ButterKnife view binding that fills the chart controller's four view fields from the inflated
 * layout, with no click listeners; unbind clears the fields again.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class FundCompareProfitChartViewController_ViewBinding implements Unbinder {
    private FundCompareProfitChartViewController target;

    @UiThread
    public FundCompareProfitChartViewController_ViewBinding(FundCompareProfitChartViewController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has a different type, so
        // the layout and the field types must agree.
        target.magicProfitChart = Utils.findRequiredViewAsType(source, R.id.magic_fund_compare_chart, "field 'magicProfitChart'", MagicIndicator.class);
        target.vpProfitChart = Utils.findRequiredViewAsType(source, R.id.vp_fund_compare_chart, "field 'vpProfitChart'", ViewPager.class);
        target.llChartContent = Utils.findRequiredViewAsType(source, R.id.ll_chart_content, "field 'llChartContent'", LinearLayout.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundCompareProfitChartViewController target = this.target;
        // A second unbind throws. The cleared llChartContent is what the controller's callbacks
        // check before touching views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicProfitChart = null;
        target.vpProfitChart = null;
        target.llChartContent = null;
        target.layoutNoData = null;

    }
}
