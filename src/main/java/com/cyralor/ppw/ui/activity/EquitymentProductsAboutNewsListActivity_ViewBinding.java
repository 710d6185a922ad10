/*
 * Binds the news-list activity's title bar, list, refresh layout and empty-state layout to its
 * fields, and sends clicks on the back icon to the activity's onclick method. The one-argument
 * constructor searches under the window's decor view. The two-argument constructor does the
 * lookups and sets up the listener. unbind clears each bound field and detaches the listener, and
 * it may run only once per binding.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class EquitymentProductsAboutNewsListActivity_ViewBinding implements Unbinder {
    private EquitymentProductsAboutNewsListActivity target;

    /**
     * Kept separately because unbind nulls the activity's ivTitleLeft1 field and still needs this
     * view to detach the listener.
     */
    private View viewTitleLeft;

    @UiThread
    public EquitymentProductsAboutNewsListActivity_ViewBinding(EquitymentProductsAboutNewsListActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set,
        // or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquitymentProductsAboutNewsListActivity_ViewBinding(final EquitymentProductsAboutNewsListActivity target, View source) {
        this.target = target;

        View view;
        // One view serves as both the field and the click source, so it is found once and then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
        target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
        viewTitleLeft = view;
        // DebouncingOnClickListener drops further clicks that arrive while one is still being
        // handled, so a rapid double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutNoDataView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoDataView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquitymentProductsAboutNewsListActivity target = this.target;
        // The first unbind clears target, so a second call throws here; callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft1 = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mLayoutNoDataView = null;

        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
