/*
 * Shows a tabbed chart area: a ViewPager holding one chart fragment per title in a string array,
 * with a MagicIndicator tab strip. bindData takes the keys of the given map in insertion order and
 * asks a NavTrendPresenter to load trend data for them; this class is the presenter's view, so the
 * answer arrives in showNavTrend or showError. The data is not handed to the fragments directly.
 * It is posted as an event after a short delay, and then the content or the no-data layout is
 * shown. onDestroyView stops the presenter and removes the chart fragments from the activity's
 * fragment manager.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundCompareProfitChartBean;
import com.cyralor.ppw.event.FundCompareProfitListEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.activity.FundCompareActivity;
import com.cyralor.ppw.ui.fragment.FundCompareChartFragment;
import com.cyralor.ppw.ui.helper.NavTrendPresenter;
import com.cyralor.ppw.ui.helper.NavTrendView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Precondition: the context must be a FundCompareActivity, because the callbacks cast to it; the
 * pager setup also casts it to BaseActivity for its support fragment manager.
 */
public class FundCompareProfitChartViewController extends ViewController<LinkedHashMap> implements NavTrendView {

    @BindView( R.id.magic_fund_compare_chart )
    MagicIndicator magicProfitChart;
    @BindView( R.id.vp_fund_compare_chart )
    ViewPager vpProfitChart;
    @BindView( R.id.ll_chart_content )
    LinearLayout llChartContent;
    @BindView( R.id.layout_no_data )
    LinearLayout layoutNoData;

    /**
     * Also the target of the retry in showError; it is null-checked there and in onDestroyView.
     */
    private NavTrendPresenter chartHelper;

    private Context mContext;
    /**
     * Set by showNavTrend and read later by the delayed event post.
     */
    private List<FundCompareProfitChartBean.ListBean> listBeans;
    /**
     * Keys from the last bindData, reused by the retry; null until bindData runs.
     */
    private ArrayList tabKeys;

    public FundCompareProfitChartViewController(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_compare_chart;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The pager uses the bound views, so ButterKnife must bind before it is built.
        initViewPager();

        chartHelper = new NavTrendPresenter(this);
    }

    @Override
    public void bindData(LinkedHashMap data) {
        // Only the keys are used and the map's values are ignored; an empty map still starts a
        // load with an empty key list.
        tabKeys = new ArrayList();
        for (Object key : data.keySet()) {
            tabKeys.add(key);
        }
        chartHelper.loadNavTrend(tabKeys);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        ViewUtils.showState(0, layoutNoData, llChartContent);
    }

    private void initViewPager() {
        final List<Fragment> fragments = new ArrayList<>();

        chartHelper = new NavTrendPresenter(this);

        String[] stringArray = UiUtil.getStringArray(R.array.fund_profit_chart_tab);
        List<String> mTitles = Arrays.asList(stringArray);

        IndicatorUtil.bindAdjustableTitles(mContext, mTitles, magicProfitChart, vpProfitChart, UiUtil.dpToPx(15.0F), true);
        // A limit equal to the page count keeps every chart page alive instead of rebuilding pages
        // as the user swipes.
        vpProfitChart.setOffscreenPageLimit(mTitles.size());
        for (int i = 0; i < mTitles.size(); i++) {
            // Each fragment gets its tab position, which matches the title order from the array.
            fragments.add(FundCompareChartFragment.newInstance(i));
        }

        vpProfitChart.setAdapter(new ChartPagerAdapter(((BaseActivity)mContext).getSupportFragmentManager(), fragments));
        vpProfitChart.setCurrentItem(0);
    }

    @Override
    public void showNavTrend(FundCompareProfitChartBean chart) {
        // The presenter can answer late, so this skips all work once the activity is destroyed or
        // the views are unbound.
        if (((FundCompareActivity)mContext).isDestroyed() || llChartContent == null )
            return;

        //没数据时给出没有数据界面
        listBeans = null;
        // listBeans was reset just above, so a null chart leads to the no-data state rather than
        // to an earlier list.
        if (chart != null)
            listBeans = chart.getList();
        if (listBeans == null || listBeans.size() == 0) {
            ViewUtils.showState(1, layoutNoData, llChartContent);
        } else {
            // 避免数据加载完毕后立即发通知，导致接收不到的问题
            new Handler().postDelayed(() -> {
                // The lambda reads the listBeans field when it runs, 100 ms after posting. new
                // Handler() uses the calling thread's looper, so showNavTrend must run on a looper
                // thread such as the main one.
                EventManager.post(new FundCompareProfitListEvent(listBeans));
                ViewUtils.showState(3, layoutNoData, llChartContent);
            }, 100);
        }
    }

    @Override
    public void showError(String msg) {
        if (((FundCompareActivity)mContext).isDestroyed() || llChartContent == null )
            return;
        // The retry listener repeats the load with the same keys.
        ViewUtils.showStateLocalizedWithRetry(2, layoutNoData, llChartContent,
                                       v -> {
                                           if (chartHelper != null){
                                               chartHelper.loadNavTrend(tabKeys);
                                           }
                                       });
    }

    @Override
    protected void onDestroyView(View parent) {
        super.onDestroyView(parent);

        if (chartHelper != null) {
            chartHelper.onDestroy();
        }
        // The chart pages sit in the activity's fragment manager under the pager's id; left there,
        // the fresh pager of a reset would reuse them from the old pager and show none.
        FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
        FragmentTransaction removal = fm.beginTransaction();
        for (Fragment page : fm.getFragments()) {
            if (page instanceof FundCompareChartFragment) {
                removal.remove(page);
            }
        }
        // Runs the removal at once, before the view teardown goes on, and does not throw if the
        // activity has already saved its state.
        removal.commitNowAllowingStateLoss();
    }

    /**
     * Adapter over the fixed fragment list built in initViewPager; the position equals both the
     * list index and the tab index.
     */
    private class ChartPagerAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragments;

        ChartPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
