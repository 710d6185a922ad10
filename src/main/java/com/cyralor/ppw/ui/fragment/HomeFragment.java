/*
 * Builds the home screen: product sections, banners and a quick-entry row inside a pull-to-refresh
 * scroll view. setupViews wires listeners, shows a loading state, creates the adapters and a
 * HomePresenter built with this fragment as its HomeView, and starts a load. The showHome and
 * showError callbacks then switch the state view and fill the adapters. Section titles and the
 * pull-up footer set PageState's page index and post a MessageEvent2, and most taps also record a
 * TrackManager event. Otto events for login or risk-test changes refresh the adapters, and a login
 * event with enabled set also reloads the page.
 */
package com.cyralor.ppw.ui.fragment;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.ui.adapter.HomeDingqiAdapter;
import com.cyralor.ppw.ui.adapter.HomeGoodSimuAdapter;
import com.cyralor.ppw.ui.adapter.HomeHuoqiAdapter;
import com.cyralor.ppw.ui.adapter.HomeQuickEnterAdapter;
import com.cyralor.ppw.ui.adapter.HomeStockAdapter;
import com.cyralor.ppw.ui.extra.StatusBarHelper;
import com.cyralor.ppw.ui.helper.HomePresenter;
import com.cyralor.ppw.ui.helper.HomeView;
import com.cyralor.ppw.util.ScreenUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.ItemTitleLayoutNew;
import com.cyralor.ppw.view.RefreshableScrollView;
import com.cyralor.ppw.view.banner.HomeADBanner;
import com.cyralor.ppw.view.banner.HomeTopBanner;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.dialog.business.HomeDingzhiDialog;
import com.cyralor.ppw.view.masklayout.HomeLedgerMask;
import com.cyralor.ppw.view.smartrefresh.HomePullFooterView;
import com.squareup.otto.Subscribe;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, HomeView {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.titleDividerLine)
    View mTitleDividerLine;
    @BindView(R.id.listUIQuickNav)
    RecyclerView mListUIQuickNav;
    @BindView(R.id.mTopBanner)
    HomeTopBanner mTopBanner;
    @BindView(R.id.mAdBanner)
    HomeADBanner mAdBanner;
    @BindView(R.id.mListUISimu)
    RecyclerView mListUISimu;
    @BindView(R.id.listUIStock)
    RecyclerView mListUIStock;
    @BindView(R.id.mListUIHuoqi)
    DiscreteScrollView mListUIHuoqi;
    @BindView(R.id.listUIDingqi)
    RecyclerView mListUIDingqi;
    @BindView(R.id.layoutTitleWrap)
    LinearLayout mLayoutTitleBarHome;
    @BindView(R.id.titleCall)
    ImageView mTitleCall;
    @BindView(R.id.titleSearch)
    TextView mTitleLayoutSearch;
    @BindView(R.id.mLayoutSimu)
    View mLayoutSimu;
    @BindView(R.id.mLayoutStock)
    View mLayoutStock;
    @BindView(R.id.mLayoutDingqi)
    View mLayoutDingqi;
    @BindView(R.id.mLayoutHuoqi)
    View mLayoutHuoqi;
    @BindView(R.id.itemTitleLayoutSimu)
    ItemTitleLayoutNew mItemTitleLayoutSimu;
    @BindView(R.id.itemTitleLayoutStock)
    ItemTitleLayoutNew mItemTitleLayoutStock;
    @BindView(R.id.itemTitleLayoutHuoqi)
    ItemTitleLayoutNew mItemTitleLayoutHuoqi;
    @BindView(R.id.itemTitleLayoutDingqi)
    ItemTitleLayoutNew mItemTitleLayoutDingqi;
    /**
     * Switches the frameLayoutContainer between the loading, error and normal states. It is
     * created in setupViews, so showError and showHome use it only after that has run.
     */
    private StateViewHelper stateViewHelper;
    private HomePresenter presenter;
    /**
     * Created on the first tap of mBtnDingzhi and reused after that. Later taps call initViews to
     * reset it before it is shown again.
     */
    private HomeDingzhiDialog dingzhiDialog;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setupViews() {
        // Runs first because it uses the bound views and installs the refresh listener before the
        // first load is started below.
        initListeners();
        // The error state's reload button calls onRefresh, which is the same loadHome(false) path
        // that pull-to-refresh uses.
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer)).onReloadClickListener(v -> onRefresh(mRefreshLayout));

        // The loading state covers the content until showHome or showError replaces it.
        stateViewHelper.stateLoading();

        mListUISimu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mListUIQuickNav.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mListUIStock.setLayoutManager(new LinearLayoutManager(getContext()));
        mListUIDingqi.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Each adapter is assigned to its field inside the setAdapter call, so showHome and
        // refreshAdapters can reach it later.
        mListUIQuickNav.setAdapter(quickEnterAdapter = new HomeQuickEnterAdapter((BaseActivity) getActivity()));
        mListUISimu.setAdapter(goodSimuAdapter = new HomeGoodSimuAdapter((BaseActivity) getActivity()));
        mListUIStock.setAdapter(stockAdapter = new HomeStockAdapter((BaseActivity) getActivity()));
        mListUIHuoqi.setAdapter(huoqiAdapter = new HomeHuoqiAdapter((BaseActivity) getActivity()));
        mListUIDingqi.setAdapter(dingqiAdapter = new HomeDingqiAdapter((BaseActivity) getActivity()));

        presenter = new HomePresenter(this);
        // Only this first load passes true; every later reload goes through onRefresh and passes
        // false.
        presenter.loadHome(true);
    }

    /**
     * Does nothing until setupViews has created the presenter.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadHome(false);
        }
    }

    @Override
    public void showError(String error) {
        UserUtils.showToast(error);
        if (mRefreshLayout != null) {
            // Only showHome makes the refresh layout visible in this class. If it is still not
            // visible, no content has been shown, so the full error page replaces it; otherwise
            // the old content stays and only the refresh spinner stops.
            if (mRefreshLayout.getVisibility() != View.VISIBLE) {
                stateViewHelper.stateError();
            } else {
                stateViewHelper.stateNormal();
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showHome(@NonNull HomeBean.DataBean result) {
        if (mRefreshLayout != null) {
            stateViewHelper.stateNormal();
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();

            //优选产品
            mItemTitleLayoutSimu.setRightView(getString(R.string.home_list_simu_title_hint), true, null);
            List<HomeBean.DataBean.PreferredProductListBean> preferredProductList = result.getPreferred_product_list();
            // A null list leaves the adapter's earlier items in place, so the visibility check
            // below reflects the last good data rather than hiding the section.
            if (preferredProductList != null) {
                goodSimuAdapter.setItems(preferredProductList);
            }
            // The section hides when its adapter ends up empty; for example, an empty first
            // response gives a count of 0, and the section becomes GONE.
            mLayoutSimu.setVisibility(goodSimuAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

            //股权投资
            mItemTitleLayoutStock.setRightView(getString(R.string.home_list_stock_title_hint), true, null);
            List<HomeBean.DataBean.EquityInvestmentListBean> equityInvestmentList = result.getEquity_investment_list();
            if (equityInvestmentList != null) {
                stockAdapter.setItems(equityInvestmentList);
            }
            mLayoutStock.setVisibility(stockAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

            //广告
            mAdBanner.setDataList(result.getAdsense_list());

            //活期
            mItemTitleLayoutHuoqi.setRightView(getString(R.string.home_list_huoqi_title_hint), true, null);
            HomeBean.DataBean.CurrentProductDicBean huoqiProduct = result.getCurrent_product_dic();
            if (huoqiProduct != null) {
                // The single current product is wrapped in a one-element list because the adapter
                // takes a list.
                List<HomeBean.DataBean.CurrentProductDicBean> currentProductDicBeen = new ArrayList<>();
                currentProductDicBeen.add(huoqiProduct);
                huoqiAdapter.setItems(currentProductDicBeen);
            }
            mLayoutHuoqi.setVisibility(huoqiAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

            //定期
            mLayoutDingqi.setVisibility(View.GONE);

            //遮罩层
            showLedgerMask();
        }
    }

    /**
     * Never reset once created, so the mask is shown at most once for each fragment instance.
     */
    private HomeLedgerMask ledgerMask;

    private void showLedgerMask() {
        // The work is deferred through UiUtil.postOnMain. findViewByPosition returns null for an
        // item that has no laid-out view; then no mask is made, and a later showHome can try
        // again.
        UiUtil.postOnMain(() -> {
            if (mListUIQuickNav != null && quickEnterAdapter != null) {
                if (ledgerMask == null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mListUIQuickNav.getLayoutManager();
                    int specialItemIndex = quickEnterAdapter.findSpecialItemIndex();
                    // -1 means there is no special item, and only indexes 0 to 3 qualify. For
                    // example, index 2 gets the mask, while index 5 skips it.
                    if (specialItemIndex != -1 && specialItemIndex <= 3) {
                        View targetView = layoutManager.findViewByPosition(specialItemIndex);
                        if (targetView != null) {
                            ledgerMask = new HomeLedgerMask(getActivity(), targetView);
                            ledgerMask.show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleCall:
                DialogHelper.showServiceCallDialog(getActivity());
                TrackManager.addEvent(AppRoutes.code100007);
                break;
            case R.id.titleSearch:
                openActivityWithData(SearchActivity.class, "all");
                TrackManager.addEvent(AppRoutes.code100005);
                break;
            // Each section title first sets the product page index (0 Simu, 1 Stock, 2 Huoqi, 3
            // Dingqi) and then posts the event. The index is therefore already set when a receiver
            // handles the event.
            case R.id.itemTitleLayoutSimu:
                PageState.setPageIndex(0);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                TrackManager.addEvent(AppRoutes.code100022);
                break;
            case R.id.itemTitleLayoutStock:
                PageState.setPageIndex(1);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                TrackManager.addEvent(AppRoutes.code100036);
                break;
            case R.id.itemTitleLayoutHuoqi:
                PageState.setPageIndex(2);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                TrackManager.addEvent(AppRoutes.code100039);
                break;
            case R.id.itemTitleLayoutDingqi:
                PageState.setPageIndex(3);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                TrackManager.addEvent(AppRoutes.code100041);
                break;
            case R.id.mBtnDingzhi:
                TrackManager.addEvent(AppRoutes.code100042);
                // Lazy creation keeps one dialog per fragment instead of building a new one on
                // each tap.
                if (dingzhiDialog == null) {
                    dingzhiDialog = new HomeDingzhiDialog(getActivity());
                } else {
                    dingzhiDialog.initViews();
                }
                dingzhiDialog.show();
                break;

        }
    }

    @Subscribe
    public void onEventWhenLoginStateChange(BooleanFlagEvent event) {
        // Adapters are refreshed on every login-state change, but the page reloads only when
        // event.enabled is true and the views are still bound.
        refreshAdapters();
        if (mRefreshLayout != null && event.enabled) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onEventWhenRiskTestChange(UserStateHelper userStateHelper) {
        refreshAdapters();
    }

    /**
     * Null checks cover events that arrive before setupViews has created the adapters.
     */
    private void refreshAdapters() {
        // Null checks cover events that arrive before setupViews has created the adapters.
        if (goodSimuAdapter != null) goodSimuAdapter.refreshLoginState();
        if (stockAdapter != null) stockAdapter.refreshLoginState();
        if (dingqiAdapter != null) dingqiAdapter.refreshState();
        if (huoqiAdapter != null) huoqiAdapter.refreshLoginState();
    }

    /**
     * These stay null until setupViews runs; refreshAdapters and showLedgerMask test for that.
     */
    private HomeQuickEnterAdapter quickEnterAdapter;
    private HomeGoodSimuAdapter goodSimuAdapter;
    private HomeStockAdapter stockAdapter;
    private HomeHuoqiAdapter huoqiAdapter;
    private HomeDingqiAdapter dingqiAdapter;

    private void initListeners() {
        StatusBarHelper.addStatusBarView(mLayoutTitleBarHome);
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is switched off. Instead, the footer's pull-up listener jumps to product page
        // index 0 and records its own tracking event.
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.setRefreshFooter(new HomePullFooterView(getActivity()).setPullUpListener(() -> {
            PageState.setPageIndex(0);
            EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
            TrackManager.addEvent(AppRoutes.code100046);
        }));

        // Nested scrolling is turned off on every inner list so the outer scroll view alone drives
        // the scrolling.
        mListUIQuickNav.setNestedScrollingEnabled(false);
        mListUISimu.setNestedScrollingEnabled(false);
        mListUIStock.setNestedScrollingEnabled(false);
        mListUIHuoqi.setNestedScrollingEnabled(false);
        mListUIDingqi.setNestedScrollingEnabled(false);

        mTitleLayoutSearch.setOnClickListener(this);
        mTitleCall.setOnClickListener(this);

        mItemTitleLayoutSimu.setOnClickListener(this);
        mItemTitleLayoutStock.setOnClickListener(this);
        mItemTitleLayoutHuoqi.setOnClickListener(this);
        mItemTitleLayoutDingqi.setOnClickListener(this);

        // mBtnDingzhi has no @BindView field, so it is looked up directly to attach the shared
        // click handler.
        findView(R.id.mBtnDingzhi).setOnClickListener(this);

        /**监听滚动，设置titleText的颜色*/
        RefreshableScrollView scrollView = (RefreshableScrollView) findView(R.id.layoutScrollView);
        // This is the scroll offset at which the banner has passed under the title bar: banner
        // height minus title bar height minus status bar height. For example, a 200px banner, a
        // 48px bar and a 24px status bar give 128px.
        int threshold = UiUtil.getDimensionPixelSize(R.dimen.banner_height_home)
                - UiUtil.getDimensionPixelSize(R.dimen.titlebar_height)
                - ScreenUtil.getStatusBarHeight(getContext());
        int colorSearchFocus = UiUtil.getColor(R.color.accent);
        int colorSearchUnFocus = UiUtil.getColor(R.color._999);

        int colorHint = UiUtil.getColor(R.color.dd);
        Drawable searchIconFocus = UiUtil.getDrawable(R.drawable.smw_title_search_icon);
        Drawable searchIconUnFocus = UiUtil.getDrawable(R.drawable.smw_title_searche_small_white);
        // Padding between the search icon and the hint text, used in every setDrawablesWithPadding
        // call below.
        int space = UiUtil.dpToPx(5.0F);

        //默认的颜色和样式
        mLayoutTitleBarHome.setBackgroundResource(R.drawable.home_searchbar_bg_gradient);
        mTitleLayoutSearch.setBackgroundResource(R.drawable.circle_corner_bg_search_home_alpha);
        TextViewUtils.setDrawablesWithPadding(mTitleLayoutSearch, searchIconUnFocus, null, null, null, space);
        mTitleLayoutSearch.setHintTextColor(colorHint);

        //滚动后
        scrollView.setScrollViewListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The title bar is forced visible on any scroll event, in case something else has
            // hidden it.
            if (mLayoutTitleBarHome.getVisibility() != View.VISIBLE) {
                mLayoutTitleBarHome.setVisibility(View.VISIBLE);
            }

            // Past the threshold, the bar gets a solid accent background with the focused icon and
            // grey hint; at or below it, the gradient style returns. For example, scrollY 129
            // against a threshold of 128 gives the solid style.
            if (scrollY > threshold) {
                mLayoutTitleBarHome.setBackgroundColor(colorSearchFocus);
                mTitleLayoutSearch.setBackgroundResource(R.drawable.circle_corner_bg_search_home);
                TextViewUtils.setDrawablesWithPadding(mTitleLayoutSearch, searchIconFocus, null, null, null, space);
                mTitleLayoutSearch.setHintTextColor(colorSearchUnFocus);
            } else {
                mLayoutTitleBarHome.setBackgroundResource(R.drawable.home_searchbar_bg_gradient);
                mTitleLayoutSearch.setBackgroundResource(R.drawable.circle_corner_bg_search_home_alpha);
                TextViewUtils.setDrawablesWithPadding(mTitleLayoutSearch, searchIconUnFocus, null, null, null, space);
                mTitleLayoutSearch.setHintTextColor(colorHint);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with addPageOut in onPause, so each visible period of the page is tracked as one
        // entry and one exit.
        TrackManager.addEvent(AppRoutes.indexPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.indexPage);
    }

    @Override
    public void onDestroyView() {
        // The presenter is notified while the views are still bound. The null check covers a view
        // that is destroyed before setupViews has created the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }
}
