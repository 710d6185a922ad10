/*
 * Butter Knife binding for OptionListFragment. The constructor finds two required views in the
 * inflated layout and sends their clicks, through debouncing listeners, to the fragment's onClick.
 * unbind runs once afterwards: it detaches both listeners and drops every reference, so neither
 * the fragment nor the views stay reachable from this object.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionListFragment_ViewBinding implements Unbinder {
    private OptionListFragment target;

    /**
     * These references exist only so unbind can remove their listeners; the fragment gets no field
     * for either view.
     */
    private View viewAddOption;
    private View viewFindMoreProduct;

    @UiThread
    public OptionListFragment_ViewBinding(final OptionListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout without this
        // view fails at bind time, not at click time.
        view = Utils.findRequiredView(source, R.id.ll_add_option, "method 'onClick'");
        viewAddOption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bottom_find_more_product, "method 'onClick'");
        viewFindMoreProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first means a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewAddOption.setOnClickListener(null);
        viewAddOption = null;
        viewFindMoreProduct.setOnClickListener(null);
        viewFindMoreProduct = null;
    }
}
