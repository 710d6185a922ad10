/*
 * Shows the management company of one fund: its profile, yearly profit breakdown and trend. The
 * fund id comes from the arguments built by newInstance. initData hands the fragment to a
 * FundCompanyHelper as its view and asks it to load the company. Results arrive in showCompany,
 * which fills the header, clamps the profile text, and stores the per-year profit lists that the
 * year-tab listener later turns into pie-chart data. showError offers a retry that reloads the
 * same fund id, and swipes on the scroll view are posted as ScrollDirectionWithBottomEvent.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.cyralor.ppw.event.ScrollDirectionWithBottomEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.ui.activity.AllDescShowActivity;
import com.cyralor.ppw.ui.helper.FundCompanyHelper;
import com.cyralor.ppw.ui.helper.FundCompanyView;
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

public class FundDetailCompanyFragment extends BaseFragment implements FundCompanyView, MyScrollView.OnScrollListener {


    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ARG_FUND_ID = "arg_fund_id";
    @BindView(R.id.tv_cumulative_average_income) TextView tvCumulativeAverageIncome;
    @BindView(R.id.tv_its_fund) TextView tvItsFund;
    @BindView(R.id.tv_create_time) TextView tvCreateTime;
    @BindView(R.id.tv_this_year_average_income) TextView tvThisYearAverageIncome;
    @BindView(R.id.tv_registing_property) TextView tvRegistingProperty;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.pieChart) PieChartLayoutView mPieChart;
    @BindView(R.id.tv_important_people) TextView tvImportantPeople;
    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.tv_record_number) TextView tvRecordNumber;
    @BindView(R.id.tv_company_detail) TextView tvCompanyDetail;

    @BindView(R.id.layout_data) View mLayoutData;
    @BindView(R.id.layout_no_data) View mLayoutNoDataView;
    @BindView(R.id.performance_years_tabs) RadioTab performanceYearsTabs;
    private String fundId;
    private FundCompanyHelper helper;
    @BindView(R.id.btn_see_all_manager) TextView btnSeeAll;
    @BindView(R.id.ll_see_all) LinearLayout llSeeAll;
    @BindView(R.id.layout_trend) View layoutTrend;
    @BindView(R.id.trendChart) TrendChartLayoutView trendChart;
    @BindView(R.id.scroll_view) MyScrollView scrollView;

    /**
     * One list of profit slices per year, kept in the same order as the year tabs, so tab index i
     * draws profitLists.get(i). It is cleared and refilled on each showCompany that carries both
     * year and profit data.
     */
    private List<List<ManagerCompanyBean.ProfitListBean>> profitLists = new ArrayList<>();

    /**
     * The statistics event is logged on every tab check, even when nothing is drawn. If a tab
     * index has no matching profit list, the pie chart is cleared with nulls rather than indexing
     * past the end. For example, with three year tabs but two lists, checking tab 2 clears the
     * chart.
     */
    private RadioTab.OnTabCheckedListener tabCheckedListener = new RadioTab.OnTabCheckedListener() {
        @Override
        public void onTabChecked(View tab, CharSequence text, int index) {
            StatisticsManager.onEvent("ManagerDetailCompanyYear");
            List<String> datas = performanceYearsTabs.getDataList();
            if (datas == null || datas.size() == 0) {
                return;
            }
            if (index >= profitLists.size()) {
                mPieChart.setDatas(null, null);
                return;
            }
            List<String> xDatas = new ArrayList<>();
            List<Float> yDatas = new ArrayList<>();
            for (ManagerCompanyBean.ProfitListBean bean : profitLists.get(index)) {
                xDatas.add(bean.getProfit_title());
                yDatas.add(NumberUtil.parseFloat(bean.getProfit_count()));
            }
            mPieChart.setDatas(xDatas, yDatas);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_detail_company;
    }

    /**
     * Putting the id in the arguments Bundle means the framework hands it back when it re-creates
     * the fragment.
     */
    public static FundDetailCompanyFragment newInstance(String fundId) {
        FundDetailCompanyFragment fragment = new FundDetailCompanyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FUND_ID, fundId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments fundId stays null, and initData then shows the no-data state instead
        // of loading.
        if (getArguments() != null) {
            fundId = getArguments().getString(ARG_FUND_ID);
        }
    }
    @Override
    public void onDestroy() {
        // The helper is only created when initData had a fund id, so it can be null here.
        if (helper != null)
        helper.detachView();
        super.onDestroy();
    }
    /**
     * MyScrollView swipe callbacks: swiping up posts false, swiping down posts true.
     */
    @Override
    public void onSwipeUp() {
        EventManager.post(new ScrollDirectionWithBottomEvent(false));
    }

    @Override
    public void onSwipeDown() {
        EventManager.post(new ScrollDirectionWithBottomEvent(true));
    }

    @Override
    protected void initData() {

        // State 0 is set first. It is replaced by state 1 at once when there is no fund id to
        // load. The scroll listener is only registered when a load actually starts.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);

        if (StringUtil.isEmpty(fundId)) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
        } else {
            helper = new FundCompanyHelper(this);
            helper.loadCompany(fundId);
            scrollView.setScrollListenner(this);
        }
    }

    @Override
    public void showError(String msgText) {
        if (!TextUtils.isEmpty(msgText)) {
            UiUtil.showToast(msgText);
        }
        // The retry click reloads with the same fundId.
        ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.loadCompany(fundId);
                    }
                });
    }

    @Override
    public void showCompany(ManagerCompanyBean bean) {
        // Switches to the data layout first. An empty bean then overrides this with the no-data
        // hint and skips all filling.
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);

        if (bean.is_empty()) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData,
                    UiUtil.getString(R.string.fund_hint_nodata));
            return;
        }
        ManagerCompanyBean.InformationBean information = bean.getInformation();

        if (information != null) {

            ImageLoader2.loadImageWithPlaceholder(information.getImg_src(), ivHead, R.drawable.smw_default_company);
            tvCompanyName.setText(information.getCompany_name());
            tvName.setText(information.getFull_name());
            tvCreateTime.setText(information.getCreate_date());
            tvCumulativeAverageIncome.setText(StringUtil.formatIncome(information.getCumulative_income()));
            tvThisYearAverageIncome.setText(StringUtil.formatIncome(information.getYear_income()));
            tvAddress.setText(information.getLocation_city());
            tvItsFund.setText(StringUtil.format(UiUtil.getString(R.string.fund_fund_num), information.getFund_count()));

            // A missing register number shows "--" instead of a formatted but empty label.
            if (StringUtil.isEmpty(information.getRegister_number())) {
                tvRecordNumber.setText("--");
            } else {
                tvRecordNumber.setText(StringUtil.format(UiUtil.getString(R.string.fund_regist_num), information.getRegister_number()));
            }

            // Replaces the plain city set a few lines above with the fund_address format.
            tvAddress.setText(StringUtil.format(UiUtil.getString(R.string.fund_address), information.getLocation_city()));
            tvRegistingProperty.setText(StringUtil.format(UiUtil.getString(R.string.registing_property), information.getRegister_assets()));
            // The profile is shown as parsed HTML. The raw string is stored as a tag on the
            // see-all button, keyed by the button's own id, so onClickOfBtns can pass the full
            // text on.
            tvCompanyDetail.setText(Html.fromHtml(information.getCompany_profile()));
            btnSeeAll.setTag(btnSeeAll.getId(), information.getCompany_profile());
            // getLineCount is only meaningful once the TextView has been laid out, so the check is
            // posted to run after layout. The null checks cover views that are gone by the time it
            // runs. For example, an 8-line profile is cut to 5 lines and the see-all row is shown,
            // while a 4-line profile hides the row.
            tvCompanyDetail.post(new Runnable() {
                @Override
                public void run() {
                    if (tvCompanyDetail != null && btnSeeAll != null) {
                    if (tvCompanyDetail.getLineCount() > 5) {
                        tvCompanyDetail.setMaxLines(5);
                            llSeeAll.setVisibility(View.VISIBLE);
                    } else {
                            llSeeAll.setVisibility(View.GONE);
                        }
                    }
                }
            });

            StringBuffer sb = new StringBuffer();

            List<ManagerCompanyBean.InformationBean.CorePeopleBean> core_people =
                    information.getCore_people();

            // Manager names are joined with "、", with no separator after the last one. For
            // example, A, B and C become "A、B、C". A null or empty list shows "--".
            if (core_people != null && core_people.size() > 0) {
                for (int i = 0; i < core_people.size(); i++) {
                    ManagerCompanyBean.InformationBean.CorePeopleBean imort =
                            core_people.get(i);

                    if (i == core_people.size() - 1) {
                        sb.append(imort.getManager_name());
                    } else {
                        sb.append(imort.getManager_name()).append("、");
                    }
                }
                tvImportantPeople.setText(sb);
            } else {

                tvImportantPeople.setText("--");
            }
        }

        List<String> yearData = bean.getProfit_year();
        List<List<ManagerCompanyBean.ProfitListBean>> profitData = bean.getProfit_list();

        // Profit data is replaced only when both the year list and the profit list are present.
        // Tabs are only given data when there is at least one year, and the listener is attached
        // before the data list is set.
        if (yearData != null && profitData != null) {
            profitLists.clear();
            profitLists.addAll(bean.getProfit_list());
            if (yearData.size() > 0) {
                performanceYearsTabs
                .setOnTabCheckedListener(tabCheckedListener)
                .setDataList(bean.getProfit_year());
            }
        }

        CompanyDetailBaseInfoBean.TrendInfoBean trendInfo = bean.getTrend_info();
        // The trend block is hidden when there are no dates. Otherwise one labelled series is
        // drawn, and its y axis is bounded by the server's max and min trend values.
        if (trendInfo == null || trendInfo.getDate_arr() == null || trendInfo.getDate_arr().size() == 0) {
            layoutTrend.setVisibility(View.GONE);
        } else {
            layoutTrend.setVisibility(View.VISIBLE);
            trendChart.setMaxAndMinOfYAxis(trendInfo.getMax_trend(), trendInfo.getMin_trend());
            trendChart.setDatas(Collections.singletonList(getString(R.string.company_info_trend_label)), trendInfo.getDate_arr(), trendInfo.getTrend());
        }
    }
    @OnClick({
        R.id.btn_see_all_manager })
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_see_all_manager:
                // Reads the profile stored by showCompany. With no profile text the click does
                // nothing. Otherwise it opens AllDescShowActivity with a title and the full
                // content, then logs the event.
                String datas = (String) view.getTag(view.getId());
                if (!TextUtils.isEmpty(datas)) {
                    Intent intent = new Intent(getActivity(), AllDescShowActivity.class);
                    intent.putExtra("KEY_TITLE", getString(R.string.company_info_introduce_title));
                    intent.putExtra("KEY_CONTENT", datas);
                    startActivity(intent);
                    StatisticsManager.onEvent("ManagerDetailCompanyAllIntroduction");
                }
                break;
        }
    }
}
