/*
 * Binds the list fragment's three views by id, each lookup failing with its field name if the view
 * is absent, and clears them again on unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class DirectPrivatePlacementListFragment_ViewBinding implements Unbinder {
    private DirectPrivatePlacementListFragment target;

    @UiThread
    public DirectPrivatePlacementListFragment_ViewBinding(DirectPrivatePlacementListFragment target, View source) {
        this.target = target;

        target.frContent = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'frContent'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectPrivatePlacementListFragment target = this.target;
        // Unbind may run only once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the fragment's mSmartRefreshLayout == null checks rely on
        // to drop late presenter callbacks.
        target.frContent = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
