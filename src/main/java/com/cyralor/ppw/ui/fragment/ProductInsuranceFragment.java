/*
 * Insurance home page: a collapsing header with a banner and a four-column quick-nav grid sits
 * above a tab strip and a pager of column lists, all inside a pull-to-refresh layout.
 * InsuranceHomePresenter loads the home data and answers through showHome or showError. Every
 * showHome refreshes the banner and quick nav; only the first one that has columns builds the tabs
 * and pages, one ProductInsuranceCommonListFragment per column. Pull-to-refresh reloads the header
 * and hands the refresh layout to the current page so both refreshes finish together. Header
 * collapse is tracked and broadcast as a VisibilityEvent.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.InsuranceTopBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.VisibilityEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.OnAppBarStateChangeListener;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.adapter.ProductInsuranceHotAdapter;
import com.cyralor.ppw.ui.helper.InsuranceHomePresenter;
import com.cyralor.ppw.ui.helper.InsuranceHomeView;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.HeaderTabLayout;
import com.cyralor.ppw.view.ProductTopBanner;
import com.cyralor.ppw.view.ScrollParentViewPager;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险产品页面
 */

public class ProductInsuranceFragment extends BaseFragment implements OnRefreshListener,
        InsuranceHomeView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fl_root)
    FrameLayout mFrameLayoutRoot;
    @BindView(R.id.headerTabLayout)
    HeaderTabLayout headerTabLayout;

    private StateViewHelper stateViewHelper;
    /**
     * firstLoad stays true until the tabs and pages are built, so a response without columns lets
     * a later load try again; appBarCollapsed holds the last state reported by
     * appBarStateListener.
     */
    private boolean firstLoad = true, appBarCollapsed = false;
    private View topView;
    private MagicIndicator tabIndicator;
    private ProductTopBanner topBanner;
    private RecyclerView quickNavRecycler;
    private View quickNavDivider;//快捷导航分割线
    private ProductInsuranceHotAdapter hotAdapter;
    private InsuranceHomePresenter presenter;
    private ScrollParentViewPager parentViewPager;

    /**
     * Every state other than COLLAPSED, expanded or in between, counts as not collapsed and posts
     * VisibilityEvent(false).
     */
    private OnAppBarStateChangeListener appBarStateListener = new OnAppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.COLLAPSED) {
                LogUtils.e("appBarState:", "COLLAPSED");
                appBarCollapsed = true;
                EventManager.post(new VisibilityEvent(true));
            } else {
                appBarCollapsed = false;
                EventManager.post(new VisibilityEvent(false));
            }
        }
    };

    /**
     * fragments and titles are filled in step, so index i of each refers to the same column.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_product_insurance;
    }

    @Override
    protected void setupViews() {
        stateViewHelper = new StateViewHelper(mFrameLayoutRoot);

        // The header is inflated without a parent and handed to headerTabLayout, which places it
        // above the tab strip.
        topView = LayoutInflater.from(getContext()).inflate(R.layout.layout_layout_product_insurance_top, null);
        topBanner = topView.findViewById(R.id.top_banner);
        quickNavRecycler = topView.findViewById(R.id.listUIQuickNav);
        quickNavDivider = topView.findViewById(R.id.quickNavDivider);
        quickNavRecycler.setVisibility(View.VISIBLE);
        // Four spans: quick-nav entries are laid out four to a row.
        quickNavRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        hotAdapter = new ProductInsuranceHotAdapter((BaseActivity) getActivity());
        quickNavRecycler.setAdapter(hotAdapter);

        // The indicator is created in code, not found in the layout, and given to headerTabLayout
        // as its tab view.
        tabIndicator = new MagicIndicator(getContext());
        headerTabLayout.setHeaderLayout(topView);
        headerTabLayout.setTabLayout(tabIndicator);
        headerTabLayout.setOnAppBarStateChangeListener(appBarStateListener);

        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);

        presenter = new InsuranceHomePresenter(this);
        // The loading state stays until showHome or showError answers.
        stateViewHelper.stateLoading();
        presenter.loadHome(false);
    }

    /**
     * Returns false until appBarStateListener first reports COLLAPSED.
     */
    public boolean isAppBarCollapsed() {
        return appBarCollapsed;
    }

    public void setParentViewPager(ScrollParentViewPager viewPager) {
        this.parentViewPager = viewPager;

        // The banner is linked only here and only if it already exists; setupViews does not read
        // parentViewPager afterwards.
        if (topBanner != null && parentViewPager != null) {
            topBanner.setParentViewPager(parentViewPager);
        }
    }

    @Override
    public void showHome(InsuranceTopBean bean) {
        mSmartRefreshLayout.finishRefresh();
        stateViewHelper.stateNormal();

        topBanner.setDataList(bean.getData().getCarousel_dic().getList());

        hotAdapter.setItems(bean.getData().getHotspot_dic().getList());
        // The divider is hidden when the quick-nav grid has no items.
        quickNavDivider.setVisibility(hotAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        //top部分加载完成开始加载列表部分，仅第一次
        if (firstLoad) {
            //顶部分类标题各项数据获取
            int tabCount = bean.getData().getColumn_dic().getTotal();
            // tabCount comes from total, while pages are built from this list by index, one per
            // title.
            List<InsuranceTopBean.DataBean.ColumnDic.ListBean> dataList = bean.getData().getColumn_dic().getList();
            // Titles are rebuilt on each first-load attempt, so a failed attempt leaves no stale
            // titles behind.
            updateTitles(dataList);

            // A zero total or an empty title list returns early with firstLoad still true, so a
            // later successful load builds the tabs.
            if (tabCount <= 0 || titles.size() == 0) {
                return;
            }

            //初始化顶部分类标题及viewPager数据
            IndicatorUtil.bindScrollableTitles(getActivity(), titles, tabIndicator, viewPager, UiUtil.dpToPx(19.0F));
            fragments.clear();
            for (int i = 0; i < titles.size(); i++) {
                // Page i gets the column key of dataList entry i as its column id; for example,
                // two titles give two pages keyed by entries 0 and 1.
                fragments.add(ProductInsuranceCommonListFragment.newInstance
                        (dataList.get(i).getColumn_key()));
            }

            viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
            // An offscreen limit equal to the page count keeps every column page alive.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            // Cleared only after the pages exist, so header reloads from refresh or events never
            // rebuild the tabs.
            firstLoad = false;
        }
    }

    private void updateTitles(List<InsuranceTopBean.DataBean.ColumnDic.ListBean> dataList) {
        titles.clear();
        // A null or empty list leaves titles empty, which showHome treats as having no columns.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            titles.add(dataList.get(i).getColumn_title());
        }
    }

    @Override
    public void showError(boolean isFirst, String msg) {
        mSmartRefreshLayout.finishRefresh();
        UserUtils.showToast(msg);
        // Only a first-load error shows the error screen with a retry; later errors keep what is
        // already shown.
        if (isFirst) {
            stateViewHelper.stateError().setOnClickListener(v -> presenter.loadHome(false));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadHome(false);
        // Before the pages exist, only the header reloads.
        if (fragments.size() != 0) {
            // The cast holds because every page is created as ProductInsuranceCommonListFragment.
            // setParentRefreshLayout also makes that page reload, and its showList then finishes
            // this refresh layout too.
            ProductInsuranceCommonListFragment fragment = (ProductInsuranceCommonListFragment)
                    fragments.get(viewPager.getCurrentItem());
            fragment.setParentRefreshLayout(mSmartRefreshLayout);
        }
    }

    @Subscribe
    public void assistStatusChange(UserStateHelper event) {
        // Reloads only the header data; with firstLoad already false, the existing tabs are kept.
        if (presenter != null) {
            presenter.loadHome(false);
        }
    }

    @Subscribe
    public void loginStatusChangeEvent(BooleanFlagEvent event) {
        if (presenter != null) {
            presenter.loadHome(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }
}
