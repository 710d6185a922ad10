/*
 * Copies three required views out of a source view into the fields of a
 * FundDetailProfitLineChartFragment when built, and sets those fields back to null in unbind. The
 * target field also records whether binding is still live, so each instance can be unbound only
 * once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.SplitButtonLayout;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

/**
 * @desc 自动生成的
 */

public class FundDetailProfitLineChartFragment_ViewBinding implements Unbinder {
    private FundDetailProfitLineChartFragment target;

    @UiThread
    public FundDetailProfitLineChartFragment_ViewBinding(FundDetailProfitLineChartFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
        // and puts the quoted field text into that error message.
        target.magicProfitChart = Utils.findRequiredViewAsType(source, R.id.magic_profit_chart, "field 'magicProfitChart'", MagicIndicator.class);
        target.vpProfitChart = Utils.findRequiredViewAsType(source, R.id.vp_profit_chart, "field 'vpProfitChart'", CustomViewPager.class);
        target.splitButtonLayout = Utils.findRequiredViewAsType(source, R.id.split_button_layout, "field 'splitButtonLayout'", SplitButtonLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundDetailProfitLineChartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target before the fields makes any second unbind call hit the exception
        // above.
        this.target = null;

        target.magicProfitChart = null;
        target.vpProfitChart = null;
        target.splitButtonLayout = null;
    }
}
