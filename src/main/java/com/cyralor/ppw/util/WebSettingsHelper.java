package com.cyralor.ppw.util;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 设置: the one set of web settings the app's pages use, and releasing a WebView.
 */
public class WebSettingsHelper {

    /**
     * JavaScript and DOM storage on, pages fit the width, no zoom controls, cache by the page's
     * own headers, text at 100%.
     */
    public static void init(WebSettings settings) {
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public static void configure(WebSettings settings) {
        init(settings);
    }

    public static void initSettings(WebSettings settings) {
        init(settings);
    }

    public static void initWebSettings(WebSettings settings) {
        init(settings);
    }

    public static void applyDefaults(WebSettings settings) {
        init(settings);
    }

    public static void applySettings(WebSettings settings) {
        init(settings);
    }

    /** Detaches the WebView from its parent, stops it and destroys it. */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }

    public static void destroy(WebView webView) {
        destroyWebView(webView);
    }

    public static void releaseWebView(WebView webView) {
        destroyWebView(webView);
    }
}
