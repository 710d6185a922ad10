/*
 * ButterKnife view binding for the bottom action bar. The constructor finds the three buttons and
 * the bottom layout in the inflated view, stores the two text buttons and the layout in the
 * controller's fields, and sends each button's clicks to the controller's onclick. unbind reverses
 * this by clearing the fields and the click listeners.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class EquityInvestmentProductDetailBottomViewController_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect that it has already
     * run.
     */
    private EquityInvestmentProductDetailBottomViewController target;

    /**
     * Kept only so unbind can detach the click listeners; the phone view has no field in the
     * controller.
     */
    private View telephoneCounselingView;
    private View collectionAttentionView;
    private View subscribeView;

    @UiThread
    public EquityInvestmentProductDetailBottomViewController_ViewBinding(EquityInvestmentProductDetailBottomViewController target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and this text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tvCollectionAttentionBtn, "field 'tvCollectionAttentionBtn' and method 'onclick'");
        target.tvCollectionAttentionBtn = Utils.castView(view, R.id.tvCollectionAttentionBtn, "field 'tvCollectionAttentionBtn'", TextView.class);
        collectionAttentionView = view;
        // DebouncingOnClickListener is ButterKnife's guard against rapid repeated clicks; it
        // forwards accepted clicks through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subscribe_Btn, "field 'tvSubscribeBtn' and method 'onclick'");
        target.tvSubscribeBtn = Utils.castView(view, R.id.tv_subscribe_Btn, "field 'tvSubscribeBtn'", TextView.class);
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        // Bound without a listener; the controller's collect callback tests it for null to tell
        // whether the bindings are still live.
        target.llbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llbottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_telephone_counseling, "method 'onclick'");
        telephoneCounselingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquityInvestmentProductDetailBottomViewController target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCollectionAttentionBtn = null;
        target.tvSubscribeBtn = null;
        target.llbottom = null;

        // Detaching the listeners drops the views' references to this binding and, through it, to
        // the controller.
        collectionAttentionView.setOnClickListener(null);
        collectionAttentionView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        telephoneCounselingView.setOnClickListener(null);
        telephoneCounselingView = null;
    }
}
