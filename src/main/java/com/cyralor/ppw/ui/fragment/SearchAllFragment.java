/*
 * Shows search results for a keyword that arrives through setPageTitle. SearchHelper runs the
 * search and reports back to onResultsLoaded. Three full-size layouts share one frame container:
 * hot/history for an empty keyword, a data list and an empty state. Each is created on first use,
 * and each show method hides the other two. suppressResult drops results that arrive after the
 * keyword was cleared. Bus events for login or risk-test changes make every layout created so far
 * refresh.
 */
package com.cyralor.ppw.ui.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BasePagerFragment;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.SearchHelper;
import com.cyralor.ppw.ui.helper.SearchResultCallback;
import com.cyralor.ppw.view.ObervableFrameLayout;
import com.cyralor.ppw.view.search.SearchHintCountTextView;
import com.cyralor.ppw.view.search.SearchLayout;
import com.cyralor.ppw.view.search.SearchLayoutAllDataList;
import com.cyralor.ppw.view.search.SearchLayoutAllEmpty;
import com.cyralor.ppw.view.search.SearchLayoutAllHotHistory;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("InflateParams")
public class SearchAllFragment extends BasePagerFragment implements SearchResultCallback {

    private SearchLayout hotHistoryLayout;
    private SearchLayout dataListLayout;
    private SearchLayout emptyLayout;
    private SearchHintCountTextView totalCountView;
    private ObervableFrameLayout frameContainer;
    private StateViewHelper stateViewHelper;

    private SearchHelper presenter;

    /**
     * Last keyword sent to the search; set back to null when the keyword is cleared.
     */
    private String currentKeyword;

    /**
     * True while the keyword is empty; results that arrive then are dropped so they do not replace
     * the hot/history layout.
     */
    private AtomicBoolean suppressResult = new AtomicBoolean(false);

    public static SearchAllFragment newInstance() {
        return new SearchAllFragment();
    }

    @Override
    protected boolean shouldBindButterKnife() {
        // Views are fetched with findView in setupViews instead of by binding.
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.layout_framelayout_container;
    }

    @Override
    protected void setupViews() {
        totalCountView = (SearchHintCountTextView) findView(R.id.totalCount);
        frameContainer = (ObervableFrameLayout) findView(R.id.frameLayoutContainer);

        // Shows the loading state over frameContainer while a search runs.
        stateViewHelper = new StateViewHelper(frameContainer);

        presenter = new SearchHelper(this);

        // Any touch in the container hides the result-count hint.
        frameContainer.setOnDispatchTouchEventListener(event -> {
            //点击隐藏搜索到的条数提示布局
            if (totalCountView != null) {
                totalCountView.hide();
            }
        });
    }

    @Override
    public void setPageTitle(String title) {
        // An empty keyword clears currentKeyword, so the same word typed again searches again.
        // Example: "fund", then "", then "fund" runs two searches, while "fund" twice in a row
        // runs one.
        if (TextUtils.isEmpty(title)) {
            showHotHistory();

            currentKeyword = null;
            suppressResult.getAndSet(true);
        } else {
            suppressResult.getAndSet(false);
            // Repeating the current keyword does nothing, so the layout already shown stays.
            if (!TextUtils.equals(currentKeyword, title)) {
                currentKeyword = title;

                stateViewHelper.stateLoading();
                presenter.searchAll(title);
            }
        }
    }

    private void showHotHistory() {
        if (hotHistoryLayout == null) {
            hotHistoryLayout = new SearchLayoutAllHotHistory(getContext());

            // -1 is MATCH_PARENT, so every layout fills the container and they overlap; visibility
            // decides which one is seen.
            frameContainer.addView(hotHistoryLayout, new android.widget.FrameLayout.LayoutParams(-1, -1));
        }
        if (totalCountView != null) totalCountView.setVisibility(View.GONE);

        if (dataListLayout != null) dataListLayout.setVisibility(View.GONE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);

        if (hotHistoryLayout != null) hotHistoryLayout.show();
    }

    private void showDataList() {
        if (dataListLayout == null) {
            dataListLayout = new SearchLayoutAllDataList(getContext());

            frameContainer.addView(dataListLayout, new FrameLayout.LayoutParams(-1, -1));
        }
        // totalCountView is left alone here because onResultsLoaded sets the count right after
        // showing the list.
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);

        if (hotHistoryLayout != null) hotHistoryLayout.setVisibility(View.GONE);

        if (dataListLayout != null) dataListLayout.show();
    }

    private void showEmpty() {
        if (emptyLayout == null) {
            emptyLayout = new SearchLayoutAllEmpty(getContext());

            frameContainer.addView(emptyLayout, new FrameLayout.LayoutParams(-1, -1));
        }
        if (totalCountView != null) totalCountView.setVisibility(View.GONE);

        if (hotHistoryLayout != null) hotHistoryLayout.setVisibility(View.GONE);

        if (dataListLayout != null) dataListLayout.setVisibility(View.GONE);

        if (emptyLayout != null) emptyLayout.show();
    }

    @Override
    public void onResultsLoaded(int totalCount, @NonNull List<SearchGroupBean> data) {
        if (stateViewHelper != null) {
            // The loading state ends for every result, including one that is then suppressed.
            stateViewHelper.stateNormal();
            if (!suppressResult.get()) {
                if (data.size() == 0) {
                    showEmpty();
                } else {
                    showDataList();

                    if (totalCountView != null) totalCountView.showResultCount(totalCount);

                    // dataListLayout is not null here because showDataList has just created it if
                    // needed.
                    dataListLayout.onResultsLoaded(totalCount, data);
                }
            }
        }
    }

    @Override
    public void onMoreResultsLoaded(@NonNull List<SearchGroupBean> data) {

    }

    @Subscribe
    public void onEventLoginChange(BooleanFlagEvent event) {
        notifyLayouts();
    }

    @Subscribe
    public void onEventWhenRiskTestChange(UserStateHelper event) {
        notifyLayouts();
    }

    private void notifyLayouts() {
        // Layouts not created yet are skipped.
        if (hotHistoryLayout != null) hotHistoryLayout.refresh();
        if (dataListLayout != null) dataListLayout.refresh();
        if (emptyLayout != null) emptyLayout.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-in on resume and page-out on pause are logged under the same route.
        TrackManager.addPageIn(AppRoutes.searchMixed);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.searchMixed);
    }
}
