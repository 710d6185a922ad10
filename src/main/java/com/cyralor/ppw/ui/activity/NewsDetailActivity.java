package com.cyralor.ppw.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ApplyOrSubscribeBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.NewsDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.TriggerEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.helper.NewsDetailCallback;
import com.cyralor.ppw.ui.helper.NewsDetailPresenter;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;
import com.cyralor.ppw.view.MyWebView;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.squareup.otto.Subscribe;

/**
 * 类描述:新闻详情
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailCallback,
        MyWebView.ScrollDirectionListener {

    /**
     * Intent extra keys read by this screen; the same keys are used when it relaunches itself for
     * an in-page news link or after a login.
     */
    public static final String NEWS_ID_EXTRA = "newsId";
    public static final String NEWS_TYPE_EXTRA = "newsType";
    public static final String NEWS_TITLE_EXTRA = "newsTitle";
    public static final String URL_EXTRA = "url";
    public static final String IS_OPEN_EXTRA = "isOpen";
    public static final String IS_FIRST_ENTER_EXTRA = "isFirstEnter";//是否是入口进入

    /**
     * Values of NEWS_TYPE_EXTRA: TYPE_URL loads the url extra with no bottom bar, TYPE_NEWS_ID
     * fetches details and shows the bottom bar, and a missing type reads as 0 and goes back.
     */
    public static final int TYPE_URL = 1;
    public static final int TYPE_NEWS_ID = 2;

    @BindView(R.id.webView)
    MyWebView mWebView;
    @BindView(R.id.iv_title_right_1)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.tv_collect_btn)
    TextView tvCollectBtn;
    @BindView(R.id.tv_apply_report_btn)
    TextView tvApplyReportBtn;
    @BindView(R.id.tv_share_btn)
    TextView tvShareBtn;
    @BindView(R.id.fl_web)
    FrameLayout flWeb;
    @BindView(R.id.tv_title_left_txt)
    TextView tvClose;//关闭按钮
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar;
    private SharedBoardHelper sharePresenter;
    /**
     * Login target URL with its question mark stripped, passed to LoginActivity when an action
     * needs a logged-in user.
     */
    private String loginSource = StringUtils.removeQuestionMark(ApiUrls.loginTargetUrl);
    private String newsId;
    private String url;
    /**
     * Read from the intent in dispatchByNewsType; until then it is 0, which the swipe callbacks
     * treat like a news-id page.
     */
    private int newsType = 0;

    /**
     * False means the article needs a logged-in user: loading waits for a login check, and a
     * logout or a login event without a user closes the screen.
     */
    private boolean isOpen;

    /**
     * Last detail returned by the presenter; set only in showNewsDetail and read by postNewsUrl
     * and the collect and report buttons.
     */
    private NewsDetailBean newsDetail;
    private NewsDetailPresenter reportPresenter;
    /**
     * Report request status taken from request_dic; a value of 1 makes the report button show an
     * "already applied" toast instead of sending another request.
     */
    private int applyStatus = 0;
    private CommonDialog confirmDialog;
    private LoginUserInfo loginUserInfo;
    /**
     * 是否是风险评估后是否要进入当前页面<br></br>
     * 0:不用进入，默认值<br></br>
     * 1(!=0):需要进入<br></br>
     */
    private int riskAssessmentPending = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        // Both bars start hidden; the bottom bar appears only once setBottomBarState runs for a
        // news-id page.
        mLoadingProgressBar.setVisibility(View.GONE);
        llBottomBtn.setVisibility(View.GONE);
        ((ImageView)findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_black_2);
        // A news id is required for every type, including TYPE_URL; without one the screen goes
        // back before any loading.
        newsId = getIntent().getStringExtra(NEWS_ID_EXTRA);
        if (TextUtil.isEmptyOrNull(newsId)) {
            onBackPressed();
            return;
        }
        updateCloseButton();
        loadNewsDetail();
    }

    private void loadNewsDetail() {
        // Defaults to true, so callers that omit the extra skip the login check.
        isOpen = getIntent().getBooleanExtra(IS_OPEN_EXTRA, true);
        if (!isOpen) {
            showLoading();
            // A loading indicator covers the screen while EasyActionManager checks login; only a
            // successful result continues to dispatchByNewsType, and a result that arrives after
            // the screen is finishing or destroyed is ignored.
            EasyActionManager.checkLoginAndJump(StringUtils.removeQuestionMark(ApiUrls.loginTargetUrl), new CompletionCallback() {
                @Override
                public void onCompleted(boolean success) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    hideLoading();
                    if (success) {
                        dispatchByNewsType();
                    }
                }
            });
        } else {
            dispatchByNewsType();
        }
    }

    private void dispatchByNewsType() {
        // TYPE_URL needs a non-empty url extra and builds the WebView at once; TYPE_NEWS_ID starts
        // an asynchronous load whose result arrives in showNewsDetail or showError.
        newsType = getIntent().getIntExtra(NEWS_TYPE_EXTRA, 0);
        switch (newsType) {
            case 0:
                onBackPressed();
                break;
            case TYPE_URL:
                url = getIntent().getStringExtra(URL_EXTRA);
                if (TextUtil.isEmptyOrNull(url)) {
                    onBackPressed();
                } else {
                    initWebView();
                    setBottomBarState(false, TYPE_URL);
                }
                break;
            case TYPE_NEWS_ID:
                showLoading();
                // Created lazily and shared with the report button; it is released in onDestroy.
                if (reportPresenter == null) {
                    reportPresenter = new NewsDetailPresenter(this);
                }
                reportPresenter.loadNewsDetail(newsId);
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // For TYPE_NEWS_ID this runs from showNewsDetail after details arrive, so postNewsUrl can
        // read newsDetail; for TYPE_URL it runs straight from dispatchByNewsType and the share
        // controls stay hidden.
        if (mWebView != null) {
            WebSettingsHelper.initSettings(mWebView.getSettings());
            mWebView.setScrollListenner(this);
            setChromeClient();
            setWebClient();
            if (newsType == TYPE_NEWS_ID) {
                postNewsUrl();
            } else {
                ivShare.setVisibility(View.GONE);
                tvShareBtn.setVisibility(View.GONE);
                //加载数据
                mWebView.loadUrl(url);
            }
        }
    }

    private void postNewsUrl() {
        ivShare.setVisibility(View.VISIBLE);
        tvShareBtn.setVisibility(View.VISIBLE);
        if (newsDetail != null && newsDetail.getData() != null) {
            NewsDetailBean.DataBean.PostDicBean post_dic = newsDetail.getData().getPost_dic();
            // base_dic is read without a null check here; showNewsDetail only reaches initWebView
            // when base_dic is non-null.
            url = newsDetail.getData().getBase_dic().getArticle_url();
            // This builds a form body from the post_dic fields, for example
            // "uid=7&specialstr=a&random=3&timestamp=9&signature=s&source=x". The body is posted
            // to the article URL from base_dic. Without detail data there is nothing to post, so
            // the page closes.
            String strPost = "uid=" + post_dic.getUid() + "&specialstr=" + post_dic.getSpecialstr()
                    + "&random=" + post_dic.getRandom() + "&timestamp=" + post_dic.getTimestamp()
                    + "&signature=" + post_dic.getSignature() + "&source=" + post_dic.getSource();
            try {
                strPost = new String(strPost.getBytes(), "UTF-8");
                mWebView.postUrl(url, strPost.getBytes());
            } catch (Exception e) {
            }
        } else {
            finish();
        }
    }

    /**
     * 设置ChromeClient<br></br>
     */
    private void setChromeClient() {
        mWebView.setWebViewClient(new InterceptLinkWebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress report hides the full-screen loading indicator. The bar shows only
                // for progress 1 to 89: 45 shows it at 45, while 0 or 95 hide it, so it disappears
                // near the end of loading rather than at 100.
                hideLoading();
                if (mLoadingProgressBar != null) {
                    if (newProgress != 0 && newProgress < 90) {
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
                // Page titles replace the toolbar title; an empty title keeps the current text.
                if (!TextUtils.isEmpty(title)) {
                    if (tvTitle != null) {
                        tvTitle.setText(title);
                    }
                }
            }
        });
    }

    /**
     * 设置WebClient<br></br>
     */
    private void setWebClient() {

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate error is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean canSuperOverrideUrl = true;
                if (url.contains("smpp://news")) {
                    canSuperOverrideUrl = false;
                    String data = url.split("smpp://news?")[1];
                    String[] dataArr = data.split("&");
                    Intent intent = new Intent(NewsDetailActivity.this, NewsDetailActivity.class);
                    String newsId = dataArr[1].split("=")[1];
                    intent.putExtra(NewsDetailActivity.NEWS_ID_EXTRA, newsId);
                    intent.putExtra(NewsDetailActivity.NEWS_TYPE_EXTRA, NewsDetailActivity.TYPE_NEWS_ID);
                    intent.putExtra(NewsDetailActivity.IS_FIRST_ENTER_EXTRA, false);
                    // A first value of "true" requires login and risk assessment, then launches
                    // the child with IS_OPEN_EXTRA false; any other value launches it as open with
                    // no check. Children get IS_FIRST_ENTER_EXTRA false, so they show the close
                    // label.
                    boolean isOpen1 = dataArr[0].split("=")[1].equals("true");
                    if (isOpen1) {
                        if (checkLoginAndAssessment()) {
                            intent.putExtra(NewsDetailActivity.IS_OPEN_EXTRA, false);
                            startActivity(intent);
                        }
                    } else {
                        intent.putExtra(NewsDetailActivity.IS_OPEN_EXTRA, true);
                        startActivity(intent);
                    }
                } else if (url.contains("smpp://subject")) {
                    canSuperOverrideUrl = false;
                    if (checkLoginAndAssessment()) {
                        String data = url.split("smpp://subject?")[1];
                        String[] dataArr = data.split("&");
                        Intent intent = new Intent(NewsDetailActivity.this, TopicActivity.class);
                        String subjectId = dataArr[0].split("=")[1];
                        intent.putExtra("KEY_TOPIC_ID", subjectId);
                        String subjectType = dataArr[1].split("=")[1];
                        intent.putExtra("KEY_TOPIC_TYPE", subjectType);
                        String subjectTitle = dataArr[2].split("=")[1];
                        intent.putExtra("KEY_TOPIC_TITLE", subjectTitle);
                        intent.putExtra(NewsDetailActivity.IS_FIRST_ENTER_EXTRA, false);
                        startActivity(intent);
                    }
                }
                return canSuperOverrideUrl ? super.shouldOverrideUrlLoading(view, url) : true;
            }
        });
    }

    //检测是否登录和风险评估
    public boolean checkLoginAndAssessment() {
        // Sends a logged-out user to LoginActivity, and a logged-in user without risk assessment
        // to RiskAssessmentActivity while setting riskAssessmentPending so that assistStatusChange
        // keeps this screen open. Returns true only when both checks pass.
        loginUserInfo = UserUtils.getLoginUserInfo();
        if (loginUserInfo == null) {
            openActivity(LoginActivity.class, loginSource);
            return false;
        } else {
            if (!UserState.isRiskAssessed()) {
                openActivity(RiskAssessmentActivity.class);
                riskAssessmentPending = 1;
                return false;
            }
        }
        return true;
    }

    private void setBottomBarState(boolean isReport, int type) {
        // TYPE_URL pages fill the screen; news-id pages reserve 55dp for the bottom bar and show
        // the report button only when base_dic marks the article as reportable.
        if (type == TYPE_URL) {
            llBottomBtn.setVisibility(View.GONE);
            setWebViewBottomMargin(0);
        } else {
            setWebViewBottomMargin(55);
            llBottomBtn.setVisibility(View.VISIBLE);
            if (isReport) {
                tvApplyReportBtn.setVisibility(View.VISIBLE);
            } else {
                tvApplyReportBtn.setVisibility(View.GONE);
            }
        }
    }


    private void updateCloseButton() {
        // The extra defaults to true; only screens launched with false, such as those opened from
        // in-page links, show the close label.
        if (!getIntent().getBooleanExtra(IS_FIRST_ENTER_EXTRA, true)) {
            tvClose.setVisibility(View.VISIBLE);
            tvClose.setText("关闭");
        } else {
            tvClose.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void loginStatusChangeEvent(BooleanFlagEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (event != null) {
            // A login with a user present relaunches this screen as TYPE_NEWS_ID with the same id
            // and openness and then finishes, so the article is fetched again for that user;
            // otherwise only screens that are not open close.
            if (event.enabled) {
                loginUserInfo = UserUtils.getLoginUserInfo();
                if (loginUserInfo == null) {
                    if (!isOpen) {
                        finish();
                    }
                } else {
                    Intent intent = new Intent(this, NewsDetailActivity.class);
                    intent.putExtra(NEWS_ID_EXTRA, newsId);
                    intent.putExtra(NEWS_TYPE_EXTRA, TYPE_NEWS_ID);
                    intent.putExtra(IS_OPEN_EXTRA, isOpen);
                    startActivity(intent);
                    finish();
                }
            } else {
                if (!isOpen) {
                    finish();
                }
            }
        }
    }

    @Subscribe
    public void assistStatusChange(UserStateHelper event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loginUserInfo = UserUtils.getLoginUserInfo();
        // While the user is still logged out or unassessed, the screen closes unless a risk
        // assessment was started from it; once both checks hold, the article is dispatched again.
        if (loginUserInfo == null || loginUserInfo.getData() == null || !UserState.isRiskAssessed()) {
            if (riskAssessmentPending == 0) {
                finish();
                return;
            }
            return;
        }
        dispatchByNewsType();
    }

    public void setWebViewBottomMargin(int dp) {
        // Replaces flWeb's layout params with new match-parent RelativeLayout params whose bottom
        // margin is the dp value in pixels; 55 leaves room for the bottom bar and 0 lets the page
        // fill the screen.
        int bottomMargin = UiUtil.dpToPx(dp);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, bottomMargin);
        flWeb.setLayoutParams(lp);
    }

    @Override
    public void onSwipeUp() {
        // Scrolling up hides the bottom bar and scrolling down restores it, except on TYPE_URL
        // pages, which never show it.
        if (newsType != TYPE_URL) {
            llBottomBtn.setVisibility(View.GONE);
            setWebViewBottomMargin(0);
        }
    }

    @Override
    public void onSwipeDown() {
        if (newsType != TYPE_URL) {
            llBottomBtn.setVisibility(View.VISIBLE);
            setWebViewBottomMargin(55);
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.tv_title_left_txt,
            R.id.iv_title_right_1, R.id.tv_share_btn, R.id.tv_apply_report_btn, R.id.tv_collect_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left_txt:
                // The close label finishes every open NewsDetailActivity through MyApp, while the
                // back arrow calls onBackPressed.
                MyApp.getInstance().finishActivitiesOf(NewsDetailActivity.class);
                finish();
                break;
            case R.id.iv_title_right_1:
            case R.id.tv_share_btn:
                // Each action records its track event before the login check, so taps by
                // logged-out users are counted too.
                TrackManager.addEvent(AppRoutes.code117009);
                if (checkLoginAndAssessment()) {
                    if (sharePresenter == null) {
                        sharePresenter = new SharedBoardHelper(this);
                    }
                    sharePresenter.showShareBoard("article", newsId);
                }
                break;
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.tv_apply_report_btn:
                TrackManager.addEvent(AppRoutes.code118007);
                if (checkLoginAndAssessment()) {
                    // With applyStatus 1 only a toast is shown; otherwise the presenter's reply
                    // arrives in showApplySuccess or showApplyFailure.
                    if (newsDetail != null && applyStatus == 1) {
                        UiUtil.showToast(UiUtil.getString(R.string.already_apply_report));
                    } else {
                        if (reportPresenter == null) {
                            reportPresenter = new NewsDetailPresenter(this);
                        }
                        reportPresenter.reportNews(newsId);
                    }
                }
                break;
            case R.id.tv_collect_btn:
                AnalyticsManager.onEvent("NewsDetailCollection");
                TrackManager.addEvent(AppRoutes.code117008);
                if (checkLoginAndAssessment()) {
                    if (newsDetail != null && newsDetail.getData() != null && newsDetail.getData().getOper_dic() != null
                            && newsDetail.getData().getOper_dic().getCollect_dic() != null) {
                        final NewsDetailBean.DataBean.OperDicBean.CollectDicBean collectDic = newsDetail.getData().getOper_dic().getCollect_dic();
                        // The current status is sent with the request; on success the local status
                        // flips from 0 to 1 or from any other value to 0 and the button is
                        // restyled, so the next tap sends the new state. A failed request changes
                        // nothing.
                        EasyActionManager.setCollectState(String.valueOf(collectDic.getCollect_type()), collectDic.getCollect_id(), collectDic.getCollect_status(), new CompletionCallback() {
                            @Override
                            public void onCompleted(boolean success) {
                                if (isDestroyed() || isFinishing()) {
                                    return;
                                }
                                if (success) {
                                    if (collectDic.getCollect_status() == 0) {
                                        collectDic.setCollect_status(1);
                                        newsDetail.getData().getOper_dic().setCollect_dic(collectDic);
                                        StatusTextStyler.styleCollectionButton(1, tvCollectBtn);
                                    } else {
                                        collectDic.setCollect_status(0);
                                        StatusTextStyler.styleCollectionButton(0, tvCollectBtn);
                                    }
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share helper may need permission and activity results, so both are forwarded
        // whenever it has been created.
        if (sharePresenter != null) {
            sharePresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (sharePresenter != null) {
            sharePresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showError(String str) {
        // Presenter callbacks can arrive after the screen is finishing or its views are unbound;
        // those are dropped. A null message falls back to the default error string.
        if (isFinishing() || isDestroyed() || tvTitle == null) {
            return;
        }
        hideLoading();
        if (str == null) {
            UiUtil.showToast(UiUtil.getString(R.string.get_news_error));
        } else {
            UiUtil.showToast(str);
        }
    }

    @Override
    public void showNewsDetail(NewsDetailBean newsDetail) {
        if (isFinishing() || isDestroyed() || tvTitle == null) {
            return;
        }
        hideLoading();
        // Buttons are styled, the bottom bar is shown and the WebView is loaded only when both
        // base_dic and oper_dic are present; otherwise the detail is kept but the WebView is not
        // loaded.
        if (newsDetail != null && newsDetail.getData() != null) {
            this.newsDetail = newsDetail;
            NewsDetailBean.DataBean.BaseDicBean base_dic = newsDetail.getData().getBase_dic();
            if (base_dic != null && newsDetail.getData().getOper_dic() != null) {
                if (newsDetail.getData().getOper_dic().getCollect_dic() != null) {
                    NewsDetailBean.DataBean.OperDicBean.CollectDicBean collect_dic = newsDetail.getData().getOper_dic().getCollect_dic();
                    if (collect_dic != null) {
                        StatusTextStyler.styleCollectionButton(collect_dic.getCollect_status(), tvCollectBtn);
                    }
                }
                if (newsDetail.getData().getOper_dic().getRequest_dic() != null) {
                    NewsDetailBean.DataBean.OperDicBean.RequestDicBean request_dic = newsDetail.getData().getOper_dic().getRequest_dic();
                    if (request_dic != null) {
                        applyStatus = request_dic.getRequest_status();
                        StatusTextStyler.styleReportButton(request_dic.getRequest_status(), tvApplyReportBtn);
                    }
                }
                setBottomBarState(base_dic.isIs_report(), TYPE_NEWS_ID);
                //加载数据
                initWebView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (reportPresenter != null) {
            reportPresenter.onDestroy();
        }
        // The WebView's parent is emptied before WebSettingsHelper destroys the WebView, and both
        // steps run before super.onDestroy.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            WebSettingsHelper.destroy(mWebView);
        }
        super.onDestroy();
    }

    @Override
    public void showApplySuccess(ApplyOrSubscribeBean bean) {
        hideLoading();
        // A status of 4101 styles the report button with state 2 and shows a non-cancelable dialog
        // whose negative button leads to EmailSetOrUpdateActivity; any other reply with a message
        // shows that message as a toast. confirmDialog is kept so that the button listeners can
        // close it.
        if (bean != null && bean.getStatus() == 4101) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setGravity(Gravity.CENTER);
            StatusTextStyler.styleReportButton(2, tvApplyReportBtn);
            builder.setTitle(UiUtil.getString(R.string.apply_report_dialog_title_fail));
            builder.setMessage(UiUtil.getString(R.string.apply_report_dialog_content_fail));
            builder.setCancelable(false);
            builder.setMessageColor(UiUtil.getColor(R.color._666));
            builder.setPositiveButton(UiUtil.getString(R.string.apply_report_dialog_btn),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            confirmDialog.cancel();
                        }
                    });
            builder.setNegativeButton(UiUtil.getString(R.string.apply_report_set_email_btn),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            confirmDialog.cancel();
                            openActivity(EmailSetOrUpdateActivity.class);
                        }
                    });
            confirmDialog = builder.create();
            confirmDialog.show();
        } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
            UiUtil.showToast(bean.getMsg());
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Page-in and page-out tracking format the news id into the same AppRoutes.newsDetail
        // pattern, so each resume pairs with a pause.
        TrackManager.addPageIn(String.format(AppRoutes.newsDetail, newsId));
    }
    @Subscribe
    public void onLoginCancelEvent(TriggerEvent event){
        // Any non-null TriggerEvent from the bus closes this screen.
        if (event != null) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.addPageOut(String.format(AppRoutes.newsDetail, newsId));
    }
    
    @Override
    public void showApplyFailure(ApplyOrSubscribeBean bean) {
        hideLoading();
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setGravity(Gravity.CENTER);
        // Sets the report status to 1, so a later tap on the report button shows the "already
        // applied" toast, then shows a non-cancelable dialog whose only button just dismisses it.
        applyStatus = 1;
        StatusTextStyler.styleReportButton(applyStatus, tvApplyReportBtn);
        builder.setTitle(UiUtil.getString(R.string.apply_report_dialog_title));
        builder.setMessage(UiUtil.getString(R.string.apply_report_dialog_content));
        builder.setCancelable(false);
        builder.setPositiveButton(UiUtil.getString(R.string.apply_report_dialog_btn),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }
}
