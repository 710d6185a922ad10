/*
 * Shows a topic page: initViews reads the topic id from the launching intent and asks
 * TopicProductHelper to load it, and the helper answers through onProductsLoaded or onLoadFailed.
 * A successful load keeps the base, collect and request sections in fields, loads the topic's web
 * page and, when a subject id is present, shows a bottom bar whose option and subscribe buttons
 * are styled from the loaded statuses. Button clicks update those cached statuses only after the
 * server replies. Bottom-bar visibility is also driven by bus events that this activity posts and
 * handles itself: web scrolling posts AvailabilityEvent, and page progress posts ValidityEvent.
 */
package com.cyralor.ppw.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.TopicProductBean;
import com.cyralor.ppw.event.DismissEvent;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.AvailabilityEvent;
import com.cyralor.ppw.event.ValidityEvent;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.ui.helper.TopicProductHelper;
import com.cyralor.ppw.ui.helper.TopicProductCallback;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.view.InterceptLinkWebClient;
import com.cyralor.ppw.view.MyWebView;
import com.squareup.otto.Subscribe;

/**
 * 说明：专题页
 */
public class TopicActivity extends BaseActivity implements TopicProductCallback, MyWebView.ScrollDirectionListener {

    /**
     * Created in initViews only after a non-empty topic id is found; the retry listener in
     * onLoadFailed reuses it.
     */
    TopicProductHelper presenter;

    /**
     * Created on first use and kept, so later dialogs reuse the same helper.
     */
    private SubscriceHelper subscribeHelper;
    /**
     * Created on the first share click and kept, so permission results, activity results and
     * onDestroy can be forwarded to the same instance.
     */
    private SharedBoardHelper shareHelper;

    /**
     * Only this key is read here; its value is required, and the activity closes without it.
     */
    public static final String EXTRA_TOPIC_ID = "KEY_TOPIC_ID";
    public static final String EXTRA_TOPIC_TITLE = "KEY_TOPIC_TITLE";
    public static final String EXTRA_TOPIC_TYPE = "KEY_TOPIC_TYPE";

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.ll_bottom_bar) LinearLayout llBottomBar;
    @BindView(R.id.btn_option) TextView mBtnOption;
    @BindView(R.id.btn_subscribe) TextView mBtnSubscribe;
    @BindView(R.id.wv) MyWebView mWebView;
    @BindView(R.id.layout_data) View mLayoutData;
    @BindView(R.id.layout_no_data) View mLayoutNoDataView;

    /**
     * Also formats the page code for the page-in and page-out tracking in onResume and onPause.
     */
    private String topicId;
    private TopicProductBean.DataBean.BaseDicBean baseDic;
    private TopicProductBean.DataBean.OperDicBean.CollectDicBean collectDic;
    private TopicProductBean.DataBean.OperDicBean.RequestDicBean requestDic;
    /**
     * Cached copy of the request status; 1 makes the subscribe click stop with an already-reserved
     * toast, and the submit callback sets it to 1 or 0.
     */
    private int requestStatus = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initViews() {
        ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_black_2);
        // A missing or empty id finishes the activity before any loading starts, so presenter
        // stays null.
        topicId = getIntent().getStringExtra(EXTRA_TOPIC_ID);
        if (TextUtil.isEmptyOrNull(topicId)) {
            finish();
            return;
        }
        presenter = new TopicProductHelper(this);
        presenter.loadTopicProducts(topicId);
    }

    @Override
    public void onLoadFailed(String err) {
        // The error text is optional; the retry state is shown even when it is empty.
        if (!TextUtil.isEmptyOrNull(err)) {
            UiUtil.showToast(err);
        }
        // The retry listener reloads with the same topicId that initViews read.
        ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadTopicProducts(topicId);
            }
        });
    }

    @Override
    public void onProductsLoaded(TopicProductBean vo) {
        // The load answers asynchronously and may arrive after the activity has closed, so views
        // are left untouched then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (vo == null || vo.getData() == null || vo.getData().is_empty()) {
            UiUtil.showToast("data is null!");
            return;
        }

        // Any missing part of the nested data, such as a null oper section, throws here; the
        // exception is logged and the page closes instead of crashing.
        try {
            baseDic = vo.getData().getBase_dic();
            collectDic = vo.getData().getOper_dic().getCollect_dic();
            requestDic = vo.getData().getOper_dic().getRequest_dic();
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
            finish();
            return;
        }
        if (baseDic == null) {
            finish();
            return;
        }

        // With no link nothing is loaded, so the state set by loadWebPage is never applied.
        String url = baseDic.getSubject_link();
        if (!TextUtil.isEmptyOrNull(url)) {
            loadWebPage(url);
        }

        // Scroll callbacks arrive in onSwipeUp and onSwipeDown, which post the AvailabilityEvent
        // handled below.
        mWebView.setScrollListenner(this);

        // The bar is shown only for a non-empty subject id; otherwise it is hidden and neither
        // button is styled.
        if (!TextUtil.isEmptyOrNull(baseDic.getSubject_id())) {
            llBottomBar.setVisibility(View.VISIBLE);

            TopicProductBean.DataBean.OperDicBean.RequestDicBean request_dic = vo.getData().getOper_dic().getRequest_dic();
            if (request_dic != null) {
                // Cached so the subscribe click can check it without reading the data again.
                requestStatus = request_dic.getRequest_status();
                StatusTextStyler.styleSubscribeButton(request_dic.getRequest_status(), mBtnSubscribe, 1);
            }
            collectDic = vo.getData().getOper_dic().getCollect_dic();
            if (collectDic != null) {
                StatusTextStyler.styleOptionalButton(collectDic.getCollect_status(), mBtnOption);
            }
        } else {
            llBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all five views; the switch on the view id picks the action.
     */
    @OnClick({R.id.btn_option, R.id.btn_subscribe, R.id.iv_title_left_1, R.id.iv_title_right_1, R.id.btn_call})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                com.cyralor.ppw.view.dialog.DialogHelper.showCallDialog(this);
                break;
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.iv_title_right_1:
                if (shareHelper == null) {
                    shareHelper = new SharedBoardHelper(this);
                }
                // Each click opens the share board for this topic id and records an event.
                shareHelper.showShareBoard("subject", topicId, true);
                TrackManager.addEvent(AppRoutes.code119004);
                break;
            case R.id.btn_option:
                // The event is recorded before the guard, so it counts clicks even when no collect
                // id is loaded.
                TrackManager.addEvent(AppRoutes.code119000);
                if (collectDic == null || TextUtils.isEmpty(collectDic.getCollect_id())) {
                    return;
                }

                showLoading();

                // The current status goes to the server; on success the callback flips the cached
                // status, so 0 becomes 1 with the added message, and 1 becomes 0 with the removed
                // message.
                EasyActionManager.setCollectState(String.valueOf(collectDic.getCollect_type()),
                        collectDic.getCollect_id(),
                        collectDic.getCollect_status(), new CompletionCallback() {
                            @Override
                            public void onCompleted(boolean isSuccess) {
                                hideLoading();
                                if (isSuccess) {
                                    // collectDic is a field, so it is checked again when the reply
                                    // arrives.
                                    if (collectDic != null) {
                                        if (collectDic.getCollect_status() == 0) {
                                            StatusTextStyler.styleOptionalButton(1, mBtnOption);
                                            collectDic.setCollect_status(1);
                                            com.cyralor.ppw.view.dialog.DialogHelper.showTipDialog(UiUtil.getString(R.string.add_optional_success), null);
                                        } else {
                                            StatusTextStyler.styleOptionalButton(0, mBtnOption);
                                            collectDic.setCollect_status(0);
                                            com.cyralor.ppw.view.dialog.DialogHelper.showTipDialog(UiUtil.getString(R.string.remove_optional_success), null);
                                        }
                                        // Tells other screens that this collect type changed.
                                        EventManager.post(new PlacementCodeEvent(collectDic.getCollect_type()));
                                    }
                                } else {
                                    UiUtil.showToast("加入自选失败");
                                }
                            }
                        });
                AnalyticsManager.trackEvent("HotTopicDetailCollection");
                break;
            case R.id.btn_subscribe:
                TrackManager.addEvent(AppRoutes.code119002);
                AnalyticsManager.trackEvent("HotTopicDetailReservationBuy");
                // The reservation click is tracked even when the request is already reserved.
                if (requestDic != null) {
                    SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.PRODUCT, requestDic.getRequest_title());
                }
                // A status of 1 stops here with a toast, so no dialog opens for a reservation that
                // is already made.
                if (requestStatus == 1) {
                    UiUtil.showToast("您已经预约成功");
                    return;
                }
                AnalyticsManager.trackEvent("FundDetailOrderNow");
                // Posting DismissEvent reaches closeWebPageDialog below while this activity is
                // subscribed, which closes any layer open in the page.
                EventManager.post(new DismissEvent());
                if (baseDic == null) {
                    return;
                }
                if (subscribeHelper == null) {
                    subscribeHelper = new SubscriceHelper(this);
                }
                // Submission starts whenever the dialog completes; the boolean it passes is not
                // read.
                subscribeHelper.showSubscribeDialog(baseDic.getSubject_title(), new CompletionCallback() {
                    @Override
                    public void onCompleted(boolean isChecked) {
                        showLoading();

                        // The optional fund list address, passed through
                        // StringUtils.removeQuestionMark, is sent as the callback URL.
                        final String finalCallbackUrl = StringUtils.removeQuestionMark(ApiUrls.optionalFundList);
                        subscribeHelper.submitSubscribe(baseDic.getSubject_title(), finalCallbackUrl, new CompletionCallback() {
                            @Override
                            public void onCompleted(boolean isSuccess) {
                                // The submission answers later, so nothing is touched once the
                                // activity is closing.
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                hideLoading();
                                if (isSuccess) {
                                    if (requestDic != null) {
                                        SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.PRODUCT, requestDic.getRequest_title());
                                    }
                                    // Success caches status 1, so the next click shows the
                                    // already-reserved toast; failure resets it to 0.
                                    requestStatus = 1;
                                    StatusTextStyler.styleSubscribeButton(1, mBtnSubscribe, 1);
                                } else {
                                    requestStatus = 0;
                                    StatusTextStyler.styleSubscribeButton(0, mBtnSubscribe, 1);
                                }
                                // The preorder is recorded after both success and failure,
                                // whenever the subject title is non-empty.
                                if (!TextUtils.isEmpty(baseDic.getSubject_title())) {
                                    TrackManager.addPreorder(baseDic.getSubject_title(), baseDic.getSubject_id());
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Handles the events that onSwipeUp and onSwipeDown post: false hides the bar, true shows it.
     */
    @Subscribe
    public void onEventScrollDirectionWithBottom(AvailabilityEvent event) {
        if (event != null) {
            if (event.getAvailable()) {
                llBottomBar.setVisibility(View.VISIBLE);
            } else {
                llBottomBar.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onBottomBarStatusEvent(ValidityEvent event) {
        // After the views are unbound the field is null, so late events are ignored.
        if (llBottomBar == null) {
            return;
        }
        // A null or invalid event hides the bar; the page progress callback posts a valid one.
        if (event == null || !event.getValid()) {
            llBottomBar.setVisibility(View.GONE);
        } else {
            llBottomBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        // Permission results go to the share helper only if a share has already been started.
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url) {
        // The state change happens before the settings and clients are set and the URL is loaded.
        ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
        WebSettingsHelper.initWebSettings(mWebView.getSettings());

        mWebView.setWebViewClient(new InterceptLinkWebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress update above 50, such as 60, 80 and 100, so the event and
                // state change are posted repeatedly; below that, nothing changes.
                if (newProgress > 50) {
                    EventManager.post(new ValidityEvent(true));
                    ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header shows the page's own title once the web view reports it.
                tvTitle.setText(title);
            }
        });
        mWebView.loadUrl(url);
    }

    @Subscribe
    public void closeWebPageDialog(DismissEvent event) {
        // Posting to the web view runs the script call on the UI thread, which loadUrl needs,
        // whichever thread delivered the event.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Runs the page script function layer.closeAll() through a javascript: URL.
                mWebView.loadUrl("javascript:layer.closeAll()");
            }
        });
    }

    @Override
    public void onSwipeUp() {
        EventManager.post(new AvailabilityEvent(false));
    }

    @Override
    public void onSwipeDown() {
        EventManager.post(new AvailabilityEvent(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面进入事件
        String pageCode = String.format(AppRoutes.featureSpecial, topicId);
        TrackManager.addPageIn(pageCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        String pageCode = String.format(AppRoutes.featureSpecial, topicId);
        TrackManager.addPageOut(pageCode);
    }

    @Override
    protected void onDestroy() {
        // The share helper is released before the base class tears the activity down.
        if (shareHelper != null) {
            shareHelper.onDestroy();
        }
        super.onDestroy();
    }
}
