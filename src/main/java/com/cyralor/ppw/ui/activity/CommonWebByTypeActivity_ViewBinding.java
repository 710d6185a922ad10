/*
 * Connects CommonWebByTypeActivity to its layout. The constructor finds each required view under
 * the source view, stores it in the activity's fields and wires both title icons to the activity's
 * onClickOfBtns. unbind reverses this, clearing the fields and listeners, and may be called only
 * once per binding.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class CommonWebByTypeActivity_ViewBinding implements Unbinder {
    private CommonWebByTypeActivity target;

    private View viewTitleLeft1;
    private View viewTitleLeft2;

    @android.support.annotation.UiThread
    public CommonWebByTypeActivity_ViewBinding(CommonWebByTypeActivity target) {
        // The single-argument form searches the activity's whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public CommonWebByTypeActivity_ViewBinding(final CommonWebByTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view has another type, and the description
        // string names the field or method in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        // The clicked views are kept so that unbind can later remove their listeners.
        viewTitleLeft1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOfBtns(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left_2, "method 'onClickOfBtns'");
        viewTitleLeft2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOfBtns(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebByTypeActivity target = this.target;
        // A null target marks a binding that was already unbound, so a second call fails instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWebView = null;
        target.mLoadingProgressBar = null;

        viewTitleLeft1.setOnClickListener(null);
        viewTitleLeft1 = null;
        viewTitleLeft2.setOnClickListener(null);
        viewTitleLeft2 = null;
    }
}
