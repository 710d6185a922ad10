/*
 * Binds the fragment's annotated view fields to views in the inflated layout and sends clicks on
 * the location bar and the rotate button to onClickForLocation. The constructor does every lookup
 * and fails if a required view is missing or has the wrong type. unbind undoes this once, clearing
 * the fields and the listeners.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.hvscrollview.HVScrollerLayout;

public class RankCompanyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private RankCompanyFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields have been cleared.
     */
    private View viewLayoutLocation;
    private View viewPortraitLandscape;

    @UiThread
    public RankCompanyFragment_ViewBinding(final RankCompanyFragment target, View source) {
        this.target = target;

        View view;
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", RankFilterLayoutView.class);
        target.mHVScrollerLayout = Utils.findRequiredViewAsType(source, R.id.hv_recycler_view, "field 'mHVScrollerLayout'", HVScrollerLayout.class);
        target.mLayoutMask = Utils.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");
        view = Utils.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onClickForLocation'");
        target.mLayoutLocation = view;
        viewLayoutLocation = view;
        // A debouncing listener drops rapid repeat taps, so a double tap does not open the search
        // screen twice or rotate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForLocation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_img_portrait_landscape, "field 'btnPortraitLandscape' and method 'onClickForLocation'");
        // castView checks that the view is an ImageView and fails with the field name in its
        // message if it is not.
        target.btnPortraitLandscape = Utils.castView(view, R.id.btn_img_portrait_landscape, "field 'btnPortraitLandscape'", ImageView.class);
        viewPortraitLandscape = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForLocation(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankCompanyFragment target = this.target;
        // A second unbind call throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mFilterView = null;
        target.mHVScrollerLayout = null;
        target.mLayoutMask = null;
        target.mLayoutLocation = null;
        target.btnPortraitLandscape = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        viewLayoutLocation.setOnClickListener(null);
        viewLayoutLocation = null;
        viewPortraitLandscape.setOnClickListener(null);
        viewPortraitLandscape = null;
    }
}
