/*
 * Binds the product introduction fragment's WebView, no-data layout and progress bar by id, each
 * lookup failing with its field name if the view is absent, and clears them on unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class EquityInvestmentIntroducingProductsFragment_ViewBinding implements Unbinder {
    private EquityInvestmentIntroducingProductsFragment target;

    @UiThread
    public EquityInvestmentIntroducingProductsFragment_ViewBinding(EquityInvestmentIntroducingProductsFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mlayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mlayoutNoData'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquityInvestmentIntroducingProductsFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // onDestroy checks mWebView for null, so it skips the release when this field was already
        // cleared here.
        target.mWebView = null;
        target.mlayoutNoData = null;
        target.progressbar = null;
    }
}
