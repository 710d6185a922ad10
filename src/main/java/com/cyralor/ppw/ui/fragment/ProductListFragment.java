/*
 * Shows one product type's list in a pull-to-refresh RecyclerView, while a ProductListPresenter
 * fetches the data and reports back through showList, appendList or showError. setupViews reads
 * the type from the arguments and wires the refresh layout, adapter and long-click mask, then asks
 * the presenter for a first refresh. Pull-down calls presenter.refresh(false) and pull-up calls
 * loadNextPage. A long press stores selectedPosition and shows the mask, whose collect and
 * subscribe buttons later act on the adapter item at that position after a login check. Otto
 * @Subscribe methods react to strategy, login, risk, mask-dismiss and collect events posted from
 * elsewhere.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.ProductListGroupBean;
import com.cyralor.ppw.bean.local.GuidePage;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.EmptyEvent2;
import com.cyralor.ppw.event.CountEvent2;
import com.cyralor.ppw.event.PagingEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.OnItemLongClickListener;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.PreferenceHelper;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.ProductListAdapter;
import com.cyralor.ppw.ui.extra.ItemLongClickMaskHelper;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.ui.helper.ProductListPresenter;
import com.cyralor.ppw.ui.helper.ProductListView;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.ScrollCallbackRecyclerView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.SpaceItemDecoration;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class ProductListFragment extends BaseFragment implements
        OnLoadMoreListener,
        OnRefreshListener,
        OnItemLongClickListener,
        ProductListView,
        ScrollCallbackRecyclerView.OnScrollCallbackListener {
    /**
     * Bundle key written by newInstance and read back in setupViews.
     */
    private static final String PRODUCT_TYPE_KEY = "product_type";
    /**
     * This stays -1 only when the fragment has no arguments, and setupViews throws in that case, so
     * create the fragment through newInstance.
     */
    private int productType = -1;
    /**
     * ProductListFragment_ViewBinding assigns these three views, and its unbind sets them back to
     * null; the presenter callbacks do nothing while mRefreshLayout is null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    ScrollCallbackRecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    View mLayoutNoData;
    private SmartRefreshLayout smartRefreshLayout;
    private ProductListPresenter presenter;
    private ItemLongClickMaskHelper maskHelper;
    /**
     * Adapter position of the last long-pressed row, set in onItemLongClick. The mask callbacks
     * read it later, after a login check or a dialog, so they act on whatever row was pressed
     * last.
     */
    private int selectedPosition;
    private ProductListAdapter adapter;
    /**
     * Created on the first subscribe click and dropped in onDestroyView.
     */
    private SubscriceHelper subscribeHelper;
    /**
     * Handles the three buttons of the long-press mask, each one working on the row at
     * selectedPosition.
     */
    private ItemLongClickMaskHelper.Listener maskClickListener = new ItemLongClickMaskHelper.Listener() {
        @Override
        public void onOptionClick() {
            if (selectedPosition != -1) {
                // The collect info is captured before the asynchronous login check, and the
                // success callback reads its status from this captured object.
                final ProductListGroupBean.DataBean.ListBean.OperDicBean.CollectDic collect_dic = adapter.getItem(selectedPosition).getOper_dic().getCollect_dic();
                // The collect request goes out only when the login check passes; the second
                // argument is true only for a logged-in user on product type 2.
                EasyActionManager.checkLoginState(ApiUrls.productList, UserState.isLoggedIn() && productType == 2, passed -> {
                    if (passed) {
                        EasyActionManager.setCollectState(String.valueOf(collect_dic.getCollect_type()), collect_dic.getCollect_id(), collect_dic.getCollect_status(), success -> {
                            if (success) {
                                // The dialog text is chosen before the status is flipped. For
                                // example, status 0 shows the "added" message and then becomes 1;
                                // status 1 shows the "cancelled" message and becomes 0.
                                DialogHelper.showActionDialog(collect_dic.getCollect_status() == 0 ? "成功加入自选" : "已经取消自选", null);
                                adapter.getItem(selectedPosition).getOper_dic().getCollect_dic().setCollect_status(collect_dic.getCollect_status() == 0 ? 1 : 0);
                                adapter.notifyDataSetChanged();
                                // Lists subscribed to PlacementCodeEvent reload when the collect
                                // type matches their own type (see onFundListStatusRefreshEvent).
                                EventManager.post(new PlacementCodeEvent(collect_dic.getCollect_type()));
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onConsultClick() {
            DialogHelper.showServiceCallDialog(getActivity());
        }

        @Override
        public void onSubscribeClick() {
            if (selectedPosition != -1) {
                if (subscribeHelper == null) {
                    subscribeHelper = new SubscriceHelper(getActivity());
                }
                ProductListGroupBean.DataBean.ListBean.OperDicBean.RequestDic request_dic = adapter.getItem(selectedPosition).getOper_dic().getRequest_dic();
                // The click is tracked before the login check, so taps whose check later fails are
                // still recorded.
                SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.PRODUCT, request_dic.getRequest_title());

                EasyActionManager.checkLoginState(ApiUrls.productList, UserState.isLoggedIn() && productType == 2, passed ->
                    {
                        if (passed) {
                                // Submission happens only from the subscribe dialog's callback,
                                // using the same title and the product-list URL.
                                subscribeHelper.showSubscribeDialog(request_dic.getRequest_title(), vanish -> subscribeHelper.submitSubscribe(request_dic.getRequest_title(), ApiUrls.productList, success -> {
                                    // The row is marked subscribed and the reservation is tracked
                                    // only on the 0 to 1 transition, so repeat submissions on an
                                    // already subscribed row change nothing.
                                    if (success && request_dic.getRequest_status() == 0) {
                                        adapter.getItem(selectedPosition).getOper_dic().getRequest_dic().setRequest_status(1);
                                        adapter.notifyDataSetChanged();
                                        SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.PRODUCT, request_dic.getRequest_title());
                                    }
                                }));
                            }
                        }
                );
            }
        }
    };

    /**
     * @param productType 产品类型 0~3
     */
    public static ProductListFragment newInstance(int productType) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        // setupViews reads this key back, and throws if there are no arguments.
        args.putInt(PRODUCT_TYPE_KEY, productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void setupViews() {
        // Arguments that lack the key make getInt return 0, which selects type 0 instead of
        // failing the check below.
        if (getArguments() != null) {
            productType = getArguments().getInt(PRODUCT_TYPE_KEY);
        }
        if (productType == -1) throw new IllegalArgumentException("must set product type value between 0~3");
        // header
        mRefreshLayout.setRefreshHeader(new RefreshHeaderView(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());

        maskHelper = new ItemLongClickMaskHelper(getActivity());
        maskHelper.setListener(maskClickListener);

        // The presenter and adapter must exist before the first refresh, because its callbacks
        // fill the adapter.
        presenter = new ProductListPresenter(this, productType);
        adapter = new ProductListAdapter((BaseActivity) getActivity(), productType);
        adapter.setLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setScrollCallbackListener(this);
        // Passing true marks this as the first load, so an error here replaces the list with the
        // retry state.
        presenter.refresh(true);
    }

    private void showGuidePage() {
        // Runs only for type 0 and only the first time for this logTag. It anchors the guide on
        // row 0's height and does nothing if that row has not been laid out yet.
        if (productType == 0 && PreferenceHelper.isFirstTime(getActivity(), logTag)) {
            View view = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findViewByPosition(0);
            if (view != null) {
                GuidePage.Builder builder = new GuidePage.Builder(getActivity());
                GuidePage guidePage = builder.setLayoutId(R.layout.view_product_home_guide_page)
                        .setKnowViewId(R.id.layout_i_know)
                        .setWrapTitleLayout(R.id.ll_top)
                        .setPageTag(logTag)
                        .setCloseOnTouchOutside(true)
                        .builder();
                guidePage.fixPosition(view.getHeight()).apply();
            }
        }
    }

    @Override
    public void showError(boolean isFirstLoading, String text) {
        // Both refresh and load-more are finished, because the same error path serves either
        // request.
        if (mRefreshLayout != null) {
            UserUtils.showToast(text);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Only a first load swaps in the retry state; tapping retry calls refresh(false).
            if (isFirstLoading) {
                ViewUtils.showStateWithRetry(2, mLayoutNoData, mRecyclerView, v -> presenter.refresh(false));
            }
        }
    }

    @Override
    public void showList(ProductListGroupBean productListGroupBean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
            // Types 0 and 1 post a count of 1, and every other type posts 2.
            EventManager.post(new CountEvent2(productType == 0 || productType == 1 ? 1 : 2));
            // A null response, null data, null list or empty list all show the state-1 view
            // instead of the list.
            if (productListGroupBean == null || productListGroupBean.getData() == null
                    || productListGroupBean.getData().getList() == null || productListGroupBean.getData().getList().size() == 0) {
                ViewUtils.showState(1, mLayoutNoData, mRecyclerView);
            } else {
                adapter.setData(productListGroupBean.getData().getList(), productListGroupBean.getData().getAdsense_dic());
                ViewUtils.showState(3, mLayoutNoData, mRecyclerView);
                // Load-more is enabled according to what the adapter reports after the new data is
                // set.
                mRefreshLayout.setEnableLoadMore(adapter.getHasMore());
            }
        }
    }

    @Override
    public void appendList(ProductListGroupBean productListGroupBean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // An empty or missing page turns load-more off, so pull-up stops requesting further
            // pages.
            List<ProductListGroupBean.DataBean.ListBean> list = productListGroupBean.getData() == null ? null : productListGroupBean.getData().getList();
            if (list == null || list.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                adapter.appendData(productListGroupBean.getData().getList());
                mRefreshLayout.setEnableLoadMore(adapter.getHasMore());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // 下啦重新加载
        if (presenter != null) {
            presenter.refresh(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 上啦加载
        if (presenter != null) {
            presenter.loadNextPage();
        }
    }

    @Override
    public void onItemLongClick(View clickedView, int position) {
        selectedPosition = position;
        // The option text is chosen from collect status, and the consult button is hidden for type
        // 3 or when the row's route_port is -1.
        maskHelper.updateOptionText(adapter.getItem(selectedPosition).getOper_dic().getCollect_dic().getCollect_status() == 0);
        // 此处采用 route_port 根据路由端口屏蔽一些特定数据类型的 咨询按钮
        maskHelper.show((FrameLayout) clickedView, productType != 3 && adapter.getItem(selectedPosition).getRoute_dic().getRoute_port() != -1);
    }

    @Override
    public void onItemLongClickEnd(View clickedView, int position) {
        maskHelper.hide();
    }

    /**
     * Hides any open long-press mask.
     */
    @Override
    public void initPointcuts() {
        maskHelper.hide();
    }

    /**
     * 排序策略改变时刷新对应类型的列表
     */
    @Subscribe
    public void onEventProductPreferredFilter(PagingEvent event) {
        // Acts only when the event's page equals this fragment's type and its pageSize differs
        // from the current strategy, so an unchanged strategy does not trigger a reload.
        if (event != null && productType == event.page && presenter.getStrategy() != event.pageSize) {
            presenter.setStrategy(event.pageSize);
            // Ends any pending load-more immediately before the list is fetched again.
            mRefreshLayout.finishLoadMore(0);
            presenter.refresh(false);
        }
    }

    /**
     * 登录和登出时刷新数据事件频道
     */
    @Subscribe
    public void onEventLoginStateChange(BooleanFlagEvent loginEvent) {
        // A login change calls fetchPage rather than refresh, then lets the adapter update its
        // market status.
        presenter.fetchPage();
        if (adapter != null) {
            adapter.updateMarketStatus();
        }
    }

    /**
     * 风险等级改变事件通道
     */
    @Subscribe
    public void onEventRiskStateChange(UserStateHelper userStateHelper) {
        // A risk-state change reloads the list from the start and updates the adapter's market
        // status.
        presenter.refresh(false);
        if (adapter != null) {
            adapter.updateMarketStatus();
        }
    }

    /**
     * 遮罩层关闭状态事件处理
     */
    @Subscribe
    public void onEventMaskLayoutDismiss(EmptyEvent2 maskDismissEvent) {
        // ProductNewFragment posts EmptyEvent2 in onPause, so an open mask is hidden when the host
        // page pauses.
        if (maskDismissEvent != null) {
            maskHelper.hide();
        }
    }

    /**
     * 其它页面收藏或者取消收藏后刷新本页数据
     */
    @Subscribe
    public void onFundListStatusRefreshEvent(PlacementCodeEvent placementEvent) {
        // Maps collect codes to list types: 2 to type 0, 9 to type 1 and 8 to type 2. Type 3 never
        // reloads here.
        if ((placementEvent.code == 2 && productType == 0) || (placementEvent.code == 9 && productType == 1) || (placementEvent.code == 8 && productType == 2)) {
            onRefresh(mRefreshLayout);
        }
    }


    @Override
    public void onDestroyView() {
        // The presenter is shut down and the helpers are dropped before super.onDestroyView.
        smartRefreshLayout = null;
        if (presenter != null) {
            presenter.onDestroy();
        }
        subscribeHelper = null;
        maskHelper = null;
        super.onDestroyView();
    }

}
