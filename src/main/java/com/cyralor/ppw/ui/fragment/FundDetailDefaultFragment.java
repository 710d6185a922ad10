/*
 * Shows a fund's default detail page: it reads a fund id from its arguments, hands it to
 * FundDefaultHelper, and fills its bound views when showDetail or showError is called back.
 * ViewUtil.setViewState switches between the data layout and the no-data layout using the STATE_
 * constants, and the error state carries a retry that reloads the same id. showDetail also
 * republishes parts of the loaded bean on EventManager. Scroll gestures from MyScrollView are
 * forwarded there as ScrollDirectionWithBottomEvent. Taps on the "all" links and the parent fund
 * row open other activities with the current or parent fund id and log analytics events.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.bean.FundDetailBean.CollectInfoBean;
import com.cyralor.ppw.bean.FundDetailBean.DrawdownInfoBean;
import com.cyralor.ppw.bean.FundDetailBean.ElementBean;
import com.cyralor.ppw.bean.FundDetailBean.ElementBean.ChildFundListBean;
import com.cyralor.ppw.bean.FundDetailBean.ElementBean.ParentFundInfoBean;
import com.cyralor.ppw.bean.FundDetailBean.IncomeArrBean;
import com.cyralor.ppw.bean.FundDetailBean.InformationBean;
import com.cyralor.ppw.bean.FundDetailBean.InformationBean.MoreArrBean;
import com.cyralor.ppw.bean.FundDetailBean.NavListBean;
import com.cyralor.ppw.bean.FundDetailBean.NoticeBean;
import com.cyralor.ppw.bean.FundDetailBean.RequestInfo;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.FundDetailInfoEvent;
import com.cyralor.ppw.event.ScrollDirectionWithBottomEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.BabyFundListActivity;
import com.cyralor.ppw.ui.activity.FundAllElementActivity;
import com.cyralor.ppw.ui.activity.FundAllNavActivity;
import com.cyralor.ppw.ui.activity.FundAllNoticeActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.adapter.FundBabyListListAdapter;
import com.cyralor.ppw.ui.adapter.FundIncomeListAdapter;
import com.cyralor.ppw.ui.adapter.FundNavListAdapter;
import com.cyralor.ppw.ui.helper.FundDefaultHelper;
import com.cyralor.ppw.ui.helper.FundDefaultView;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.chart.InvertedChartLayoutView;
import com.cyralor.ppw.view.chart.LineChartLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the helper's view, the fragment is the scroll listener of myScrollView, registered
 * in initData.
 */
public class FundDetailDefaultFragment extends BaseFragment implements FundDefaultView, MyScrollView.OnScrollListener {
    private static final String ARG_FUND_ID = "arg_fund_id";
    /**
     * Modes passed to ViewUtil.setViewState with mLayoutNoDataView and mLayoutData: STATE_EMPTY
     * and STATE_ERROR on the no-data paths, STATE_DATA when a detail arrives.
     */
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_DATA = 3;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_this_year_profit)
    TextView tvThisYearProfit;
    @BindView(R.id.tv_latest_net_worth)
    TextView tvLatestNetWorth;
    @BindView(R.id.tv_new_worth_date)
    TextView tvNewWorthDate;
    @BindView(R.id.tv_this_year_order)
    TextView tvThisYearOrder;
    @BindView(R.id.tv_all_nav)
    TextView tvAllNav;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_beian)
    TextView tvBeian;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_investment_adviser)
    TextView tvInvestmentAdviser;
    @BindView(R.id.tv_all_elment)
    TextView tvAllElment;
    @BindView(R.id.tv_closed_period)
    TextView tvClosedPeriod;
    @BindView(R.id.tv_open_house)
    TextView tvOpenHouse;
    @BindView(R.id.tv_subscribe_point)
    TextView tvSubscribePoint;
    @BindView(R.id.tv_add_to_point)
    TextView tvAddToPoint;
    @BindView(R.id.tv_all_notice)
    TextView tvAllNotice;
    @BindView(R.id.tv_title_fund_name)
    TextView tvTitleFundName;
    @BindView(R.id.lv_fund_income)
    ListView lvFundIncome;
    @BindView(R.id.ll_local_income)
    LinearLayout llLocalIncome;
    @BindView(R.id.ll_interval_returns)
    LinearLayout llIntervalReturns;
    @BindView(R.id.lv_fund_nav)
    ListView lvFundNav;
    @BindView(R.id.lineChart)
    LineChartLayoutView mChart;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.tv_market_name)
    TextView tvMarketName;
    @BindView(R.id.ll_baby_fund)
    LinearLayout llBabyFund;
    @BindView(R.id.lv_baby_fund)
    MeasuredListView mlBabyFund;
    @BindView(R.id.rl_mother_fund)
    RelativeLayout rlMotherFund;
    @BindView(R.id.tv_all_baby_fund)
    TextView tvAllBabyFund;
    @BindView(R.id.tv_mother_fund)
    TextView tvMotherFund;
    @BindView(R.id.tv_buy_fee_rate)
    TextView tvBuyFeeRate;
    @BindView(R.id.tv_ransom_fee_rate)
    TextView tvRansomFeeRate;
    @BindView(R.id.tv_warn_point)
    TextView tvWarnPoint;
    @BindView(R.id.tv_cut_point)
    TextView tvCutPoint;
    @BindView(R.id.tv_administrant)
    TextView tvAdministrant;
    @BindView(R.id.tv_performance_reward)
    TextView tvPerformanceReward;
    @BindView(R.id.rl_performance_reward)
    RelativeLayout rlPerformanceReward;
    @BindView(R.id.rl_administrant)
    RelativeLayout rlAdministrant;
    @BindView(R.id.invertedChart)
    InvertedChartLayoutView invertedChartLayoutView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.scroll_view)
    MyScrollView myScrollView;


    /**
     * Read from the arguments in onCreate; when it is null or empty, initData shows the empty
     * state and never creates the helper.
     */
    private String fundId;
    /**
     * Created in initData only for a non-empty fundId, so it stays null otherwise; onDestroy
     * checks this before detaching.
     */
    private FundDefaultHelper helper;
    /**
     * Parent fund id stored by showDetail when the fund model is 3 and a parent is given; the
     * rl_mother_fund click opens FundDetailActivity with it.
     */
    private String motherFundId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fund_detail_default;
    }

    /**
     * The id goes into the arguments Bundle rather than a field, so onCreate can read it back when
     * Android recreates the fragment from saved state.
     */
    public static FundDetailDefaultFragment newInstance(String fundId) {
        FundDetailDefaultFragment fragment = new FundDetailDefaultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FUND_ID, fundId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; fundId then stays
        // null and initData treats it as empty.
        if (getArguments() != null) {
            fundId = getArguments().getString(ARG_FUND_ID);
        }
    }

    @Override
    protected void initData() {
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);

        // TextUtils.isEmpty is true for null as well as a zero-length id, so both end in the empty
        // state with no request made.
        if (TextUtils.isEmpty(fundId)) {
            ViewUtil.setViewState(STATE_EMPTY, mLayoutNoDataView, mLayoutData);
        } else {
            helper = new FundDefaultHelper(this);
            // The helper receives this fragment as its view; showDetail and showError are the
            // callbacks that fill the page or fail it.
            helper.loadDetail(fundId);

            // Done here before any adapter is attached; showDetail repeats the call after
            // attaching each adapter.
            ViewUtil.setListViewHeightToContent(lvFundIncome);
            ViewUtil.setListViewHeightToContent(lvFundNav);
            lvFundIncome.setFocusable(false);
            lvFundNav.setFocusable(false);
            // Registers this fragment so onSwipeUp and onSwipeDown receive the gestures of
            // myScrollView.
            myScrollView.setScrollListenner(this);
        }
    }

    @Override
    public void showError(String message) {
        // A null or empty message skips the toast, but the error state is still shown.
        if (!TextUtils.isEmpty(message)) {
            UiUtil.showToast(message);
        }
        // The retry reloads with the same helper and fundId; a successful reload goes through
        // showDetail, which switches back to STATE_DATA.
        ViewUtil.setViewState(STATE_ERROR, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.loadDetail(fundId);
            }
        });
    }

    @Override
    public void onDestroy() {
        // helper is null when fundId was empty, because initData then never creates it.
        if (helper != null) {
            helper.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onSwipeUp() {
        // Swiping up posts false and swiping down posts true, so subscribers receive the direction
        // as a boolean.
        EventManager.post(new ScrollDirectionWithBottomEvent(false));
    }

    @Override
    public void onSwipeDown() {
        EventManager.post(new ScrollDirectionWithBottomEvent(true));
    }

    @Override
    public void showDetail(FundDetailBean fundDetailBean) {
        // The data layout is shown first; an is_empty bean then replaces it with the empty state
        // and the fund_hint_nodata hint, and nothing else is filled.
        ViewUtil.setViewState(STATE_DATA, mLayoutNoDataView, mLayoutData);

        if (fundDetailBean.getIs_empty()) {
            ViewUtil.setViewState(STATE_EMPTY, mLayoutNoDataView, mLayoutData, UiUtil.getString(R.string.fund_hint_nodata));
        } else {
            // Any of these three sections may be null; each block below checks the ones it reads.
            ElementBean elementBean = fundDetailBean.getElement();
            InformationBean informationBean = fundDetailBean.getInformation();
            NoticeBean noticeBean = fundDetailBean.getNotice();

            //基金详情基本信息
            EventManager.post(new FundDetailInfoEvent(informationBean));

            // The info event above is posted before this check, so subscribers can receive a
            // FundDetailInfoEvent holding null.
            if (informationBean != null) {
                tvTotalProfit.setText(StringUtil.formatText(informationBean.getCumulative_income()));
                tvThisYearProfit.setText(StringUtil.formatText(informationBean.getYear_income()));
                tvLatestNetWorth.setText(StringUtil.formatText(informationBean.getNav()));

                String nav = informationBean.getNav();
                // The formatted text set just above is replaced by StringUtil.buildColorText with
                // the raw nav, in red_light when nav contains "*" and in text_333 otherwise,
                // including when nav is null.
                if(nav!=null && nav.contains("*")){
                    tvLatestNetWorth.setText(StringUtil.buildColorText("", UiUtil.getColor(R.color.red_light), nav));
                } else {
                    tvLatestNetWorth.setText(StringUtil.buildColorText("", UiUtil.getColor(R.color.text_333), nav));
                }

                // nav_timestamp is in seconds; one that does not parse as a long leaves the date
                // empty. For example, "1500000000" × 1000 gives 1500000000000 ms, which is then
                // formatted as MM-dd.
                try {
                    String time = DateTimeUtil.formatTime(Long.parseLong(informationBean.getNav_timestamp()) * 1000, "MM-dd");
                    tvNewWorthDate.setText("(" + time + ")");
                } catch (NumberFormatException e) {
                    tvNewWorthDate.setText("");
                }
                // Ranking and status are shown as received, without StringUtil.formatText.
                tvThisYearOrder.setText(informationBean.getRanking());
                tvState.setText(informationBean.getFund_status());
            }

            //基金要素
            if (elementBean != null && informationBean != null) {
                // This block runs only when both element and information are present; with either
                // missing, these views keep their previous text.
                tvBeian.setText(elementBean.getRegister_number());
                tvCreateTime.setText(elementBean.getCreate_date());
                tvInvestmentAdviser.setText(elementBean.getInvestment_adviser());
                tvProductName.setText(elementBean.getFund_name());
                tvAdministrant.setText(elementBean.getAdministrant());
                tvPerformanceReward.setText(elementBean.getPerformance_reward());
            }

            //基金须知
            if (noticeBean != null) {
                // Notice texts are set as received; a null notice leaves all eight views as they
                // were.
                tvSubscribePoint.setText(noticeBean.getBuy_point());
                tvAddToPoint.setText(noticeBean.getAdd_point());
                tvClosedPeriod.setText(noticeBean.getClose_date());
                tvOpenHouse.setText(noticeBean.getOpen_date());

                tvBuyFeeRate.setText(noticeBean.getBuy_fee_rate());
                tvRansomFeeRate.setText(noticeBean.getRansom_fee_rate());
                tvWarnPoint.setText(noticeBean.getWarn_point());
                tvCutPoint.setText(noticeBean.getCut_point());
            }

            //区间收益
            IncomeArrBean incomeBean = fundDetailBean.getIncome_arr();
            // Everything from here down runs only when income_arr is present: the nav list, both
            // charts, the collect_info and request_info events and the fund model layout.
            if (incomeBean != null) {

                // 市场名称
                if (!StringUtil.isEmpty(incomeBean.getTitle())) {
                    // An empty title keeps whatever tvMarketName already shows.
                    tvMarketName.setText(incomeBean.getTitle());
                }

                // 不同区间对比
                if (incomeBean.getList() != null && incomeBean.getList().size() > 0) {
                    // The interval section shows only with at least one row; a new adapter is set
                    // on each call and the list height is recomputed after it.
                    llIntervalReturns.setVisibility(View.VISIBLE);
                    lvFundIncome.setAdapter(new FundIncomeListAdapter(incomeBean.getList()));
                    ViewUtil.setListViewHeightToContent(lvFundIncome);
                } else {
                    llIntervalReturns.setVisibility(View.GONE);
                }

                // 近期净值
                List<NavListBean> mNavList = fundDetailBean.getNav_list();
                if (mNavList != null && mNavList.size() > 0) {
                    // With at least one nav row both the section and the tvAllNav link are shown;
                    // the else branch hides the section but leaves tvAllNav as it was.
                    llLocalIncome.setVisibility(View.VISIBLE);
                    tvAllNav.setVisibility(View.VISIBLE);

                    lvFundNav.setAdapter(new FundNavListAdapter(getActivity(), mNavList));
                    ViewUtil.setListViewHeightToContent(lvFundNav);
                } else {
                    llLocalIncome.setVisibility(View.GONE);
                }

                // 历史收益
                if (informationBean != null) {
                    // The history chart needs more_arr under information; without either, mChart
                    // is not updated.
                    MoreArrBean moreArrBean = informationBean.getMore_arr();
                    if (moreArrBean != null) {
                        List<String> moreTitle = moreArrBean.getMore_title();
                        List<String> moreDateArr = moreArrBean.getMore_date();
                        List<List<Float>> moreIncomeList = moreArrBean.getMore_income_list();

                        // Y-axis bounds come from max_income and min_income through
                        // NumberUtil.parseFloat and are set before the titles, dates and series
                        // are handed over.
                        mChart.setMaxAndMinOfYAxis(NumberUtil.parseFloat(moreArrBean.getMax_income()), NumberUtil.parseFloat(moreArrBean.getMin_income()));
                        mChart.setDatas(moreTitle, moreDateArr, moreIncomeList);

                        // 比较曲线
                        if (moreTitle != null && moreTitle.size() > 1) {
                        }
                    }
                }


                // 最大回撤
                DrawdownInfoBean drawdownInfoBean = fundDetailBean.getDrawdown_info();
                // As with the income chart, the drawdown chart gets its axis bounds before its
                // data, and its limit line is placed at the parsed min_drawdown.
                if (drawdownInfoBean != null) {
                    invertedChartLayoutView.setMaxAndMinOfYAxis(NumberUtil.parseFloat(drawdownInfoBean.getMax_drawdown()), NumberUtil.parseFloat(drawdownInfoBean.getMin_drawdown()));
                    invertedChartLayoutView.setLimitLine(NumberUtil.parseFloat(drawdownInfoBean.getMin_drawdown()));

                    // The legend has the fund name as its only title, or no title at all when
                    // information is missing.
                    List<String> titleList = new ArrayList<>();
                    if (informationBean != null) {
                        titleList.add(informationBean.getFund_name());
                    }
                    invertedChartLayoutView.setDatas(titleList, drawdownInfoBean.getDate_arr(), drawdownInfoBean.getDrawdown_arr());
                    // end_date is appended to the end_time string as received, with no date
                    // formatting.
                    tvEndDate.setText(UiUtil.getString(R.string.end_time) + drawdownInfoBean.getEnd_date());

                    // collect_info and request_info are posted as they are for other subscribers,
                    // and only when drawdown_info is present, since these posts sit inside that
                    // block.
                    CollectInfoBean collectInfoBean = fundDetailBean.getCollect_info();
                    if (collectInfoBean != null) {
                        EventManager.post(collectInfoBean);
                    }

                    RequestInfo requestInfo = fundDetailBean.getRequest_info();
                    if (requestInfo != null) {
                        EventManager.post(requestInfo);
                    }

                    // 宝宝基金列表适配
                    mlBabyFund.setDivider(null);
                    // The fund model layout is applied only when both drawdown_info and element
                    // are present; a model other than 1, 2 or 3 leaves every row's visibility
                    // unchanged.
                    if (elementBean != null) {
                        switch (elementBean.getFund_model()) {
                            case 1://默认基金
                                llBabyFund.setVisibility(View.GONE);
                                rlMotherFund.setVisibility(View.GONE);
                                rlAdministrant.setVisibility(View.VISIBLE);
                                rlPerformanceReward.setVisibility(View.VISIBLE);
                                break;
                            case 2://妈妈基金
                                rlMotherFund.setVisibility(View.GONE);
                                rlAdministrant.setVisibility(View.VISIBLE);
                                rlPerformanceReward.setVisibility(View.VISIBLE);

                                List<ChildFundListBean> childList = elementBean.getChild_fund_list();
                                if (childList == null || childList.size() == 0) {
                                    llBabyFund.setVisibility(View.GONE);
                                } else {
                                    llBabyFund.setVisibility(View.VISIBLE);

                                    // The "all" link appears only for more than two children:
                                    // three children show it, two hide it, while the adapter
                                    // always gets the whole list.
                                    if (childList.size() > 2) {
                                        tvAllBabyFund.setVisibility(View.VISIBLE);
                                    } else {
                                        tvAllBabyFund.setVisibility(View.GONE);
                                    }

                                    mlBabyFund.setAdapter(new FundBabyListListAdapter(getActivity(), childList));
                                }

                                break;
                            case 3://宝宝基金
                                // This statistics event is logged each time a model 3 detail is
                                // displayed, not on a tap.
                                StatisticsManager.onEvent("FundDetailAllChildFund");
                                llBabyFund.setVisibility(View.GONE);
                                rlAdministrant.setVisibility(View.GONE);
                                rlPerformanceReward.setVisibility(View.VISIBLE);

                                ParentFundInfoBean parentFund = elementBean.getParent_fund_info();
                                // A parent fund shows the mother row with its name; status 1 makes
                                // the row clickable in red_light, any other status makes it
                                // unclickable in text_333, and motherFundId keeps the parent id
                                // for the click handler.
                                if (elementBean.getParent_fund_info() != null) {
                                    rlMotherFund.setVisibility(View.VISIBLE);
                                    motherFundId = parentFund.getFund_id();
                                    tvMotherFund.setText(parentFund.getFund_name());
                                    if (parentFund.getFund_status() == 1) {
                                        rlMotherFund.setClickable(true);
                                        tvMotherFund.setTextColor(UiUtil.getColor(R.color.red_light));
                                    } else {
                                        rlMotherFund.setClickable(false);
                                        tvMotherFund.setTextColor(UiUtil.getColor(R.color.text_333));
                                    }
                                } else {
                                    rlMotherFund.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * One handler serves all five bound views and picks the target by view id; every branch except
     * the mother fund row passes this fragment's fundId.
     */
    @OnClick({R.id.tv_all_nav, R.id.tv_all_baby_fund, R.id.rl_mother_fund, R.id.tv_all_elment, R.id.tv_all_notice})
    public void onclick(View view) {
        switch (view.getId()) {
            // The element, notice and nav links each log both a StatisticsManager event and a
            // TrackManager code after opening their activity.
            case R.id.tv_all_elment://全部基本要素
                openActivity(FundAllElementActivity.class, fundId);
                StatisticsManager.onEvent("FundDetailBaseInfoAllFactor");
                TrackManager.logEvent(Track.trackCode10029);
                break;
            case R.id.tv_all_notice://全部基金须知
                openActivity(FundAllNoticeActivity.class, fundId);
                StatisticsManager.onEvent("FundDetailBaseInfoAllNotice");
                TrackManager.logEvent(Track.trackCode10030);
                break;
            case R.id.tv_all_nav://全部净值
                openActivity(FundAllNavActivity.class, fundId);
                StatisticsManager.onEvent("FundDetailBaseInfoAllNAV");
                TrackManager.logEvent(Track.trackCode10028);
                break;
            // The baby fund list logs only a TrackManager code.
            case R.id.tv_all_baby_fund://全部宝宝基金
                openActivity(BabyFundListActivity.class, fundId);
                TrackManager.logEvent(Track.trackCode13221);
                break;
            // Opens the same detail activity for the parent id and logs nothing; showDetail leaves
            // this row unclickable unless the parent status is 1.
            case R.id.rl_mother_fund://查看妈妈基金
                openActivity(FundDetailActivity.class, motherFundId);
                break;
            default:
                break;
        }
    }
}
