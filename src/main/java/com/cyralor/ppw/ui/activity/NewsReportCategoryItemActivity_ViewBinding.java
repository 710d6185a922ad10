/*
 * Connects a NewsReportCategoryItemActivity to its title text, no-data layout and refresh layout,
 * then sends taps on the left and right title icons to the activity's onClickOfBtns through
 * debounced listeners. The three fields are assigned before any listener is attached, so a missing
 * icon throws only after they are set. unbind nulls those fields and throws IllegalStateException
 * if run twice.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class NewsReportCategoryItemActivity_ViewBinding implements Unbinder {
    private NewsReportCategoryItemActivity target;

    @UiThread
    public NewsReportCategoryItemActivity_ViewBinding(final NewsReportCategoryItemActivity target, View source) {
        this.target = target;

        // Lookup and cast are nested in one expression, so a view under tv_title that is not a
        // TextView fails the cast with the same field description.
        target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
        // Stored without a cast, so the field accepts whatever view the layout places under this
        // id.
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsReportCategoryItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLayoutNoDataView = null;
        target.mRefreshLayout = null;
    }
}
