/*
 * Shows a company's funds: a main-fund summary with a line chart, plus up to five other funds and
 * a link to the full list. initViews asks CompanyFundHelper to load data for the company id taken
 * from the arguments. The helper answers through the CompanyFundView callbacks showFund or
 * showError. showFund fills the text views, stores fundId for the detail button, and feeds the
 * chart and a short list adapter. The buttons open the detail or more-fund screens and log
 * statistics and track events, and onDestroy detaches the fragment from the helper.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.CompanyDetailFundBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.BottomBtnsDisplayStateEvent;
import com.cyralor.ppw.interf.OnViewScrollListener;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.CompanyDetailMoreFundActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.adapter.CompanyDetailFundMoreListAdapter;
import com.cyralor.ppw.ui.helper.CompanyFundHelper;
import com.cyralor.ppw.ui.helper.CompanyFundView;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.ObservableScrollView;
import com.cyralor.ppw.view.chart.LineChartLayoutView;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailFundFragment extends BaseFragment implements CompanyFundView {
    /**
     * Bundle key written by newInstance and read in onCreate; both must use the same key or
     * companyId stays null.
     */
    private static final String ARG_COMPANY_ID = "arg_company_id";

    private String companyId;
    /**
     * Id of the main fund from the last showFund; it stays null until data arrives, and while it
     * is empty the detail button reloads instead of navigating.
     */
    private String fundId;

    @BindView(R.id.layout_root)
    ObservableScrollView layoutScroll;

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.profit_total)
    TextView profitTotal;
    @BindView(R.id.profit_year)
    TextView profitYear;
    @BindView(R.id.item2)
    TextView nav;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.lineChart)
    LineChartLayoutView mChart;
    @BindView(R.id.btn_see_detail)
    View btnSeeDetail;

    @BindView(R.id.layout_fundmore)
    View layoutFundmore;
    @BindView(R.id.fundMoreListview)
    MeasuredListView fundMoreListview;
    @BindView(R.id.btn_see_more)
    View btnSeeMore;

    private CompanyFundHelper fundHelper;
    /**
     * Placeholder text used for each main-fund field that comes back empty; it is read once, when
     * the fragment object is built.
     */
    private String defaultText = UiUtil.getString(R.string.temp);

    /**
     * Carries the company id in the arguments Bundle, which Android restores when it re-creates
     * the fragment, so onCreate can read it back.
     */
    public static CompanyDetailFundFragment newInstance(String companyId) {
        CompanyDetailFundFragment fragment = new CompanyDetailFundFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_ID, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companyId = getArguments().getString(ARG_COMPANY_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_fund;
    }

    @Override
    protected void initViews() {
        // Sets the starting view state first; the branches below then either switch to the no-data
        // hint or wait for a helper callback to change it again.
        ViewUtil.setViewState(0, mLayoutNoDataView, layoutScroll);

        // Without a company id nothing is loaded and no helper is created, so fundHelper stays
        // null in this branch.
        if (TextUtils.isEmpty(companyId)) {
            ViewUtil.setViewStateWithHint(1, mLayoutNoDataView, layoutScroll, UiUtil.getString(R.string.company_hint_nodata));
        } else {
            fundHelper = new CompanyFundHelper(this);
            fundHelper.loadFund(companyId);

            // Every scroll change posts a BottomBtnsDisplayStateEvent carrying the scroll view, so
            // subscribers elsewhere can react to it.
            layoutScroll.setScrollViewListenerExtra(new OnViewScrollListener() {
                @Override
                public void onScrolled(View view, int x, int y, int oldX, int oldY) {
                    // 以广播方式发送
                    EventManager.post(new BottomBtnsDisplayStateEvent(layoutScroll));
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Drops callbacks that arrive once the fragment is being removed or is detached, when its
        // bound views may no longer be usable.
        if (isRemoving() || isDetached())
            return;

        if (!TextUtils.isEmpty(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }

        // Switches to the retry state; tapping retry repeats the same load for companyId, which
        // again ends in showFund or showError.
        ViewUtil.setViewStateWithRetry(2, mLayoutNoDataView, layoutScroll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fundHelper.loadFund(companyId);
            }
        });
    }

    @Override
    public void showFund(CompanyDetailFundBean bean) {
        if (isRemoving() || isDetached())
            return;

        ViewUtil.setViewState(3, mLayoutNoDataView, layoutScroll);

        CompanyDetailFundBean.MainFundBean mainFund = bean.getMain_fund();
        List<CompanyDetailFundBean.MoreListBean> moreListBeen = bean.getMore_list();
        // Data counts as present if the main fund has a non-empty id or the other-fund list has
        // any entry; for example, a main fund with an empty id plus three other funds still
        // renders, with the detail button hidden.
        boolean hasValue = (mainFund != null && !TextUtils.isEmpty(mainFund.getFund_id())) ||
                (moreListBeen != null && moreListBeen.size() != 0);
        if (!hasValue) {
            ViewUtil.setViewStateWithHint(1, mLayoutNoDataView, layoutScroll, UiUtil.getString(R.string.company_hint_nodata));
            return;
        }

        // Each main-fund field falls back to defaultText when it is empty, so no view is left
        // blank.
        if (mainFund != null) {
            fundId = mainFund.getFund_id();
            btnSeeDetail.setVisibility(TextUtils.isEmpty(fundId) ? View.GONE : View.VISIBLE);

            String fundName = mainFund.getFund_name();
            fundName = TextUtils.isEmpty(fundName) ? defaultText : fundName;
            name.setText(fundName);

            String profitTotalText = mainFund.getCumulative_income();
            profitTotalText = TextUtils.isEmpty(profitTotalText) ? defaultText
                    : profitTotalText;
            Spanned total = StringUtil.labelValue(getString(R.string.company_fund_profit_total), profitTotalText);
            profitTotal.setText(total);

            String profitYearText = mainFund.getYear_income();
            profitYearText = TextUtils.isEmpty(profitYearText) ? defaultText : profitYearText;
            Spanned year = StringUtil.labelValue(getString(R.string.company_fund_profit_year), profitYearText);
            profitYear.setText(year);

            String navText = mainFund.getNav();
            navText = TextUtils.isEmpty(navText) ? defaultText : navText;
            // An asterisk selects a colored label span; a string containing one cannot be empty,
            // so mainFund.getNav() and navText hold the same value here.
            if (navText.contains("*")) {
                Spanned navSpan = StringUtil.coloredLabelValue(UiUtil.getString(R.string.company_fund_nav),
                        UiUtil.getColor(R.color.red_light), mainFund.getNav());
                nav.setText(navSpan);
            } else {
                String show = String.format("%s%s", UiUtil.getString(R.string.company_fund_nav), navText);
                nav.setText(show);
            }

            String rankText = mainFund.getRanking();
            rankText = TextUtils.isEmpty(rankText) ? defaultText : rankText;
            rank.setText(StringUtil.formatString(R.string.company_fund_rank, rankText));

            // 图表
            CompanyDetailFundBean.MainFundBean.MoreArrBean more = mainFund.getMore_arr();
            // The Y-axis bounds are parsed from the max and min income strings and set before the
            // title, date and data series are handed to the chart.
            if (more != null) {
                List<String> title = more.getMore_title();
                List<String> date = more.getMore_date();
                List<List<Float>> data = more.getMore_income_list();
                mChart.setMaxAndMinOfYAxis(NumberUtil.parse(more.getMax_income()), NumberUtil.parse(more.getMin_income()));
                mChart.setDatas(title, date, data);
            }
        }

        // 其他基金
        List<CompanyDetailFundBean.MoreListBean> fundBeanList = bean.getMore_list();
        if (fundBeanList == null || fundBeanList.size() == 0) {
            layoutFundmore.setVisibility(View.GONE);
        } else {
            layoutFundmore.setVisibility(View.VISIBLE);
            // Copies at most the first five entries into a new list, so the adapter does not hold
            // the subList view backed by the bean's list; for example, 8 funds give 5 rows.
            List<CompanyDetailFundBean.MoreListBean> list = new ArrayList<>();
            int count = fundBeanList.size();
            if (count > 5) {
                List<CompanyDetailFundBean.MoreListBean> subList = fundBeanList.subList(0, 5);
                list.addAll(subList);
            } else {
                list.addAll(fundBeanList);
            }
            CompanyDetailFundMoreListAdapter adapter = new CompanyDetailFundMoreListAdapter(list);
            fundMoreListview.setAdapter(adapter);

            // Visibility follows the full count, not the rows shown: 4 funds hide the button,
            // while 5 or 8 show it.
            btnSeeMore.setVisibility(count < 5 ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_see_detail, R.id.btn_see_more, R.id.btn_see_more_btn})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_see_detail:
                // With no fund id, the tap reloads the company's funds instead of opening a detail
                // screen with an empty id.
                if (TextUtils.isEmpty(fundId)) {
                    fundHelper.loadFund(companyId);
                } else {
                    openActivity(FundDetailActivity.class, fundId);
                    StatisticsManager.onEvent("CompanyDetailFundDetail");
                    TrackManager.logEvent(Track.trackCode10010);
                }
                break;
            // Both see-more views take the same path: open the full fund list for the company and
            // log the same events.
            case R.id.btn_see_more:
            case R.id.btn_see_more_btn:
                openActivity(CompanyDetailMoreFundActivity.class, companyId);
                StatisticsManager.onEvent("CompanyDetailFundMoreFund");
                TrackManager.logEvent(Track.trackCode10011);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // fundHelper is null when no company id was given, hence the check; detaching unlinks this
        // view from the helper before the fragment goes away.
        if (fundHelper != null) {
            fundHelper.detachView();
        }
        super.onDestroy();
    }
}
