/*
 * Shows the related-products page for a subject in a WebView and reports the page's scroll
 * position to the rest of the app. initData loads the argument given to newInstance directly as
 * the page URL, and the data layout is revealed once loading passes half way. Two bus links
 * connect it to other screens. A CloseWebPageDialogEvent makes the page run its own script to
 * close its dialogs, and scroll callbacks from MyWebView are posted as
 * ScrollDirectionWithBottomEvent.
 */
package com.cyralor.ppw.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyralor.ppw.CrashHandler;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.event.CloseWebPageDialogEvent;
import com.cyralor.ppw.event.ScrollDirectionWithBottomEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.util.PermissionUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.InterceptLinkWebClient;
import com.cyralor.ppw.view.MyWebView;
import com.squareup.otto.Subscribe;

/**
 * 相关产品
 */
public class TopicProductFragment extends BaseFragment implements MyWebView.OnScrollListener {


    /**
     * Argument key; its value is loaded directly as the page URL.
     */
    private static String subjectIdKey = "subject_id";
    @BindView(R.id.wv) MyWebView mWebView;
    @BindView(R.id.pb_loading) ProgressBar mLoadingProgressBar;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    String subjectId;
    public String phone;

    public static TopicProductFragment newInstance(String subjectId) {
        TopicProductFragment fragment = new TopicProductFragment();
        Bundle args = new Bundle();
        args.putString(subjectIdKey, subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_product;
    }


    @Override
    protected void initData() {
        // Without arguments no page is loaded, but the scroll listener is still set.
        if (getArguments() != null) {
            subjectId = getArguments().getString(subjectIdKey);
            loadWebPage(subjectId);
        }
        mWebView.setScrollListenner(this);
    }

    private void requestCallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] pms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            String[] notRequestPms = PermissionUtil.filterDeniedPermissions(pms);
            if (notRequestPms.length == 0) {
                callPhone();
            } else {
                requestPermissions(notRequestPms, 100);
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.allGranted(grantResults)) {
                callPhone();
            } else {
                Uri uri = Uri.parse(phone);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        }
    }

    private void callPhone() {
        CrashHandler.init(getActivity().getApplicationContext());
        Uri uri = Uri.parse(phone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url) {
        // The view stays in state 0 until the page reports progress above 50.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With no cache, each load fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        // Link handling is delegated to InterceptLinkWebClient.
        mWebView.setWebViewClient(new InterceptLinkWebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, at 60 percent the view switches to state 3 before the page has
                // fully loaded; later progress calls just set the same state again.
                if (newProgress > 50) {
                    ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.loadUrl(url);
    }

    @Subscribe
    public void closeWebPageDialog(CloseWebPageDialogEvent event) {
        // Posting to the WebView runs the script on its UI thread, whichever thread delivered the
        // event; the script calls closeAll on the page's global layer object, so it only works if
        // the loaded page defines one.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:layer.closeAll()");
            }
        });
    }

    /**
     * With onScrollToBottom, this posts true when the WebView reaches the bottom and false when it
     * leaves it, through the MyWebView scroll listener set in initData.
     */
    @Override
    public void onScrollAwayFromBottom() {
        EventManager.post(new ScrollDirectionWithBottomEvent(false));
    }

    @Override
    public void onScrollToBottom() {
        EventManager.post(new ScrollDirectionWithBottomEvent(true));
    }
}
