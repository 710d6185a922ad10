/*
 * Shows one fund's detail screen. initData reads the fund id from the launching intent and asks
 * FundDetailPresenter to load it, and the presenter answers through showFundDetail or showError. A
 * reply that carries a url swaps the native sections for a WebView that loads that url, with an
 * encrypted login token added in some cases, and sends intercepted order links to a subscribe
 * dialog. Otherwise the reply is spread over section view controllers: two exist at once and the
 * rest 70 ms later, so sectionData holds the reply until bindSections can reach them. The screen
 * also warns when the user's risk level is below the fund's and hides the bottom bar while
 * scrolling down.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.bean.local.FundDetailBaseInfo;
import com.cyralor.ppw.bean.local.FundDetailRelateDicBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.FundChildListEvent;
import com.cyralor.ppw.event.FundDetailChartEvent;
import com.cyralor.ppw.event.FundNavListEvent;
import com.cyralor.ppw.event.IncomeDetailPairEvent;
import com.cyralor.ppw.event.IncomeDicEvent;
import com.cyralor.ppw.event.ViewIndexEvent;
import com.cyralor.ppw.interf.JsBridgeCallback;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.helper.FundDetailPresenter;
import com.cyralor.ppw.ui.helper.FundDetailView;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.ui.viewcontroller.FundDetailBaseInfoViewController;
import com.cyralor.ppw.ui.viewcontroller.FundDetailBottomViewController;
import com.cyralor.ppw.ui.viewcontroller.FundDetailChildrenFundViewController;
import com.cyralor.ppw.ui.viewcontroller.FundDetailIncomeProfitAndHistoryNetWorthViewController;
import com.cyralor.ppw.ui.viewcontroller.FundDetailProductInfoViewController;
import com.cyralor.ppw.ui.viewcontroller.FundDetailProfitChartViewController;
import com.cyralor.ppw.ui.viewcontroller.FundDetailRulesOfTransactionViewController;
import com.cyralor.ppw.ui.viewcontroller.FundDetailStudysFilesViewController;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.CustomScrollView;
import com.cyralor.ppw.view.InterceptLinkWebClient;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/***
 * @category 基金详情界面
 */
public class FundDetailActivity extends BaseActivity implements FundDetailView, CustomScrollView.ScrollListener {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right_1)
    ImageView ivShareBtn;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.my_scroll)
    CustomScrollView myScrollView;
    @BindView(R.id.ll_fund_bottom_btn)
    LinearLayout llBottom;
    @BindView(R.id.ll_local_content)
    LinearLayout llLocalContent;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview; //webview布局和本地页面切换的现实控制
    @BindView(R.id.webView)
    WebView mWebView; //展示基金详情信息的 webview
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar; //webview加载时的进度条

    /**
     * Read once from the intent in initData and reused for loading, sharing, page tracking and
     * every section event.
     */
    private String fundId;
    /**
     * Taken from the latest reply; in the web branch it may gain an appended pp_token, and the
     * longer value is kept here.
     */
    private String url;
    private String fundShortName;
    /**
     * Only passed on to the bottom controller through setFundInfo in bindSections.
     */
    private String fundStatus;
    private FundDetailPresenter loadHelper;

    /**
     * Stays null unless showRiskDialog opened a dialog; the back handlers cancel it only when set.
     */
    private Dialog riskDialog;
    /**
     * Refreshed from UserState on every showRiskDialog call; the value 1 also makes
     * dismissDialogListener close the screen.
     */
    private int userRiskLevel;
    /**
     * Stays 0 until a reply with a basic dic sets it from risk_status, so before that no user
     * level is below it unless it is negative.
     */
    private int fundRiskLevel = 0;
    /**
     * Created on the first share click; the permission and activity-result callbacks forward to it
     * only once it exists.
     */
    private SharedBoardHelper shareHelper;
    private SubscriceHelper subscribeHelper;

    private FundDetailStudysFilesViewController studyFilesViewController;
    private FundDetailProductInfoViewController productInfoViewController;
    private FundDetailRulesOfTransactionViewController rulesOfTransactionViewController;
    private FundDetailChildrenFundViewController childrenFundViewController;
    private FundDetailProfitChartViewController profitChartViewController;
    private FundDetailIncomeProfitAndHistoryNetWorthViewController incomeProfitViewController;
    private FundDetailBottomViewController bottomViewController;
    private FundDetailBaseInfoViewController baseInfoViewController;
    /**
     * Data of the latest reply, kept for the sections created after it.
     */
    private FundDetailBean.DataBean sectionData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_detail;
    }

    @Override
    protected void initData() {
        // A missing or empty id shows a toast and finishes, so no views are built and no request
        // is sent.
        fundId = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtil.isEmptyOrNull(fundId)) {
            UiUtil.showToast("基金ID数据异常！");
            finish();
        } else {
            // initView runs before the request, so the base-info and chart controllers already
            // exist whenever the reply is bound.
            initView();
            loadHelper = new FundDetailPresenter(this);
            loadHelper.loadFundDetail(fundId);
        }
    }

    /**
     * Closes the dialog; a user at level 1 also leaves the screen, while higher levels stay on it.
     */
    private DialogInterface.OnClickListener dismissDialogListener = (dialog, which) -> {
        dialog.dismiss();
        if (userRiskLevel == 1) {
            finish();
        }
    };
    /**
     * Opens the risk assessment screen tagged "fundDetail" without dismissing the dialog.
     */
    private DialogInterface.OnClickListener riskAssessmentListener = (dialog, which) -> {
        //跳转到风险测评
        ActivityNavigator.with(this).open("fundDetail", RiskAssessmentActivity.class);
    };

    /**
     * Picks a dialog only when the user level is below the fund level. For example, user 1 and
     * fund 3 gives the risk-test dialog, user 2 and fund 4 the tolerance dialog, and user 4 and
     * fund 3 opens no new one.
     */
    private void showRiskDialog() {
        userRiskLevel = UserState.getRiskStatus();
        String userGradeStr = UserUtils.getUserGradeName(userRiskLevel);
        String productGradeStr = UserUtils.getProductGradeName(fundRiskLevel);
        //用户风险能力小于基金风险等级有弹框提醒
        if (userRiskLevel < fundRiskLevel) {
            if (userRiskLevel == 1) {
                riskDialog = DialogHelper.showRiskTestDialog(this, productGradeStr, dismissDialogListener, riskAssessmentListener);
            } else {
                //用户风险能力低于基金风险等级
                riskDialog = DialogHelper.showRiskToleranceDialog(this, productGradeStr, dismissDialogListener, riskAssessmentListener);
            }
        }
        // Because the check is on the field, a dialog from an earlier call also gets the listener
        // again, even when this call opened none.
        if (riskDialog != null) {
            // Back dismisses the dialog and finishes the activity. Returning true for every other
            // key consumes it, so the dialog ignores those keys.
            riskDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //用户按下返回键
                    riskDialog.dismiss();
                    finish();
                    return false;
                }
                return true;
            });
        }
    }

    /**
     * The base-info and chart controllers exist immediately. The rest are created 70 ms later on
     * the main thread and bound to a reply that came before them, so showFundDetail and onDestroy
     * null-check every controller.
     */
    protected void initView() {
        tvTitle.setText("产品详情");
        myScrollView.setScrollListenner(this);
        baseInfoViewController = new FundDetailBaseInfoViewController(this);
        baseInfoViewController.initViews(llContent);
        profitChartViewController = new FundDetailProfitChartViewController(this);
        profitChartViewController.initViews(llContent);

        // The controllers built here are added to llContent after the two built above.
        // bottomViewController is assigned last, so once it exists all the others do too.
        UiUtil.postDelayedOnMain(() -> {
            incomeProfitViewController = new FundDetailIncomeProfitAndHistoryNetWorthViewController(this);
            incomeProfitViewController.initViews(llContent);
            childrenFundViewController = new FundDetailChildrenFundViewController(this);
            childrenFundViewController.initViews(llContent);
            studyFilesViewController = new FundDetailStudysFilesViewController(this);
            studyFilesViewController.initViews(llContent);
            productInfoViewController = new FundDetailProductInfoViewController(this);
            productInfoViewController.initViews(llContent);
            rulesOfTransactionViewController = new FundDetailRulesOfTransactionViewController(this);
            rulesOfTransactionViewController.initViews(llContent);
            //底部按钮
            bottomViewController = new FundDetailBottomViewController(this);
            bottomViewController.initViews(llBottom);
            // This covers a reply that came within the 70 ms. If none has come yet, bindSections
            // returns and showFundDetail binds later.
            bindSections();
        }, 70);
    }

    @Override
    public void showFundDetail(FundDetailBean bean) {
        // A reply that comes after the screen began closing is dropped, so no views are touched.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // A reply without data leaves the screen as it is; showError is the path that shows the
        // error state.
        if (null == mLayoutNoDataView || null == bean.getData()) {
            return;
        }
        //如果 url 不空，则直接把 程序生成的页面换成 加载 url 的 webView页面
        url = bean.getData().getUrl();
        // An empty url keeps the native layout. Any other url switches to the WebView branch
        // below.
        if (TextUtil.isEmptyOrNull(url)) {
            llLocalContent.setVisibility(View.VISIBLE);
            flWebview.setVisibility(View.GONE);

            // A missing basic dic or an is_empty reply shows the no-data text and hides the share
            // icon and the bottom bar.
            if (bean == null || bean.getData() == null ||
                    bean.getData().getBasic_dic() == null || bean.getData().isIs_empty()) {
                ViewUtils.showStateWithText(1, mLayoutNoDataView,
                        myScrollView, UiUtil.getString(R.string.fund_hint_nodata));
                ivShareBtn.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            } else {
                ViewUtils.showState(3, mLayoutNoDataView, myScrollView);
                llBottom.setVisibility(View.VISIBLE);
                ivShareBtn.setVisibility(View.VISIBLE);
                ivShareBtn.setImageResource(R.drawable.icon_share_black_2);
                FundDetailBean.DataBean data = bean.getData();
                FundDetailBean.DataBean.RelateDicBean relateDic = data.getRelate_dic();
                FundDetailBean.DataBean.BasicDicBean basicDic = data.getBasic_dic();
                if (basicDic != null) {
                    // Set before showRiskDialog, which compares against it. The dialog is checked
                    // only when UserState reports the user info as checked.
                    fundRiskLevel = basicDic.getRisk_status();
                    if (UserState.isInfoChecked()) showRiskDialog();
                    fundShortName = basicDic.getFund_short_name();
                    fundStatus = basicDic.getFund_status();
                    // Stays empty when the relate dic or its company dic is missing, and the base
                    // info is still bound.
                    String companyId = "";
                    if (baseInfoViewController != null) {
                        //基本信息和构建实体
                        if (relateDic != null && relateDic.getCompany_dic() != null) {
                            companyId = relateDic.getCompany_dic().getCompany_id();
                        }
                        FundDetailBaseInfo info = new FundDetailBaseInfo(companyId, basicDic, data.getSubject_dic());
                        baseInfoViewController.bindData(info);
                    }
                }

                if (profitChartViewController != null) {
                    // The chart is bound on every successful native reply, using the id and the
                    // short name just read from the basic dic.
                    FundDetailChartEvent event = new FundDetailChartEvent(0, fundId, fundShortName, "", null);
                    profitChartViewController.bindData(event);
                }
                // The other sections exist 70 ms after start; a reply that comes first is bound by
                // initView once they do.
                sectionData = data;
                bindSections();

            }
        } else {
            //如果有传有 url，则直接 加载
            llLocalContent.setVisibility(View.GONE);
            flWebview.setVisibility(View.VISIBLE);
            SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true);
            // The token is added only for urls containing LOGIN_SOURCE_NAME that have no pp_token
            // yet, and only while a login user exists. For example, "...?a=1" becomes
            // "...?a=1&pp_token=" followed by the encrypted token.
            if (url.contains(AppConstants.LOGIN_SOURCE_NAME) && !url.contains("pp_token")) {
                //登录版本才拼接
                if (null != UserUtils.getLoginUserInfo()) {
                    String token = UserUtils.getLoginUserInfo().getData().getUrl_param_dic().getPp_token();
                    url += "&pp_token=" + EncryptUtil.encrypt(token);
                }
            }

            WebSettings webSettings = mWebView.getSettings();
            WebSettingsHelper.init(webSettings); //配置 webView 的相关配置
            // The client hands intercepted links to orderUrlListener, which turns order links into
            // the subscribe flow.
            mWebView.setWebViewClient(new InterceptLinkWebClient(orderUrlListener));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (mLoadingProgressBar != null) {
                        // The bar is hidden at 0 and from 70 upward. For example, 45 shows the bar
                        // at 45, and 80 hides it.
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
                    // A non-empty page title replaces the fixed "产品详情" title set in initView.
                    if (!TextUtils.isEmpty(title) && tvTitle != null) {
                        tvTitle.setText(title);
                    }
                }
            });
            mWebView.loadUrl(url);
            //日志中隐藏 pp_token
            LogUtils.d(url.replaceAll("pp_token=[^&]*", "pp_token=***"));
        }
    }


    /**
     * Binds the sections initView creates 70 ms after start to the latest reply, once both exist.
     */
    private void bindSections() {
        // Both a reply and the delayed controllers must exist. The bottom controller is created
        // last, so its presence means the rest are ready. A later reply binds all of them again.
        if (sectionData == null || bottomViewController == null) {
            return;
        }
        FundDetailBean.DataBean data = sectionData;
        FundDetailBean.DataBean.RelateDicBean relateDic = data.getRelate_dic();
        // Without a relate dic, study files, product info and setFundInfo are skipped, but income,
        // children, rules and the bottom operations are still bound.
        if (relateDic != null) {
            FundDetailRelateDicBean relateBean = new FundDetailRelateDicBean(fundId, fundShortName, relateDic);
            if (studyFilesViewController != null) {
                studyFilesViewController.bindData(relateBean);
            }
            if (productInfoViewController != null) {
                productInfoViewController.bindData(relateBean);
            }
            if (bottomViewController != null) {
                bottomViewController.setFundInfo(fundId, fundShortName, fundStatus);
            }
        }
        if (incomeProfitViewController != null) {
            // Pairs the income dic with the nav list so one controller gets both parts.
            IncomeDetailPairEvent event = new IncomeDetailPairEvent(new IncomeDicEvent(data.getIncome_dic()), new FundNavListEvent(data.getNav_list(), fundId));
            incomeProfitViewController.bindData(event);
        }

        if (childrenFundViewController != null) {
            FundChildListEvent event = new FundChildListEvent(data.getChild_list(), fundId);
            childrenFundViewController.bindData(event);
        }
        if (rulesOfTransactionViewController != null) {
            rulesOfTransactionViewController.bindData(data.getQuiz_dic());
        }

        if (bottomViewController != null) {
            bottomViewController.bindData(data.getOper_dic());
        }
    }


    @Override
    public void showError(String msg) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (null == mLayoutNoDataView) {
            return;
        }
        // The bottom bar is hidden so no fund action shows over the error state.
        llBottom.setVisibility(View.GONE);
        if (!TextUtil.isEmptyOrNull(msg)) {
            UiUtil.showToast(msg);
        }
        ViewUtils.showStateWithTextAndRetry(2, mLayoutNoDataView,
                myScrollView, UiUtil.getString(R.string.fund_hint_error), v -> {
                    // The retry recreates the presenter if needed and reloads the same fund id,
                    // whose reply comes back through showFundDetail or showError.
                    if (loadHelper == null) {
                        loadHelper = new FundDetailPresenter(this);
                    }
                    loadHelper.loadFundDetail(fundId);
                });
    }


    @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1://返回
                finish();
                break;
            // Logs the tracking event before opening the share board for this fund.
            case R.id.iv_title_right_1:
                TrackManager.addEvent(AppRoutes.code101024);
                if (null == shareHelper) {
                    shareHelper = new SharedBoardHelper(this);
                }
                shareHelper.showShareBoard("fund", fundId, true);
                break;
        }
    }

    @Override
    public void onScrollDown() {
        // Scrolling down hides the bar, and scrolling up or reaching the bottom shows it. The
        // visibility checks stop repeated toggling while a scroll continues.
        if (View.VISIBLE == llBottom.getVisibility()) {
            setBottomVisible(false);
        }
    }

    @Override
    public void onScrollUp() {
        if (View.GONE == llBottom.getVisibility()) {
            setBottomVisible(true);
        }
    }

    @Override
    public void onScrollBottom() {
        if (View.GONE == llBottom.getVisibility()) {
            setBottomVisible(true);
        }
    }

    private void setBottomVisible(boolean isShow) {
        if (isShow) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // This relies on bottomViewController, which initView creates only after its 70 ms delay.
        bottomViewController.setNoticeVisible(isShow);
    }

    /**
     * 处理不同view fragment 高度耗时时间
     */
    @Subscribe
    public void dealViewFragmentHeight(ViewIndexEvent event) {
        // Events without an anchor are ignored. Position 0 goes to the income section, 3 to the
        // chart section, and any other position does nothing.
        if (event != null && event.getAnchor() != null) {
            switch (event.getPosition()) {
                case 0:
                    incomeProfitViewController.scrollToPage(event);
                    break;
                case 3:
                    profitChartViewController.scrollToPage(event);
                    break;
            }
        }
    }

    /******
     * 分享-系统权限结果回调
     ****/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only if a share was started, since shareHelper is created on the first share
        // click.
        if (null != shareHelper) shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /******
     * 分享-页面结果回调
     ****/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != shareHelper) shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-in and page-out events share the same fundProfile route filled with the fund id.
        TrackManager.addPageIn(String.format(AppRoutes.fundProfile, fundId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(String.format(AppRoutes.fundProfile, fundId));
    }
    @Override
    protected void onDestroy() {
        // Each controller is checked on its own because the delayed ones do not exist if the
        // screen closes within the first 70 ms.
        if (loadHelper != null) loadHelper.onDestroy();
        if (baseInfoViewController != null) baseInfoViewController.destroy();
        if (studyFilesViewController != null) studyFilesViewController.destroy();
        if (bottomViewController != null) bottomViewController.destroy();
        if (rulesOfTransactionViewController != null) rulesOfTransactionViewController.destroy();
        if (childrenFundViewController != null) childrenFundViewController.destroy();
        if (productInfoViewController != null) productInfoViewController.destroy();
        if (profitChartViewController != null) profitChartViewController.destroy();
        if (incomeProfitViewController != null) incomeProfitViewController.destroy();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels any open risk dialog so it does not outlive the closing screen.
        if (null != riskDialog) {
            riskDialog.cancel();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here: any risk dialog is cancelled, the screen finishes, and false is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != riskDialog) {
                riskDialog.cancel();
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    JsBridgeCallback orderUrlListener = new JsBridgeCallback() {
        @Override
        public void onPageStarted(String url) {

        }

        @Override
        public void onPageFinished(String url) {

        }

        @Override
        public void onUrlIntercepted(String orderUrl) {
            //下单
            if (orderUrl.contains("smpp://order?")) {
                String urlLast = orderUrl.substring(orderUrl.indexOf("?") + 1, orderUrl.length());
                String[] keys = urlLast.split("&");
                if (keys.length >= 1) {
                    String orderIdPre = keys[0];
                    String orderId = orderIdPre.substring(orderIdPre.indexOf("=") + 1, orderIdPre.length());
                    handleOrderUrl(orderId);
                }
            }
        }
    };

    /**
     * The helper is created once and reused. Confirming shows loading, and the completion callback
     * hides it.
     */
    private void handleOrderUrl(String orderUrl) {
        if (subscribeHelper == null) subscribeHelper = new SubscriceHelper(this);

        subscribeHelper.showSubscribeDialog("", confirmDialog -> {
            showLoading();
            // This local fundId, built from ApiUrls.SUBSCRIBE_ORDER, shadows the field and is not
            // the id from the intent.
            String fundId = StringUtils.removeQuestionMark(ApiUrls.SUBSCRIBE_ORDER);
            String orderId = orderUrl;
            try {
                // Percent escapes are decoded, so "a%20b" becomes "a b"; if decoding throws, the
                // raw value is kept.
                orderId = URLDecoder.decode(orderUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            subscribeHelper.submitSubscribe(orderId, fundId, comleteDialog -> {
                hideLoading();
            });
        });

    }
}
