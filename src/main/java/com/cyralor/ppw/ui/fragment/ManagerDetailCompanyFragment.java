/*
 * Shows the company behind a fund manager. The manager id comes in through the arguments bundle,
 * and initData starts a load through ManagerCompanyHelper, which reports back through showCompany
 * or showError on this view. showCompany fills the header and text fields, caps the company
 * profile at five lines with a see-all link, joins the core people's names, and feeds the per-year
 * pie chart and the trend chart. The year tabs and the pie chart share the profitLists field by
 * index. Swipe callbacks from the scroll view are re-posted as direction events.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.CompanyDetailBaseInfoBean;
import com.cyralor.ppw.bean.ManagerCompanyBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.ScrollDirectionWithBottomEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.AllDescShowActivity;
import com.cyralor.ppw.ui.helper.ManagerCompanyHelper;
import com.cyralor.ppw.ui.helper.ManagerCompanyView;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.RadioTab;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.chart.TrendChartLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManagerDetailCompanyFragment extends BaseFragment implements ManagerCompanyView, MyScrollView.OnScrollListener {
    /**
     * Bundle key that newInstance writes and onCreate reads, so the id lives in the fragment
     * arguments.
     */
    private static final String managerIdArgKey = "arg_manager_id";
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_important_people)
    TextView tvImportantPeople;
    @BindView(R.id.tv_cumulative_average_income)
    TextView tvCumulativeAverageIncome;
    @BindView(R.id.tv_this_year_average_income)
    TextView tvThisYearAverageIncome;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_record_number)
    TextView tvRecordNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_its_fund)
    TextView tvItsFund;
    @BindView(R.id.tv_registing_property)
    TextView tvRegistingProperty;
    @BindView(R.id.tv_company_detail)
    TextView tvCompanyDetail;
    @BindView(R.id.pieChart)
    PieChartLayoutView mPieChart;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.performance_years_tabs)
    RadioTab performanceYearsTabs;
    @BindView(R.id.btn_see_all_manager)
    TextView btnSeeAll;
    @BindView(R.id.ll_see_all)
    LinearLayout llSeeAll;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.layout_trend)
    View layoutTrend;
    @BindView(R.id.trendChart)
    TrendChartLayoutView trendChart;
    //表现饼图－－年份数据
    private List<List<ManagerCompanyBean.ProfitListBean>> profitLists = new ArrayList<>();
    //基金经理ID
    private String managerId;
    /**
     * Created only in initData and only when managerId is non-empty, so it stays null otherwise;
     * onDestroy checks for that.
     */
    private ManagerCompanyHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_detail_company;
    }

    public static ManagerDetailCompanyFragment newInstance(String managerId) {
        ManagerDetailCompanyFragment fragment = new ManagerDetailCompanyFragment();
        Bundle args = new Bundle();
        args.putString(managerIdArgKey, managerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, managerId stays null, and initData then treats it as empty.
        if (getArguments() != null) {
            managerId = getArguments().getString(managerIdArgKey);
        }
    }

    @Override
    public void onDestroy() {
        if (helper != null) {
            // Detaches this view from the helper before the fragment goes away.
            helper.detachView();
        }

        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Starts in state 0. An empty id switches at once to state 1, the state showCompany also
        // uses for an empty result, and no load or scroll listener is set up in that case.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);

        if (StringUtil.isEmpty(managerId)) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
        } else {
            helper = new ManagerCompanyHelper(this);
            helper.loadCompany(managerId);
            scrollView.setScrollListenner(this);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        // The retry click reloads the same managerId with the same helper.
        ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.loadCompany(managerId);
            }
        });
    }

    @Override
    public void showCompany(ManagerCompanyBean data) {
        // State 3 is set first. An empty result replaces it with state 1 and the no-data text, and
        // returns before any field is filled.
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
        if (data.is_empty()) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, UiUtil.getString(R.string.fund_hint_nodata));
            return;
        }

        ManagerCompanyBean.InformationBean informationBean = data.getInformation();
        if (informationBean != null) {
            ImageLoader2.loadImageWithPlaceholder(informationBean.getImg_src(), ivHead, R.drawable.smw_default_company);
            tvCompanyName.setText(informationBean.getCompany_name());
            tvName.setText(informationBean.getFull_name());
            tvCreateTime.setText(informationBean.getCreate_date());
            tvCumulativeAverageIncome.setText(StringUtil.formatIncome(informationBean.getCumulative_income()));
            tvThisYearAverageIncome.setText(StringUtil.formatIncome(informationBean.getYear_income()));
            tvAddress.setText(informationBean.getLocation_city());
            tvItsFund.setText(StringUtil.format(UiUtil.getString(R.string.fund_fund_num), informationBean.getFund_count()));
            // A missing register number shows the R.string.temp text instead of the formatted
            // number.
            if (StringUtil.isEmpty(informationBean.getRegister_number())) {
                tvRecordNumber.setText(R.string.temp);
            } else {
                tvRecordNumber.setText(StringUtil.format(UiUtil.getString(R.string.fund_regist_num), informationBean.getRegister_number()));
            }
            tvAddress.setText(StringUtil.format(UiUtil.getString(R.string.fund_address), informationBean.getLocation_city()));
            tvRegistingProperty.setText(StringUtil.format(UiUtil.getString(R.string.registing_property), informationBean.getRegister_assets()));
            // The profile is rendered as HTML for display. The raw string is stored as a tag on
            // the see-all button, keyed by the button's id, and onClickOfBtns reads it back.
            Spanned temp = Html.fromHtml(informationBean.getCompany_profile());
            tvCompanyDetail.setText(temp);
            btnSeeAll.setTag(btnSeeAll.getId(), informationBean.getCompany_profile());
            // The line count is only known after layout, so the check is posted. The null check
            // covers views that have been cleared before the runnable runs. For example, 7 lines
            // caps the text at 5 and shows the see-all row, while exactly 5 lines hides it.
            tvCompanyDetail.post(new Runnable() {
                @Override
                public void run() {
                    if (tvCompanyDetail != null && btnSeeAll != null) {
                        int lines = tvCompanyDetail.getLineCount();
                        if (lines > 5) {
                            tvCompanyDetail.setMaxLines(5);
                            llSeeAll.setVisibility(View.VISIBLE);
                        } else {
                            llSeeAll.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Joins the names with "、" and puts no separator after the last one, so [A, B, C]
            // gives "A、B、C". A null or empty list shows "--".
            StringBuffer stringBuffer = new StringBuffer();
            List<ManagerCompanyBean.InformationBean.CorePeopleBean> people = informationBean.getCore_people();
            if (people != null && people.size() > 0) {
                for (int i = 0; i < people.size(); i++) {
                    ManagerCompanyBean.InformationBean.CorePeopleBean corePeopleBean = people.get(i);

                    if (i == people.size() - 1) {
                        stringBuffer.append(corePeopleBean.getManager_name());
                    } else {
                        stringBuffer.append(corePeopleBean.getManager_name()).append("、");
                    }
                }
                tvImportantPeople.setText(stringBuffer);
            } else {
                tvImportantPeople.setText("--");
            }

        }

        //表现年份－－饼图－－数据
        List<String> profitYear = data.getProfit_year();
        List<List<ManagerCompanyBean.ProfitListBean>> profitList = data.getProfit_list();
        // Both lists must be present. profitLists is then replaced as a whole, so tab index i
        // refers to the i-th inner list. Tabs are filled only when there is at least one year, and
        // the listener is attached before the data.
        if (profitYear != null && profitList != null) {
            profitLists.clear();
            profitLists.addAll(data.getProfit_list());
            if (profitYear.size() > 0) {
                performanceYearsTabs.setOnTabCheckedListener(tabCheckedListener).setDataList(data.getProfit_year());
            }
        }

        CompanyDetailBaseInfoBean.TrendInfoBean trend_info = data.getTrend_info();
        // The trend section shows only when the date array is non-empty. The chart gets a single
        // series with one label, the min/max bounds for the y-axis, and the dates and values from
        // the response.
        if (trend_info != null && trend_info.getDate_arr() != null && trend_info.getDate_arr().size() != 0) {
            layoutTrend.setVisibility(View.VISIBLE);
            trendChart.setMaxAndMinOfYAxis(trend_info.getMax_trend(), trend_info.getMin_trend());
            trendChart.setDatas(Collections.singletonList(getString(R.string.company_info_trend_label)), trend_info.getDate_arr(), trend_info.getTrend());
        } else {
            layoutTrend.setVisibility(View.GONE);
        }
    }

    /**
     * Only the see-all button is bound here. The title and the raw profile go to
     * AllDescShowActivity through the "KEY_TITLE" and "KEY_CONTENT" extras.
     */
    @OnClick({R.id.btn_see_all_manager})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_see_all_manager://查看全部-公司简介

                String description = (String) view.getTag(view.getId());

                // A null or empty tag, meaning no profile was set, opens nothing and logs no
                // statistics event.
                if (!TextUtils.isEmpty(description)) {
                    Intent desShowIntent = new Intent(getActivity(), AllDescShowActivity.class);
                    desShowIntent.putExtra("KEY_TITLE", getString(R.string.company_info_introduce_title));
                    desShowIntent.putExtra("KEY_CONTENT", description);
                    startActivity(desShowIntent);
                    StatisticsManager.onEvent("ManagerDetailCompanyAllIntroduction");
                }

                break;
        }
    }

    /**
     * Maps a checked year tab to pie-chart data. The statistics and track events are logged on
     * every check, even when the method returns early.
     */
    private RadioTab.OnTabCheckedListener tabCheckedListener = new RadioTab.OnTabCheckedListener() {
        @Override
        public void onTabChecked(View view, CharSequence curClstr, int curChk) {
            StatisticsManager.onEvent("ManagerDetailCompanyYear");
            TrackManager.logEvent(Track.trackCode10025);
            List<String> dataList = performanceYearsTabs.getDataList();
            if (dataList == null || dataList.size() == 0) {
                return;
            }

            // The tab count and the number of year lists can differ. With 3 years but 2 lists,
            // checking index 2 clears the pie chart instead of indexing past the end.
            if (curChk >= profitLists.size()) {
                mPieChart.setDatas(null, null);
                return;
            }

            // Each ProfitListBean becomes one slice: its title is the label and its count is
            // parsed to a float. The two lists stay aligned by position.
            List<String> dateStrings = new ArrayList<>();
            List<Float> titleList = new ArrayList<>();
            for (ManagerCompanyBean.ProfitListBean dataBean : profitLists.get(curChk)) {
                dateStrings.add(dataBean.getProfit_title());
                titleList.add(NumberUtil.parseFloat(dataBean.getProfit_count()));
            }
            mPieChart.setDatas(dateStrings, titleList);

        }
    };

    /**
     * Swiping up posts false and swiping down posts true. Any subscriber on EventManager receives
     * the event, whatever screen is listening.
     */
    @Override
    public void onSwipeUp() {
        EventManager.post(new ScrollDirectionWithBottomEvent(false));
    }

    @Override
    public void onSwipeDown() {
        EventManager.post(new ScrollDirectionWithBottomEvent(true));
    }
}
