/*
 * Shows a company ranking list that can be filtered by founded year and city, or centred on one
 * located company. Pull gestures from the RefreshLayout go to RankCompanyHelper, which loads data
 * and answers through the RankCompanyView methods here to fill the RankCompanyAdapter and switch
 * between the no-data and data layouts. The locationMode flag decides whether pulls page around
 * the located company or refresh and extend the filtered ranking. A location event sets the flag
 * and a confirmed filter clears it. Callbacks return early once the fragment is removing or
 * detached, and onDestroy releases the helper.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RankCompanyBean;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.DataVisibleEvent;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.event.RankLocationRequstEvent;
import com.cyralor.ppw.interf.OnTouchScrollChangeListener;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RankLocationSearchActivity;
import com.cyralor.ppw.ui.adapter.RankCompanyAdapter;
import com.cyralor.ppw.ui.helper.RankCompanyHelper;
import com.cyralor.ppw.ui.helper.RankCompanyView;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the view the helper reports to and as the pull callback of the refresh layout, so
 * both of them drive this fragment.
 */
public class RankFragmentCompany extends BaseFragment implements RankCompanyView, OnRefreshCallback {
    /**
     * Passed together with mLayoutData to every ViewUtil state call, which switches between the
     * two layouts.
     */
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    @BindView(R.id.layout_data)
    View mLayoutData;

    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;

    /**
     * Shown only while the filter panel is open; see onFilterVisibilityChanged.
     */
    @BindView(R.id.layout_mask)
    View mLayoutMask;

    @BindView(R.id.filterView)
    RankFilterLayoutView mFilterView;

    /**
     * Hidden or shown by the touch scroll listener set up in initViews.
     */
    @BindView(R.id.layoutContentTitle)
    View mLayoutContentTitle;

    /**
     * Not bound by ButterKnife; it is the child view of mRefreshLayout and is cast from it in
     * initViews.
     */
    private RefreshableRecyclerView recyclerView;
    private RankCompanyAdapter adapter;
    /**
     * Created in initViews and released and nulled in onDestroy.
     */
    private RankCompanyHelper helper;
    /**
     * Set from a location event and compared against each row's company id in showPosition to find
     * the row to highlight.
     */
    private String companyId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_company;
    }

    @Override
    protected void initViews() {
        ViewUtil.showState(0, mLayoutNoDataView, mLayoutData);

        // filterListener is a field further down; confirming a filter there restarts the ranking
        // load with the new values.
        mFilterView.setup(RankFilterLayoutView.TYPE_COMPANY, filterListener);

        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);
        // Reacts only while a finger is down. A negative delta hides the title, a positive one
        // shows it, and zero leaves it as it is. The visibility checks skip redundant
        // setVisibility calls.
        mRefreshLayout.setOnTouchScrollChangeListener(new OnTouchScrollChangeListener() {
            @Override
            public void onScrollChanged(float deltaPercent, boolean isTouching) {
                if (isTouching) {
                    if (deltaPercent < 0) {
                        if (mLayoutContentTitle != null && mLayoutContentTitle.getVisibility() != View.GONE) {
                            mLayoutContentTitle.setVisibility(View.GONE);
                        }
                    } else if (deltaPercent > 0) {
                        if (mLayoutContentTitle != null && mLayoutContentTitle.getVisibility() != View.VISIBLE) {
                            mLayoutContentTitle.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The refresh layout must wrap a RefreshableRecyclerView, or this cast throws.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(layoutManager);
        // The host activity must be a BaseActivity for this cast to succeed.
        adapter = new RankCompanyAdapter((BaseActivity) getActivity());
        recyclerView.setAdapter(adapter);

        helper = new RankCompanyHelper(this);
        // The first load runs with locationMode still false, so later pulls refresh and extend the
        // ranking.
        helper.loadRanking();
    }

    @Override
    public void onPullDownRefresh(RefreshLayout ptrLayout) {
        if (isRemoving() || isDetached()) return;

        // In location mode, pulling down asks for the page before the located block instead of
        // reloading from the top.
        if (locationMode) {
            helper.loadPreviousPage();
        } else {
            helper.refreshRanking();
        }
    }

    @Override
    public void onPullUpLoad(RefreshLayout ptrLayout) {
        if (isRemoving() || isDetached()) return;

        if (locationMode) {
            helper.loadNextPage();
        } else {
            helper.loadMoreRanking();
        }
    }

    @Override
    public void showLoading() {
        if (isRemoving() || isDetached()) return;

        showLoadingDialog();
    }

    @Override
    public void showRankingError(boolean noResult, String msg) {
        if (isRemoving() || isDetached()) return;

        dismissLoadingDialog();
        if (noResult) {
            ViewUtil.showStateWithRetry(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.loadRanking();
                }
            });
        }
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void showRanking(RankCompanyBean data) {
        if (isRemoving() || isDetached()) return;

        mRefreshLayout.refreshComplete();
        ViewUtil.showState(3, mLayoutNoDataView, mLayoutData);
        List<RankCompanyBean.ListEntity> list = data.getList();
        if (list == null || list.size() == 0) {
            if (adapter.getDataCount() == 0 || (loadingDialog != null && loadingDialog.isShowing())) {
                dismissLoadingDialog();
                ViewUtil.showStateWithMessage(1, mLayoutNoDataView, mLayoutData, "当前条件下没有数据哦~\n更改筛选条件试试");
            }
            return;
        }

        adapter.setData(list);
        recyclerView.c(0);
        // The dialog is shown when a filter is confirmed, so only a filter load gets the count
        // toast built from getRows. A plain pull refresh gets no toast.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
            UiUtil.showToastWithDuration(StringUtil.format("共筛选出%s个公司", data.getRows()),
                    Gravity.CENTER);
        }
    }

    @Override
    public void appendRanking(RankCompanyBean data) {
        if (isRemoving() || isDetached()) return;

        mRefreshLayout.loadMoreComplete();
        List<RankCompanyBean.ListEntity> list = data.getList();
        if (list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }

        adapter.appendData(list);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null) {
            // lastItemHeight holds the height of the last visible row.
            // With a 1000px list and a 120px row, targetOffset is 880. If no view is found, it is
            // the full 1000.
            int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
            View view = lm.findViewByPosition(lastVisibleItemPosition);
            int lastItemHeight = view == null ? 0 : view.getHeight();

            int recyclerViewHeight = recyclerView.getHeight();
            int targetOffset = recyclerViewHeight - lastItemHeight;
            // The row after the last visible one is placed with its top targetOffset pixels below
            // the list top. If the old last row ended at the bottom edge, the list moves up by
            // about one row and the first appended row comes into view.
            lm.scrollToPositionWithOffset(lastVisibleItemPosition + 1, targetOffset);
        }
    }

    @Override
    public void showLoadError(boolean noResult, String msg) {
        if (isRemoving() || isDetached()) return;

        dismissLoadingDialog();
        if (noResult) {
            ViewUtil.showState(1, mLayoutNoDataView, mLayoutData);
        }
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void showPosition(RankCompanyBean data) {
        if (isRemoving() || isDetached()) return;

        ViewUtil.showState(3, mLayoutNoDataView, mLayoutData);
        List<RankCompanyBean.ListEntity> list = data.getList();
        if (list == null || list.size() == 0) {
            dismissLoadingDialog();
            return;
        }

        adapter.setPositionData(list);

        int destIndex = -1;
        for (int i = 0;
             i < adapter.getDataCount();
             i++) {
            // This is a linear search for the located company among the position rows.
            // Highlighting happens only when it is found.
            if (adapter.getItem(i).getCompany_id().equals(companyId)) {
                destIndex = i;
                break;
            }
        }
        // If the company id is not among the rows, nothing is highlighted or scrolled, but the
        // dialog is still dismissed. Both scroll paths receive destIndex, and the layout-manager
        // path also receives half the list height.
        if (destIndex != -1) {
            recyclerView.c(destIndex + 5);
            adapter.highlightItem(destIndex, companyId);

            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm != null) {
                llm.b(destIndex, recyclerView.getHeight() / 2);
            } else {
                recyclerView.a(destIndex);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public void showPreviousPage(final RankCompanyBean data) {
        if (isRemoving() || isDetached()) return;

        mRefreshLayout.refreshComplete();
        if (data == null) {
            return;
        }
        List<RankCompanyBean.ListEntity> list = data.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        // Earlier rows are inserted before the current block. The call below is then given the
        // index of the last inserted row.
        adapter.prependPreviousPage(list);
        recyclerView.c(list.size() - 1);
    }

    @Override
    public void showNextPage(RankCompanyBean data) {
        if (isRemoving() || isDetached()) return;

        mRefreshLayout.loadMoreComplete();
        List<RankCompanyBean.ListEntity> list = data.getList();
        if (list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }

        adapter.appendNextPage(list);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null) {
            int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
            View view = lm.findViewByPosition(lastVisibleItemPosition);
            int lastItemHeight = view == null ? 0 : view.getHeight();

            int recyclerViewHeight = recyclerView.getHeight();
            int targetOffset = recyclerViewHeight - lastItemHeight;
            lm.scrollToPositionWithOffset(lastVisibleItemPosition + 1, targetOffset);
        }
    }

    @OnClick(R.id.layout_location)
    public void onClickForLocation(View v) {
        // Only the location bar is bound, so this switch has a single case and ignores any other
        // id.
        switch (v.getId()) {
            case R.id.layout_location:
                Intent intent = new Intent(getActivity(), RankLocationSearchActivity.class);
                // The current filter values travel with the intent so the search screen receives
                // them.
                ArrayList<Integer> filterData = helper.getFilterData();
                intent.putIntegerArrayListExtra("key_intent_jump_data", filterData);
                intent.putExtra("key_intent_jump_path", RankLocationSearchActivity.TYPE_COMPANY);
                startActivity(intent);
                break;
        }
    }

    // true while the list is paged around a located company instead of the filtered ranking
    private boolean locationMode = false;
    @Subscribe
    public void onEventWhenLocation(RankLocationRequstEvent event) {
        if (isRemoving() || isDetached()) return;

        if (event.requestType == 2) {
            companyId = event.location;
            if (TextUtils.isEmpty(companyId)) {
                return;
            }
            helper.setCompanyId(companyId);
            helper.loadPosition();
            // Set after loadPosition is requested. From then on, pulls page around the located
            // company until a filter is confirmed.
            locationMode = true;
        }
    }

    @Subscribe
    public void onEventWhenLoginStateChange(LoginStateChangeEvent event) {
        if (isRemoving() || isDetached()) return;

        adapter.refreshItems();
    }

    @Subscribe
    public void onEventWhenRiskTestChange(DataVisibleEvent event) {
        if (isRemoving() || isDetached()) return;

        adapter.refreshItems();
    }

    /**
     * Index 0 of selected is the founded-year position and index 1 is the city position. Each
     * position indexes parallel constant lists: the VALUES lists give the numbers passed to the
     * helper, and the OPTIONS lists give the labels sent to statistics. For example, selected [2,
     * 0] uses entry 2 of both year lists and entry 0 of both city lists.
     */
    private RankFilterLayoutView.OnChangeListener filterListener = new RankFilterLayoutView.OnChangeListener() {
        @Override
        public void onFilterConfirmed(List<Integer> selected) {
            if (isRemoving() || isDetached()) return;

            locationMode = false;
            // The dialog also tells showRanking to dismiss it and toast the filtered count.
            showLoadingDialog();
            int yearPostion = selected.get(0);
            int cityPosition = selected.get(1);
            int dealYear = Const.COMPANY_FILTER_FOUNDED_YEAR_VALUES.get(yearPostion);
            int cityCode = Const.COMPANY_FILTER_CITY_VALUES.get(cityPosition);
            helper.setFilter(dealYear, cityCode);
            helper.loadRanking();

            String dealYearStr = Const.COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.get(yearPostion);
            String cityCodeStr = Const.COMPANY_FILTER_CITY_OPTIONS.get(cityPosition);
            Map<String, String> params = new HashMap<>();
            params.put("FundedYear", dealYearStr);
            params.put("City", cityCodeStr);
            StatisticsManager.onEventWithParams("RankCompanySureFilters", params);
            //Track
            TrackManager.track(Track.trackCode10039);
        }

        @Override
        public void onFilterVisibilityChanged(boolean isVisible) {
            if (isRemoving() || isDetached()) return;

            mLayoutMask.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (isVisible) {
                StatisticsManager.onEvent("RankCompanyOpenFilter");
                //Track
                TrackManager.track(Track.trackCode10038);
            }
        }
    };

    @Override
    public void onDestroy() {
        // The helper is released and nulled before the base class teardown runs.
        if (helper != null) {
            helper.destroy();
            helper = null;
        }
        super.onDestroy();
    }

}
