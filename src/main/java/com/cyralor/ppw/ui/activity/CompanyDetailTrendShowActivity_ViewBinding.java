/*
 * Connects the trend activity's chart and marker text fields to their views by id, and nulls both
 * on unbind, which may run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.chartwrap.TrendChartLayoutView;

public class CompanyDetailTrendShowActivity_ViewBinding implements Unbinder {
    private CompanyDetailTrendShowActivity target;

    @UiThread
    public CompanyDetailTrendShowActivity_ViewBinding(CompanyDetailTrendShowActivity target) {
        // Looks views up under the window's decor view, which requires the activity's layout to be
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailTrendShowActivity_ViewBinding(CompanyDetailTrendShowActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view is not of the expected class.
        target.mTrendChart = Utils.findRequiredViewAsType(source, R.id.mTrendChart, "field 'mTrendChart'", TrendChartLayoutView.class);
        target.mExtraTextMarker = Utils.findRequiredViewAsType(source, R.id.extraTextMarker, "field 'mExtraTextMarker'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailTrendShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the check above.
        this.target = null;

        target.mTrendChart = null;
        target.mExtraTextMarker = null;
    }
}
