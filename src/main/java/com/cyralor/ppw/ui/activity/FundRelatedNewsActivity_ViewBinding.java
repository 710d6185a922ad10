/*
 * Connects FundRelatedNewsActivity's annotated fields and its back-icon click handler to views
 * found under a root view, and undoes that in unbind. The constructor looks up each required view
 * and assigns it into the activity. It then wraps the title's left icon in a debouncing listener
 * that forwards to onclick. unbind clears the fields and the listener once, and a second call
 * throws.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class FundRelatedNewsActivity_ViewBinding implements Unbinder {
    private FundRelatedNewsActivity target;

    private View titleLeftView;

    @UiThread
    public FundRelatedNewsActivity_ViewBinding(FundRelatedNewsActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundRelatedNewsActivity_ViewBinding(final FundRelatedNewsActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the stated class;
        // the quoted text names the field in that error.
        target.mNodate = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNodate'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'recyclerView'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView1'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
        // The clicked view is kept so unbind can remove its listener later.
        titleLeftView = view;
        // Debouncing keeps rapid repeat taps from each reaching onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FundRelatedNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mNodate = null;
        target.recyclerView = null;
        target.tvTitle = null;
        target.recyclerView1 = null;
        target.smartRefreshLayout = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
    }

}
