/*
 * Butter Knife binding for the insurance page. The constructor assigns the root frame, header tab
 * layout, pager and refresh layout from the inflated view, each required and type-checked, and
 * unbind nulls them once. The fragment creates the header, banner, quick nav and tab indicator in
 * code, so none of them is bound here.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.HeaderTabLayout;

public class ProductInsuranceFragment_ViewBinding implements Unbinder {
    private ProductInsuranceFragment target;

    @UiThread
    public ProductInsuranceFragment_ViewBinding(ProductInsuranceFragment target, View source) {
        this.target = target;


        target.mFrameLayoutRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFrameLayoutRoot'", FrameLayout.class);
        target.headerTabLayout = Utils.findRequiredViewAsType(source, R.id.headerTabLayout, "field 'headerTabLayout'", HeaderTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled.
        ProductInsuranceFragment target = this.target;
        // Reached on a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayoutRoot = null;
        target.headerTabLayout = null;
        target.viewPager = null;
        target.mSmartRefreshLayout = null;
    }
}
