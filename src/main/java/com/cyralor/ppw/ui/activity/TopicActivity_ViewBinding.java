/*
 * Connects TopicActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's fields and attaches click listeners to five views that all call onClickOfBtns. The
 * views that get listeners are also kept here so unbind can detach them. The constructor must run
 * after the activity's content view is set, because it searches the window's decor view, and
 * unbind may run only once, after which the activity's view fields are null.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MyWebView;

public class TopicActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; null after unbind, which marks the bindings as cleared.
     */
    private TopicActivity target;

    /**
     * Kept only so unbind can remove the listeners that were set on them.
     */
    private View viewOption;
    private View viewSubscribe;
    private View viewTitleLeft;
    private View viewTitleRight;
    private View viewCall;

    @UiThread
    public TopicActivity_ViewBinding(TopicActivity target) {
        // Uses the window's decor view as the root of every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicActivity_ViewBinding(final TopicActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException, with the quoted description, when the id is missing or the
        // view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
        // The description names both the field and the method, because this view supplies both.
        viewOption = Utils.findRequiredView(source, R.id.btn_option, "field 'mBtnOption' and method 'onClickOfBtns'");
        target.mBtnOption = Utils.castView(viewOption, R.id.btn_option, "field 'mBtnOption'", TextView.class);
        // The debouncing listener drops a click that comes before the previous click's reset has
        // run on the main thread, so a fast double tap calls onClickOfBtns once.
        viewOption.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        viewSubscribe = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'mBtnSubscribe' and method 'onClickOfBtns'");
        target.mBtnSubscribe = Utils.castView(viewSubscribe, R.id.btn_subscribe, "field 'mBtnSubscribe'", TextView.class);
        viewSubscribe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", MyWebView.class);
        target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");

        // This view gets only a click listener, so no field of the activity is set.
        viewTitleLeft = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        viewTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });

        viewTitleRight = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
        viewTitleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });

        // The call button is bound only for clicks; the activity keeps no field for it.
        viewCall = Utils.findRequiredView(source, R.id.btn_call, "method 'onClickOfBtns'");
        viewCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        TopicActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call is caught by the check above.
        this.target = null;

        target.tvTitle = null;
        target.llBottomBar = null;
        target.mBtnOption = null;
        target.mBtnSubscribe = null;
        target.mWebView = null;
        target.mLayoutData = null;
        target.mLayoutNoDataView = null;

        // Removing the listeners stops the views from holding the activity through their anonymous
        // listeners.
        viewOption.setOnClickListener(null);
        viewOption = null;
        viewSubscribe.setOnClickListener(null);
        viewSubscribe = null;

        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewCall.setOnClickListener(null);
        viewCall = null;

    }
}
