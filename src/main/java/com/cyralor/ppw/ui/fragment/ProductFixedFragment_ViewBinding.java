/*
 * Butter Knife binding that fills ProductFixedFragment's viewPager and magicIndicator fields from
 * the layout and nulls them on unbind. findRequiredViewAsType throws if a view is missing or has
 * the wrong type. unbind may run only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class ProductFixedFragment_ViewBinding implements Unbinder {
    private ProductFixedFragment target;

    @UiThread
    public ProductFixedFragment_ViewBinding(ProductFixedFragment target, View source) {
        this.target = target;


        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after this.target has been nulled.
        ProductFixedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;
    }
}
