/*
 * Loads a fund's ten-thousand-unit profit trend and shows it as one chart page per period, in a
 * ViewPager driven by a row of split buttons. An Otto StringPairEvent supplies the fund title and
 * id, which creates a ProfitChartPresenter and starts the load; the result comes back through the
 * ProfitChartView callbacks. A good result is turned into a map from period key to trend model.
 * That same map is posted as a NavTrendMapUpdateEvent, so each child page can pick out its own
 * entry. Tapping the pager area opens the large chart activity with the whole map serialized as
 * JSON.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.CurrencyFundProfitChartBean;
import com.cyralor.ppw.bean.local.CurrencyFundChartPostionModel;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.event.NavTrendMapUpdateEvent;
import com.cyralor.ppw.event.StringPairEvent;
import com.cyralor.ppw.event.ViewStateEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.activity.CurrencyFundProfitBigChartActivity;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.helper.FundTrendMapper;
import com.cyralor.ppw.ui.helper.ProfitChartPresenter;
import com.cyralor.ppw.ui.helper.ProfitChartView;
import com.cyralor.ppw.util.ChildrenViewPager;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.SplitButtonLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 货币基金万份收益走势，按时间段分页展示
 */
public class TensOfThousandsProfitFragment extends BaseFragment implements ProfitChartView {


    @BindView(R.id.split_button_layout)
    SplitButtonLayout splitButtonLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.rl_no_date)
    RelativeLayout rlNoDate;
    @BindView(R.id.ll_data)
    LinearLayout llDate;
    @BindView(R.id.vp)
    ChildrenViewPager vp;
    @BindView(R.id.llvp)
    LinearLayout llvp;
    /**
     * Index of the tab last chosen on the split buttons; the click handler reads it to find the
     * current period's model.
     */
    private int selectedPosition = 0;
    /**
     * Keeps the last period list received, so a response with a null bean or null data leaves the
     * earlier list in place.
     */
    private List<CurrencyFundProfitChartBean.DataBean.TenThousandListBean> tenThousandList;
    /**
     * Index i is both the ViewPager page and that page's key in navTrendModels.
     */
    private List<String> periodKeys;
    private ProfitChartPresenter presenter;
    private String fundId;
    private String fundTitle;
    /**
     * Cleared and refilled on each result; the same instance is posted to the pages and passed to
     * the large chart.
     */
    private HashMap<String, FundDtailNavTrendModel> navTrendModels;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_tens_thousands_profit;
    }

    @Override
    protected void setupViews() {
        navTrendModels = new HashMap<>();
        EventManager.post(new ViewStateEvent(getContentView(), 0, 1));
        periodKeys = Arrays.asList(UiUtil.getStringArray(R.array.currency_fund_seven_day_profit_chart_data));
        initPointcuts();
        llvp.setOnClickListener(view -> {

            // Skips the jump when the current period has no model or no x values, so the large
            // chart never opens empty.
            FundDtailNavTrendModel model = navTrendModels.get(periodKeys.get(selectedPosition));
            if (model == null || model.getxDates()==null||model.getxDates().size()==0) {
                return;
            }
            CurrencyFundChartPostionModel jumpModel = new CurrencyFundChartPostionModel();
            jumpModel.setPosition(selectedPosition);
            jumpModel.setFundTitle(fundTitle);
            jumpModel.setChartDateType(2);
            jumpModel.setFundDtailNavTrendModels(navTrendModels);
            ActivityNavigator.from(getActivity()).withData("chartData", JsonManager.toJson(jumpModel)).open(CurrencyFundProfitBigChartActivity.class);
        });
    }

    private void initPointcuts() {
        // 每个 tab 依次对应一个图表数据 key
        periodKeys = Arrays.asList(UiUtil.getStringArray(R.array.currency_fund_seven_day_profit_chart_data));
        setupSplitButtons();
        List<Fragment> list = new ArrayList<>();
        // Builds one child page per key and gives each page its key, so it can find its own data
        // in the posted map.
        for (int i = 0; i < periodKeys.size(); i++) {
            list.add(TensOfThousandsYearProfitChartFragment.newInstance(periodKeys.get(i)));
        }
        FragmentListAdapter listAdapter = new FragmentListAdapter(getChildFragmentManager(), list);
        vp.setAdapter(listAdapter);
        // A limit equal to the page count keeps every page alive while off screen, so each one
        // still has its views when the map event arrives.
        vp.setOffscreenPageLimit(periodKeys.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                splitButtonLayout.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupSplitButtons() {
        splitButtonLayout.setItems(UiUtil.getStringArray(R.array.currency_fund_seven_day_profit_chart_tab));
        splitButtonLayout.setSelection(0);
        // A button choice moves the pager and records the position that the click handler uses.
        splitButtonLayout.setOnCheckedChangeListener((position) -> {
            selectedPosition = position;
            splitButtonLayout.setSelection(position);
            vp.setCurrentItem(position);
        });
    }


    @Override
    public void showProfitChartError(String errorMsg) {
        // Results can arrive after the fragment leaves or after unbinding has set llDate to null;
        // drawing is skipped then.
        if (isDetached() || isRemoving() || llDate == null) return;
        ViewUtils.showStateWithRetry(2, layoutNoData, llDate,
                view -> {
                    if (presenter != null) {
                        presenter.loadProfitChart(fundId);
                    }
                });
    }

    @Override
    public void showProfitChart(CurrencyFundProfitChartBean chartBean) {
        if (isDetached() || isRemoving() || llDate == null) return;
        if (chartBean != null && null != chartBean.getData())
            tenThousandList = chartBean.getData().getTen_thousand_list();
        ViewUtils.showState(3, layoutNoData, llDate);
        // The map is emptied before refilling, so periods missing from this response drop their
        // old models; with no list, the empty map is still posted.
        navTrendModels.clear();
        if (tenThousandList != null && tenThousandList.size() != 0) {
            fillNavTrendModels();
        }
        EventManager.post(new NavTrendMapUpdateEvent(navTrendModels));
    }



    /**
     * Puts each returned period into the map under a key chosen by its tag_title, using keys 0 to
     * 3 in the order of the cases. Titles that match no case are skipped. A null title makes the
     * string switch throw NullPointerException. A repeated title overwrites the earlier model. The
     * key array must hold at least four entries.
     */
    private void fillNavTrendModels() {
        FundTrendMapper mapper = new FundTrendMapper();
        for (CurrencyFundProfitChartBean.DataBean.TenThousandListBean tenThousandListBean : tenThousandList) {
            switch (tenThousandListBean.getTag_title()) {
                case "近七日":
                    navTrendModels.put(periodKeys.get(0), mapper.toTenThousandModel(tenThousandListBean, fundTitle));
                    break;
                case "近一个月":
                    navTrendModels.put(periodKeys.get(1), mapper.toTenThousandModel(tenThousandListBean, fundTitle));
                    break;
                case "近三个月":
                    navTrendModels.put(periodKeys.get(2), mapper.toTenThousandModel(tenThousandListBean, fundTitle));
                    break;
                case "最近一年":
                    navTrendModels.put(periodKeys.get(3), mapper.toTenThousandModel(tenThousandListBean, fundTitle));
                    break;
            }
        }
    }

    @Subscribe
    public void onFundIdOrTitleEvent(StringPairEvent pairEvent) {
        if (pairEvent != null) {
            this.fundTitle = pairEvent.getTitle();
            this.fundId = pairEvent.getContent();
            // Loading starts only for a non-empty id, and each such event builds a new presenter;
            // the title is stored even when the id is empty.
            if (!TextUtil.isEmptyOrNull(this.fundId)) {
                presenter = new ProfitChartPresenter(this);
                presenter.loadProfitChart(fundId);
            }
        }
    }
}
