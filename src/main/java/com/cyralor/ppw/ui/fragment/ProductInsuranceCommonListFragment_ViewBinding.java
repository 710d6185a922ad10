/*
 * Butter Knife binding that assigns the list fragment's refresh layout, wrapper frame and recycler
 * view from the layout, each required and type-checked, and nulls them in unbind. After unbind,
 * the fragment's null checks on mRefreshLayout make late presenter results do nothing.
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

public class ProductInsuranceCommonListFragment_ViewBinding implements Unbinder {
    private ProductInsuranceCommonListFragment target;

    @UiThread
    public ProductInsuranceCommonListFragment_ViewBinding(ProductInsuranceCommonListFragment target, View source) {
        this.target = target;


        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFrameLayoutWrap = Utils.findRequiredViewAsType(source, R.id.fl_wrap, "field 'mFrameLayoutWrap'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled, so a second
        // call throws.
        ProductInsuranceCommonListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mFrameLayoutWrap = null;
        target.mRecyclerView = null;
    }
}
