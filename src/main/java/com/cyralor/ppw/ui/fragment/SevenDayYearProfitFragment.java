/*
 * Shows a row of split buttons above a view pager with one SevenDayYearProfitChartFragment per
 * title in a string-array resource, and keeps the button and page selections in step. Loading
 * starts when a StringPairEvent supplies the fund id and title. A ProfitChartPresenter fetches the
 * data, which is turned into one model per tab and posted as a NavTrendMapEvent that each page
 * takes its own entry from. Tapping the pager area opens a larger chart activity and passes all
 * the models to it as JSON.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.CurrencyFundProfitChartBean;
import com.cyralor.ppw.bean.local.CurrencyFundChartPostionModel;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.NavTrendMapEvent;
import com.cyralor.ppw.event.StringPairEvent;
import com.cyralor.ppw.event.ViewStateEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.CurrencyFundProfitBigChartActivity;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.helper.FundTrendMapper;
import com.cyralor.ppw.ui.helper.ProfitChartPresenter;
import com.cyralor.ppw.ui.helper.ProfitChartView;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ChildrenViewPager;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.SplitButtonLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SevenDayYearProfitFragment extends BaseFragment implements ProfitChartView {

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.split_button_layout)
    SplitButtonLayout splitButtonLayout;
    @BindView(R.id.vp)
    ChildrenViewPager vp;
    @BindView(R.id.ll_vp)
    LinearLayout llVp;

    private FundTrendMapper converter;
    /**
     * Tab title to model. It is cleared and refilled on each load that returns data, and stays
     * empty until then, which disables the tap-to-enlarge.
     */
    private HashMap<String, FundDtailNavTrendModel> modelMap;
    /**
     * Titles from the data array. They also serve as the chart pages' keys, and fillModelMap reads
     * positions 0 through 3 of this list.
     */
    private List<String> tabTitles;
    /**
     * Current tab, updated by both the pager and the buttons. The tap handler uses it to choose
     * which model to check.
     */
    private int selectedIndex = 0;
    //基金id和title
    private String fundId;
    private String fundTitle;
    private ProfitChartPresenter presenter;
    /**
     * Replaced only when the response and its data are non-null; a null response or null data
     * keeps the previous list.
     */
    private List<CurrencyFundProfitChartBean.DataBean.SevenDaysListBean> sevenDaysList;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_seven_day_year_profit;
    }

    @Override
    protected void setupViews() {
        EventManager.post(new ViewStateEvent(getContentView(), 10, 10));
        converter = new FundTrendMapper();
        initPointcuts();
    }

    private void initPointcuts() {
        modelMap = new HashMap<>();
        tabTitles = Arrays.asList(UiUtil.getStringArray(R.array.currency_fund_seven_day_profit_chart_data));
        setupTabs();

        //vp
        List<Fragment> fragments = new ArrayList<>();
        // One page per title, and each page's key is its title, which matches the keys
        // fillModelMap uses.
        for (int i = 0; i < tabTitles.size(); i++) {
            fragments.add(SevenDayYearProfitChartFragment.newInstance(tabTitles.get(i)));
        }
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // Keeps every page alive off-screen, so none is recreated when switching tabs.
        vp.setOffscreenPageLimit(tabTitles.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TrackManager.addEvent(AppRoutes.code122002);
                selectedIndex = position;
                // Swipes update the buttons. Button taps move the pager, which fires this listener
                // again with the same position.
                splitButtonLayout.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the big chart only when the selected tab has a model with x-axis dates. The whole
        // map and the selected position go into the request.
        llVp.setOnClickListener(v -> {
            if (modelMap == null || modelMap.size() == 0) {
                return;
            }
            FundDtailNavTrendModel fundDtailNavTrendModel = modelMap.get(tabTitles.get(selectedIndex));
            if (fundDtailNavTrendModel == null || fundDtailNavTrendModel.getxDates() == null || fundDtailNavTrendModel.getxDates().size() == 0) {
                return;
            }
            CurrencyFundChartPostionModel model = new CurrencyFundChartPostionModel();
            model.setPosition(selectedIndex);
            model.setFundTitle(fundTitle);
            model.setChartDateType(1);
            model.setFundDtailNavTrendModels(modelMap);
            ActivityNavigator.with(getActivity())
                    .putExtra("chartData", JsonManager.toJson(model))
                    .start(CurrencyFundProfitBigChartActivity.class);
        });
    }

    @Override
    public void showProfitChartError(String errorStr) {
        if (isDetached() || isRemoving() || llVp == null) {
            return;
        }
        ViewUtils.showStateLocalizedWithRetry(2, layoutNoData, llVp, v -> {
            if (presenter != null) {
                presenter.loadProfitChart(fundId);
            }
        });
    }

    @Override
    public void showProfitChart(CurrencyFundProfitChartBean bean) {
        if (isDetached() || isRemoving() || llVp == null) {
            return;
        }
        if (bean != null && bean.getData() != null) {
            sevenDaysList = bean.getData().getSeven_days_list();
        }
        if (sevenDaysList == null || sevenDaysList.size() == 0) {
            ViewUtils.showState(1, layoutNoData, llVp);
            return;
        }
        ViewUtils.showState(3, layoutNoData, llVp);
        fillModelMap();
        EventManager.post(new NavTrendMapEvent(modelMap));
    }

    @Subscribe
    public void onFundIdOrTitleEvent(StringPairEvent event) {
        if (event == null) {
            return;
        }
        fundTitle = event.getTitle();
        fundId = event.getContent();
        if (TextUtil.isEmptyOrNull(fundId)) return;
        presenter = new ProfitChartPresenter(this);
        presenter.loadProfitChart(fundId);
    }


    private void setupTabs() {
        // Button labels come from a different array than the page titles. Selection indexes are
        // shared, so positions in the two arrays correspond.
        String[] currencyFundProfitTabArray = UiUtil.getStringArray(R.array.currency_fund_seven_day_profit_chart_tab);
        splitButtonLayout.setItems(currencyFundProfitTabArray);
        splitButtonLayout.setSelection(selectedIndex);
        splitButtonLayout.setOnCheckedChangeListener(newSelected -> {
            selectedIndex = newSelected;
            splitButtonLayout.setSelection(selectedIndex);
            vp.setCurrentItem(selectedIndex);
        });
    }

    //填充modelMap
    private void fillModelMap() {
        // Tag titles are matched literally. Unmatched tags are dropped, and their tab has no model.
        modelMap.clear();
        // The four tag titles below map in order to tab positions 0 to 3. A repeated tag
        // overwrites the earlier entry, so the last one is kept.
        for (CurrencyFundProfitChartBean.DataBean.SevenDaysListBean bean : sevenDaysList) {
            switch (bean.getTag_title()) {
                case "近七日":
                    modelMap.put(tabTitles.get(0), converter.toSevenDaysModel(bean, fundTitle));
                    break;
                case "近一个月":
                    modelMap.put(tabTitles.get(1), converter.toSevenDaysModel(bean, fundTitle));
                    break;
                case "近三个月":
                    modelMap.put(tabTitles.get(2), converter.toSevenDaysModel(bean, fundTitle));
                    break;
                case "最近一年":
                    modelMap.put(tabTitles.get(3), converter.toSevenDaysModel(bean, fundTitle));
                    break;
                default:
                    break;
            }
        }
    }
}
