/*
 * Binds the activity's annotated view fields and its click handler by looking up each view in a
 * root view and assigning it to the target's package-private fields. Each lookup is required and
 * fails when its id is missing, so binding must happen after the content view is set. Four views
 * forward clicks to onClickOfBtns through debouncing listeners, and their references are kept so
 * unbind can detach those listeners. unbind may run once: it clears target first and throws on a
 * second call.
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
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class FundCompareSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FundCompareSearchActivity target;

    /**
     * Kept only so unbind can remove the listener attached to this view.
     */
    private View resultActionView;

    private View backView;

    private View cancelView;

    private View feedbackView;

    @UiThread
    public FundCompareSearchActivity_ViewBinding(FundCompareSearchActivity target) {
        // Searches the window's decor view, so the whole activity layout is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundCompareSearchActivity_ViewBinding(final FundCompareSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mInputSearchUI = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInputSearchUI'", InputEditText.class);
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutNoMatch = Utils.findRequiredView(source, R.id.layout_nomatch, "field 'mLayoutNoMatch'");
        target.mLayoutResult = Utils.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
        target.mLayoutResultTitle = Utils.findRequiredView(source, R.id.layout_result_title, "field 'mLayoutResultTitle'");
        target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultTitle'", TextView.class);
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.result_action, "field 'mResultAction' and method 'onClickOfBtns'");
        target.mResultAction = Utils.castView(view, R.id.result_action, "field 'mResultAction'", ImageView.class);
        resultActionView = view;
        // DebouncingOnClickListener ignores further clicks until the next frame after one is
        // handled, so rapid taps reach onClickOfBtns once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOfBtns(clicked);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickOfBtns'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOfBtns(clicked);
            }
        });
        target.tvEmptyNotice = Utils.findRequiredViewAsType(source, R.id.tv_empty_notice, "field 'tvEmptyNotice'", TextView.class);
        target.itemLocalhistory = Utils.findRequiredViewAsType(source, R.id.item_localhistory, "field 'itemLocalhistory'", ItemTitleLayout.class);
        // search_cancle has a click binding but no field, so only the listener reference is kept.
        view = Utils.findRequiredView(source, R.id.search_cancle, "method 'onClickOfBtns'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOfBtns(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nomatch_feedback, "method 'onClickOfBtns'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOfBtns(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before any field is nulled, so a second call reaches the
        // IllegalStateException instead of nulling again.
        FundCompareSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputSearchUI = null;
        target.mLayoutNoDataView = null;
        target.mLayoutData = null;
        target.mLayoutNoMatch = null;
        target.mLayoutResult = null;
        target.mLayoutResultTitle = null;
        target.mResultTitle = null;
        target.mResultAction = null;
        target.mRefreshLayout = null;
        target.ivBack = null;
        target.tvEmptyNotice = null;
        target.itemLocalhistory = null;

        // Detaching each listener stops these views from holding the activity through the
        // anonymous listeners.
        resultActionView.setOnClickListener(null);
        resultActionView = null;
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
