/*
 * Shows a fund company's detail page in one of two modes chosen by the server response: a native
 * layout filled from the response, or a WebView loading a URL the response supplies. initData
 * reads the company id from the launching intent and either shows an empty state or posts
 * loadCompanyDetail to the main thread. The parsed DataBean is kept in companyDetail and the URL
 * in h5Url. Later click handling, back navigation and sharing read those two fields. onClickOfBtns
 * routes every bound click to navigation, sharing, follow or invite calls, most followed by a
 * tracking event. Resume and pause record page-in and page-out under the same id.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.CompanyDetailBean;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.CompanyDetailFundListAdapter;
import com.cyralor.ppw.ui.adapter.CompanyDetailManagerListAdapter;
import com.cyralor.ppw.ui.adapter.CompanyDetailNewsListAdapter;
import com.cyralor.ppw.ui.adapter.CompanyDetailRoadshowListAdapter;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.fragment.CompanyDetailTrendFragment;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.FullyLinearLayoutManager;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.ObservableScrollView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.stateview.StateViewEmpty;

import java.util.LinkedHashMap;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * Views are injected by ButterKnife from the ids below. Callbacks that can arrive after the page
 * is gone test a view field such as mLayoutScroll for null before touching the UI.
 */
public class CompanyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.mListUIFund)
    RecyclerView mListUIFund;
    @BindView(R.id.mListUIManager)
    RecyclerView mListUIManager;
    @BindView(R.id.mListUIRoadshow)
    RecyclerView mListUIRoadshow;
    @BindView(R.id.mListUINews)
    RecyclerView mListUINews;
    /**
     * Bottom action bar; BottomBtnsScrollHelper repositions it on every scroll event of
     * mLayoutScroll.
     */
    @BindView(R.id.mLayoutBottomBtns)
    View mLayoutBottomBtns;
    // 路演
    @BindView(R.id.mLayoutRoadshow)
    View mLayoutRoadshow;
    // 旗下基金
    @BindView(R.id.mLayoutFunds)
    View mLayoutFunds;
    // 基金经理布局
    @BindView(R.id.mLayoutManagers)
    View mLayoutManagers;
    // 舆情
    @BindView(R.id.mLayoutNews)
    View mLayoutNews;
    // 简介，基金公司简介view
    @BindView(R.id.mLayoutProfile)
    View mLayoutProfile;
    // 投资理念
    @BindView(R.id.mLayoutInvestment)
    View mLayoutInvestment;
    // 更多公司简介
    @BindView(R.id.mBtnSeeMoreInfo)
    TextView mBtnSeeMoreInfo;
    /**
     * Header fields are filled from basic_dic only in native mode.
     */
    @BindView(R.id.mLogo)
    ImageView mLogo;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mFundCount)
    TextView mFundCount;
    @BindView(R.id.mIncomeTotal)
    TextView mIncomeTotal;
    @BindView(R.id.mIncomeThisyear)
    TextView mIncomeThisyear;
    @BindView(R.id.mBtnFocus)
    TextView mBtnFocus;
    /**
     * Disabled and relabelled once the server reports request status 2 or an invite succeeds, so
     * this screen instance cannot send a second invite.
     */
    @BindView(R.id.mBtnInviteRoadshow)
    TextView mBtnInviteRoadshow;
    /**
     * Renders HTML profile text and is also a click target that opens the full profile page.
     */
    @BindView(R.id.mProfileContent)
    HtmlTextView mProfileContent;
    @BindView(R.id.mInvestmentContent)
    HtmlTextView mInvestmentContent;
    @BindView(R.id.mItemTitleLayoutRoadshow)
    ItemTitleLayout mItemTitleLayoutRoadshow;
    @BindView(R.id.mItemTitleLayoutFund)
    ItemTitleLayout mItemTitleLayoutFund;
    @BindView(R.id.mItemTitleLayoutManager)
    ItemTitleLayout mItemTitleLayoutManager;
    @BindView(R.id.mItemTitleLayoutNews)
    ItemTitleLayout mItemTitleLayoutNews;
    /**
     * Outer scroll container; it also serves as the liveness check in network callbacks.
     */
    @BindView(R.id.layoutScrollView)
    ObservableScrollView mLayoutScroll;
    /**
     * Hosts the StateViewHelper states (loading, empty, error) and the native content; hidden when
     * the page runs in H5 mode.
     */
    @BindView(R.id.layout_data)
    FrameLayout layouLocalData;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Shown only for WebView progress between 1 and 69.
     */
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar;
    /**
     * Container for the WebView; visible only in H5 mode.
     */
    @BindView(R.id.layout_h5)
    View layoutH5;

    /**
     * Read from the "key_intent_jump_data" extra. It is used for the request, sharing, page
     * tracking and every "see more" list page, so an empty id stops the load entirely.
     */
    private String companyId;
    private StateViewHelper stateViewHelper;
    /**
     * Created lazily on the first share tap; null until then, which is why the permission, result
     * and destroy forwards check it.
     */
    private SharedBoardHelper shareHelper;
    /**
     * Null until a successful response arrives, so every click path that reads it checks for null
     * first and does nothing before the data loads.
     */
    private CompanyDetailBean.DataBean companyDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail;
    }

    /**
     * initViews runs first so list layout managers and the scroll listener exist before any
     * adapter is attached.
     */
    @Override
    protected void initData() {
        initViews();

        mTitle.setText("公司详情");
        // A missing extra yields null, which TextUtils.isEmpty treats the same as "".
        companyId = getIntent().getStringExtra("key_intent_jump_data");
        stateViewHelper = new StateViewHelper(layouLocalData);
        // 没有ID，直接显示空界面
        if (TextUtils.isEmpty(companyId)) {
            // stateEmpty returns the view it shows; the empty hint text is set only when that view
            // is a StateViewEmpty.
            View stateView = stateViewHelper.stateEmpty();
            if (stateView instanceof StateViewEmpty) {
                ((StateViewEmpty) stateView).setEmptyTxt(getString(R.string.company_hint_nodata));
            }
        } else {
            // The loading state is shown synchronously, while the request is posted to run after
            // initData returns.
            stateViewHelper.stateLoading();
            UiUtil.postOnMain(new Runnable() {
                @Override
                public void run() {
                    loadCompanyDetail();
                }
            });
        }
    }

    /**
     * Sends company_id plus an interface_type marker; LinkedHashMap keeps the parameters in
     * insertion order. The response arrives as an Object that onSuccess casts to
     * CompanyDetailBean, so the request must produce that type.
     */
    private void loadCompanyDetail() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("company_id", companyId);
        params.put("interface_type", "information");// 接口特征字段
        HttpManager.request(ApiUrls.companyDetail, params, new ResponseCallback() {

            @Override
            public void onSuccess(Object o) {
                showDetail((CompanyDetailBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                // The error is reported even when the views are gone, but the error state and
                // reload are set only while mLayoutScroll is still bound.
                UserUtils.handleError(e);
                if (mLayoutScroll != null) {
                    // Reload repeats the same request with the same companyId.
                    stateViewHelper.onReloadClickListener(v -> loadCompanyDetail());
                    stateViewHelper.stateError();
                }
            }

            // Called only from onSuccess. A null response, a null data block or an unbound view is
            // routed into onFailure(null), so the user sees the error state with reload.
            public void showDetail(CompanyDetailBean data) {
                if (mLayoutScroll == null || data == null || data.getData() == null) {
                    onFailure(null);
                    return;
                }
                // Stored before branching so click handlers can use it in either mode.
                companyDetail = data.getData();
                // H5详情
                h5Url = companyDetail.getUrl();
                // An empty or null URL selects native mode; any other value selects H5 mode and
                // skips bindCompanyDetail entirely.
                if (TextUtil.isEmptyOrNull(h5Url)) {
                    layouLocalData.setVisibility(View.VISIBLE);
                    layoutH5.setVisibility(View.GONE);
                    // The server can flag a successful response as empty, which shows the same
                    // no-data hint as a missing id.
                    if (companyDetail.isIs_empty()) {
                        View stateView = stateViewHelper.stateEmpty();
                        if (stateView instanceof StateViewEmpty) {
                            ((StateViewEmpty) stateView).setEmptyTxt(getString(R.string.company_hint_nodata));
                        }
                    } else {
                        // The content state is restored before binding so the filled sections
                        // become visible.
                        stateViewHelper.stateNormal();
                        bindCompanyDetail();
                    }
                } else {
                    layouLocalData.setVisibility(View.GONE);
                    layoutH5.setVisibility(View.VISIBLE);
                    // Registers the WebView with the tracking API before any page loads.
                    SCTrackManager.getSensorsApi().showUpWebView(mWebView, false, true);
                    // 配置自定义WebView的设置参数
                    WebSettingsHelper.applyDefaults(mWebView.getSettings());

                    // Link handling is delegated to InterceptLinkWebClient, constructed here with
                    // null.
                    mWebView.setWebViewClient(new InterceptLinkWebClient(null));
                    mWebView.setWebChromeClient(new WebChromeClient() {


                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            if (mLoadingProgressBar != null) {
                                // The bar is hidden at 0 and from 70 up. For example, progress 40
                                // shows the bar at 40, while 75 hides it, so the last stretch of a
                                // load never shows the bar.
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
                            // A non-empty page title replaces the fixed "公司详情" header text.
                            if (!TextUtils.isEmpty(title) && mTitle != null) {
                                mTitle.setText(title);
                            }
                        }
                    });
                    mWebView.loadUrl(h5Url);
                    LogUtils.d(h5Url);
                }
            }
        });
    }

    /**
     * Null before the response and in native mode; onBackPressed uses this to decide whether
     * WebView history applies.
     */
    private String h5Url;

    /**
     * Called only from the native branch of showDetail. Each section is handled independently: a
     * missing sub-object hides its section or leaves the layout default, and the remaining
     * sections still bind.
     */
    private void bindCompanyDetail() {
        if (companyDetail != null) {

            CompanyDetailBean.DataBean.BasicDicBean basic_dic = companyDetail.getBasic_dic();
            if (basic_dic != null) {
                ImageLoader2.display(basic_dic.getImg_src(), mLogo, R.drawable.smw_default_company);
                mName.setText(basic_dic.getCompany_full_name());
                mFundCount.setText(basic_dic.getFund_count());
                // Values are shown with a trailing percent sign, so "12.3" displays as "12.3%".
                mIncomeTotal.setText(String.format("%s%%", basic_dic.getCumulative_income()));
                mIncomeThisyear.setText(String.format("%s%%", basic_dic.getYear_income()));
            }

            // 设置更多简介（公司简介）
            CompanyDetailBean.DataBean.MoreDicBean more_dic = companyDetail.getMore_dic();
            if (more_dic != null) {
                // An empty profile hides the profile block and shows the see-more button instead.
                // Otherwise the button is hidden and the HTML is rendered, with images loaded over
                // HTTP by HtmlHttpImageGetter.
                if (TextUtils.isEmpty(more_dic.getCompany_profile())) {
                    mLayoutProfile.setVisibility(View.GONE);
                    mBtnSeeMoreInfo.setVisibility(View.VISIBLE);
                } else {
                    mBtnSeeMoreInfo.setVisibility(View.GONE);
                    mLayoutProfile.setVisibility(View.VISIBLE);
                    mProfileContent.setHtml(more_dic.getCompany_profile(), new HtmlHttpImageGetter(mProfileContent));
                }
            }

            // 投资理念
            CompanyDetailBean.DataBean.MoreDicBean company_investment_dic = companyDetail.getMore_dic();
            // Uses more_dic again, this time for the philosophy text; empty text hides the
            // investment block.
            if (company_investment_dic != null) {
                if (TextUtils.isEmpty(company_investment_dic.getPhilosopy())) {
                    mLayoutInvestment.setVisibility(View.GONE);
                } else {
                    mLayoutInvestment.setVisibility(View.VISIBLE);
                    mInvestmentContent.setHtml(company_investment_dic.getPhilosopy(), new HtmlHttpImageGetter(mInvestmentContent));
                }
            }

            // 关联的基金
            CompanyDetailBean.DataBean.OwnFundDicBean own_fund_dic = companyDetail.getOwn_fund_dic();
            // A total of 0 hides the section. More than 5 funds shows the see-more arrow and makes
            // the header clickable. For example, total 7 shows "(7只)" with the arrow, while total
            // 3 shows "(3只)" and the header ignores taps.
            if (own_fund_dic == null || own_fund_dic.getTotal() == 0) {
                mLayoutFunds.setVisibility(View.GONE);
            } else {
                mLayoutFunds.setVisibility(View.VISIBLE);
                boolean hasMore = own_fund_dic.getTotal() > 5;
                mItemTitleLayoutFund.setRightText("(" + own_fund_dic.getTotal() + "只)")
                        .setArrowLeftText(hasMore ? getString(R.string.btn_see_more) : null);
                mItemTitleLayoutFund.setClickable(hasMore);
                // The list shows what the response's list holds; the full set is on the page the
                // header opens.
                mListUIFund.setAdapter(new CompanyDetailFundListAdapter(this, own_fund_dic.getList()));
            }

            // 关联基金经理
            CompanyDetailBean.DataBean.OwnManagerDicBean own_manager_dic = companyDetail.getOwn_manager_dic();
            if (own_manager_dic == null || own_manager_dic.getTotal() == 0) {
                mLayoutManagers.setVisibility(View.GONE);
            } else {
                mLayoutManagers.setVisibility(View.VISIBLE);
                // Managers use a threshold of 2, so 3 or more enables the header link.
                boolean hasMore = own_manager_dic.getTotal() > 2;
                mItemTitleLayoutManager.setRightText("(" + own_manager_dic.getTotal() + "位)")
                        .setArrowLeftText(hasMore ? getString(R.string.btn_see_more) : null);
                mItemTitleLayoutManager.setClickable(hasMore);
                mListUIManager.setAdapter(new CompanyDetailManagerListAdapter(this, own_manager_dic.getList()));
            }

            // 路演
            CompanyDetailBean.DataBean.RelateRoadshowDicBean roadshow_dic = companyDetail.getRelate_roadshow_dic();
            if (roadshow_dic == null || roadshow_dic.getTotal() == 0) {
                mLayoutRoadshow.setVisibility(View.GONE);
            } else {
                mLayoutRoadshow.setVisibility(View.VISIBLE);
                // Roadshows use a threshold of 1, so any second roadshow enables the header link.
                boolean hasMore = roadshow_dic.getTotal() > 1;
                mItemTitleLayoutRoadshow.setRightText("(" + roadshow_dic.getTotal() + "个)")
                        .setArrowLeftText(hasMore ? getString(R.string.btn_see_more) : null);
                mItemTitleLayoutRoadshow.setClickable(hasMore);
                mListUIRoadshow.setAdapter(new CompanyDetailRoadshowListAdapter(this, roadshow_dic.getList()));
            }

            // 舆情
            CompanyDetailBean.DataBean.RelateArticleDicBean relate_article_dic = companyDetail.getRelate_article_dic();
            if (relate_article_dic == null || relate_article_dic.getTotal() == 0) {
                mLayoutNews.setVisibility(View.GONE);
            } else {
                mLayoutNews.setVisibility(View.VISIBLE);
                // News uses a threshold of 3, so 4 or more articles enable the header link.
                boolean hasMore = relate_article_dic.getTotal() > 3;
                mItemTitleLayoutNews.setRightText("(" + relate_article_dic.getTotal() + "篇)")
                        .setArrowLeftText(hasMore ? getString(R.string.btn_see_more) : null);
                mItemTitleLayoutNews.setClickable(hasMore);
                mListUINews.setAdapter(new CompanyDetailNewsListAdapter(this, relate_article_dic.getList()));
            }

            // 关注状态
            CompanyDetailBean.DataBean.OperDicBean oper_dic = companyDetail.getOper_dic();
            if (oper_dic != null) {
                // 关注
                CompanyDetailBean.DataBean.OperDicBean.CollectDicBean collect_dic = oper_dic.getCollect_dic();
                if (collect_dic != null) {
                    // Button appearance follows the server's collect status; the same styler is
                    // reapplied after a follow toggle.
                    StatusTextStyler.applyCollectState(collect_dic.getCollect_status(), mBtnFocus);
                }
                // 邀请路演
                CompanyDetailBean.DataBean.OperDicBean.RequestDicBean request_dic = oper_dic.getRequest_dic();
                // Only status 2 locks the button; any other status leaves the layout's default
                // text and enabled state.
                if (request_dic != null && request_dic.getRequest_status() == 2) {
                    mBtnInviteRoadshow.setText("已邀路演");
                    mBtnInviteRoadshow.setEnabled(false);
                }
            }

            // 功能引导
            FunctionGuideHelper functionGuideHelper = new FunctionGuideHelper(this);
            functionGuideHelper.showGuides();

            // 净值走势
            getSupportFragmentManager().beginTransaction().replace(R.id.mLayoutTrend,
                    CompanyDetailTrendFragment.newInstance(companyId, mName.getText().toString())).commitAllowingStateLoss();
        }
    }

    /**
     * Single handler for all listed ids, dispatched on view id.
     */
    @OnClick({
            R.id.mBtnSeeMoreInfo,
            R.id.mItemTitleLayoutFund,
            R.id.mItemTitleLayoutManager,
            R.id.mItemTitleLayoutRoadshow,
            R.id.mItemTitleLayoutNews,
            R.id.mBtnFocus, R.id.mBtnInviteRoadshow, R.id.mBtnRankCompany,
            R.id.mProfileContent, R.id.iv_title_right_1, R.id.iv_title_left_1,
            R.id.mInvestmentContent, R.id.mBtnSeeAllInvestmentcontent, R.id.mBtnSeeMoreInfoInDesc})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.iv_title_right_1:
                // The helper is reused for later shares and later receives permission and activity
                // results.
                if (shareHelper == null) {
                    shareHelper = new SharedBoardHelper(this);
                }
                shareHelper.showShareBoard("company", companyId, true);

                // 埋点
                TrackManager.addEvent(AppRoutes.code103003);
                break;
            case R.id.mBtnRankCompany: // 基金公司排行
                // Opens the company ranking through the route table; it needs no loaded data.
                RouteUtil.route(this, 401, null);
                // 埋点
                TrackManager.addEvent(AppRoutes.code103001);
                break;
            // Three views open the full profile page, passing more_dic serialized to JSON.
            case R.id.mProfileContent:
            case R.id.mBtnSeeMoreInfoInDesc:
            case R.id.mBtnSeeMoreInfo: // 跳单独详情页，查看更多公司简介
                if (companyDetail != null && companyDetail.getMore_dic() != null) {
                    ActivityNavigator.with(this)
                            .startWithData(JsonManager.toJson(companyDetail.getMore_dic()), CompanyDetailMoreInfoActivity.class);
                    // 埋点
                    TrackManager.addEvent(AppRoutes.code103004);
                }
                break;
            // Both views open a generic text page with the philosophy as the content extra.
            case R.id.mInvestmentContent:
            case R.id.mBtnSeeAllInvestmentcontent: // 跳单独详情页，查看全部投资理念
                if (companyDetail != null && companyDetail.getMore_dic() != null) {
                    ActivityNavigator.with(this).putExtra("KEY_TITLE", getString(R.string.company_info_idea_title))
                            .putExtra("KEY_CONTENT", companyDetail.getMore_dic().getPhilosopy())
                            .start(AllDescShowActivity.class);
                }
                break;
            // Sends the current status and collect id. On success the local status is flipped (0
            // becomes 1, any other value becomes 0) and the button restyled. A failed call leaves
            // both unchanged. The tracking event is recorded on every tap once the data exists,
            // whatever the outcome.
            case R.id.mBtnFocus: // 关注/取消关注
                if (companyDetail != null &&
                        companyDetail.getOper_dic() != null &&
                        companyDetail.getOper_dic().getCollect_dic() != null) {
                    final CompanyDetailBean.DataBean.OperDicBean.CollectDicBean collect_dic = companyDetail.getOper_dic().getCollect_dic();
                    EasyActionManager.setCollectState(
                            "4",
                            String.valueOf(collect_dic.getCollect_id()),
                            collect_dic.getCollect_status(),
                            success -> {
                                if (success) {
                                    if (collect_dic.getCollect_status() == 0) {
                                        // 关注成功
                                        DialogHelper.showTip("关注成功", null);
                                        collect_dic.setCollect_status(1);
                                        StatusTextStyler.applyCollectState(1, mBtnFocus);
                                    } else {
                                        // 取消关注成功
                                        DialogHelper.showTip("取消关注", null);
                                        collect_dic.setCollect_status(0);
                                        StatusTextStyler.applyCollectState(0, mBtnFocus);
                                    }
                                }
                            });
                    // 埋点
                    TrackManager.addEvent(AppRoutes.code103000);
                }
                break;
            // Needs only companyId, so it works before or without detail data. Success locks the
            // button as in bindCompanyDetail and tracks the reservation. The click itself is
            // tracked immediately.
            case R.id.mBtnInviteRoadshow: // 邀请基金公司路演
                EasyActionManager.deleteFundBook(
                        "company_invite",
                        companyId,
                        success -> {
                            DialogHelper.showTip(success ? "邀请成功" : "邀请失败", null);
                            if (success) {
                                mBtnInviteRoadshow.setText("已邀路演");
                                mBtnInviteRoadshow.setEnabled(false);

                                SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.COMPANY, mName.getText().toString());
                            }
                        });
                SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.COMPANY, mName.getText().toString());
                // 埋点
                TrackManager.addEvent(AppRoutes.code103002);
                break;
            // Each "see more" page gets only companyId. Headers are clickable only when
            // bindCompanyDetail found more items than shown.
            case R.id.mItemTitleLayoutFund:
                ActivityNavigator.with(this).startWithData(companyId, CompanyDetailMoreFundActivity.class);
                // 埋点
                TrackManager.addEvent(AppRoutes.code103008);
                break;
            case R.id.mItemTitleLayoutManager:
                ActivityNavigator.with(this).startWithData(companyId, CompanyDetailMoreManagerActivity.class);
                // 埋点
                TrackManager.addEvent(AppRoutes.code103010);
                break;
            case R.id.mItemTitleLayoutRoadshow:
                ActivityNavigator.with(this).startWithData(companyId, CompanyDetailMoreRoadshowActivity.class);
                // 埋点
                TrackManager.addEvent(AppRoutes.code103012);
                break;
            case R.id.mItemTitleLayoutNews:
                ActivityNavigator.with(this).startWithData(companyId, CompanyDetailMoreNewsActivity.class);
                // 埋点
                TrackManager.addEvent(AppRoutes.code103014);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is built by formatting companyId into the companyProfile pattern; onPause
        // uses the same name so entries and exits pair up.
        TrackManager.addPageIn(String.format(AppRoutes.companyProfile, companyId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(String.format(AppRoutes.companyProfile, companyId));
    }

    @Override
    public void onBackPressed() {
        // In H5 mode with WebView history, back steps through that history. Otherwise the activity
        // closes normally; in native mode mWebView is never consulted because of the
        // short-circuit.
        if (TextUtil.isEmptyOrNull(h5Url) || !mWebView.canGoBack()) {
            super.onBackPressed();
        } else {
            mWebView.goBack();
        }
    }

    /**
     * Sets the share icon, then prepares the four lists with nested scrolling off and a
     * FullyLinearLayoutManager, so the outer scroll view does all scrolling.
     */
    protected void initViews() {
        ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_black_2);

        mListUIFund.setNestedScrollingEnabled(false);
        mListUIFund.setLayoutManager(new FullyLinearLayoutManager(mListUIFund));

        mListUIManager.setNestedScrollingEnabled(false);
        mListUIManager.setLayoutManager(new FullyLinearLayoutManager(mListUIManager));

        mListUIRoadshow.setNestedScrollingEnabled(false);
        mListUIRoadshow.setLayoutManager(new FullyLinearLayoutManager(mListUIRoadshow));

        mListUINews.setNestedScrollingEnabled(false);
        mListUINews.setLayoutManager(new FullyLinearLayoutManager(mListUINews));

        final BottomBtnsScrollHelper bottomBtnsScrollHelper = new BottomBtnsScrollHelper();
        // The listener ignores the reported offsets and hands both views to the helper on each
        // event. The null check covers events that arrive after views are unbound.
        mLayoutScroll.setScrollViewListener((view, x, y, oldx, oldy) -> {
            if (mLayoutScroll == null || mLayoutBottomBtns == null) {
                return;
            }
            bottomBtnsScrollHelper.handleScroll(mLayoutScroll, mLayoutBottomBtns);
        });
    }

    @Override
    protected void onDestroy() {
        // The share helper is released before the base class teardown.
        if (shareHelper != null) {
            shareHelper.onDestroy();
        }
        super.onDestroy();
    }

}
