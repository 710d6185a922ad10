/*
 * Shows a FAQ page in a WebView whose address is fetched at start. initData shows a loading
 * indicator and asks AboutUrlPresenter for the common-question URL. The presenter answers through
 * showUrl or showError, and both hide the indicator. showUrl configures the WebView and loads the
 * page, and a chrome client drives the progress bar and replaces the title with the page's own.
 * Resume, pause and destroy are forwarded to the WebView, and back steps through web history
 * before leaving.
 */
package com.cyralor.ppw.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.GetWebUrlBean;
import com.cyralor.ppw.ui.helper.AboutUrlPresenter;
import com.cyralor.ppw.ui.helper.AboutUrlView;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;

public class FAQActivity extends BaseActivity implements AboutUrlView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faqactivity;
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.mine_faq);

        findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showLoading();

        // The presenter gets this activity as its AboutUrlView, so the result comes back through
        // showUrl or showError.
        new AboutUrlPresenter(this).loadUrl(AboutUrlPresenter.commonQuestion);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        UserUtils.showToast(msg);
        // On error the screen closes rather than staying on an empty page.
        finish();
    }

    @Override
    public void showUrl(GetWebUrlBean data) {
        hideLoading();
        String webUrl = null;
        // A null anywhere along data, its payload or its URL throws here and is only logged, which
        // leaves webUrl null.
        try {
            webUrl = data.getData().getUrl();
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }

        // A null or empty URL leaves the WebView blank and the activity open.
        if (!TextUtils.isEmpty(webUrl)) {
            loadWebUrl(webUrl);
        }
    }

    private void loadWebUrl(String webUrl) {
        // Settings and both clients are applied before loadUrl, so the first page load already
        // uses them.
        WebSettingsHelper.configure(mWebView.getSettings());
        mWebView.setWebViewClient(new InterceptLinkWebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mLoadingProgressBar != null) {
                    // The bar hides at 0 and from 90 upward; for example, progress 45 shows the
                    // bar at 45, while 95 hides it.
                    if (newProgress == 0 || newProgress >= 90) {
                        mLoadingProgressBar.setVisibility(View.GONE);
                    } else {
                        mLoadingProgressBar.setVisibility(View.VISIBLE);
                        mLoadingProgressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty page title keeps the FAQ title that was set in initData.
                if (!TextUtils.isEmpty(title) && tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });

        mWebView.loadUrl(webUrl, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }


    @Override
    public void onBackPressed() {
        // Back moves through the WebView's history first and closes the activity only when no
        // earlier page is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
