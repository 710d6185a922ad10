package com.cyralor.ppw.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.interf.JsBridgeCallback;
import com.cyralor.ppw.ui.activity.FundCompareActivity;
import com.cyralor.ppw.ui.activity.LedgerInfoActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;

import java.net.URI;
import java.util.Map;

public class FundLinkWebClient extends WebViewClient {
    private static final String TAG = "InterceptLinkWebClient";
    private JsBridgeCallback listener;
    /**
     * Set lazily from the first WebView passed to handleUrl and kept from then on.
     */
    private Context context;
    int counter = 0;

    public FundLinkWebClient() {
        //empty
    }

    public FundLinkWebClient(JsBridgeCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based overload is handled here on Lollipop and later; with a null request or
        // URL it falls back to the default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null && request.getUrl() != null) {
            return handleUrl(view, request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    private boolean handleUrl(WebView view, String url) {
        if (context == null) {
            context = view.getContext();
        }

        if (listener != null) {
            // The listener receives the URL as it arrived, before any login rewrite.
            listener.onUrlLoading(url);
        }
        LogUtils.d(TAG, "shouldOverrideUrlLoading: url=" + url);

        //如果未登录，跳到登陆界面
        LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
        //根据smpp scheme来打开不同界面
        if (url.contains("smpp://goLogin")) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        } else if (url.contains("smpp://login?")) {
            try {
                // With no logged-in user or no URL parameter dictionary, the login screen opens
                // instead of the redirect.
                if (loginUserInfo == null || loginUserInfo.getData() == null || loginUserInfo.getData().getUrl_param_dic() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return true;
                }
                String params[] = url.split("smpp://login?")[1].split("&");
                String target = params[0].split("=")[1];
                // The token goes only to the app's own host (the API base URL's); a page elsewhere is loaded without it.
                boolean ownHost = new URI(AppConfig.getBaseUrl()).getHost().equalsIgnoreCase(new URI(target).getHost());
                // The rewritten URL is not returned here; it goes on through the checks below and,
                // unless it matches one of them, is loaded by view.loadUrl.
                url = ownHost ? target + "?pp_token=" + loginUserInfo.getData().getUrl_param_dic().getPp_token() + "&from_app=1" : target;
            } catch (Exception e) {
                LogUtils.e(TAG, e);
                // Any exception while parsing the link or building the URIs is logged and the
                // navigation is consumed, so nothing loads.
                return true;
            }
        }

        if (url.contains("smpp://fundrecords?fundid=")) {//交易记录
            int lastIndex = url.lastIndexOf("=");
            String fundId = url.substring(lastIndex + 1, url.length());

            Intent ect = new Intent(context, LedgerInfoActivity.class);
            ect.putExtra("KEY_TYPE", 0);
            ect.putExtra("KEY_QUERY_ID", fundId);

            context.startActivity(ect);
        } else if (url.contains("smpp://contrast?fundid=")) {
            Map<String, String> params = TextUtil.parseQueryParams(url);
            Intent contrast = new Intent(context, FundCompareActivity.class);
            // The short title is URL-decoded before it is passed on; the fund id is passed as
            // parsed.
            contrast.putExtra("fundName", Uri.decode(params.get("fundshortitle")));
            contrast.putExtra("fundId", params.get("fundid"));
            context.startActivity(contrast);

        } else {
            // Returning true below tells the WebView not to load the URL itself, because it is
            // loaded explicitly here.
            view.loadUrl(url);// 加载 url
        }

        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels the load on any SSL error instead of proceeding.
        handler.cancel();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

}
