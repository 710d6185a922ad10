/*
 * Shows one fund manager's profile screen and loads it through a helper that reports back via the
 * view interface. The manager id comes from the fragment arguments in onCreate. initView then
 * either shows the no-data layout for an empty id or starts the load, and the helper answers with
 * showBaseInfo or showError. showBaseInfo fills the text fields, pie and radar charts and news
 * list, keeps per-year profit lists for the year tabs, and posts the header, collect and request
 * data on the event bus. Swipe callbacks from the scroll view are forwarded as direction events.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.ManagerBaseInfoBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.ManagerDetailInfoEvent;
import com.cyralor.ppw.event.ScrollDirectionWithBottomEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.AllDescShowActivity;
import com.cyralor.ppw.ui.adapter.ManagerNewsListAdapter;
import com.cyralor.ppw.ui.helper.ManagerBaseInfoHelper;
import com.cyralor.ppw.ui.helper.ManagerBaseInfoView;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.CircleImageView;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.RadioTab;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.chart.RadarChartLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基金经理的详情
 */
public class ManagerDetailBaseInfoFragment extends BaseFragment implements ManagerBaseInfoView , MyScrollView.OnScrollListener{

    /**
     * Bundle key that newInstance writes and onCreate reads back; both must use this same key.
     */
    private static final String ARG_MANAGER_ID = "arg_manager_id";

    @BindView(R.id.iv_head)
    CircleImageView ivHead;// 基金经理头像
    @BindView(R.id.tv_name)
    TextView tvName;// 基金经理名字
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.tv_company)
    TextView tvCompany;//公司
    /**
     * 累计平均收益率
     */
    @BindView(R.id.tv_cumulative_average_income)
    TextView tvCumulativeAverageIncome;// 累计平均回报
    /**
     * 今年平均收益率
     */
    @BindView(R.id.tv_this_year_average_income)
    TextView tvThisYearAverageIncome;// 今年平均回报
    /**
     * 职位
     */
    @BindView(R.id.tv_degree)
    TextView tvDegree;// 职位
    /**
     * 学历
     */
    @BindView(R.id.tv_qualifications)
    TextView tvQualifications;
    /**
     * 从业背景
     */
    @BindView(R.id.tv_occupation_background)
    TextView tvOccupationBackground;// 从业背景
    /**
     * 现管基金
     */
    @BindView(R.id.tv_its_fund)
    TextView tvItsFund;// 现管基金
    /**
     * 从业时间
     */
    @BindView(R.id.tv_workTime)
    TextView tvWorkTimes;// 从业时间
    /**
     * 人物简介
     */
    @BindView(R.id.tv_person_detail)
    TextView tvPersonDetail;// 人物简介
    /**
     * 新闻动态列表数据
     */
    @BindView(R.id.lv_news)
    MeasuredListView lvNews;// 新闻动态数据

    /**
     * 各年份的收益情况
     */
    private List<List<ManagerBaseInfoBean.ProfitListBean>> profitList = new ArrayList<>();
    /**
     * 切换年份時刷新饼状图数据
     */
    private RadioTab.OnTabCheckedListener tabCheckedListener = new RadioTab.OnTabCheckedListener() {
        @Override
        public void onTabChecked(View previousView, CharSequence name, int viewNo) {
            StatisticsManager.onEvent("ManagerDetailBaseInfoYear");
            TrackManager.logEvent(Track.trackCode10017);
            List<String> yearList = performanceYearsTabs.getDataList();
            // 判空
            if (yearList == null || yearList.size() == 0) {
                return;
            }
            if (viewNo >= profitList.size()) {
                mPieChart.setDatas(null, null);
                return;
            }

            List<ManagerBaseInfoBean.ProfitListBean> beanList = profitList.get(viewNo);
            // Names and values are filled in the same loop, so slice i pairs the title and count
            // of the same bean.
            List<String> nameList = new ArrayList<>();
            List<Float> valueList = new ArrayList<>();
            for (ManagerBaseInfoBean.ProfitListBean bean : beanList) {
                nameList.add(bean.getProfit_title());
                valueList.add(NumberUtil.parseFloat(bean.getProfit_count()));
            }
            mPieChart.setDatas(nameList, valueList);
        }

    };
    /**
     * 展示收益的饼状图
     */
    @BindView(R.id.pieChart)
    PieChartLayoutView mPieChart;
    @BindView(R.id.layout_data)
    View mLayoutData;// 内容布局
    /**
     * 信息列表布局
     */
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;// 无内容布局
    /**
     * 基金经理基本信息帮助类
     */
    private ManagerBaseInfoHelper baseInfoHelper;
    /**
     * 基金经理饼状图顶部的年份选择
     */
    @BindView(R.id.performance_years_tabs)
    RadioTab performanceYearsTabs;
    /**
     * 基金经理ID
     */
    private String managerId;
    @BindView(R.id.btn_see_all_manager)
    TextView btnSeeAll;
    @BindView(R.id.ll_see_all)
    LinearLayout llSeeAll;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    /**
     * 基金经理评价的雷达图
     */
    @BindView(R.id.radarChart)
    RadarChartLayoutView radarChart;

    /**
     * Preferred factory, because onCreate looks for the id only in the arguments Bundle.
     */
    public static ManagerDetailBaseInfoFragment newInstance(String id) {
        ManagerDetailBaseInfoFragment fragment = new ManagerDetailBaseInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MANAGER_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manager_base_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments managerId stays null, and initView then shows the no-data layout
        // instead of loading.
        if (getArguments() != null) {
            String id = getArguments().getString(ARG_MANAGER_ID);
            managerId = id;
        }
    }

    @Override
    protected void initView() {
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);
        // For an empty id no helper is created and no scroll listener is registered, so nothing
        // loads and swipe events are never posted.
        if (TextUtils.isEmpty(managerId)) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
        } else {
            baseInfoHelper = new ManagerBaseInfoHelper(this);
            baseInfoHelper.loadBaseInfo(managerId);
            scrollView.setScrollListenner(this);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        // The retry click reloads with the same managerId through the helper created in initView.
        ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseInfoHelper.loadBaseInfo(managerId);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The helper is null when initView skipped loading because the id was empty, so it is
        // detached only if one was created.
        if (baseInfoHelper != null) {
            baseInfoHelper.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onSwipeUp() {
        // Swipe up posts false and swipe down posts true; listeners tell the direction by this
        // flag.
        EventManager.post(new ScrollDirectionWithBottomEvent(false));
    }

    @Override
    public void onSwipeDown() {

        EventManager.post(new ScrollDirectionWithBottomEvent(true));
    }

    @Override
    public void showBaseInfo(ManagerBaseInfoBean managerBaseInfoBean) {
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
        // An empty result replaces the content with the no-data layout and the fund_hint_nodata
        // text, and none of the fields below are filled.
        if (managerBaseInfoBean.is_empty()) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, UiUtil.getString(R.string.fund_hint_nodata));
        } else {
            // 基金经理的基本信息
            ManagerBaseInfoBean.InformationBean information = managerBaseInfoBean.getInformation();
            // Posted before the null check, so subscribers receive the event even when information
            // is null.
            EventManager.post(new ManagerDetailInfoEvent(information));
            if (information != null) {
                tvName.setText(information.getManager_name());
                tvWorkTimes.setText(information.getWorking_life());
                // 公司
                String companyName = information.getCompany_name();
                // A missing company name, or one containing "--", counts as unknown: the full-name
                // line is hidden and "--" is shown. For example "--" gives a hidden tvCompanyName
                // and tvCompany showing "--".
                if (StringUtil.isEmpty(companyName) || companyName.contains("--")) {
                    tvCompanyName.setVisibility(View.GONE);
                    tvCompany.setText("--");
                }else{
                    tvCompanyName.setVisibility(View.VISIBLE);
                    tvCompanyName.setText(information.getCompany_full_name());
                    tvCompany.setText(companyName);
                }

                tvDegree.setText(information.getPosition());
                tvQualifications.setText(information.getHighest_degree());
                tvOccupationBackground.setText(information.getCareer_background());
                tvItsFund.setText(information.getFund_count());
                tvPersonDetail.setText(information.getManager_profile());
                tvThisYearAverageIncome.setText(StringUtil.formatIncome(information.getYear_income()));
                tvCumulativeAverageIncome.setText(StringUtil.formatIncome(information.getCumulative_income()));
                tvPersonDetail.setText(Html.fromHtml(information.getManager_profile()));
                ImageLoader2.loadImageWithPlaceholder(information.getImg_src(),ivHead,R.drawable.smw_default_avatar);
                // 人物简介
                Spanned fromHtml = Html.fromHtml(information.getManager_profile());
                // The visible profile is the HTML-rendered text. The raw string is kept as a tag
                // below so the full-text screen gets the unrendered content.
                tvPersonDetail.setText(fromHtml);
                // The tag is keyed by the button's own id; onClickOfBtns reads it back with
                // v.getId() as the key.
                btnSeeAll.setTag(btnSeeAll.getId(), information.getManager_profile());
                // Posted so the line count is read after the TextView has laid out the new text.
                // The null checks cover views that are no longer bound by the time this runs.
                // Eight lines are cut to five and the see-all row is shown; four lines hide the
                // row.
                tvPersonDetail.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvPersonDetail != null && btnSeeAll != null) {
                            if (tvPersonDetail.getLineCount() > 5) {
                                tvPersonDetail.setMaxLines(5);
                                llSeeAll.setVisibility(View.VISIBLE);
                            } else {
                                llSeeAll.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            // 年份的加载
            if (managerBaseInfoBean.getProfit_list() != null) {
                // Clearing first makes a reload replace the old years instead of appending to
                // them.
                profitList.clear();
                profitList.addAll(managerBaseInfoBean.getProfit_list());
                // 年份
                List<String> profitYears = managerBaseInfoBean.getProfit_year();
                // Tabs are set only when year labels exist. The listener is attached before the
                // data list so tab checks reach tabCheckedListener.
                if (profitYears != null && profitYears.size() > 0) {
                    performanceYearsTabs.setTextSize(15f);
                    performanceYearsTabs.setOnTabCheckedListener(tabCheckedListener)
                            .setDataList(managerBaseInfoBean.getProfit_year());
                }
            }

            //基金经理的评价
            ManagerBaseInfoBean.EvaluateInfoBean evaluateInfoBean = managerBaseInfoBean.getEvaluate_info();
            // The news list, collect info and request info are handled after this branch, so they
            // are processed even when evaluate_info is null.
            if (evaluateInfoBean != null) {
                // Axis labels come from the manager_radar_chart string array and are paired by
                // index with the five scores added below. The order of the values must match the
                // order of that array.
                List<String> keys = new ArrayList<>();
                Collections.addAll(keys, UiUtil.getStringArray(R.array.manager_radar_chart));
                List<Float> values = new ArrayList<>();
                values.add(evaluateInfoBean.getWorking_time());
                values.add(evaluateInfoBean.getProfit_ability());
                values.add(evaluateInfoBean.getRisk_ability());
                values.add(evaluateInfoBean.getPerformance_stability());
                values.add(evaluateInfoBean.getStyle_stability());
                radarChart.setDatas(keys, values);
                // Rotation is turned off, so the radar chart keeps a fixed orientation.
                radarChart.setRotationEnabled(false);
            }

            // 新闻列表
            List<ManagerBaseInfoBean.NewsListBean> newsList = managerBaseInfoBean.getNews_list();
            // The news section is hidden when the list is null or empty; otherwise a new adapter
            // is set on each load.
            if (newsList != null && newsList.size() > 0) {
                llNews.setVisibility(View.VISIBLE);
                ManagerNewsListAdapter adapter = new ManagerNewsListAdapter(newsList);
                lvNews.setAdapter(adapter);
            } else {
                llNews.setVisibility(View.GONE);
            }

            // 收藏信息
            ManagerBaseInfoBean.CollectInfoBean collect_info = managerBaseInfoBean.getCollect_info();
            // Collect and request info are posted as event objects only when present, so
            // subscribers never receive null.
            if (collect_info != null) {
                EventManager.post(collect_info);
            }
            //请求的参数代号
            ManagerBaseInfoBean.RequestInfo request_info = managerBaseInfoBean.getRequest_info();
            if(request_info !=null){
                EventManager.post(request_info);
            }
        }
    }

    @OnClick(R.id.btn_see_all_manager)
    public void onClickOfBtns(View v) {
        // Only the see-all button is bound to this handler.
        switch (v.getId()) {
            case R.id.btn_see_all_manager:
                // The tag holds the raw profile set in showBaseInfo. It is null before any data
                // has loaded, and then nothing opens.
                String content = (String) v.getTag(v.getId());
                if (!TextUtils.isEmpty(content)) {
                    Intent intent = new Intent(getActivity(), AllDescShowActivity.class);
                    // AllDescShowActivity receives the title and content under these two extra
                    // keys.
                    intent.putExtra("KEY_TITLE", getString(R.string.manager_info_introduce_title));
                    intent.putExtra("KEY_CONTENT", content);
                    startActivity(intent);
                    StatisticsManager.onEvent("ManagerDetailMoreManager");
                }
                break;
        }
    }
}
