/*
 * Connects the fragment's view fields and its click handler to the inflated layout, and releases
 * them again. The constructor looks up each required view by id, stores it in the target's field,
 * and routes clicks on the location entry and the orientation button to the fragment's onClick.
 * unbind clears those fields and listeners, and it may run only once per binding.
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

public class RankManagerFragment_ViewBinding implements Unbinder {
    private RankManagerFragment target;

    private View layoutLocationView;
    private View portraitLandscapeView;

    @UiThread
    public RankManagerFragment_ViewBinding(final RankManagerFragment target, View source) {
        this.target = target;


        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", RankFilterLayoutView.class);
        target.mHVScrollerLayout = Utils.findRequiredViewAsType(source, R.id.hv_recycler_view, "field 'mHVScrollerLayout'", HVScrollerLayout.class);
        target.mLayoutMask = Utils.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");


        layoutLocationView = Utils.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onClick'");
        target.mLayoutLocation = layoutLocationView;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        layoutLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        portraitLandscapeView = Utils.findRequiredView(source, R.id.btn_img_portrait_landscape, "field 'btnPortraitLandscape' and method 'onClick'");
        // The same view is kept untyped for the listener and cast to ImageView for the field.
        target.btnPortraitLandscape = Utils.castView(portraitLandscapeView, R.id.btn_img_portrait_landscape, "field 'btnPortraitLandscape'", ImageView.class);
        portraitLandscapeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterView = null;
        target.mHVScrollerLayout = null;
        target.mLayoutMask = null;
        target.mLayoutLocation = null;
        target.btnPortraitLandscape = null;

        layoutLocationView.setOnClickListener(null);
        layoutLocationView = null;
        portraitLandscapeView.setOnClickListener(null);
        portraitLandscapeView = null;
    }
}
