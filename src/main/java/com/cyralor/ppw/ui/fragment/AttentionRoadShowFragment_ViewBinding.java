/*
 * Fills the three view fields of AttentionRoadShowFragment by finding each id in the given root
 * view and casting it to the field's type. unbind clears those fields again. The fragment's
 * callbacks test mRefreshLayout for null, so they rely on unbind resetting it.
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

public class AttentionRoadShowFragment_ViewBinding implements Unbinder {
    private AttentionRoadShowFragment target;

    @UiThread
    public AttentionRoadShowFragment_ViewBinding(AttentionRoadShowFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNODateView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNODateView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionRoadShowFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNODateView = null;
    }
}
