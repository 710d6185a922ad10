/*
 * Links a StrategyViewHeadHolder to the FlowWeightItemsLayout it finds in the strategy header
 * view, and nulls that field on unbind. A second unbind throws, because the first call clears the
 * stored target.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.FlowWeightItemsLayout;

public class NewsAdapter$StrategyViewHeadHolder_ViewBinding implements Unbinder {
    private NewsAdapter.StrategyViewHeadHolder target;

    @UiThread
    public NewsAdapter$StrategyViewHeadHolder_ViewBinding(NewsAdapter.StrategyViewHeadHolder target, View source) {
        this.target = target;

        // The lookup fails if the header view has no view with this id or that view is not a
        // FlowWeightItemsLayout.
        target.flowWeightItemsLayout = Utils.findRequiredViewAsType(source, R.id.flowWeightItemsLayout, "field 'flowWeightItemsLayout'", FlowWeightItemsLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAdapter.StrategyViewHeadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowWeightItemsLayout = null;
    }
}
