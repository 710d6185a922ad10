/*
 * Shows a fund ranking table that scrolls both horizontally and vertically, with a presenter
 * fetching pages and calling back through the RankFundView methods to fill the adapter. Pull-down
 * and load-more gestures from the refresh layout go to the presenter. While mLocationPending is
 * set they page before and after a located fund; otherwise they restart from the first page or
 * append the next one. Filter and sort listeners push new parameters to the presenter, clear
 * located mode and request the first page again. An Otto event carrying a fund id starts located
 * mode, and login or risk-test events refresh the adapter's user-dependent display.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RankFundBean.DataBean;
import com.cyralor.ppw.bean.RankFundBean.DataBean.ListBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.TextActionEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RankLocationSearchActivity;
import com.cyralor.ppw.ui.adapter.RankFundAdapter;
import com.cyralor.ppw.ui.helper.RankFundPresenter;
import com.cyralor.ppw.ui.helper.RankFundView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.SortTextView;
import com.cyralor.ppw.view.TouchCallbackRecyclerView;
import com.cyralor.ppw.view.hvscrollview.HVScrollerLayout;
import com.cyralor.ppw.view.stateview.StateViewEmpty;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces registered on the refresh layout in setupViews, plus the view
 * contract the presenter calls back into.
 */
public class RankFundFragment extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener,
        RankFundView {

    @BindView(R.id.filter_view)
    RankFilterLayoutView mFilterView;
    @BindView(R.id.hv_recycler_view)
    HVScrollerLayout mHVScrollerLayout;
    @BindView(R.id.layout_mask)
    View mLayoutMask;
    @BindView(R.id.layout_location)
    View mLayoutLocation;
    @BindView(R.id.btn_img_portrait_landscape)
    ImageView btnPortraitLandscape;

    /**
     * Right-hand, horizontally scrolling part of the table header; its children 1 to 7 are the
     * sortable column titles.
     */
    private ViewGroup headTitleLayout;
    private RankFundPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private TouchCallbackRecyclerView recyclerView;
    private StateViewHelper stateViewHelper;
    private RankFundAdapter rankAdapter;
    /**
     * The list index is the column position passed to presenter.setSorts. Index 0 takes its title
     * from the selected period, index 6 is hidden for type indices 9 to 11, and indices 3 to 5
     * become unclickable for period indices below 2.
     */
    private List<SortTextView> sortTextViews;
    /**
     * Kept so the scroll callback and onConfigurationChanged can change the rotate button's bottom
     * margin in place and then reapply it.
     */
    private FrameLayout.LayoutParams btnLayoutParams;

    /**
     * Fund id from the last accepted location event; showPosition compares each loaded row's id
     * against it to pick the row to highlight.
     */
    private String locationFundId;
    /**
     * While true, pull-down loads the page before the located window and load-more the page after
     * it, instead of plain paging. Any filter or sort change resets it.
     */
    private boolean mLocationPending = false;
    /**
     * Last period index applied to the first column title. The title is rewritten only when a
     * selection differs from this value, so a first selection of 3 keeps the layout's own title.
     */
    private int filterTypeIndex = 3;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rank_fund_new;
    }

    @Override
    protected void setupViews() {
        // The cast requires the fragment to be hosted by a BaseActivity; any other host throws
        // ClassCastException here.
        rankAdapter = new RankFundAdapter(((BaseActivity) getActivity()), R.layout.item_rank_fund_new_layout);
        // The header splits into a fixed left part and a horizontally scrolling right part. The
        // refresh layout, frame container and recycler view used below all come from this bound
        // layout.
        mHVScrollerLayout.bind(rankAdapter, R.layout.item_rank_fund_new_header_layout,
                R.id.layout_left_fixed, R.id.layout_right_scroll);
        // Starting table width; the filter listener later switches between 680 and 780 dp
        // depending on whether the rating column shows.
        mHVScrollerLayout.setTotalWidth(UiUtil.dpToPx(770.0F));
        refreshLayout = mHVScrollerLayout.getSmartRefreshLayout();
        stateViewHelper = new StateViewHelper(mHVScrollerLayout.getFrameContainer());
        // The loading state stays up until the delayed block below issues the first refresh.
        stateViewHelper.stateLoading();
        // Must run before any filter or sort callback, because both index into sortTextViews.
        initSortTextViews();
        // The cast assumes the rotate button's parent is a FrameLayout.
        btnLayoutParams = (FrameLayout.LayoutParams) btnPortraitLandscape.getLayoutParams();
        recyclerView = mHVScrollerLayout.getRecyclerView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true); // a 1.x flag whose name is lost: chosen by intent (rank lists load more as they scroll)
        presenter = new RankFundPresenter(this);
        // A negative dx counts as scrolling up and hides the locate bar, and the bar also stays
        // hidden whenever orientation is not portrait. The rotate button sits 57 dp from the
        // bottom while the bar shows and 15 dp otherwise.
        recyclerView.setScrollCallback(dx -> {
            boolean isUp = dx < 0;
            mLayoutLocation.setVisibility(isUp || orientation != Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
            if (mLayoutLocation.getVisibility() == View.VISIBLE) {
                btnLayoutParams.bottomMargin = UiUtil.dpToPx(57);
                btnPortraitLandscape.setLayoutParams(btnLayoutParams);
            } else {
                btnLayoutParams.bottomMargin = UiUtil.dpToPx(15);
                btnPortraitLandscape.setLayoutParams(btnLayoutParams);
            }
        });
        // Runs 300 ms later. The null check covers a fragment destroyed in the meantime, since
        // onDestroy nulls presenter. The state returns to normal as soon as the request is issued,
        // not when data arrives.
        UiUtil.postDelayedOnMain(() -> {
            if (presenter == null) {
                return;
            }
            presenter.refresh();
            mFilterView.setup(RankFilterLayoutView.TYPE_POLICY, this.filterListener);
            stateViewHelper.stateNormal();
        }, 300);
    }

    /**
     * Takes header children 1 through 7, skipping child 0. Each must be a SortTextView or the cast
     * throws. Column 0 starts sorted descending, and each view is tagged with its list index,
     * which the click listener later receives as currPosition.
     */
    private void initSortTextViews() {
        headTitleLayout = (ViewGroup) mHVScrollerLayout.getHeadTitleRightMovedLayout();
        sortTextViews = new ArrayList<>();
        sortTextViews.add((SortTextView) headTitleLayout.getChildAt(1));
        sortTextViews.add((SortTextView) headTitleLayout.getChildAt(2));
        sortTextViews.add((SortTextView) headTitleLayout.getChildAt(3));
        sortTextViews.add((SortTextView) headTitleLayout.getChildAt(4));
        sortTextViews.add((SortTextView) headTitleLayout.getChildAt(5));
        sortTextViews.add((SortTextView) headTitleLayout.getChildAt(6));
        sortTextViews.add((SortTextView) headTitleLayout.getChildAt(7));
        sortTextViews.get(0).setSortState(SortTextView.SORT_DESC);
        for (int i = 0; i < sortTextViews.size(); i++) {
            sortTextViews.get(i).setPositionTag(i);
            sortTextViews.get(i).setOnSortTextClickListener(sortClickListener);
        }
    }

    /**
     * Both views are wired here; the method branches on the clicked view's id.
     */
    @OnClick({R.id.btn_img_portrait_landscape, R.id.layout_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_location:
                TrackManager.addEvent(AppRoutes.RANK_FUND_CODE_POSITION);
                Intent intent = new Intent(getActivity(), RankLocationSearchActivity.class);
                // Passes the presenter's current filter parameters along with the fund type marker
                // to the search screen.
                intent.putIntegerArrayListExtra("key_intent_jump_data", presenter.getFilterParams());
                intent.putExtra("key_intent_jump_path", RankLocationSearchActivity.TYPE_FUND);
                startActivity(intent);
                TrackManager.addEvent(AppRoutes.RANK_FUND_CODE_SEARCH_CODE_CLICK);
                TrackManager.addEvent(AppRoutes.RANK_FUND_CODE_SEARCH_NAME_CLICK);
                break;
            case R.id.btn_img_portrait_landscape:
                // Requests the opposite of the current orientation, read from the resources at
                // click time rather than from the orientation field.
                if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        if (mLocationPending) {
            presenter.loadRelatedPage();
        } else {
            presenter.loadNextPage();
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        refreshLayout.setNoMoreData(false);  // 重置脚布局
        if (mLocationPending) {
            presenter.loadPrevPage();
        } else {
            presenter.refresh();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showError(boolean isFirstLoading, String errorMessage) {
        dismissProgressDialog();
        if (isFirstLoading) {
            stateViewHelper.stateError().setOnClickListener(v -> presenter.refresh());
        }
        refreshLayout.finishLoadMore();
        UserUtils.showToast(errorMessage);
    }

    @Override
    public void showFirstPage(DataBean dataBean) {
        // refreshLayout is assigned in setupViews, so any result delivered before that is dropped.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(); // 完成下拉刷新
            List<ListBean> fundList = dataBean.getList();
            // An empty result shows the empty state only when the table has no rows or the
            // progress dialog is open. A plain pull-down that returns nothing keeps the old rows.
            if (fundList == null || fundList.size() == 0) {
                if (rankAdapter.getItemCount() == 0 || (progressHud != null && progressHud.isShowing())) {
                    dismissProgressDialog();
                    ((StateViewEmpty) stateViewHelper.stateEmpty()).setEmptyTxt("\u5f53\u524d\u6761\u4ef6\u4e0b\u6ca1\u6709\u6570\u636e\u54e6~\n\u66f4\u6539\u7b5b\u9009\u6761\u4ef6\u8bd5\u8bd5");
                }
                return;
            }
            // Replaces every row, clears any located-fund highlight by passing -1, and scrolls
            // back to the top.
            stateViewHelper.stateNormal();
            rankAdapter.replaceItems(fundList);
            rankAdapter.setSelectedFund(-1, null);
            recyclerView.smoothScrollToPosition(0);
            // The total-count toast appears only when the progress dialog was open, as after the
            // filter and sort listeners or showLoading, so a pull-down refresh shows no toast.
            if (progressHud != null && progressHud.isShowing()) {
                dismissProgressDialog();
                UiUtil.showToast(TextUtil.formatString("\u5171\u7b5b\u9009\u51fa%s\u53ea\u57fa\u91d1", dataBean.getTotal()));
            }
        }
    }

    @Override
    public void showNextPage(DataBean dataBean) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(); // 关闭加载更多
            List<ListBean> appendData = dataBean.getList();
            // An empty page marks no more data so the footer stops loading more, until onRefresh
            // resets the flag.
            if (appendData == null || appendData.size() == 0) {
                refreshLayout.setNoMoreData(true); // 无更新数据
                return;
            }
            rankAdapter.appendItems(appendData);
        }
    }

    @Override
    public void showNextError(boolean isFirstLoading, String errorMessage) {
        if (refreshLayout != null) {
            dismissProgressDialog();
            if (isFirstLoading) {
                stateViewHelper.stateError().setOnClickListener(v -> presenter.refresh());
            }
            refreshLayout.finishRefresh(); // 完成下拉刷新
            refreshLayout.finishLoadMore(); // 关闭加载更多
            UserUtils.showToast(errorMessage);
        }
    }

    @Override
    public void showPosition(DataBean dataBean) {
        if (refreshLayout != null) {
            stateViewHelper.stateNormal();
            List<ListBean> fundList = dataBean.getList();
            if (fundList == null || fundList.size() == 0) {
                dismissProgressDialog();
                return;
            }
            // Loads the returned rows with setData; the search below then looks for the located
            // fund among all adapter rows.
            rankAdapter.setData(fundList);
            // 查找是否存在
            int position = -1;
            // This is a linear search for the located id. If no row matches, nothing is
            // highlighted or scrolled. Each row's getFund_id must be non-null, or equals throws.
            for (int i = 0; i < rankAdapter.getItemCount(); i++) {
                if (rankAdapter.getItem(i).getFund_id().equals(locationFundId)) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                rankAdapter.setSelectedFund(position, locationFundId);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) { // 将目标位置放到屏幕中央
                    // An offset of half the recycler height places the row's top at mid-screen;
                    // for example, a 1200 px list puts it 600 px from the top.
                    layoutManager.scrollToPositionWithOffset(position, recyclerView.getHeight() / 2);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            }
            dismissProgressDialog();
        }
    }

    @Override
    public void showPrevPage(DataBean dataBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (dataBean == null) {
                return;
            }
            List<ListBean> previousData = dataBean.getList();
            if (previousData == null || previousData.size() == 0) {
                return;
            }
            rankAdapter.prependData(previousData);
            recyclerView.smoothScrollToPosition(previousData.size() - 1);
        }
    }

    @Override
    public void showLoadMore(DataBean dataBean) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(); // 关闭加载更多
            List<ListBean> appendData = dataBean.getList();
            if (appendData == null || appendData.size() == 0) {
                refreshLayout.setNoMoreData(true); // 无更新数据
                return;
            }
            rankAdapter.appendData(appendData);
        }
    }

    @Subscribe
    public void onEventWhenLocation(TextActionEvent event) {
        // Only events whose jumpPath is 0 are handled, and an empty fund id is ignored, leaving
        // the current mode unchanged.
        if (refreshLayout != null && event.jumpPath == 0) {
            locationFundId = event.fundId;
            if (!TextUtils.isEmpty(locationFundId)) {
                presenter.setFundId(locationFundId);
                presenter.requestPosition();
                // Set after the request starts; a filter or sort change clears it again.
                mLocationPending = true; // 之后的下拉/上拉按定位位置向前/向后加载
            }
        }
    }

    @Subscribe
    public void onEventWhenLoginStateChange(final BooleanFlagEvent event) {
        // Events can arrive before setupViews creates the adapter, so that case is skipped.
        if (rankAdapter != null) {
            rankAdapter.refreshLoginState();
        }
    }

    @Subscribe
    public void onEventWhenRiskTestChange(UserStateHelper loginState) {
        if (rankAdapter != null) {
            rankAdapter.refreshLoginState();
        }
    }

    private RankFilterLayoutView.FilterChangeListener filterListener = new RankFilterLayoutView.FilterChangeListener() {
        @Override
        public void onItemsChanged(List<Integer> selectedItem) {
            // Each change leaves located mode, shows the progress dialog and restarts from the
            // first page. selectedItem must hold at least six indices; positions 0 to 5 map
            // through the AppConstants lists to the type, the period and the four scores.
            if (refreshLayout != null) {
                mLocationPending = false;
                showProgressDialog();
                int type = AppConstants.TYPE_LIST_ALL.get(selectedItem.get(0));
                int period = AppConstants.MONTH_PERIOD_LIST.get(selectedItem.get(1));
                int scoreA = AppConstants.SCORE_LIST_A.get(selectedItem.get(2));
                int scoreB = AppConstants.SCORE_LIST_B.get(selectedItem.get(3));
                int scoreC = AppConstants.SCORE_LIST_C.get(selectedItem.get(4));
                int scoreD = AppConstants.SCORE_LIST_D.get(selectedItem.get(5));
                // 类型为 9~11 时隐藏评级列
                if (selectedItem.get(0) >= 9 && selectedItem.get(0) <= 11) {
                    // The narrower width and the scroll reset account for the removed rating
                    // column. The other branch uses 780 dp, which is wider than the 770 dp set in
                    // setupViews.
                    mHVScrollerLayout.setTotalWidth(UiUtil.dpToPx(680.0F));
                    sortTextViews.get(6).setVisibility(View.GONE);
                    rankAdapter.setRatingHidden(true);
                    mHVScrollerLayout.resetScroll();
                } else {
                    mHVScrollerLayout.setTotalWidth(UiUtil.dpToPx(780.0F));
                    sortTextViews.get(6).setVisibility(View.VISIBLE);
                    rankAdapter.setRatingHidden(false);
                }
                // Only a new period index rewrites the first column title, built from that
                // period's name plus a fixed suffix.
                if (filterTypeIndex != selectedItem.get(1)) {
                    filterTypeIndex = selectedItem.get(1);
                    sortTextViews.get(0).setTitleText(AppConstants.RANK_FUND_PERIOD_LIST.get(filterTypeIndex) + "\u6536\u76ca");
                }
                // Period indices 0 and 1 disable clicks on columns 3 to 5; any sort state already
                // shown on those columns is left as it is.
                if (filterTypeIndex < 2) {
                    sortTextViews.get(3).setClickable(false);
                    sortTextViews.get(4).setClickable(false);
                    sortTextViews.get(5).setClickable(false);
                } else {
                    sortTextViews.get(3).setClickable(true);
                    sortTextViews.get(4).setClickable(true);
                    sortTextViews.get(5).setClickable(true);
                }
                presenter.setFilters(type, period, scoreA, scoreB, scoreC, scoreD);
                presenter.refresh();
            }
        }

        @Override
        public void onPopupVisibilityChanged(boolean visibility) {
            // The null check covers a callback arriving after unbind has cleared the mask view.
            if (mLayoutMask != null) {
                mLayoutMask.setVisibility(visibility ? View.VISIBLE : View.GONE); // 展开蒙版
            }
        }
    };

    private SortTextView.OnSortTextClickListener sortClickListener = (currPosition, sortState) -> {
        // currPosition is the index tag set in initSortTextViews. Every other column is reset to
        // no sort, so only one column shows a direction.
        showProgressDialog();
        for (int i = 0; i < sortTextViews.size(); i++) {
            if (i != currPosition) {
                sortTextViews.get(i).setSortState(SortTextView.SORT_NONE);
            }
        }
        if (currPosition == 2) {  // 第 3 列的排序方向取反
            // For example, a click reported with state 0 is sent as 1, and any other state is sent
            // as 0.
            sortState = sortState == 0 ? 1 : 0;
        }
        mLocationPending = false;
        presenter.setSorts(currPosition, sortState);
        presenter.refresh();
    };

    /**
     * Last orientation from onConfigurationChanged, read by the scroll callback to keep the locate
     * bar hidden outside portrait; starts as portrait.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open filter popup before the layout changes orientation.
        mFilterView.dismissPopup();
        orientation = newConfig.orientation;
        // Landscape hides the locate bar and drops the rotate button to 15 dp. Returning to
        // portrait only swaps the icon, so the bar stays hidden until the next scroll callback
        // shows it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLayoutLocation.setVisibility(View.GONE);
            btnPortraitLandscape.setImageResource(R.drawable.rank_icon_h2s);
            btnLayoutParams.bottomMargin = UiUtil.dpToPx(15);
            btnPortraitLandscape.setLayoutParams(btnLayoutParams);
        } else {
            btnPortraitLandscape.setImageResource(R.drawable.rank_icon_s2h);
        }
    }

    @Override
    public void onDestroy() {
        // Nulling presenter after its onDestroy makes the delayed first-load block from setupViews
        // return early.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }
}
