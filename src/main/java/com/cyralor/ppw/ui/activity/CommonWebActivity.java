package com.cyralor.ppw.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.interf.JsBridgeCallback;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.InterceptLinkWebClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 功能：通用webview展示页
 * 说明：url作为参数传入
 *
 */
public class CommonWebActivity extends BaseActivity {
    public static final String KEY_TITLE = "CommonWebActivity_KEY_TITLE";
    public static final String KEY_URL = "CommonWebActivity_KEY_URL";

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar;

    private String url;

    /**
     * 0 until the first onPause, then 1 from then on; it decides whether onResume loads the page
     * or checks for a newly available token.
     */
    private int wasPaused = 0;
    private int flag = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initViews() {
        wasPaused = 0;
        String title = getIntent().getStringExtra(KEY_TITLE);
        url = getIntent().getStringExtra(KEY_URL);
        mTitle.setText(title);
        mLoadingProgressBar.setVisibility(View.GONE);

        // A missing URL shows a toast and closes the screen without configuring the WebView.
        if (TextUtils.isEmpty(url)) {
            UiUtil.showToast("未传入链接url");
            finish();
        } else {
            // The regex masks the token value up to the next &, so a=1&pp_token=abc&b=2 is logged
            // as a=1&pp_token=***&b=2.
            LogUtils.e(TAG, "title : " + title + " , url = " + url.replaceAll("pp_token=[^&]*", "pp_token=***"));
            loadUrl();
        }
    }

    private void loadUrl() {
        //不包含token,则尝试在ut中获取并保存到url中
        if (url.contains(AppConstants.LOGIN_SOURCE_NAME) && !url.contains("pp_token") && UserUtils.getUser() != null) {
            String token = UserUtils.getUser().getData().getUrl_param_dic().getPp_token();
            url = url + "&pp_token=" + EncryptUtil.encode(token);
        }

        // Only configures the WebView; the page itself is loaded in onResume.
        WebSettingsHelper.init(mWebView.getSettings());
        mWebView.setWebViewClient(new InterceptLinkWebClient(urlCallback));
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mLoadingProgressBar != null) {
                    // The bar shows progress from 1 to 69, and 0 or anything from 70 up hides it:
                    // 45 shows the bar at 45, while 80 hides it.
                    if (newProgress != 0 && newProgress < 70) {
                        mLoadingProgressBar.setVisibility(View.VISIBLE);
                        mLoadingProgressBar.setProgress(newProgress);
                    } else {
                        mLoadingProgressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty page title replaces the title passed in the intent.
                if (!TextUtils.isEmpty(title) && mTitle != null) {
                    mTitle.setText(title);
                }
            }
        });
        // the token is masked so it does not end up in the log
        LogUtils.d(url.replaceAll("pp_token=[^&]*", "pp_token=***"));
    }

    @OnClick({R.id.iv_title_left_1})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) mWebView.onResume();
        // On a resume after a pause, a URL still without pp_token is retried: if a token can now
        // be read, the screen restarts with the token appended and this instance finishes. The
        // catch covers a missing user or missing nested data, leaving token null and the current
        // page unchanged.
        if (wasPaused != 0 && mWebView != null) {
            if (!url.contains("pp_token")) {
                String token = null;
                try {
                    token = UserUtils.getUser().getData().getUrl_param_dic().getPp_token();
                } catch (Exception e) {
                    LogUtils.log(TAG, e.getMessage());
                }
                if (!TextUtils.isEmpty(token)) {
                    url = url + "&pp_token=" + EncryptUtil.encode(token);
                    // Only KEY_URL is passed, so the new screen's title comes from the page's own
                    // title.
                    ActivityNavigator.with(this).putExtra(KEY_URL, url).start(CommonWebActivity.class);
                    finish();
                }
            }
        }
        // The page is loaded only on the first resume; later resumes keep the WebView's current
        // page and history.
        if (wasPaused == 0 && mWebView != null) mWebView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = 1;
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mWebView != null) mWebView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the screen only when there is no history
        // left.
        if (mWebView != null && mWebView.canGoBack()) mWebView.goBack();
        else finish();
    }

    JsBridgeCallback urlCallback = new JsBridgeCallback() {

        @Override
        public void onOverrideUrl(String url) {
            if (url.contains("smpp://order?")) {

                String params = url.substring(url.indexOf("?") + 1, url.length());
                String[] fundidStr = params.split("&");
                if (fundidStr.length >= 1) {
                    String service = fundidStr[0];
                    String id = service.substring(service.indexOf("=") + 1, service.length());

                    placeOrder(id);

                }
            }
        }

        @Override
        public void onPageFinished(String url) {
        }

        @Override
        public void onPageStarted(String url) {
        }
    };

    private SubscriceHelper subscribeHelper;

    private void placeOrder(String fundCode){
        // The helper is created on the first order and reused afterwards.
        if ( subscribeHelper == null){
            subscribeHelper = new SubscriceHelper(this);
        }
        subscribeHelper.showSubscribeDialog("", v -> {
            String fundCodeTmp = fundCode;
            showProgress();
            String url = StringUtils.buildUrl(ApiUrls.SUBSCRIBE);
            try {
                // The code from the link is URL-decoded before submitting, so F%2F01 becomes F/01;
                // on UnsupportedEncodingException the undecoded code is kept.
                fundCodeTmp = URLDecoder.decode(fundCodeTmp, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The progress shown before the request is hidden when the submit callback runs.
            subscribeHelper.submitSubscribe(fundCodeTmp, url, result -> {
                hideProgress();
            });
        });
    }

}
