/*
 * Shows the risk assessment page in a WebView, for logged-in users only. initView sends a guest to
 * the login screen and closes. For a signed-in user it shows a loading state and requests the auth
 * details with key_type 2. On success renderRiskPage sets up the WebView and loads a URL taken
 * from risk_dic. The loading state lasts until the page reaches 100 percent. On failure an error
 * state appears, and its reload button repeats the same request. onDestroy nulls stateHelper so
 * late responses skip the UI.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RealNameAuthResultBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 风险测评
 */
public class RiskAssessmentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.wv)
    WebView mWebView;

    /**
     * Stays null when the user is not logged in or after onDestroy; the callbacks check for null
     * to skip UI work in those cases.
     */
    private StateViewHelper stateHelper;

    /**
     * Only whether this is empty matters: it picks which of the two risk_dic URLs is loaded.
     */
    private String jumpData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_assessment;
    }

    @Override
    protected void initView() {
        jumpData = getIntent().getStringExtra("key_intent_jump_data");

        // A guest is sent to login and this screen closes without building the state view or
        // making the request.
        if (!UserState.isLoggedIn()) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            tvTitle.setText(UiUtil.getString(R.string.mine_home_risk_assessment));
            findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            stateHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));
            stateHelper.stateLoading();
            // The reload button repeats the same request, so an error can be retried without
            // leaving the screen.
            stateHelper.onReloadClickListener(view -> loadRiskDic());
            loadRiskDic();
        }
    }

    private void loadRiskDic() {
        // LinkedHashMap sends the parameters in the order they are put.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("interface_type", "details");
        map.put("key_type", "2");
        HttpManager.request(ApiUrls.realNameAuth, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast assumes this endpoint's callback delivers a RealNameAuthResultBean; any
                // other type throws ClassCastException here.
                handleResult((RealNameAuthResultBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                UserUtils.showThrowableMessage(e);
                // Skips the error state if the activity was destroyed before the response came
                // back.
                if (stateHelper != null) {
                    stateHelper.stateError();
                }
            }

            public void handleResult(RealNameAuthResultBean data) {
                // The null check stops a response that arrives after onDestroy from touching the
                // destroyed WebView.
                if (stateHelper != null) {
                    renderRiskPage(data);
                }
            }
        });
    }

    private void renderRiskPage(RealNameAuthResultBean data) {
        // Settings and both clients are set before any URL is loaded, so the first load already
        // uses them.
        WebSettingsHelper.initSettings(mWebView.getSettings());
        mWebView.setWebViewClient(new InterceptLinkWebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.d(TAG, "WebView onProgressChanged:progress=" + newProgress);
                // The loading view is replaced only at 100, so it stays over the page until it has
                // fully loaded.
                if (newProgress == 100) {
                    if (stateHelper != null) {
                        stateHelper.stateNormal();
                    }
                }
            }
        });
        RealNameAuthResultBean.DataBean.RiskDicBean risk_dic = data.getData().getRisk_dic();
        // Without risk_dic there is nothing to show, so the screen closes.
        if (risk_dic == null) {
            finish();
        } else {
            // For example, a null or empty jumpData loads getUrl, and any non-empty value loads
            // getRisk_url.
            String url = TextUtil.isEmptyOrNull(jumpData) ? risk_dic.getUrl() : risk_dic.getRisk_url();
            mWebView.postUrl(url, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first, and closes the screen only when there is
        // no earlier page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-in event here and the page-out event in onPause are logged under the same
        // route, one pair per visible period.
        TrackManager.addPageIn(AppRoutes.memberRisk);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.memberRisk);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Detaches the WebView from its parent before destroying it; the destroy helper runs
            // only when the view is still bound.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            WebSettingsHelper.destroyWebView(mWebView);
        }
        // Cleared before super.onDestroy so pending request callbacks see null and skip rendering.
        stateHelper = null;
        super.onDestroy();
    }
}
