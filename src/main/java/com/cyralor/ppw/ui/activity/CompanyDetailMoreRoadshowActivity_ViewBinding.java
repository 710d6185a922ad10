/*
 * Binds the roadshow list activity's title, empty-state view, refresh layout and RecyclerView
 * fields to views found by id, and clears them all again on unbind.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class CompanyDetailMoreRoadshowActivity_ViewBinding implements Unbinder {
    private CompanyDetailMoreRoadshowActivity target;

    @UiThread
    public CompanyDetailMoreRoadshowActivity_ViewBinding(CompanyDetailMoreRoadshowActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailMoreRoadshowActivity_ViewBinding(CompanyDetailMoreRoadshowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source tree; the typed variant also
        // fails when the view is not of the requested class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailMoreRoadshowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a second unbind call fails at the check
        // above instead of nulling the fields again.
        this.target = null;

        target.mTitle = null;
        target.mLayoutNoDataView = null;
        target.mRefreshLayout = null;
        target.mListUI = null;
    }
}
