/*
 * Looks up the three views of SevenDayYearProfitChartFragment by id in the inflated layout,
 * assigns them to its fields, and sets them back to null on unbind.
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

public class SevenDayYearProfitChartFragment_ViewBinding implements Unbinder {
    private SevenDayYearProfitChartFragment target;

    @UiThread
    public SevenDayYearProfitChartFragment_ViewBinding(SevenDayYearProfitChartFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted text
        // names the field in the failure message.
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
        target.lineChartLayoutView = Utils.findRequiredViewAsType(source, R.id.chart_profit, "field 'lineChartLayoutView'", LineChartLayoutView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SevenDayYearProfitChartFragment target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutNoData = null;
        target.lineChartLayoutView = null;
        target.llDate = null;
    }
}
