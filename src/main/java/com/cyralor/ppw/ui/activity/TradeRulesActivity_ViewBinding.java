/*
 * Connects TradeRulesActivity to its layout: the constructor looks up the title text, web view and
 * progress bar by id into the activity's fields, and attaches a debounced click listener to the
 * back icon that calls onClickOfBtns. unbind nulls those fields and detaches the listener, and may
 * run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class TradeRulesActivity_ViewBinding implements Unbinder {
    private TradeRulesActivity target;

    private View viewTitleLeft;

    @UiThread
    public TradeRulesActivity_ViewBinding(TradeRulesActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeRulesActivity_ViewBinding(final TradeRulesActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws IllegalStateException with the quoted
        // description.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);

        // Kept in a field only so unbind can remove its listener.
        viewTitleLeft = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        viewTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeRulesActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.mWebView = null;
        target.mLoadingProgressBar = null;

        // Detaching the listener stops the view from holding the activity through the anonymous
        // listener.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
