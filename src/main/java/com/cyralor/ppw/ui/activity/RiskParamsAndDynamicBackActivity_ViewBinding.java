/*
 * Connects RiskParamsAndDynamicBackActivity to its layout. It looks up each view by id, stores it
 * in the activity's fields, and attaches click handlers that all call onClickOfBtns. Each
 * clickable view is also kept here, so unbind can detach its listener later. After unbind, the
 * activity's view fields are null and the binding cannot be used again.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.chartwrap.FundDetailDynamicBackChart;

public class RiskParamsAndDynamicBackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. It doubles as the marker that the bindings were already cleared.
     */
    private RiskParamsAndDynamicBackActivity target;

    /**
     * References to the six clickable views, kept only so unbind can remove their listeners.
     */
    private View viewTitleLeft;
    private View viewIKnow;
    private View viewChart;
    private View viewRiskStrb;
    private View viewRiskXiapu;
    private View viewRiskYear;

    @UiThread
    public RiskParamsAndDynamicBackActivity_ViewBinding(RiskParamsAndDynamicBackActivity target) {
        // Binds against the activity's whole decor view, so any id in the window's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiskParamsAndDynamicBackActivity_ViewBinding(final RiskParamsAndDynamicBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view has a
        // different type. The string is the description used in that failure.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.paramsLayoutData = Utils.findRequiredViewAsType(source, R.id.params_layout_data, "field 'paramsLayoutData'", LinearLayout.class);
        target.llRisk = Utils.findRequiredViewAsType(source, R.id.ll_risk, "field 'llRisk'", LinearLayout.class);
        target.paramsNoData = Utils.findRequiredViewAsType(source, R.id.params_no_data, "field 'paramsNoData'", LinearLayout.class);
        target.lvFundRiskParams = Utils.findRequiredViewAsType(source, R.id.lv_fund_risk_params, "field 'lvFundRiskParams'", MeasuredListView.class);
        target.fundDetailDynamicBackChart = Utils.findRequiredViewAsType(source, R.id.fundDetailDynamicBackChart, "field 'fundDetailDynamicBackChart'", FundDetailDynamicBackChart.class);
        target.dynamicLayoutNoData = Utils.findRequiredViewAsType(source, R.id.dynamic_layout_no_data, "field 'dynamicLayoutNoData'", LinearLayout.class);
        target.dynamicLayoutData = Utils.findRequiredViewAsType(source, R.id.dynamic_layout_data, "field 'dynamicLayoutData'", FrameLayout.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.mNodate = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNodate'", LinearLayout.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", RelativeLayout.class);
        // The click-only views are not stored on the activity, only here. The debouncing listener
        // drops rapid repeat taps before they reach onClickOfBtns.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        viewTitleLeft = view;
        // All six listeners forward the same way. onClickOfBtns tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOfBtns(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onClickOfBtns'");
        viewIKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOfBtns(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_chart, "method 'onClickOfBtns'");
        viewChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOfBtns(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fund_risk_xiapu, "method 'onClickOfBtns'");
        viewRiskXiapu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOfBtns(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fund_risk_strb, "method 'onClickOfBtns'");
        viewRiskStrb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOfBtns(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fund_risk_year, "method 'onClickOfBtns'");
        viewRiskYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOfBtns(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RiskParamsAndDynamicBackActivity target = this.target;
        // Calling unbind a second time throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a failure later in this method still marks the binding
        // as released.
        this.target = null;

        target.tvTitle = null;
        target.paramsLayoutData = null;
        target.llRisk = null;
        target.paramsNoData = null;
        target.lvFundRiskParams = null;
        target.fundDetailDynamicBackChart = null;
        target.dynamicLayoutNoData = null;
        target.dynamicLayoutData = null;
        target.tvEndDate = null;
        target.mNodate = null;
        target.mDate = null;

        // Listeners are removed before the references are dropped, so a late tap cannot reach an
        // activity whose fields are null.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewIKnow.setOnClickListener(null);
        viewIKnow = null;
        viewChart.setOnClickListener(null);
        viewChart = null;
        viewRiskXiapu.setOnClickListener(null);
        viewRiskXiapu = null;
        viewRiskStrb.setOnClickListener(null);
        viewRiskStrb = null;
        viewRiskYear.setOnClickListener(null);
        viewRiskYear = null;
    }
}
