/*
 * Butter Knife binding that fills the fragment's RecyclerView, SmartRefreshLayout and FrameLayout
 * fields from the inflated layout and clears them on unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadShowColumnCommonFragment_ViewBinding implements Unbinder {
    private RoadShowColumnCommonFragment target;

    /**
     * Each lookup throws if the id is missing or its view is of another type, so all three fields
     * are non-null once this returns.
     */
    @UiThread
    public RoadShowColumnCommonFragment_ViewBinding(RoadShowColumnCommonFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.frContent = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'frContent'", FrameLayout.class);
    }

    /**
     * May run once; a second call throws. Nulling mSmartRefreshLayout is what makes the fragment's
     * presenter callbacks return early afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        RoadShowColumnCommonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.frContent = null;
    }
}
