/*
 * Lists finished roadshows with pull-to-refresh and load-more, below a three-column grid of
 * subjects that filters the list. FinishedThemePresenter fetches the pages. showFinishedData
 * replaces the list and the subject grid for a first page, appendFinished adds a later page, and
 * hideLoading stops the spinners on failure. A SubjectSelectedEvent received over Otto sets the
 * presenter's theme name and reloads. The grid's container is folded to one row when data first
 * arrives and is opened to full height by the fold button. Both changes are posted so they run
 * once the first cell has been laid out.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.RoadshowSummaryBean.DataBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.RoadshowSummaryListAdapter;
import com.cyralor.ppw.ui.adapter.RoadshowSummarySubjectAdapter;
import com.cyralor.ppw.ui.helper.FinishedThemePresenter;
import com.cyralor.ppw.ui.helper.FinishedThemeView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class RoadshowSummaryActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener, FinishedThemeView {

    @BindView(R.id.mTitleSearch)
    TextView mTitleSearch;

    @BindView(R.id.mLayoutSubject)
    View mLayoutSubject;

    @BindView(R.id.mListUISubject)
    RecyclerView mListUISubject;

    @BindView(R.id.mLayoutRefresh)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.mListUI)
    RecyclerView mListUI;

    @BindView(R.id.mBtnFold)
    View mBtnFold;

    /**
     * Number of columns in the subject grid, also used to turn the item count into a row count
     * when expanding.
     */
    private static final int spanCount = 3;
    /**
     * The grid is folded on data only while this is true, so later refreshes leave it at whatever
     * height it already has.
     */
    private boolean firstLoad = true;

    private StateViewHelper stateViewHelper;
    private FinishedThemePresenter presenter;
    private RoadshowSummarySubjectAdapter subjectAdapter;
    private RoadshowSummaryListAdapter listAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roadshow_summary;
    }

    @Override
    protected void initViews() {
        mLayoutRefresh.setRefreshHeader(new RefreshHeaderView(this));
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);

        mListUISubject.setNestedScrollingEnabled(false);
        mListUISubject.setLayoutManager(new GridLayoutManager(this, spanCount));
        mListUISubject.setAdapter(subjectAdapter = new RoadshowSummarySubjectAdapter(this));

        mListUI.setNestedScrollingEnabled(false);
        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(listAdapter = new RoadshowSummaryListAdapter(this));

        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.mFrameLayoutContainer))
                .onReloadClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh(mLayoutRefresh);
                    }
                });

        stateViewHelper.stateLoading();

        presenter = new FinishedThemePresenter(this);
        presenter.refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void hideLoading() {
        if (mLayoutRefresh == null) {
            return;
        }
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
        // Only a failed first page shows the error view; a failed later page keeps the rows
        // already loaded.
        if (presenter.getPage() == 1) {
            stateViewHelper.stateError();
        }
    }

    @Override
    public void showFinishedData(DataBean dataBean) {
        if (mLayoutRefresh == null) {
            return;
        }
        mLayoutRefresh.finishRefresh();
        // A new first page calls setNoMoreData(false), the counterpart of the setNoMoreData(true) call made when a later
        // page comes back empty.
        mLayoutRefresh.setNoMoreData(false);
        // The server's search key becomes the hint of the search box; an empty key leaves the
        // current hint in place.
        String query = dataBean.getSearch_key();
        if (!TextUtils.isEmpty(query)) {
            mTitleSearch.setHint(query);
        }
        DataBean.ThemeDicBean themeList = dataBean.getTheme_dic();
        // Without a theme_dic the subject area keeps its current state; with an empty subject list
        // it is hidden.
        if (themeList != null) {
            List<DataBean.ThemeDicBean.ListBean> items = themeList.getList();
            if (items != null && items.size() != 0) {
                // Select the subject matching the server's select_value, defaulting to the first
                int selectedIndex = 0;
                // Example: if select_value equals the third subject's title, selectedIndex becomes
                // 2; if no title matches, it stays 0.
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.equals(items.get(i).getTheme_title(), themeList.getSelect_value())) {
                        selectedIndex = i;
                        break;
                    }
                }
                mLayoutSubject.setVisibility(View.VISIBLE);
                subjectAdapter.setItems(items);
                subjectAdapter.setSelectedPosition(selectedIndex);
                if (firstLoad) {
                    firstLoad = false;
                    collapseSubjects();
                }
            } else {
                mLayoutSubject.setVisibility(View.GONE);
            }
        }
        listAdapter.setItems(dataBean.getList());
        // Scrolls back to the top so that a reloaded list starts at its first row.
        mListUI.smoothScrollToPosition(0);
        if (listAdapter.getItemCount() == 0) {
            stateViewHelper.stateEmpty();
        } else {
            stateViewHelper.stateNormal();
        }
    }

    @Override
    public void appendFinished(DataBean dataBean) {
        if (mLayoutRefresh == null) {
            return;
        }
        mLayoutRefresh.finishLoadMore();
        List<DataBean.ListBean> items = dataBean.getList();
        // An empty page marks the end, so load-more stays off until showFinishedData clears the
        // flag.
        if (items == null || items.size() == 0) {
            mLayoutRefresh.setNoMoreData(true);
        } else {
            listAdapter.addItems(items);
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.mTitleSearch, R.id.mBtnFold})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.mTitleSearch:
                TrackManager.addEvent(AppRoutes.code116000);
                launchActivity(SearchActivity.class, "luyan");
                break;
            case R.id.mBtnFold:
                // Opening the grid hides the fold button; collapseSubjects shows it again.
                expandSubjects();
                TrackManager.addEvent(AppRoutes.code110021);
                break;
            default:
                break;
        }
    }

    private void expandSubjects() {
        mBtnFold.setVisibility(View.GONE);
        // Posted so that it runs after layout, when cell 0 has a measured height; if cell 0 is not
        // laid out, findViewByPosition returns null and nothing changes.
        mLayoutSubject.post(new Runnable() {
            @Override
            public void run() {
                GridLayoutManager layoutManager = (GridLayoutManager) mListUISubject.getLayoutManager();
                View firstView = layoutManager.findViewByPosition(0);
                if (firstView != null) {
                    // One row's height is taken as cell 0's height plus 20dp, the same for every
                    // row.
                    int height = firstView.getHeight() + UiUtil.dpToPx(20.0F);
                    // Example: 7 subjects give (7 + 2) / 3 = 3 rows; with a 100 px cell and 20dp =
                    // 40 px, the container becomes 140 * 3 = 420 px tall.
                    ViewGroup.LayoutParams layoutParams = mLayoutSubject.getLayoutParams();
                    // Row count rounded up so a partly filled last row is shown too
                    layoutParams.height = height * ((mListUISubject.getAdapter().getItemCount() + spanCount - 1) / spanCount);
                    mLayoutSubject.setLayoutParams(layoutParams);
                    subjectAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void collapseSubjects() {
        mBtnFold.setVisibility(View.VISIBLE);
        mLayoutSubject.post(new Runnable() {
            @Override
            public void run() {
                GridLayoutManager layoutManager = (GridLayoutManager) mListUISubject.getLayoutManager();
                View firstView = layoutManager.findViewByPosition(0);
                if (firstView != null) {
                    int height = firstView.getHeight() + UiUtil.dpToPx(20.0F);
                    ViewGroup.LayoutParams layoutParams = mLayoutSubject.getLayoutParams();
                    // The folded height is one row, enough for the first spanCount subjects.
                    layoutParams.height = height;
                    mLayoutSubject.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Subscribe
    public void onEventSelectedSubjectChange(SubjectSelectedEvent event) {
        if (subjectAdapter != null) {
            DataBean.ThemeDicBean.ListBean bean = subjectAdapter.getItem(event.subjectIndex);
            // A null item is ignored, and only a subject different from the presenter's current
            // theme triggers a reload.
            if (bean != null && !TextUtils.equals(presenter.getThemeName(), bean.getTheme_title())) {
                // The first subject means "all", so no theme filter is sent for it
                presenter.setThemeName(event.subjectIndex == 0 ? null : bean.getTheme_title());
                presenter.refresh();
            }
            // This runs for every event, so any selection, even of the current subject, folds the
            // grid back to one row.
            collapseSubjects();
        }
    }

    /**
     * Carries the chosen subject's adapter position to onEventSelectedSubjectChange.
     */
    public static class SubjectSelectedEvent extends BaseEvent {

        public int subjectIndex;

        public SubjectSelectedEvent(int pos) {
            this.subjectIndex = pos;
        }
    }
}
