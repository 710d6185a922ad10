/*
 * Connects DirectCInfoCompleteActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by ID in a source view (the window's decor view by default) and
 * assigns it to the activity's fields. It also routes clicks from five views into the activity's
 * single onClick through DebouncingOnClickListener. unbind reverses all of this and may run only
 * once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.FlowWeightMultiSelectLayout;
import com.cyralor.ppw.view.itemtitle.CommonItemTitle;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

public class DirectCInfoCompleteActivity_ViewBinding implements Unbinder {
    private DirectCInfoCompleteActivity target;

    private View viewExpectProfit;
    private View viewSave;
    private View viewBack;
    private View viewStrategyPrefer;
    private View viewTypePrefer;

    @UiThread
    public DirectCInfoCompleteActivity_ViewBinding(DirectCInfoCompleteActivity target) {
        // Defaults the lookup root to the whole window, so the layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectCInfoCompleteActivity_ViewBinding(final DirectCInfoCompleteActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this ID and is used in the
        // error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.itemExpectProfit, "field 'mItemExpectedProfit' and method 'onClick'");
        target.mItemExpectedProfit = Utils.castView(view, R.id.itemExpectProfit, "field 'mItemExpectedProfit'", CommonItemTitle.class);
        // Kept so unbind can detach this listener later.
        viewExpectProfit = view;
        // A debouncing listener drops rapid repeat clicks before they reach onClick, so the dialog
        // and save handlers run once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views that only need a field, with no click handling, use the typed lookup and keep no
        // separate reference.
        target.mSwitchBtnFixed = Utils.findRequiredViewAsType(source, R.id.switchButtonFixed, "field 'mSwitchBtnFixed'", SwitchButton.class);
        target.mStrategyMultiMultiSelectLayout = Utils.findRequiredViewAsType(source, R.id.strategyPreferMultiSelectLayout, "field 'mStrategyMultiMultiSelectLayout'", FlowWeightMultiSelectLayout.class);
        target.mTypeMultiMultiSelectLayout = Utils.findRequiredViewAsType(source, R.id.typePreferMultiSelectLayout, "field 'mTypeMultiMultiSelectLayout'", FlowWeightMultiSelectLayout.class);
        target.mArrowStrategy = Utils.findRequiredViewAsType(source, R.id.arrowStrategy, "field 'mArrowStrategy'", ImageView.class);
        target.mArrowType = Utils.findRequiredViewAsType(source, R.id.arrowType, "field 'mArrowType'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_title_right_txt, "field 'mTvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back button has no field; only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemTitleStrategyPrefer, "method 'onClick'");
        viewStrategyPrefer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemTitleTypePrefer, "method 'onClick'");
        viewTypePrefer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectCInfoCompleteActivity target = this.target;
        // A second unbind fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer holds the layout after unbinding.
        target.mItemExpectedProfit = null;
        target.mSwitchBtnFixed = null;
        target.mStrategyMultiMultiSelectLayout = null;
        target.mTypeMultiMultiSelectLayout = null;
        target.mArrowStrategy = null;
        target.mArrowType = null;
        target.mTvSave = null;
        // Removes each listener because they capture the target activity, then drops the view
        // reference.
        viewExpectProfit.setOnClickListener(null);
        viewExpectProfit = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewStrategyPrefer.setOnClickListener(null);
        viewStrategyPrefer = null;
        viewTypePrefer.setOnClickListener(null);
        viewTypePrefer = null;
    }
}
