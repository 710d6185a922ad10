/*
 * Shows one company's basic information inside a company detail screen. newInstance puts the
 * company id into the fragment arguments, onCreate reads it back, and initViews creates a
 * CompanyBaseInfoHelper that answers through showBaseInfo or showError from the
 * CompanyBaseInfoView interface. showBaseInfo fills the header, performance, introduction, trend,
 * roadshow and news sections. It also keeps the per-year profit lists that the year-tab listener
 * later turns into pie-chart data, and it posts company, collect and request data through
 * EventManager. The click handler opens the full introduction or a roadshow detail using values
 * stored earlier in view tags.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.CompanyDetailBaseInfoBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.BottomBtnsDisplayStateEvent;
import com.cyralor.ppw.event.CompanyDetailInfoEvent;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.interf.OnViewScrollListener;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.AllDescShowActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.adapter.CompanyDetailBaseInfoNewsListAdapter;
import com.cyralor.ppw.ui.helper.CompanyBaseInfoHelper;
import com.cyralor.ppw.ui.helper.CompanyBaseInfoView;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.ObservableScrollView;
import com.cyralor.ppw.view.RadioTab;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.chart.TrendChartLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 机构详情内嵌的基础信息的fragment
 *
 * @usage use CompanyDetailBaseBaseInfoFragment.newInstance to create an instance
 * @see #newInstance(String)
 */
public class CompanyDetailBaseBaseInfoFragment extends BaseFragment implements CompanyBaseInfoView {

    /**
     * Bundle key that newInstance writes the company id under and onCreate reads it from; both
     * must use this same constant.
     */
    private static final String argCompanyId = "arg_company_id";

    // views
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_data)
    View mLayoutData;

    @BindView(R.id.img_logo)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date_founded)
    TextView dateFounded;
    @BindView(R.id.core_person)
    TextView corePerson;

    @BindView(R.id.performance_profit_total)
    TextView performanceProfitTotal;
    @BindView(R.id.performance_profit_thisyear)
    TextView performanceProfitThisyear;
    @BindView(R.id.performance_years_tabs)
    RadioTab performanceYearsTabs;
    @BindView(R.id.pieChart)
    PieChartLayoutView piechart;

    @BindView(R.id.introduce_name)
    TextView introduceName;
    @BindView(R.id.introduce_icp)
    TextView introduceIcp;
    @BindView(R.id.introduce_position)
    TextView introduceLocation;
    @BindView(R.id.introduce_fund)
    TextView introduceFund;
    @BindView(R.id.introduce_capital)
    TextView introduceCapital;
    @BindView(R.id.introduce_content)
    TextView introduceContent;
    @BindView(R.id.btn_see_all)
    TextView introduceBtnSeeAll;

    @BindView(R.id.layout_trend)
    View layoutTrend;
    @BindView(R.id.trendChart)
    TrendChartLayoutView trendChart;

    @BindView(R.id.layout_aboutroadshow)
    View layoutAboutroadshow;
    @BindView(R.id.aboutroadshow_img)
    ImageView aboutroadshowImg;

    @BindView(R.id.layout_aboutnews)
    View layoutAboutnews;
    @BindView(R.id.aboutnews_listview)
    MeasuredListView aboutroadshowListview;

    // data
    private String companyId;
    /**
     * Created in initViews only when a company id is present, so it stays null otherwise;
     * onDestroy detaches it and clears it.
     */
    private CompanyBaseInfoHelper infoHelper;

    /**
     * Holds one inner list per year tab, in tab order. The tab listener uses the checked tab's
     * position as the index into this list.
     */
    private List<List<CompanyDetailBaseInfoBean.ProfitListBean>> profitLists = new ArrayList<>();

    /**
     * The id may be null or empty; initViews then shows the no-data hint instead of loading
     * anything.
     */
    public static CompanyDetailBaseBaseInfoFragment newInstance(String companyId) {
        CompanyDetailBaseBaseInfoFragment fragment = new CompanyDetailBaseBaseInfoFragment();
        Bundle args = new Bundle();
        args.putString(argCompanyId, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companyId = getArguments().getString(argCompanyId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_baseinfo;
    }

    @Override
    protected void initViews() {
        // The layout starts in state 0 before either branch below picks the next state.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);

        if (TextUtils.isEmpty(companyId)) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, UiUtil.getString(R.string.company_hint_nodata));
        } else {
            // create helper and load data directly.
            infoHelper = new CompanyBaseInfoHelper(this);
            // Load results come back through showBaseInfo or showError on this fragment.
            infoHelper.loadBaseInfo(companyId);
            // 监听scrollview的滚动, 发送事件给bottombar
            ObservableScrollView scrollView = (ObservableScrollView) findView(R.id.layout_root);
            // Every scroll event posts a BottomBtnsDisplayStateEvent that carries the scroll view,
            // so subscribers can read its scroll position.
            scrollView.setScrollViewListenerExtra(new OnViewScrollListener() {
                @Override
                public void onScrolled(View view, int x, int y, int oldX, int oldY) {
                    EventManager.post(new BottomBtnsDisplayStateEvent(scrollView));
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Skips all UI work once the fragment is being removed or is detached, so a late callback
        // does not touch views that are going away.
        if (isRemoving() || isDetached()) {
            return;
        }
        // The toast appears only for a non-empty message, but the retry state below is set either
        // way.
        if (!TextUtils.isEmpty(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        // State 2 installs a click listener that calls loadBaseInfo again with the same id. A
        // retry therefore goes back through showBaseInfo or showError.
        ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click to reload.
                infoHelper.loadBaseInfo(companyId);
            }
        });
    }

    @Override
    public void showBaseInfo(CompanyDetailBaseInfoBean baseInfoBean) {
        if (isRemoving() || isDetached()) {
            return;
        }
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);

        // When the server flags the result as empty, only the no-data hint is shown and none of
        // the sections below are filled.
        if (baseInfoBean.is_empty()) {
            // 服务器确定的无内容, 同nodata.
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, UiUtil.getString(R.string.company_hint_nodata));
        } else {
            // Every use of information below is guarded by its own null check, so a missing
            // information block only leaves the header, performance and introduction views
            // unfilled.
            CompanyDetailBaseInfoBean.InformationBean information = baseInfoBean.getInformation();
            if (information != null) {
                ImageLoader2.loadImageWithPlaceholder(information.getImg_src(), img, R.drawable.smw_default_company);
                name.setText(information.getCompany_name());
                // 发送公司信息事件
                EventManager.post(new CompanyDetailInfoEvent(information));
                // 成立日期
                dateFounded.setText(StringUtil.format(R.string.company_info_date_founded, StringUtil.isEmpty(information.getCreate_date()) ? "--" : information.getCreate_date()));
                List<CompanyDetailBaseInfoBean.InformationBean.CorePeopleBean> corePeopleBeanList = information.getCore_people();
                if (corePeopleBeanList != null && corePeopleBeanList.size() > 0) {
                    String names = "";
                    // Builds a comma-separated list and skips empty names. For example, "A", ""
                    // and "B" give "A,B," before the trailing comma is cut.
                    for (CompanyDetailBaseInfoBean.InformationBean.CorePeopleBean item : corePeopleBeanList) {
                        if (!TextUtils.isEmpty(item.getManager_name()))
                            names += item.getManager_name() + ",";
                    }
                    // The check only passes if at least one name was added. If every name is
                    // empty, the string stays empty and the temp placeholder is shown instead.
                    if (names.length() > 1) {
                        names = names.substring(0, names.length() - 1);
                        corePerson.setText(names);
                    } else {
                        corePerson.setText(R.string.temp);
                    }
                } else {
                    corePerson.setText(R.string.temp);
                }
            }

            // 累计收益
            if (information != null) {
                performanceProfitTotal.setText(StringUtil.formatProfit(information.getCumulative_income()));
                performanceProfitThisyear.setText(StringUtil.formatProfit(information.getYear_income()));
            }
            // 各种收益数据的list
            profitLists.clear();
            // The previous lists are cleared first so that a reload does not add a second copy of
            // every year.
            profitLists.addAll(baseInfoBean.getProfit_list());

            // profit year set
            List<String> profitYearTabs = baseInfoBean.getProfit_year();
            if (profitYearTabs != null && profitYearTabs.size() > 0) {
                // Tabs are set only when year labels exist. With no years, the listener is never
                // attached and the pie chart stays unchanged.
                performanceYearsTabs.setOnTabCheckedListener(performanceTabListener).setDataList(profitYearTabs);
            }

            // company introduce
            if (information != null) {
                introduceName.setText(information.getFull_name());
                introduceIcp.setText(StringUtil.format(R.string.company_info_icp, information.getRegister_number()));
                introduceLocation.setText(StringUtil.format(R.string.company_info_location, information.getLocation_city()));
                introduceFund.setText(StringUtil.format(R.string.company_info_fund, information.getFund_count()));
                introduceCapital.setText(StringUtil.format(R.string.company_info_capital, information.getRegister_assets()));

                // Stores the raw profile text under the button's own id. onClickOfBtns reads it
                // back with that same key to open the full introduction.
                introduceBtnSeeAll.setTag(introduceBtnSeeAll.getId(), information.getCompany_profile());
                // 默认不显示all 按钮,当超过5行的时候,才显示并且设置最大行数为5
                introduceBtnSeeAll.setVisibility(View.GONE);
                // The HTML profile is rendered into the preview, while the tag above keeps the
                // unrendered text.
                introduceContent.setText(Html.fromHtml(information.getCompany_profile()));
                // getLineCount is only meaningful after the text has been laid out, so the
                // five-line check is posted to run after layout.
                introduceContent.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fields are checked for null again because the posted task may run
                        // after the views are no longer bound.
                        if (introduceContent!=null && introduceBtnSeeAll !=null){
                            // Example: a profile that wraps to 8 lines is cut to 5 and the see-all
                            // button appears; one of 5 lines or fewer stays whole with the button
                            // hidden.
                            if (introduceContent.getLineCount() > 5) {
                                introduceContent.setMaxLines(5);
                                introduceBtnSeeAll.setVisibility(View.VISIBLE);
                            } else {
                                introduceBtnSeeAll.setVisibility(View.GONE);
                            }
                        }

                    }
                });
            }

            // 收益曲线
            CompanyDetailBaseInfoBean.TrendInfoBean trendInfoBean = baseInfoBean.getTrend_info();
            // The trend section is shown only when a non-empty date list exists. The Y-axis bounds
            // are set before the data.
            if (trendInfoBean != null && trendInfoBean.getDate_arr()!=null && trendInfoBean.getDate_arr().size()!=0) {
                layoutTrend.setVisibility(View.VISIBLE);
                trendChart.setMaxAndMinOfYAxis(trendInfoBean.getMax_trend(), trendInfoBean.getMin_trend());
                // A single series is drawn, labelled with the trend label string, using the dates
                // as the X axis and trend as its values.
                trendChart.setDatas(Collections.singletonList(getString(R.string.company_info_trend_label)), trendInfoBean.getDate_arr(), trendInfoBean.getTrend());
            } else {
                layoutTrend.setVisibility(View.GONE);
            }

            //相关秀单
            List<CompanyDetailBaseInfoBean.RoadshowListBean> roadshowListBeanList = baseInfoBean.getRoadshow_list();
            if (roadshowListBeanList != null && roadshowListBeanList.size() != 0) {
                layoutAboutroadshow.setVisibility(View.VISIBLE);
                // Only the first roadshow in the list is shown. Its room id is stored as a tag on
                // the image for the click handler.
                CompanyDetailBaseInfoBean.RoadshowListBean roadshowListBean = roadshowListBeanList.get(0);
                ImageLoader2.loadImageWithPlaceholder(roadshowListBean.getRoom_image(), aboutroadshowImg, R.drawable.smw_default_banner_roadshow);
                aboutroadshowImg.setTag(aboutroadshowImg.getId(), roadshowListBean.getRoom_id());
            }else{
                layoutAboutroadshow.setVisibility(View.GONE);
            }

            //相关快讯
            List<CompanyDetailBaseInfoBean.NewsListBean> newsListBeanList = baseInfoBean.getNews_list();
            if (newsListBeanList != null&& newsListBeanList.size()!=0) {
                layoutAboutnews.setVisibility(View.VISIBLE);
                // A new adapter is built on every load. MeasuredListView is used so the list can
                // sit inside the outer scroll view.
                CompanyDetailBaseInfoNewsListAdapter adapter = new CompanyDetailBaseInfoNewsListAdapter(newsListBeanList);
                aboutroadshowListview.setAdapter(adapter);
            }else{
                layoutAboutnews.setVisibility(View.GONE);
            }

            //收藏信息
            CompanyDetailBaseInfoBean.CollectInfoBean collectInfoBean = baseInfoBean.getCollect_info();
            // The collect and request beans are posted as they are, and only when present. No
            // event is sent for a missing one.
            if(collectInfoBean!=null) {
                EventManager.post(collectInfoBean);
            }

            CompanyDetailBaseInfoBean.RequestInfo requestInfo = baseInfoBean.getRequest_info();
            if(requestInfo!=null) {
                EventManager.post(requestInfo);
            }

        }
    }

    /**
     * Initialized as a field, so it already exists when showBaseInfo attaches it to the year tabs.
     */
    private RadioTab.OnTabCheckedListener performanceTabListener = new RadioTab.OnTabCheckedListener() {

        @Override
        public void onTabChecked(View v, CharSequence tabText, int position) {
            // 更新饼图数据
            List<String> profitYearTabs = performanceYearsTabs.getDataList();
            // Does nothing while the tabs hold no year labels.
            if (profitYearTabs == null || profitYearTabs.size() == 0) {
                return;
            }
            // Tab positions and profit lists are matched by index. For example, with 3 year tabs
            // but only 2 lists, position 2 clears the chart with nulls.
            if (position >= profitLists.size()) {
                piechart.setDatas(null, null);
            } else {
                // Two parallel lists are built, so the title at index i labels the value at index
                // i.
                List<String> data = new ArrayList<>();
                List<Float> floatData = new ArrayList<>();
                List<CompanyDetailBaseInfoBean.ProfitListBean> list = profitLists.get(position);
                for (CompanyDetailBaseInfoBean.ProfitListBean item : list) {
                    data.add(item.getProfit_title());
                    // Each profit count is parsed into a float with NumberUtil.parseFloat.
                    floatData.add(NumberUtil.parseFloat(item.getProfit_count()));
                }
                // The statistics and track events below fire only when real data was set, and not
                // when the chart was cleared.
                piechart.setDatas(data, floatData);

                //饼状图数据设置完成后统计埋点
                StatisticsManager.onEvent("CompanyDetailBaseInfoYear");
                TrackManager.logEvent(Track.trackCode10003);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Null when no company id was given, because initViews never created a helper then.
        if (infoHelper != null) {
            infoHelper.detachView();
            infoHelper = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_see_all, R.id.aboutroadshow_img})
    public void onClickOfBtns(View v) {
        // Both buttons read their payload from a tag stored under their own view id by
        // showBaseInfo. A missing or empty tag means the click does nothing.
        switch (v.getId()) {
            case R.id.btn_see_all: {
                String allDesc = (String) v.getTag(v.getId());
                if (!TextUtils.isEmpty(allDesc)) {
                    Intent i = new Intent(getActivity(), AllDescShowActivity.class);
                    // AllDescShowActivity receives the introduction title and the raw profile text
                    // under these two extra keys.
                    i.putExtra("KEY_TITLE", getString(R.string.company_info_introduce_title));
                    i.putExtra("KEY_CONTENT", allDesc);
                    startActivity(i);
                    //查看完整简介统计埋点
                    StatisticsManager.onEvent("CompanyDetailBaseInfoAllIntroduction");
                    TrackManager.logEvent(Track.trackCode10004);
                }
            }
            break;
            case R.id.aboutroadshow_img: {
                // The room id comes from the first roadshow entry that showBaseInfo placed on the
                // image.
                String roomId = (String) v.getTag(v.getId());
                if (!TextUtils.isEmpty(roomId)) {
                    Intent i = new Intent(getActivity(), RoadshowDetailActivity.class);
                    // The room id is wrapped in a RoadshowClickEvent and passed to
                    // RoadshowDetailActivity under its jump-data extra key.
                    i.putExtra("key_intent_jump_data", new RoadshowClickEvent(roomId));
                    getActivity().startActivity(i);
                    //查看相关路演统计埋点
                    StatisticsManager.onEvent("CompanyDetailBaseInfoAhoutRoadshow");
                    TrackManager.logEvent(Track.trackCode10005);
                }
            }
            break;
        }
    }
}
