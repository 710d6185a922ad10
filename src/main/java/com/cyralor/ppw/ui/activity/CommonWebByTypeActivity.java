/*
 * Shows a web page whose address the server returns for a type code passed in the launching
 * intent. initData requests the address; on success loadWebPage sets up the WebView, its progress
 * bar and title updates, then loads the page. On failure or a missing type the screen closes. Back
 * presses step through web history first and close the screen only when none is left.
 */
package com.cyralor.ppw.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.AboutURLBean;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;

import java.util.HashMap;
import java.util.Map;

public class CommonWebByTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.wv)
    WebView mWebView;

    // 加载页面的进度条
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initData() {
        // The type code is required: without it there is nothing to ask the server for, so the
        // screen closes before any request is sent.
        String url_type = getIntent().getStringExtra("key_intent_jump_data");
        if(TextUtils.isEmpty(url_type)){
            UiUtil.showToast("未指定url类型");
            finish();
            return;
        }

        // 获取跳转的url
        showLoading();
        String url = ApiUrls.urlByType;
        Map<String, String> params = new HashMap<>();
        params.put("url_type", url_type);
        // Sends the type as the url_type parameter; the loading indicator shown just before is
        // hidden in both callbacks.
        HttpManager.request(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((AboutURLBean) data);
            }

            @Override
            public void onFailure(Exception error) {
                hideLoading();
                // Only a non-empty error message is shown, but the screen closes either way, as
                // there is no page to display.
                if (null != error && !TextUtils.isEmpty(error.getMessage())) {
                    UiUtil.showToast(error.getMessage());
                }
                finish();
            }

            public void handleSuccess(AboutURLBean data) {
                hideLoading();

                // 加载网页
                loadWebPage(data.getData().getUrl());
            }
        });

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url) {
        // 配置WebView
        WebSettingsHelper.configure(mWebView.getSettings());
        mWebView.setWebViewClient(new InterceptLinkWebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != mLoadingProgressBar) {
                    // The bar is visible only from 1 to 69 percent: at 45 it shows progress 45,
                    // while at 0 or at 70 and above it is hidden.
                    if (newProgress == 0 || newProgress >= 70) {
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

                // 设置标题
                if (!TextUtils.isEmpty(title) && null != mTitle) {
                    mTitle.setText(title);
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_title_left_2})
    public void onClickOfBtns(View v) {
        // The first title icon acts like the back key, so it can also step back through web
        // history. The second falls through to hide the keyboard and close the screen, and any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                return;
            case R.id.iv_title_left_2:
                // 返回icon
                break;
            default:
                return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (null != mWebView && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // With no history left, closing goes through the second title icon's click handler, so
            // both back paths share its keyboard hiding and finish.
            View backButton = findView(R.id.iv_title_left_2);
            backButton.performClick();
        }
    }
}
