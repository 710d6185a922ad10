/*
 * Fills the content frame, the RecyclerView and the SmartRefreshLayout of DirectClientListFragment
 * from the root view by id and type. unbind clears them. The fragment's callbacks check
 * mSmartRefreshLayout for null, so they rely on that reset.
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

public class DirectClientListFragment_ViewBinding implements Unbinder {
    private DirectClientListFragment target;

    @UiThread
    public DirectClientListFragment_ViewBinding(DirectClientListFragment target, View source) {
        this.target = target;

        target.frContent = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'frContent'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectClientListFragment target = this.target;
        // The first unbind clears target, so calling unbind again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frContent = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
