/*
 * Binds the activity's view fields to views in its layout looked up by id, and sends clicks on the
 * back icon and title to the activity's onClick. unbind undoes all of it, so the activity's null
 * checks on mRefreshLayout start to trip after teardown. A second unbind throws
 * IllegalStateException.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class LastNavNoticeListActivity_ViewBinding implements Unbinder {
    private LastNavNoticeListActivity target;

    private View ivTitleLeftView;
    private View tvTitleView;

    @UiThread
    public LastNavNoticeListActivity_ViewBinding(LastNavNoticeListActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LastNavNoticeListActivity_ViewBinding(final LastNavNoticeListActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
        target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
        // Kept so that unbind can remove the click listener later.
        ivTitleLeftView = view;
        // Debouncing drops a second click that comes right after the first, so onClick is not run
        // twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LastNavNoticeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any repeat call hit the check above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mLayoutNoDataView = null;
        target.recyclerView = null;
        target.ivTitleLeft1 = null;
        target.tvTitle = null;

        // Removing the listeners stops later clicks from calling onClick on an unbound activity.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
    }
}
