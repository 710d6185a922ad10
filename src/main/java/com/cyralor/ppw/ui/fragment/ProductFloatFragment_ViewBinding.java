/*
 * Butter Knife binding that assigns ProductFloatFragment's five view fields from the inflated
 * layout: typed lookups for the indicator, filter view and pager, plain lookups for the right
 * filter layout and mask. unbind clears all five. A missing id throws during binding, and a second
 * unbind throws.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InvestFilterLayoutView;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class ProductFloatFragment_ViewBinding implements Unbinder {
    private ProductFloatFragment target;

    @UiThread
    public ProductFloatFragment_ViewBinding(ProductFloatFragment target, View source) {
        this.target = target;


        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_float, "field 'magicIndicator'", MagicIndicator.class);
        target.investFilterLayoutView = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'investFilterLayoutView'", InvestFilterLayoutView.class);
        // findRequiredView returns a plain View, which is enough because these two fields are
        // declared as View.
        target.llRightFilterLayout = Utils.findRequiredView(source, R.id.ll_right_filter_layout, "field 'llRightFilterLayout'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mMaskLayout = Utils.findRequiredView(source, R.id.layout_mask, "field 'mMaskLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled, so a repeat
        // call hits the check below.
        ProductFloatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.investFilterLayoutView = null;
        target.llRightFilterLayout = null;
        target.viewPager = null;
        target.mMaskLayout = null;
    }
}
