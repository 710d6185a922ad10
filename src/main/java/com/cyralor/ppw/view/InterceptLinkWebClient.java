/*
 * Routes navigation inside a WebView to app screens and actions. handleUrl tests the URL against a
 * fixed sequence of patterns: login, order, news, phone call, protocol, risk result, close
 * request, user certification, fund records, fund comparison, router and .apk download. Any URL
 * that matches none of them is loaded into the same view. Most branches return as soon as they
 * match, so the order decides which handler runs when a URL contains several patterns. The login
 * rewrite and a failed news parse fall through to the later checks. The JsBridgeCallback hears
 * about every handled URL, order requests and finished pages, and the Context comes from the first
 * WebView handled.
 */
package com.cyralor.ppw.view;

import android.app.Activity;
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

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.UserAuthBean;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.interf.JsBridgeCallback;
import com.cyralor.ppw.manager.SplashDataReadyTask;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.FundCompareActivity;
import com.cyralor.ppw.ui.activity.LedgerInfoActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.ProtocolActivity;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;

public class InterceptLinkWebClient extends WebViewClient {
    private static final String TAG = "InterceptLinkWebClient";
    private JsBridgeCallback listener;
    /**
     * Taken from the first WebView passed to handleUrl and reused by openProtocol and every branch
     * that starts an activity.
     */
    private Context context;
    int counter = 0;

    public InterceptLinkWebClient() {
        //empty
    }

    public InterceptLinkWebClient(JsBridgeCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // On Lollipop and later the request URL is routed through handleUrl; with a null request
        // or URL the default behaviour applies.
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
            listener.onUrlLoading(url);
        }
        LogUtils.d(TAG, "shouldOverrideUrlLoading: url=" + url);
        Intent intent;
        //如果未登录，跳到登陆界面
        LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
        //根据smpp scheme来打开不同界面
        if (url.contains("smpp://goLogin")) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        } else if (url.contains("smpp://login?")) {
            try {
                if (loginUserInfo == null || loginUserInfo.getData() == null || loginUserInfo.getData().getUrl_param_dic() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return true;
                }
                String params[] = url.split("smpp://login?")[1].split("&");
                String target = params[0].split("=")[1];
                // The token goes only to the app's own host (the API base URL's); a page elsewhere is loaded without it.
                boolean ownHost = new URI(AppConfig.getBaseUrl()).getHost().equalsIgnoreCase(new URI(target).getHost());
                url = ownHost ? target + "?pp_token=" + loginUserInfo.getData().getUrl_param_dic().getPp_token() + "&from_app=1" : target;
            } catch (Exception e) {
                LogUtils.e(TAG, e);
                return true;
            }
        }

        //下单
        if (url.contains("smpp://order?")) {
            // Order links go only to the listener; true is returned even when no listener is set,
            // so the page never navigates to them.
            if (listener != null) {
                listener.onOrderRequested(url);
            }
            return true;
        }

        if (url.contains("smpp://news")) {
            try {
                // The first pair's value decides isOpen and the second pair's value is the news
                // id. For a link ending ?a=true&b=42, the news id is "42" and isOpen is false; any
                // other first value gives isOpen true.
                String params[] = url.split("smpp://news?")[1].split("&");
                intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra("newsId", params[1].split("=")[1]);
                intent.putExtra("newsType", 2);
                intent.putExtra("isFirstEnter", true);
                if (params[0].split("=")[1].equals("true")) {
                    intent.putExtra("isOpen", false);
                    context.startActivity(intent);
                    return true;
                } else {
                    intent.putExtra("isOpen", true);
                    context.startActivity(intent);
                    return true;
                }

            } catch (Exception e) {
                // On a parse failure, such as fewer than two pairs, the error is logged and the
                // URL continues through the remaining checks, ending in view.loadUrl if nothing
                // else matches.
                LogUtils.e(TAG, e);
            }
        }

        //拨打电话
        if (UserUtils.callPhone(url)) {
            // Consumed when UserUtils.callPhone reports that it handled the URL.
            return true;
        }

        //跳转到协议页面
        if (url.contains("smpp://protocol")) {
            // The result of openProtocol is returned: false, which lets the WebView load the URL
            // itself, occurs only when no context is set.
            return openProtocol();
        }

        if (url.contains("?result_type=")) {
            try {
                // The risk result is the text after the last '='; …?result_type=3 stores
                // risk_status 3 in the info part, while the status part is set to 1. The updated
                // auth info is saved and then queried again.
                String substring = url.substring(url.lastIndexOf("=") + 1, url.length());
                UserAuthBean.DataBean data = UserState.getAuthInfo();
                UserAuthBean.DataBean.StatusDicBean status_dic = data.getStatus_dic();
                UserAuthBean.DataBean.InfoDicBean info_dic = data.getInfo_dic();

                //风险评估状态置为1
                status_dic.setRisk_status(1);
                info_dic.setRisk_status(NumberUtil.parseInt(substring));

                UserState.saveAuthInfo(data);
                SplashDataReadyTask.queryUserAuth();
            } catch (Exception e) {
                // A missing auth record or status or info part ends up here; the URL is still
                // consumed below.
                LogUtils.e(TAG, e.getMessage());
            }

            return true;
        }

        // A close request presses back on the hosting activity or, if the context is not an
        // Activity, on the top activity reported by MyApp.
        if (url.contains("req=close")) {
            //关闭页面
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            } else {
                MyApp myApp = MyApp.getInstance();
                Activity topActivity = myApp.getTopActivity();
                if (topActivity != null) {
                    topActivity.onBackPressed();
                }
            }
            return true;

        }

        if (url.contains("smppw://usercertify")) {
            try {
                String bindType = url.split("smppw://usercertify?")[1].split("&")[0].split("=")[1];
                AuthDialogHelper.showMessageOrToast(context, -1, bindType);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
            return true;
        }

        if (url.contains("smpp://fundrecords?fundid=")) {//交易记录
            int lastIndex = url.lastIndexOf("=");
            // Everything after the last '=' is used as the fund id.
            String fundId = url.substring(lastIndex + 1, url.length());

            Intent ect = new Intent(context, LedgerInfoActivity.class);
            ect.putExtra("KEY_TYPE", 0);
            ect.putExtra("KEY_QUERY_ID", fundId);

            context.startActivity(ect);
            return true;
        }

        if (url.contains("smpp://contrast?fundid=")) {
            Map<String, String> params = TextUtil.parseQueryParams(url);
            if (params == null) {
                // Returning false when the query cannot be parsed lets the WebView handle the URL
                // itself.
                return false;
            }

            String fundid = params.get("fundid");
            String title = params.get("fundshortitle");
            String fundShortTitle = "";
            try {
                // A missing title becomes an empty name, and the same applies if UTF-8 decoding
                // throws.
                fundShortTitle = URLDecoder.decode(title == null ? "" : title, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                //empty
            }
            Intent compare = new Intent(context, FundCompareActivity.class);
            compare.putExtra("fundName", fundShortTitle);
            compare.putExtra("fundId", fundid);
            context.startActivity(compare);
            return true;
        }

        if (url.contains("smpp://router?")) {
            Map<String, String> params = TextUtil.parseQueryParams(url);
            if (params == null) {
                return false;
            }

            String routerId = params.get("routerId");
            String modelId = params.get("modelId");
            try {
                // The router id is parsed to an int and passed with the raw model id to RouteUtil;
                // a failure is logged and the link is still consumed.
                NumberUtil.parseInt(routerId);
                int route = NumberUtil.parseInt(routerId);
                RouteUtil.route(context, route, modelId);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
            return true;
        }

        if (url.endsWith(".apk")) {
            // An .apk link is handed to the system with ACTION_VIEW in a new task instead of being
            // loaded in the WebView.
            Intent apkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(apkIntent);
            return true;
        }
        // This is the fallthrough for every URL not handled above, including the rewritten login
        // target.
        view.loadUrl(url);                // 加载 url
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load.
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


    /**
     * Opens the protocol screen with the jump-data extra "0"; without a context it returns false.
     */
    private boolean openProtocol() {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("key_intent_jump_data", "0");
        context.startActivity(intent);
        return true;
    }
}
