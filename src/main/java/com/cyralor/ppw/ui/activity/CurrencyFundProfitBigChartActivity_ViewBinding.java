/*
 * Binds the chart activity's views by resource id and wires the close icon's click to its onClick.
 * unbind clears every bound field and the click listener, and can run only once per binding.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

public class CurrencyFundProfitBigChartActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the binding as cleared.
     */
    private CurrencyFundProfitBigChartActivity target;

    private View ivCloseView;

    @UiThread
    public CurrencyFundProfitBigChartActivity_ViewBinding(CurrencyFundProfitBigChartActivity target) {
        // Uses the window's decor view as the search root, so the layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrencyFundProfitBigChartActivity_ViewBinding(final CurrencyFundProfitBigChartActivity target, View source) {
        this.target = target;

        View view;
        // The close icon is both a field and the click source, so its view is kept here for unbind
        // to detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.llLengent = Utils.findRequiredViewAsType(source, R.id.ll_lengent, "field 'llLengent'", LinearLayout.class);
        target.rgTimes = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTimes'", RadioGroup.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.fundDetailProfitChart = Utils.findRequiredViewAsType(source, R.id.fundDetailProfitChart, "field 'fundDetailProfitChart'", LineChartLayoutView.class);
        target.flChart = Utils.findRequiredViewAsType(source, R.id.fl_chart, "field 'flChart'", FrameLayout.class);
        target.tvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'tvFundTitle'", TextView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyFundProfitBigChartActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.llLengent = null;
        target.rgTimes = null;
        target.content = null;
        target.fundDetailProfitChart = null;
        target.flChart = null;
        target.tvFundTitle = null;
        target.layoutNoData = null;

        // Removing the listener drops its reference to the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
