/*
 * Attaches a RoadshowSubjectActivity to its no-data view and refresh layout, and routes both title
 * icons to onClickOfBtns. The constructor fills the two fields first and then adds the debounced
 * listeners. unbind clears only those two fields and refuses a second call with
 * IllegalStateException.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * @描述 路演专题页
 */

public class RoadshowSubjectActivity_ViewBinding implements Unbinder {
    private RoadshowSubjectActivity target;

    @UiThread
    public RoadshowSubjectActivity_ViewBinding(final RoadshowSubjectActivity target, View source) {
        this.target = target;

        // Kept as a plain View, so no type check is made on this id.
        target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
        target.mLayoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'mLayoutRefresh'"), R.id.layout_refresh, "field 'mLayoutRefresh'", RefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        // Both icons share one handler, so onClickOfBtns must branch on the id of the view it is
        // passed.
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
        RoadshowSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutNoData = null;
        target.mLayoutRefresh = null;
    }
}
