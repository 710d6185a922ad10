/*
 * Shows one fund manager's funds: a main fund's figures, a list of the manager's other funds and a
 * cumulative income chart. The manager id is packed into the arguments by newInstance, read back
 * in onCreate, and handed by loadData to a ManagerFundHelper, which answers through the
 * ManagerFundView callbacks showFunds or showError. Both callbacks switch between the data and
 * no-data layouts, and the error and empty paths attach a listener that reloads with the same id.
 * The main fund's id, stored in showFunds, is what the detail click opens, and scroll swipes are
 * posted as events on the EventManager bus.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.ManagerFundBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.ScrollDirectionWithBottomEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.FundMoreFundActivity;
import com.cyralor.ppw.ui.adapter.ManagerOtherFundAdapter;
import com.cyralor.ppw.ui.helper.ManagerFundHelper;
import com.cyralor.ppw.ui.helper.ManagerFundView;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.chart.LineChartLayoutView;

import java.util.List;

/**
 * 基金经理详细资料页 基金页
 */
public class ManagerDetailFunderFragment extends BaseFragment implements ManagerFundView, MyScrollView.OnScrollListener {

    /**
     * Bundle key written by newInstance and read by onCreate; both must use the same key for the
     * id to arrive.
     */
    private static final String ARG_MANAGER_ID = "arg_manager_id";

    @BindView(R.id.tv_fund_name)
    TextView tvFundName;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_this_year_profit)
    TextView tvThisYearProfit;
    @BindView(R.id.tv_latest_net_worth)
    TextView tvLatestNetWorth;
    @BindView(R.id.tv_this_year_order)
    TextView tvThisYearOrder;

    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.lv_hot_fund)
    ListView lvHotFund;
    @BindView(R.id.lv_other_fund)
    ListView lvOtherFund;
    @BindView(R.id.ll_hot_fund)
    LinearLayout llHotFund;
    @BindView(R.id.lineChart)
    LineChartLayoutView mChart;

    @BindView(R.id.layout_data)
    View mLayoutData;

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    @BindView(R.id.ll_other_fund_more)
    LinearLayout llOtherFundMore;
    @BindView(R.id.tv_other_fund_more)
    TextView tvOtherFundMore;

    /**
     * Created only in loadData when the id is not empty, so onDestroy checks it for null before
     * releasing it.
     */
    private ManagerFundHelper managerFundHelper;

    /**
     * Passing the id through setArguments rather than a field lets Android restore it when it
     * re-creates the fragment.
     */
    public static ManagerDetailFunderFragment newInstance(String param) {
        ManagerDetailFunderFragment fragment = new ManagerDetailFunderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MANAGER_ID, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments managerId stays null, and loadData then takes its empty-id branch.
        if (getArguments() != null) {
            managerId = getArguments().getString(ARG_MANAGER_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_detail_funder;
    }

    @Override
    protected void loadData() {
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);
        // With an empty id no helper is created and no scroll listener is set, so this page posts
        // no swipe events.
        if (StringUtil.isEmpty(managerId)) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
        } else {
            managerFundHelper = new ManagerFundHelper(this);
            managerFundHelper.loadFunds(managerId);
            scrollView.setScrollListenner(this);
        }
    }

    @Override
    public void showError(String msg) {
        // The toast is skipped for an empty message, but the layout switch below happens in every
        // case.
        if (!TextUtils.isEmpty(msg)) UiUtil.showToast(msg);

        ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the same helper and manager id rather than building a new helper.
                managerFundHelper.loadFunds(managerId);
            }
        });
    }

    @Override
    public void showFunds(ManagerFundBean fundBean) {

        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);

        final ManagerFundBean.MainFundBean main_fund = fundBean.getMain_fund();
        // Counts as no data only when a main fund exists with an empty fund id and the other-fund
        // list exists but is empty; for example, the same empty main fund with a null list goes to
        // the else branch and fills the fields.
        if (main_fund != null && StringUtil.isEmpty(main_fund.getFund_id()) && fundBean.getMore_list() != null && fundBean.getMore_list().size() == 0) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerFundHelper.loadFunds(managerId);
                }
            });
        } else {
            if (main_fund != null) {
                // Read later by the detail click; if main_fund is null it keeps its earlier value.
                fundId = main_fund.getFund_id();
                tvFundName.setText(main_fund.getFund_name()); // 基金名称
                tvTotalProfit.setText(StringUtil.formatIncome(main_fund.getCumulative_income())); // 累计收益
                tvThisYearProfit.setText(StringUtil.formatIncome(main_fund.getYear_income())); // 今年回报
                tvThisYearOrder.setText(main_fund.getRanking()); // 今年排名
                // The colour is set on both branches because a retry can run showFunds again on
                // the same view, so a red colour from an earlier value containing "*" must be
                // reset.
                if (main_fund.getNav() != null && main_fund.getNav().contains("*")) {
                    tvLatestNetWorth.setTextColor(UiUtil.getColor(R.color.red_light));
                } else {
                    tvLatestNetWorth.setTextColor(UiUtil.getColor(R.color.text_333));
                }
                tvLatestNetWorth.setText(main_fund.getNav()); // 最新净值
            }

            // ListView显示 其他基金
            List<ManagerFundBean.MoreListBean> more_list = fundBean.getMore_list();
            if (more_list != null && more_list.size() > 0) {
                ManagerOtherFundAdapter managerOtherFundAdapter = new ManagerOtherFundAdapter(getActivity(), more_list);
                lvOtherFund.setAdapter(managerOtherFundAdapter);
                // Resizes the list to its rows so the enclosing scroll view, not the list, does
                // the scrolling.
                ViewUtil.setListViewHeightToContent(lvOtherFund);

                // The "more" link appears from five entries on: four entries hide it, five show
                // it.
                if (more_list.size() >= 5) {
                    llOtherFundMore.setVisibility(View.VISIBLE);
                } else {
                    llOtherFundMore.setVisibility(View.GONE);
                }
            } else {
                // A null or empty list also hides the link, so a stale link from an earlier load
                // does not stay visible.
                llOtherFundMore.setVisibility(View.GONE);
            }

            // 走势图 累计收益
            if (main_fund != null) {
                ManagerFundBean.MainFundBean.MoreArrBean more_arr = main_fund.getMore_arr();
                if (more_arr != null) {
                    List<String> title = more_arr.getMore_title();
                    List<String> date = more_arr.getMore_date();
                    List<List<Float>> list = more_arr.getMore_income_list();

                    // Max and min arrive as strings and are parsed before setDatas, so the axis
                    // range is in place when the data is drawn.
                    mChart.setMaxAndMinOfYAxis(NumberUtil.parseFloat(more_arr.getMax_income()), NumberUtil.parseFloat(more_arr.getMin_income()));
                    mChart.setDatas(title, date, list);
                }
            }
        }
    }

    /**
     * 基金详情 / 更多基金 点击
     */
    @OnClick({R.id.tv_fund_detail, R.id.tv_other_fund_more})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_fund_detail:
                StatisticsManager.onEvent("ManagerDetailFundDetail"); // 基金详情
                TrackManager.logAccess(Track.trackCode10021);
                // Unlike the more-funds branch, this opens without checking that fundId is
                // non-empty.
                openActivity(FundDetailActivity.class, fundId);
                break;
            case R.id.tv_other_fund_more:
                // The more-funds page is keyed by the manager, so the click does nothing without a
                // manager id.
                if (!StringUtil.isEmpty(managerId)) {
                    StatisticsManager.onEvent("ManagerDetailFundMoreFund"); // 更多基金
                    TrackManager.logAccess(Track.trackCode10022);
                    openActivity(FundMoreFundActivity.class, managerId);
                }
                break;
        }
    }

    @Override
    public void onSwipeUp() {
        // Swiping up posts false and swiping down posts true.
        EventManager.post(new ScrollDirectionWithBottomEvent(false));
    }

    @Override
    public void onSwipeDown() {
        EventManager.post(new ScrollDirectionWithBottomEvent(true));
    }

    @Override
    public void onDestroy() {
        if (managerFundHelper != null) {
            managerFundHelper.destroy();
        }
        super.onDestroy();
    }

    /**
     * Set by onCreate and showFunds respectively and read by the reload listeners and the click
     * handler.
     */
    private String managerId;
    private String fundId;
}
