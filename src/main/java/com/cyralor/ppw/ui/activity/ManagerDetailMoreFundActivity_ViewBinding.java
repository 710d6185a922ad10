/*
 * Binds ManagerDetailMoreFundActivity's six view fields from a root view and sends clicks on the
 * close icon and the fund-count row to its onclick method through debouncing listeners. The two
 * clickable views are kept here, so that unbind, which may run only once, can remove their
 * listeners after clearing the activity's fields.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class ManagerDetailMoreFundActivity_ViewBinding implements Unbinder {
    private ManagerDetailMoreFundActivity target;

    private View titleLeftView;

    private View fundCountInstructView;

    @UiThread
    public ManagerDetailMoreFundActivity_ViewBinding(ManagerDetailMoreFundActivity target) {
        // Looks up views under the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerDetailMoreFundActivity_ViewBinding(final ManagerDetailMoreFundActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvFundCountInstruct = Utils.findRequiredViewAsType(source, R.id.tv_fund_count_instruct, "field 'tvFundCountInstruct'", TextView.class);
        // These two ids match the activity's @OnClick ids, so onclick's switch handles both;
        // neither view is stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fund_count_instruct, "method 'onclick'");
        fundCountInstructView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerDetailMoreFundActivity target = this.target;
        // A repeat call throws here because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mLayoutNoDataView = null;
        target.mLayoutData = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.tvFundCountInstruct = null;

        // The listeners capture the activity, so removing them stops these views from referencing
        // it.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        fundCountInstructView.setOnClickListener(null);
        fundCountInstructView = null;
    }
}
