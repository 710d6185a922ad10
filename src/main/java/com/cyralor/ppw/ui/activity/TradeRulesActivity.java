/*
 * Shows a trade rules web page: the URL comes from the intent extra key_intent_jump_data, the
 * header text comes from a string resource, and a missing URL closes the activity at once. A
 * chrome client shows a progress bar while the load is between 1 and 69 percent and hides it at 0
 * and from 70 on.
 */
package com.cyralor.ppw.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;

/**
 * 说明：交易规则
 */
public class TradeRulesActivity extends BaseActivity{

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.wv) WebView mWebView;
    @BindView(R.id.pb_loading) ProgressBar mLoadingProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_rules;
    }

    @Override
    protected void initViews() {
        // The header is fixed by the resource; the page title reported later does not change it.
        tvTitle.setText(UiUtil.getString(R.string.title_trade_rules));
        String url = getIntent().getStringExtra("key_intent_jump_data");
        // Without a URL the activity closes and no web settings are applied.
        if (TextUtil.isEmptyOrNull(url)) {
            finish();
            return;
        }
        loadWebPage(url);
    }

    /**
     * Only the back icon is bound, so the switch has a single case.
     */
    @OnClick({R.id.iv_title_left_1})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url) {
        WebSettingsHelper.initWebSettings(mWebView.getSettings());

        mWebView.setWebViewClient(new InterceptLinkWebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The field is null once the views are unbound, so late progress callbacks are
                // ignored.
                if (mLoadingProgressBar != null) {
                    // At 0 or 70 and above the bar is hidden; for example 40 shows it set to 40,
                    // while 85 hides it.
                    if (newProgress == 0 || newProgress >= 70) {
                        mLoadingProgressBar.setVisibility(View.GONE);
                    } else {
                        mLoadingProgressBar.setVisibility(View.VISIBLE);
                        mLoadingProgressBar.setProgress(newProgress);
                    }
                }
            }
            // Only calls the base method, so the page's title is not shown.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.loadUrl(url);
    }
}
