/*
 * Finds the record screen's content layout and no-data layout under the given root, which defaults
 * to the window's decor view, and assigns them to the activity's fields. unbind nulls both fields
 * and the activity reference.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FixedPeriodProductRecordActivity_ViewBinding implements Unbinder {
    private FixedPeriodProductRecordActivity target;

    @UiThread
    public FixedPeriodProductRecordActivity_ViewBinding(FixedPeriodProductRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixedPeriodProductRecordActivity_ViewBinding(FixedPeriodProductRecordActivity target, View source) {
        this.target = target;

        target.mContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mContentView'", LinearLayout.class);
        target.mLayoutNoDataView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoDataView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixedPeriodProductRecordActivity target = this.target;
        // The first unbind clears target, so calling it twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mLayoutNoDataView = null;
    }
}
