/*
 * Shows a page whose address is fetched from the server. loadCollegeUrl sets the title and an
 * early progress value, then requests the about-URL endpoint with url_type fund_school. A usable
 * address is handed to openWebPage, while any error or empty address shows its message as a toast
 * and closes the screen. openWebPage configures the WebView, hides the bar when loading ends,
 * tracks progress and takes over the page title. Back first walks the WebView history before
 * finishing.
 */
package com.cyralor.ppw.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.AboutURLBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.JsBridgeCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;
import com.cyralor.ppw.view.ObservableWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 学院页面，在 WebView 中打开服务端返回的地址
 */
public class SimuCollegeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.wv)
    ObservableWebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simucollege;
    }


    @Override
    protected void loadCollegeUrl() {
        //设置标题
        mTitle.setText(getString(R.string.simucollege_title));

        //loading
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        // A starting value of 30 shows the bar partly filled while the address request is still
        // pending.
        mLoadingProgressBar.setProgress(30);

        //请求学院页面地址
        Map<String, String> params = new HashMap<>();
        params.put("url_type", "fund_school");
        HttpManager.request(ApiUrls.ABOUT_URL, params, new ResponseCallback() {

            @Override
            public void onSuccess(Object result) {
                handleAboutUrl((AboutURLBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    UiUtil.showToast(e.getMessage());
                }
                //发生错误，直接结束该界面
                finish();
            }

            // Kept inside the callback so a missing data block or an empty url can reuse
            // onFailure, giving the same toast-and-finish path as a network error.
            void handleAboutUrl(AboutURLBean aboutURLBean) {
                if (aboutURLBean.getData() != null &&
                        !TextUtils.isEmpty(aboutURLBean.getData().getUrl())) {
                    openWebPage(aboutURLBean.getData().getUrl());
                } else {
                    onFailure(new RuntimeException("请求地址不存在"));
                }
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void openWebPage(String url) {
        WebSettingsHelper.configure(mWebView.getSettings());

        mWebView.setWebViewClient(new InterceptLinkWebClient(new JsBridgeCallback() {
            @Override
            public void onPageStarted(String s) {

            }

            @Override
            public void onPageFinished(String s) {
                // View fields are checked for null because the binding's unbind sets them to null,
                // and WebView callbacks can still arrive after that.
                if (mLoadingProgressBar != null) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLinkIntercepted(String s) {

            }
        }));

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mLoadingProgressBar != null) {
                    // The bar is shown only for progress 1 to 69. For example, 45 shows it at 45,
                    // while 0, or 70 and above, hide it, so the last part of loading runs without
                    // a bar.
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
                // An empty page title leaves the current heading, which starts as the string
                // resource set in loadCollegeUrl.
                if (!TextUtils.isEmpty(title)) {
                    if (mTitle != null) {
                        mTitle.setText(title);
                    }
                }
            }
        });
        mWebView.postUrl(url,null);
    }


    @OnClick({R.id.iv_title_left_1})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {

            // The only bound click is the title's left icon, which behaves like the system back
            // key.
            case R.id.iv_title_left_1:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back pages through the WebView's own history first, so only a back press on the first
        // loaded page closes the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }

        finish();
    }
}
