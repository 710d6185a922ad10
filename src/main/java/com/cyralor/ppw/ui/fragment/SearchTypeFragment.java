/*
 * Shows the search results for one search type inside a single frame container, switching between
 * a hot/history layout, a result-list layout and an empty layout. The type comes from the
 * arguments bundle. setPageTitle receives the keyword and starts a search through SearchHelper,
 * which reports back through onResultsLoaded and onMoreResultsLoaded; those callbacks choose which
 * layout to show. Each of the three layouts is created on first need, added to the container once,
 * and after that only switched between GONE and shown. Bus events can re-run the search, load more
 * results, or ask every layout created so far to refresh.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BasePagerFragment;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.SearchHelper;
import com.cyralor.ppw.ui.helper.SearchResultCallback;
import com.cyralor.ppw.view.ObervableFrameLayout;
import com.cyralor.ppw.view.search.SearchHintCountTextView;
import com.cyralor.ppw.view.search.SearchLayout;
import com.cyralor.ppw.view.search.SearchLayoutCompanyDataList;
import com.cyralor.ppw.view.search.SearchLayoutCompanyEmpty;
import com.cyralor.ppw.view.search.SearchLayoutCompanyHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutFundDataList;
import com.cyralor.ppw.view.search.SearchLayoutFundEmpty;
import com.cyralor.ppw.view.search.SearchLayoutFundHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutManagerDataList;
import com.cyralor.ppw.view.search.SearchLayoutManagerEmpty;
import com.cyralor.ppw.view.search.SearchLayoutManagerHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutNewsDataList;
import com.cyralor.ppw.view.search.SearchLayoutNewsEmpty;
import com.cyralor.ppw.view.search.SearchLayoutNewsHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutRoadshowDataList;
import com.cyralor.ppw.view.search.SearchLayoutRoadshowEmpty;
import com.cyralor.ppw.view.search.SearchLayoutRoadshowHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutStockDataList;
import com.cyralor.ppw.view.search.SearchLayoutStockEmpty;
import com.cyralor.ppw.view.search.SearchLayoutStockHotHistory;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 搜索结果列表
 */

public class SearchTypeFragment extends BasePagerFragment implements SearchResultCallback {

    /**
     * Bundle key under which newInstance stores the search type; setupViews reads it back and
     * rejects an empty value.
     */
    private static final String ARG_KEY = "KEY_PARAM";

    /**
     * Result-count badge. Any touch dispatched through the container hides it, and it is set GONE
     * whenever the hot/history layout or the empty layout is shown.
     */
    private SearchHintCountTextView totalCountView;
    private ObervableFrameLayout containerLayout;

    /**
     * Read once in setupViews. Every layout choice, search call and page-tracking route depends on
     * this string.
     */
    private String searchType;
    private StateViewHelper stateViewHelper;
    /**
     * Created with this fragment as its callback, so results come back through onResultsLoaded and
     * onMoreResultsLoaded.
     */
    private SearchHelper presenter;

    /**
     * Each is null until first shown and again after onDestroyView. Each also stays null when
     * searchType matches none of the known types, and the show methods then return early.
     */
    private SearchLayout hotHistoryLayout, dataListLayout, emptyLayout;
    /**
     * Last keyword searched. setPageTitle compares against it, so the same keyword twice in a row
     * searches only once. It is set to null when the keyword is cleared, which lets the same text
     * search again later.
     */
    private String keyword;

    /**
     * Set when the keyword is cleared, so a result that arrives afterwards for the old keyword
     * does not replace the hot/history layout. Any non-empty keyword clears it again.
     */
    private AtomicBoolean resultSuppressed = new AtomicBoolean(false);

    /**
     * Views are looked up with findView in setupViews instead of being bound by annotation.
     */
    @Override
    protected boolean shouldBindButterKnife() {
        return false;
    }

    /**
     * The type is expected to be one of "fund", "fund_pe", "manager", "company", "luyan" or
     * "article"; any other non-empty value passes setupViews, but no result layouts get created for
     * it.
     */
    public static SearchTypeFragment newInstance(String type) {
        SearchTypeFragment fragment = new SearchTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.layout_framelayout_container;
    }

    @Override
    protected void setupViews() {
        // With no arguments, searchType stays null, and the check below rejects it.
        if (getArguments() != null) {
            searchType = getArguments().getString(ARG_KEY);
        }
        if (TextUtils.isEmpty(searchType))
            throw new IllegalArgumentException("搜索类型必须指定范围内的类型!");
        totalCountView = (SearchHintCountTextView) findView(R.id.totalCount);
        containerLayout = (ObervableFrameLayout) findView(R.id.frameLayoutContainer);
        stateViewHelper = new StateViewHelper(containerLayout);
        presenter = new SearchHelper(this);
        // Any touch passing through the container hides the count badge.
        containerLayout.setOnDispatchTouchEventListener(ev -> {
            if (totalCountView != null) totalCountView.hide();
        });
    }

    /**
     * The title passed in is used as the search keyword. A non-empty value lifts suppression and,
     * only if it differs from the last keyword, shows the loading state and searches: "abc"
     * followed by "abc" searches once. An empty or null value shows the hot/history layout,
     * forgets the keyword and suppresses any late results.
     */
    @Override
    public void setPageTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            resultSuppressed.getAndSet(false);
            if (!TextUtils.equals(this.keyword, title)) {
                keyword = title;
                stateViewHelper.stateLoading();
                presenter.search(title, searchType);
            }
        } else {
            initPointcuts();
            this.keyword = null;
            resultSuppressed.getAndSet(true);
        }
    }

    /**
     * Shows the hot/history layout for the current type, creating it and adding it to the
     * container the first time. For an unknown type it returns before hiding anything, so whatever
     * was visible stays visible.
     */
    private void initPointcuts() {
        if (hotHistoryLayout == null) {
            // "fund_pe" maps to the Stock variants here and in the other two show methods.
            hotHistoryLayout = "fund".equals(searchType) ? new SearchLayoutFundHotHistory(getContext()) :
                    "fund_pe".equals(searchType) ? new SearchLayoutStockHotHistory(getContext()) :
                            "manager".equals(searchType) ? new SearchLayoutManagerHotHistory(getContext()) :
                                    "company".equals(searchType) ? new SearchLayoutCompanyHotHistory(getContext()) :
                                            "luyan".equals(searchType) ? new SearchLayoutRoadshowHotHistory(getContext()) :
                                                    "article".equals(searchType) ? new SearchLayoutNewsHotHistory(getContext()) :
                                                            null;
            if (hotHistoryLayout == null) return;
            // All layouts fill the shared FrameLayout, so the visibility changes below decide
            // which one is seen.
            containerLayout.addView(hotHistoryLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (totalCountView != null) totalCountView.setVisibility(View.GONE);
        if (dataListLayout != null) dataListLayout.setVisibility(View.GONE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
        if (hotHistoryLayout != null) hotHistoryLayout.show();
    }

    /**
     * Same create-once pattern for the result list. Unlike the other two show methods, it leaves
     * the count badge alone, because onResultsLoaded sets the count right after calling it.
     */
    private void showDataList() {
        if (dataListLayout == null) {
            dataListLayout = "fund".equals(searchType) ? new SearchLayoutFundDataList(getContext()) :
                    "fund_pe".equals(searchType) ? new SearchLayoutStockDataList(getContext()) :
                            "manager".equals(searchType) ? new SearchLayoutManagerDataList(getContext()) :
                                    "company".equals(searchType) ? new SearchLayoutCompanyDataList(getContext()) :
                                            "luyan".equals(searchType) ? new SearchLayoutRoadshowDataList(getContext()) :
                                                    "article".equals(searchType) ? new SearchLayoutNewsDataList(getContext()) :
                                                            null;
            if (dataListLayout == null) return;
            containerLayout.addView(dataListLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
        if (hotHistoryLayout != null) hotHistoryLayout.setVisibility(View.GONE);
        if (dataListLayout != null) dataListLayout.show();
    }

    /**
     * Same create-once pattern for the empty layout; it also hides the count badge.
     */
    private void showEmptyView() {
        if (emptyLayout == null) {
            emptyLayout = "fund".equals(searchType) ? new SearchLayoutFundEmpty(getContext()) :
                    "fund_pe".equals(searchType) ? new SearchLayoutStockEmpty(getContext()) :
                            "manager".equals(searchType) ? new SearchLayoutManagerEmpty(getContext()) :
                                    "company".equals(searchType) ? new SearchLayoutCompanyEmpty(getContext()) :
                                            "luyan".equals(searchType) ? new SearchLayoutRoadshowEmpty(getContext()) :
                                                    "article".equals(searchType) ? new SearchLayoutNewsEmpty(getContext()) :
                                                            null;
            if (emptyLayout == null) return;
            containerLayout.addView(emptyLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (totalCountView != null) totalCountView.setVisibility(View.GONE);
        if (hotHistoryLayout != null) hotHistoryLayout.setVisibility(View.GONE);
        if (dataListLayout != null) dataListLayout.setVisibility(View.GONE);
        if (emptyLayout != null) emptyLayout.show();
    }

    @Override
    public void onResultsLoaded(int total, @NonNull List<SearchGroupBean> beans) {
        if (stateViewHelper != null) {
            stateViewHelper.stateNormal();
            if (!resultSuppressed.get()) {
                if (beans.size() == 0 || beans.get(0).getMatches() == null || beans.get(0).getMatches().size() == 0) {
                    showEmptyView();
                } else {
                    // Called before passing the data so the list layout exists. For an unknown
                    // type it stays null and the data is dropped.
                    showDataList();
                    if (totalCountView != null) totalCountView.showResultCount(total);
                    if (dataListLayout != null) dataListLayout.onResultsLoaded(total, beans);
                }
            }
        }
    }

    @Override
    public void onMoreResultsLoaded(@NonNull List<SearchGroupBean> groups) {
        if (dataListLayout != null) dataListLayout.onGroupsLoaded(groups.size() == 0 ? null : groups);
    }

    @Subscribe
    public void onEventListChange(MessageEvents.ToastEvent event) {
        if (presenter != null && TextUtils.equals(event.message, searchType)) {
            if (event.longDuration) {
                presenter.loadMore(keyword, searchType);
            } else {
                presenter.search(keyword, searchType);
            }
        }
    }


    @Subscribe
    public void onEventLoginChange(BooleanFlagEvent event) {
        if (hotHistoryLayout != null) hotHistoryLayout.refresh();
        if (dataListLayout != null) dataListLayout.refresh();
        if (emptyLayout != null) emptyLayout.refresh();
    }

    @Subscribe
    public void onEventWhenRiskTestChange(UserStateHelper event) {
        if (hotHistoryLayout != null) hotHistoryLayout.refresh();
        if (dataListLayout != null) dataListLayout.refresh();
        if (emptyLayout != null) emptyLayout.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataListLayout = null;
        emptyLayout = null;
        hotHistoryLayout = null;
        keyword = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackManager.addPageIn("fund".equals(searchType) ? AppRoutes.searchFund
                : "manager".equals(searchType) ? AppRoutes.searchManager
                : "company".equals(searchType) ? AppRoutes.searchCompany
                : "luyan".equals(searchType) ? AppRoutes.searchRoadshow
                : "article".equals(searchType) ? AppRoutes.searchNews
                : null);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.addPageOut("fund".equals(searchType) ? AppRoutes.searchFund
                : "manager".equals(searchType) ? AppRoutes.searchManager
                : "company".equals(searchType) ? AppRoutes.searchCompany
                : "luyan".equals(searchType) ? AppRoutes.searchRoadshow
                : "article".equals(searchType) ? AppRoutes.searchNews
                : null);
    }
}
