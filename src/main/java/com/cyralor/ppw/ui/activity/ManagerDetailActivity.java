/*
 * Shows one manager's profile, identified by the "key_intent_jump_data" intent extra, which is
 * handed to ManagerDetailPresenter2 to load. The presenter answers through onDetailLoaded or
 * onError. A result with a URL switches the screen to a WebView page; otherwise the native layout
 * is filled section by section from the bean. The same identifier, jumpData, is reused for
 * sharing, invitations, the "more funds" and "more news" screens and page tracking. Collection and
 * invitation state received at load time is kept in fields so the button handlers can toggle it
 * and restyle the buttons without reloading.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ManagerDetailBean;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.ManagerDetailView;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.ManagerFundListAdapter;
import com.cyralor.ppw.ui.adapter.ManagerDetailNewsListAdapter;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.helper.ManagerDetailPresenter2;
import com.cyralor.ppw.ui.helper.ManagerDetailView2;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.WebSettingsHelper;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.InterceptLinkWebClient;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.ObservableScrollView;
import com.cyralor.ppw.view.chartwrap.RadarChartView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.itemtitle.CommonItemTitle;
import com.cyralor.ppw.view.itemtitle.MixMoreItemTitle;
import com.cyralor.ppw.view.stateview.StateViewEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManagerDetailActivity extends BaseActivity implements ManagerDetailView, ManagerDetailView2 {
    @BindView(R.id.iv_head)
    ImageView ivHeadImg;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_work_time)
    TextView tvManagerWorkTime;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.btn_focus)
    TextView btnCollection;
    @BindView(R.id.btn_invite_roadshow)
    TextView btnInviteRoadshow;
    @BindView(R.id.tv_its_fund)
    TextView tvItsFund;
    @BindView(R.id.tv_cumulative_avg_income)
    TextView tvCumulativeAvgIncome;
    @BindView(R.id.tv_this_year_avg_income)
    TextView tvThisYearAvgIncome;

    @BindView(R.id.item_belong_company)
    CommonItemTitle itemCompanyFullName;
    @BindView(R.id.item_job_degree)
    CommonItemTitle itemJobDegree;
    @BindView(R.id.item_work_background)
    CommonItemTitle itemOccupationBackground;
    @BindView(R.id.item_workTime)
    CommonItemTitle itemWorkTime;
    @BindView(R.id.radarChart)
    RadarChartView radarChart;
    @BindView(R.id.lv_its_funds)
    MeasuredListView lvFunds;
    @BindView(R.id.lv_news)
    MeasuredListView lvNews;

    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.tv_person_detail)
    TextView tvPersonDetail;
    @BindView(R.id.tv_see_more_profile)
    TextView tvSeeMoreProfile;
    @BindView(R.id.ll_person_intro)
    LinearLayout llPersonIntro;
    @BindView(R.id.it_its_funds)
    MixMoreItemTitle itItsFunds;
    @BindView(R.id.ll_its_funds)
    LinearLayout llItsFunds;

    @BindView(R.id.layout_local_data)
    FrameLayout layoutLocalData;
    @BindView(R.id.layout_h5)
    View layoutH5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.observableScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingProgressBar;
    @BindView(R.id.ll_bottom)
    View mLayoutBottom;
    @BindView(R.id.ll_funds)
    LinearLayout llFunds;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.it_relative_news)
    MixMoreItemTitle itNews;
    /**
     * Follow state taken from the loaded bean; stays null when the response has no collect block,
     * and the follow button then does nothing.
     */
    private ManagerDetailBean.DataBean.CollectionBean collectionInfo;

    private StateViewHelper stateViewHelper;
    private SharedBoardHelper shareHelper;
    /**
     * Invitation state from the response; 2 is treated as already invited (button styled active,
     * tap ignored), any other value allows a new invitation.
     */
    private int requestStatus = 0;
    /**
     * Created only when jumpData is non-empty, so it stays null on the empty-extra path; onDestroy
     * checks for that.
     */
    private ManagerDetailPresenter2 presenter;
    private String jumpData;
    /**
     * Non-empty only after a load that returned a page URL; onBackPressed relies on it to tell
     * WebView mode from native mode.
     */
    private String webUrl;

    /**
     * Created lazily on the first scroll event and dropped in onDestroy.
     */
    private BottomBtnsScrollHelper bottomBarHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_detail;
    }

    @Override
    protected void initView() {
        // Without this extra there is nothing to load, so the branch below shows the empty state
        // and never creates the presenter.
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        tvTitle.setText("经理详情");
        ImageView ivTitleRight = findViewById(R.id.iv_title_right_1);
        ivTitleRight.setImageResource(R.drawable.icon_share_black_2);
        // Routes scroll events to onScrollChanged below, which hides or shows the bottom button
        // bar.
        mScrollView.setScrollViewListenerExtra(this);
        // The state helper wraps only the native content container, so its empty, error and normal
        // states never cover the WebView layout.
        stateViewHelper = new StateViewHelper(layoutLocalData);
        if (TextUtils.isEmpty(jumpData)) {
            View view = stateViewHelper.stateEmpty();
            if (view instanceof StateViewEmpty) {
                ((StateViewEmpty) view).setEmptyTxt(getString(R.string.manager_hint_nodata));
            }
        } else {
            presenter = new ManagerDetailPresenter2(this);
            presenter.loadManagerDetail(jumpData);
        }
    }

    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
        // The reload handler reruns the same load with the same jumpData; a later success arrives
        // again through onDetailLoaded.
        stateViewHelper.onReloadClickListener(v -> presenter.loadManagerDetail(jumpData)).stateError();
    }

    @Override
    public void onDetailLoaded(ManagerDetailBean detailBean) {
        // The presence of a URL decides the whole rendering mode: a blank value fills the native
        // views, anything else loads that page in the WebView and hides the native container.
        webUrl = detailBean.getData().getUrl();

        if (TextUtil.isEmptyOrNull(webUrl)) {
            layoutLocalData.setVisibility(View.VISIBLE);
            layoutH5.setVisibility(View.GONE);
            // The server can report an empty profile explicitly; the native container then only
            // shows the "no data" message, the same one used when no extra was passed.
            if (detailBean.getData().is_empty()) {
                stateViewHelper.stateNormal();
                View view = stateViewHelper.stateEmpty();
                if (view instanceof StateViewEmpty) {
                    ((StateViewEmpty) view).setEmptyTxt(getString(R.string.manager_hint_nodata));
                }
            } else {
                stateViewHelper.stateNormal();

                // The function guide is shown only when there is real native content to point at.
                FunctionGuideHelper functionGuideHelper = new FunctionGuideHelper(ManagerDetailActivity.this);
                functionGuideHelper.show();

                ManagerDetailBean.DataBean.BasicDicBean basic_dic = detailBean.getData().getBasic_dic();
                if (basic_dic != null) {
                    ImageLoader2.loadImage(basic_dic.getImg_src(), ivHeadImg, R.drawable.smw_default_avatar);
                    tvManagerName.setText(basic_dic.getManager_name());

                    // A working life equal to the R.string.temp placeholder is treated like a
                    // missing value, and the header text keeps its layout default.
                    if (!TextUtils.isEmpty(basic_dic.getWorking_life()) && !basic_dic.getWorking_life().equals(UiUtil.getString(R.string.temp))) {
                        tvManagerWorkTime.setText(TextUtil.formatResString(R.string.working_time_format, TextUtil.formatWorkingLife(basic_dic.getWorking_life())));
                    }
                    String companyName = basic_dic.getCompany_short_name();
                    // For the header, any short name containing the placeholder hides the company
                    // line; the full-name row below uses an exact match on the same short name
                    // instead.
                    if (TextUtil.isEmptyOrNull(companyName) || companyName.contains(UiUtil.getString(R.string.temp))) {
                        tvCompanyName.setVisibility(View.GONE);
                    } else {
                        tvCompanyName.setVisibility(View.VISIBLE);
                        tvCompanyName.setText(TextUtil.formatResString(R.string.company_name_format, companyName));
                    }

                    tvItsFund.setText(basic_dic.getFund_count());
                    tvCumulativeAvgIncome.setText(TextUtil.formatIncome(basic_dic.getCumulative_income()));
                    tvThisYearAvgIncome.setText(TextUtil.formatIncome(basic_dic.getYear_income()));

                    // Visibility of the full-name row is decided by the short name, while its text
                    // is the full name.
                    if (TextUtil.isEmptyOrNull(companyName) || companyName.equals(UiUtil.getString(R.string.temp))) {
                        itemCompanyFullName.setVisibility(View.GONE);
                    } else {
                        itemCompanyFullName.setRightText(basic_dic.getCompany_full_name());
                    }
                    // The company id is stored under the view's own id as key, and the click
                    // handler reads it back the same way; it is stored even when the row is
                    // hidden.
                    itemCompanyFullName.setTag(itemCompanyFullName.getId(), basic_dic.getCompany_id());

                    if (TextUtil.isEmptyOrNull(basic_dic.getPosition()) || basic_dic.getPosition().equals(UiUtil.getString(R.string.temp))) {
                        itemJobDegree.setVisibility(View.GONE);
                    } else {
                        itemJobDegree.setRightText(basic_dic.getPosition());
                    }

                    // Unlike the other rows, the work-time row is hidden only when the value is
                    // empty, not when it equals the placeholder.
                    if (!TextUtil.isEmptyOrNull(basic_dic.getWorking_life())) {
                        itemWorkTime.setRightText(TextUtil.formatWorkingLife(basic_dic.getWorking_life()));
                    } else {
                        itemWorkTime.setVisibility(View.GONE);
                    }

                    if (TextUtil.isEmptyOrNull(basic_dic.getCareer_background()) || basic_dic.getCareer_background().equals(UiUtil.getString(R.string.temp))) {
                        itemOccupationBackground.setVisibility(View.GONE);
                    } else {
                        itemOccupationBackground.setRightText(basic_dic.getCareer_background());
                    }

                    if (TextUtil.isEmptyOrNull(basic_dic.getManager_profile())) {
                        llPersonIntro.setVisibility(View.GONE);
                    } else {
                        llPersonIntro.setVisibility(View.VISIBLE);
                        tvPersonDetail.setText(HtmlUtils.fromHtml(basic_dic.getManager_profile()));
                        // The raw HTML profile is kept on the layout so a tap can open the full
                        // text in AllDescShowActivity, even after the preview is truncated.
                        llPersonIntro.setTag(llPersonIntro.getId(), basic_dic.getManager_profile());
                        // Posting defers the check until after layout, when getLineCount reflects
                        // the real wrapped text; for example 6 lines are cut to 4 and the "see
                        // more" label appears, while 3 lines leave it hidden. The null checks
                        // guard against the fields being cleared before the runnable runs.
                        tvPersonDetail.post(() -> {
                            if (tvPersonDetail != null && tvSeeMoreProfile != null) {
                                if (tvPersonDetail.getLineCount() > 4) {
                                    tvPersonDetail.setMaxLines(4);
                                    tvSeeMoreProfile.setVisibility(View.VISIBLE);
                                } else {
                                    tvSeeMoreProfile.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }

                ManagerDetailBean.DataBean.EvaluateDicBean evaluateDic = detailBean.getData().getEvaluate_dic();
                // Only the performance-stability score is checked for presence before the whole
                // radar section is shown.
                if (evaluateDic != null && evaluateDic.getPerformance_stability() != null) {
                    llEvaluate.setVisibility(View.VISIBLE);

                    // Labels come from the R.array.manager_radar_chart resource and are paired
                    // with the values by index, so the five values must be added in the same order
                    // as the array entries.
                    ArrayList<String> labelList = new ArrayList<>();
                    Collections.addAll(labelList, UiUtil.getStringArray(R.array.manager_radar_chart));

                    List<Float> values = new ArrayList<>();
                    values.add(Float.valueOf(evaluateDic.getWorking_time()));
                    values.add(Float.valueOf(evaluateDic.getProfit_ability()));
                    values.add(Float.valueOf(evaluateDic.getRisk_ability()));
                    values.add(Float.valueOf(evaluateDic.getPerformance_stability()));
                    values.add(Float.valueOf(evaluateDic.getStyle_stability()));

                    radarChart.setRotationEnabled(false);
                    radarChart.setData(labelList, values);
                } else {
                    llEvaluate.setVisibility(View.GONE);
                }

                ManagerDetailBean.DataBean.OwnFundDicBean ownFundDic = detailBean.getData().getOwn_fund_dic();
                // A zero fund total hides the section. The "more" arrow appears and the title
                // becomes clickable only above 5: a total of 8 shows "(8只)" with the arrow, a
                // total of 3 shows "(3只)" with no tap target.
                if (ownFundDic != null && ownFundDic.getTotal() != 0) {
                    llFunds.setVisibility(View.VISIBLE);
                    // The clickable flag gates the it_its_funds branch of onClickOfBtns, which
                    // opens the full fund list.
                    itItsFunds.setClickable(ownFundDic.getTotal() > 5);
                    itItsFunds.setInfo("(" + ownFundDic.getTotal() + "只)");
                    if (ownFundDic.getTotal() > 5) {
                        itItsFunds.showViewMore();
                    }

                    List<ManagerDetailBean.DataBean.FundListBean> fundlist = detailBean.getData().getOwn_fund_dic().getList();
                    ManagerFundListAdapter fundAdapter = new ManagerFundListAdapter(this, fundlist);
                    lvFunds.setAdapter(fundAdapter);
                } else {
                    llFunds.setVisibility(View.GONE);
                }

                ManagerDetailBean.DataBean.RelateArticleDic relateArticleDic = detailBean.getData().getRelate_article_dic();
                // Same pattern as the funds section, with a threshold of 3: a total of 4 makes the
                // title clickable with a "more" arrow, a total of 3 lists the articles without
                // one.
                if (relateArticleDic != null && relateArticleDic.getTotal() > 0) {
                    List<ManagerDetailBean.DataBean.NewsListBean> price_list = relateArticleDic.getList();
                    llNews.setVisibility(View.VISIBLE);

                    itNews.setClickable(relateArticleDic.getTotal() > 3);
                    itNews.setInfo("(" + relateArticleDic.getTotal() + "篇)");
                    if (relateArticleDic.getTotal() > 3) {
                        itNews.showViewMore();
                    }

                    ManagerDetailNewsListAdapter adapter = new ManagerDetailNewsListAdapter(price_list);
                    lvNews.setAdapter(adapter);
                } else {
                    llNews.setVisibility(View.GONE);
                }

                // Both button blocks are optional; when missing, the buttons keep their layout
                // styling and the fields keep their defaults.
                if (detailBean.getData().getOper_dic() != null && detailBean.getData().getOper_dic().getCollect_dic() != null) {
                    collectionInfo = detailBean.getData().getOper_dic().getCollect_dic();
                    StatusTextStyler.styleCollectionButton(collectionInfo.getCollect_status(), btnCollection);
                }
                if (detailBean.getData().getOper_dic() != null && detailBean.getData().getOper_dic().getRequest_dic() != null) {
                    requestStatus = detailBean.getData().getOper_dic().getRequest_dic().getRequest_status();
                    // The raw status is collapsed to the styler's two states: 2 becomes 1
                    // (invited), every other value becomes 0.
                    StatusTextStyler.styleSubscribeButton(requestStatus == 2 ? 1 : 0, btnInviteRoadshow, StatusTextStyler.SUBSCRIBE_TYPE_INVITE);
                }
            }
        } else {
            layoutLocalData.setVisibility(View.GONE);
            layoutH5.setVisibility(View.VISIBLE);
            //如果不包含token就主动添加
            if (webUrl.contains(AppConstants.LOGIN_SOURCE_NAME) && !webUrl.contains("pp_token")) {
                if (UserUtils.getLoginUserInfo() != null) {
                    String token = UserUtils.getLoginUserInfo().getData().getUrl_param_dic().getPp_token();
                    webUrl += ("&pp_token=" + EncryptUtil.encrypt(token));
                }
            }
            SCTrackManager.getSensorsApi().showUpWebView(mWebView, false, true);
            WebSettingsHelper.initSettings(mWebView.getSettings());
            // Page navigation goes through InterceptLinkWebClient, and the chrome client below
            // drives the progress bar and the title bar.
            mWebView.setWebViewClient(new InterceptLinkWebClient(null));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (mLoadingProgressBar != null) {
                        // The bar is hidden at 0 and from 70 on, so it shows only during the
                        // middle of a load: 45 shows the bar at 45, while 70 or 100 hide it.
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
                    // A non-empty page title replaces the fixed title set in initView.
                    if (!TextUtils.isEmpty(title) && tvTitle != null) {
                        tvTitle.setText(title);
                    }
                }
            });
            mWebView.loadUrl(webUrl);
            // the token is masked so it does not end up in the log
            LogUtils.d(webUrl.replaceAll("pp_token=[^&]*", "pp_token=***"));
        }

    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1, R.id.btn_focus, R.id.btn_invite_roadshow, R.id.ll_person_intro, R.id.item_belong_company, R.id.it_relative_news, R.id.it_its_funds, R.id.btn_more_manager})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.iv_title_right_1:
                TrackManager.addEvent(AppRoutes.code102003);
                // The share board helper is created on first use and kept, so the permission and
                // activity-result callbacks below can forward to it.
                if (shareHelper == null) {
                    shareHelper = new SharedBoardHelper(this);
                }
                // The manager is shared by its jumpData identifier under the "manager" type.
                shareHelper.showShareBoard("manager", jumpData, true);
                break;
            case R.id.btn_focus:
                AnalyticsManager.onEvent("ManagerDetailCollection");
                TrackManager.addEvent(AppRoutes.code102000);
                // Nothing happens until a load has supplied follow state. The current status is
                // sent as it is, and local state flips only in the success callback: 0 becomes 1
                // (followed) and 1 becomes 0, each with a confirmation dialog. On failure the
                // button keeps its look.
                if (collectionInfo != null) {
                    EasyActionManager.updateCollectStatus(3, String.valueOf(collectionInfo.getCollect_id()), collectionInfo.getCollect_status(), new CompletionCallback() {
                        @Override
                        public void onCompleted(boolean isSucceed) {
                            // The null check is repeated because the callback runs after the
                            // request completes, not during the click.
                            if (isSucceed && collectionInfo != null) {
                                if (collectionInfo.getCollect_status() == 0) {
                                    DialogHelper.showActionDialog("关注成功", null);
                                    collectionInfo.setCollect_status(1);
                                    StatusTextStyler.styleCollectionButton(1, btnCollection);
                                } else {
                                    DialogHelper.showActionDialog("取消关注", null);
                                    collectionInfo.setCollect_status(0);
                                    StatusTextStyler.styleCollectionButton(0, btnCollection);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.btn_invite_roadshow:
                AnalyticsManager.onEvent("ManagerDetailInviteRoadshow");
                TrackManager.addEvent(AppRoutes.code102002);
                SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.MANAGER, tvManagerName.getText().toString());
                // Once status is 2, from the server or from an earlier successful tap, further
                // taps only send the analytics events and skip the request.
                if (requestStatus != 2) {
                    EasyActionManager.deleteFundBook("manager_invite", jumpData, new CompletionCallback() {
                        @Override
                        public void onCompleted(boolean isSucceed) {
                            DialogHelper.showActionDialog(isSucceed ? "邀请成功" : "邀请失败", null);
                            if (isSucceed) {
                                SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.MANAGER, tvManagerName.getText().toString());
                                StatusTextStyler.styleSubscribeButton(1, btnInviteRoadshow, StatusTextStyler.SUBSCRIBE_TYPE_INVITE);
                                // On success the status is set to 2, so repeat invitations are
                                // blocked. A failure resets it to 0 and the button styling is left
                                // as it was.
                                requestStatus = 2;
                            } else {
                                requestStatus = 0;
                            }

                        }
                    });
                }
                break;
            case R.id.ll_person_intro:
                // The tag is present only when onDetailLoaded found a non-empty profile, so taps
                // before loading or on an empty profile do nothing.
                String manager_profile = (String) v.getTag(v.getId());
                if (!TextUtils.isEmpty(manager_profile)) {
                    Intent infoAboutIntent = new Intent(this, AllDescShowActivity.class);
                    infoAboutIntent.putExtra("KEY_TITLE", getString(R.string.manager_info_introduce_title));
                    infoAboutIntent.putExtra("KEY_CONTENT", manager_profile);
                    startActivity(infoAboutIntent);
                    AnalyticsManager.onEvent("ManagerDetailMoreManager");
                    TrackManager.addEvent(AppRoutes.code102004);
                }
                break;
            case R.id.item_belong_company:
                // Reads the company id stored in onDetailLoaded; a missing or empty id leaves the
                // tap without effect.
                String company_id = (String) v.getTag(v.getId());
                if (!TextUtils.isEmpty(company_id)) {
                    ActivityNavigator
                            .with(this)
                            .putExtra("key_intent_jump_data", company_id)
                            .start(CompanyDetailActivity.class);
                }
                break;
            case R.id.it_relative_news:
                // The full article list is opened for the same manager identifier; the row is
                // clickable only when the total exceeds 3.
                ActivityNavigator
                        .with(this)
                        .startWithData(jumpData, ManagerDetailMoreNewsActivity.class);
                TrackManager.addEvent(AppRoutes.code102008);
                break;
            case R.id.it_its_funds:
                ActivityNavigator
                        .with(this)
                        .startWithData(jumpData, ManagerDetailMoreFundActivity.class);
                AnalyticsManager.onEvent("ManagerDetailFundMoreFund");
                TrackManager.addEvent(AppRoutes.code102006);
                break;
            case R.id.btn_more_manager:
                // Opens the generic manager listing through RouteUtil's numeric route code, with
                // no extra payload.
                RouteUtil.route(this, 301, null);
                AnalyticsManager.onEvent("ManagerDetailMoreManager");
                TrackManager.addEvent(AppRoutes.code102001);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share helper exists only after the share icon was tapped; before that these results
        // are handled by the base class alone.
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
    public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
        if (mScrollView != null && mLayoutBottom != null) {
            // The scroll listener can fire before any helper exists, so it is created here on the
            // first event; onDestroy clears it.
            if (bottomBarHelper == null) {
                bottomBarHelper = new BottomBtnsScrollHelper();
            }
            bottomBarHelper.handleScroll(mScrollView, mLayoutBottom);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-in and page-out events use the same route string built from jumpData, so each visit
        // is recorded as a matching pair.
        TrackManager.addPageIn(TextUtil.formatString(AppRoutes.managerProfile, jumpData));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(TextUtil.formatString(AppRoutes.managerProfile, jumpData));
    }

    @Override
    public void onBackPressed() {
        // In WebView mode, back first walks the page history and leaves the screen only when no
        // history remains; in native mode it always leaves.
        if (!TextUtil.isEmptyOrNull(webUrl) && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released first so a late response does not reach the screen while it is
        // being destroyed.
        if (presenter != null) {
            presenter.onDestroy();
        }
        bottomBarHelper = null;
        if (mWebView != null) {
            // Loading is stopped before destroy so the WebView is not torn down in the middle of a
            // request; super.onDestroy runs last, after both are released.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
