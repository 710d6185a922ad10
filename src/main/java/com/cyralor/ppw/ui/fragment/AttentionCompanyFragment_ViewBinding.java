/*
 * Binds AttentionCompanyFragment's refresh layout, list and no-data view into its fields by id and
 * clears them on unbind. findRequiredViewAsType fails when an id is missing or its view has
 * another type.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class AttentionCompanyFragment_ViewBinding implements Unbinder {
    private AttentionCompanyFragment target;

    @UiThread
    public AttentionCompanyFragment_ViewBinding(AttentionCompanyFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNODateView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNODateView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionCompanyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw. The nulled mRefreshLayout is what the
        // fragment's callbacks check before touching views.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNODateView = null;
    }
}
