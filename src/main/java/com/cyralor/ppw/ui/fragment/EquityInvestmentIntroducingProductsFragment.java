/*
 * Shows a product introduction page in a WebView, loaded from a URL passed in the fragment
 * arguments, or a no-data layout when that URL is empty. When a page finishes loading, an injected
 * script reports every image source to a JavaScript bridge and makes each image clickable.
 * Clicking an image opens an image activity with the full list and the clicked image's index.
 * onDestroy detaches and releases the WebView.
 */
package com.cyralor.ppw.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.ui.activity.EquiyuInvestmentRecordImgActivity;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.WebSettingsHelper;

import java.util.ArrayList;

/**
 * 股权产品介绍
 */
public class EquityInvestmentIntroducingProductsFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.layout_no_data)
    LinearLayout mlayoutNoData;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    private String url;
    private ArrayList<String> imageUrls;

    /**
     * The URL travels under the same argument key that setupViews reads.
     */
    public static EquityInvestmentIntroducingProductsFragment newInstance(String url) {
        EquityInvestmentIntroducingProductsFragment fragment = new EquityInvestmentIntroducingProductsFragment();
        Bundle args = new Bundle();
        args.putString("key_intent_jump_data", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_equity_investment_introducing_products;
    }

    @Override
    protected void setupViews() {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("key_intent_jump_data");
            if (TextUtil.isEmptyOrNull(url)) {
                // An empty or null URL shows state 1 and never loads the WebView. Missing
                // arguments skip both branches.
                ViewUtils.showState(1, mlayoutNoData, mWebView);
            }else {
                ViewUtils.showState(3, mlayoutNoData, mWebView);
                initPointcuts();
            }
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initPointcuts() {
        WebSettingsHelper.applySettings(mWebView.getSettings());
        // The bridge name must match window.imagelistner in the injected script.
        mWebView.addJavascriptInterface(new ImageJsInterface(), "imagelistner");
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.loadUrl(url);
    }


    /**
     * Loading a javascript: URL runs the script in the current page. It passes the comma-joined
     * image sources to getAllImgUrls and sets openImage as each image's click handler.
     */
    private void injectImageClickScript() {
        if (mWebView != null)
            mWebView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");  " +
                    "var imgURLs=new Array(objs.length); " +
                    "for(var i=0;i<objs.length;i++)  {   " +
                    "imgURLs[i] = objs[i].src;     " +
                    "objs[i].onclick=function()      {          " +
                    "window.imagelistner.openImage(this.src);      " +
                    "}  }  " +
                    "window.imagelistner.getAllImgUrls(imgURLs.toString());  " +
                    "})()");
    }

    /**
     * Compares trimmed URLs; a URL that is not in the list gives index 0.
     */
    private int indexOfImage(String url) {
        for (int i = 0; i < imageUrls.size(); i++) {
            if (imageUrls.get(i).trim().equals(url.trim())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent and released before the base class destroy runs.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            WebSettingsHelper.releaseWebView(mWebView);
        }
        super.onDestroy();
    }

    class ImageJsInterface {

        @JavascriptInterface
        public void openImage(String img) {
            if (TextUtil.isEmptyOrNull(img)) return;
            Intent intent = new Intent(getActivity(), EquiyuInvestmentRecordImgActivity.class);
            intent.putStringArrayListExtra("key_intent_jump_data", imageUrls);
            intent.putExtra("position", indexOfImage(img));
            startActivity(intent);
        }

        @JavascriptInterface
        public void getAllImgUrls(String urls) {
            // Sources arrive as one comma-joined string, so images a and b give "a,b" and two
            // entries, while a page with no images gives one empty entry. The list is reused and
            // cleared on each report.
            String[] split = urls.split(",");
            if (imageUrls == null) imageUrls = new ArrayList<>();
            else imageUrls.clear();
            for (int i = 0; i < split.length; i++) {
                imageUrls.add(split[i].replace(",", ""));
            }
        }
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The script is injected on every finished page, so images on a newly navigated page
            // are wired too.
            injectImageClickScript();
            webView.setVisibility(View.VISIBLE);
        }
    }
}
