/*
 * Shows a paged company ranking in a table that scrolls both ways, with a RankCompanyPresenter
 * loading data and reporting back through the RankCompanyView callbacks. Filter and sort changes
 * set presenter parameters and reload from the first page. A location event from the event bus
 * instead asks for the page that holds a chosen company, and the pendingLocation flag then makes
 * pull-down and load-more page around that company. Every result callback first checks
 * refreshLayout and ends the refresh or load-more animation. The rotate button toggles screen
 * orientation, and the scroll callback and onConfigurationChanged keep the location bar and the
 * button margin in step with it.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RankCompanyBean.DataBean;
import com.cyralor.ppw.bean.RankCompanyBean.DataBean.ListBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.TextActionEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RankLocationSearchActivity;
import com.cyralor.ppw.ui.adapter.RankCompanyAdapter;
import com.cyralor.ppw.ui.helper.RankCompanyPresenter;
import com.cyralor.ppw.ui.helper.RankCompanyView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.SortTextView;
import com.cyralor.ppw.view.TouchCallbackRecyclerView;
import com.cyralor.ppw.view.hvscrollview.HVScrollerLayout;
import com.cyralor.ppw.view.stateview.StateViewEmpty;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RankCompanyFragment extends BaseFragment implements OnLoadMoreListener,
        OnRefreshListener, RankCompanyView {

    /**
     * Static part of the join point for onClickForLocation. initJoinPoints sets it once in the
     * static initializer, and each click uses it to build the join point passed to the click
     * aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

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
     * The rotate button's own layout params, changed in place. Both the scroll callback and
     * onConfigurationChanged set bottomMargin on this one object and then reapply it.
     */
    private FrameLayout.LayoutParams layoutParams;

    private SmartRefreshLayout refreshLayout;
    private TouchCallbackRecyclerView recyclerView;
    private RankCompanyAdapter adapter;
    private RankCompanyPresenter presenter;
    /**
     * Company id from the latest location event. showPosition matches rows against it to find the
     * row to highlight.
     */
    private String selectedCompanyId;
    private StateViewHelper stateViewHelper;

    private RankFilterLayoutView.FilterChangeListener filterListener = new RankFilterLayoutView.FilterChangeListener() {
        @Override
        public void onItemsChanged(List<Integer> items) {
            if (presenter != null) {
                // A filter change leaves location mode, so later pull-down and load-more start
                // again from the top of the list.
                pendingLocation = false;
                showProgressDialog();
                // items holds selected positions, not values: entry 0 indexes the year list and
                // entry 1 the level list, so items needs at least two entries.
                int year = AppConstants.YEAR_OFFSET_LIST.get(items.get(0));
                int level = AppConstants.LEVEL_LIST.get(items.get(1));

                presenter.setFilters(year, level);
                presenter.refresh();
            }
        }

        @Override
        public void onPopupVisibilityChanged(boolean isShowing) {
            if (mLayoutMask != null) {
                // The mask covers the table only while the filter popup is open.
                mLayoutMask.setVisibility(isShowing ? View.VISIBLE : View.GONE);
            }
        }
    };

    private List<SortTextView> sortTextViews;
    private SortTextView.OnSortTextClickListener sortListener = new SortTextView.OnSortTextClickListener() {
        @Override
        public void onSortTextClick(int sortId, int sortType) {
            showProgressDialog();
            // sortId is compared with each view's index in sortTextViews, which initSortViews also
            // sets as its position tag, so only the tapped column keeps a sort state.
            for (int i = 0; i < sortTextViews.size(); i++) {
                if (i != sortId) {
                    sortTextViews.get(i).setSortState(SortTextView.SORT_NONE);
                }
            }

            // 加载搜索数据
            pendingLocation = false;
            presenter.setSorts(sortId, sortType);
            presenter.refresh();
        }
    };
    private ViewGroup headerLayout;
    /**
     * True after a company location request. Until the next filter or sort change, pull-down and
     * load-more page around the located company instead of reloading from the top.
     */
    private boolean pendingLocation = false;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RankCompanyFragment.java", RankCompanyFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickForLocation", "com.cyralor.ppw.ui.fragment.RankCompanyFragment", "android.view.View", "view", "", "void"), 134);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rank_company_new;
    }

    @Override
    protected void setupViews() {
        // The adapter must exist before bind, which attaches it together with the fixed and
        // scrolling header layouts.
        adapter = new RankCompanyAdapter((BaseActivity) getActivity(), R.layout.item_rank_company_new_layout);

        // 设置recyclerView的适配器，封装成自定义头
        mHVScrollerLayout.bind(adapter, R.layout.item_rank_company_new_header_layout, R.id.layout_left_fixed, R.id.layout_right_scroll);
        // Fixed total width of the two-way table, 700dp converted to pixels for the current screen
        // density.
        mHVScrollerLayout.setTotalWidth(UiUtil.dpToPx(700.0F));
        refreshLayout = mHVScrollerLayout.getSmartRefreshLayout();
        stateViewHelper = new StateViewHelper(mHVScrollerLayout.getFrameContainer());
        // The table stays in the loading state until the delayed first load below switches it to
        // normal.
        stateViewHelper.stateLoading();
        initSortViews();

        // This cast needs the button's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        layoutParams = (FrameLayout.LayoutParams) btnPortraitLandscape.getLayoutParams();
        recyclerView = mHVScrollerLayout.getRecyclerView();
        // 设置刷新和加载更多事件监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true); // a 1.x flag whose name is lost: chosen by intent (rank lists load more as they scroll)

        presenter = new RankCompanyPresenter(this);

        // A negative yFling hides the location bar, as does any non-portrait orientation;
        // otherwise it is shown. The rotate button sits 57dp up while the bar is visible and 15dp
        // up when it is gone. For example, yFling = 12 in portrait shows the bar and sets a 57dp
        // margin, while yFling = -5 hides it and sets 15dp.
        recyclerView.setScrollCallback(yFling -> {
            boolean isShow = (yFling >= 0) ? false : true;
            mLayoutLocation.setVisibility(isShow || orientation != Configuration.ORIENTATION_PORTRAIT? View.GONE : View.VISIBLE);
            if (mLayoutLocation.getVisibility() == View.VISIBLE) {
                layoutParams.bottomMargin = UiUtil.dpToPx(57.0F);
                btnPortraitLandscape.setLayoutParams(layoutParams);
            } else {
                layoutParams.bottomMargin = UiUtil.dpToPx(15.0F);
                btnPortraitLandscape.setLayoutParams(layoutParams);
            }
        });

        // 延迟加载排序的下拉
        UiUtil.postDelayedOnMain(
                () -> {
                    // onDestroy nulls presenter, so a fragment destroyed within the 300 ms delay
                    // skips the first load.
                    if (presenter == null) {
                        return;
                    }
                    presenter.refresh();
                    // The filter view gets its listener only after the first refresh has been
                    // requested, so a filter change cannot run before the initial load.
                    mFilterView.setup(RankFilterLayoutView.TYPE_COMPANY, filterListener);
                    stateViewHelper.stateNormal();
                }, 300L);
    }

    private void initSortViews() {
        headerLayout = (ViewGroup) mHVScrollerLayout.getHeadTitleRightMovedLayout();

        // Only the first two children of the header's scrolling part serve as sort columns, and
        // each must be a SortTextView or the cast fails.
        sortTextViews = new ArrayList<>();
        // 根据实际的排列顺序设置list
        sortTextViews.add((SortTextView) headerLayout.getChildAt(0));
        sortTextViews.add((SortTextView) headerLayout.getChildAt(1));

        // Column 0 starts out sorted descending, so the header matches the default order of the
        // first load.
        sortTextViews.get(0).setSortState(SortTextView.SORT_DESC);

        for (int i = 0; i < sortTextViews.size(); i++) {
            sortTextViews.get(i).setPositionTag(i);
            sortTextViews.get(i).setOnSortTextClickListener(sortListener);
        }
    }

    @OnClick({R.id.layout_location, R.id.btn_img_portrait_landscape})
    public void onClickForLocation(View view) {
        try {
            // The join point is built before the body runs, from the static part and the clicked
            // view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                switch (view.getId()) {
                    case R.id.layout_location:
                        Intent intent = new Intent(getActivity(), RankLocationSearchActivity.class);
                        // The search screen receives the current filter parameters, so it looks up
                        // companies under the same filters.
                        intent.putIntegerArrayListExtra("key_intent_jump_data", presenter.getFilterParams());
                        intent.putExtra("key_intent_jump_path", RankLocationSearchActivity.TYPE_COMPANY);
                        startActivity(intent);
                        TrackManager.addEvent(AppRoutes.code106005);
                        TrackManager.addEvent(AppRoutes.code106006);
                        break;
                    case R.id.btn_img_portrait_landscape:
                        // Reads the live configuration rather than the orientation field, so the
                        // toggle is correct even before any configuration change has been
                        // delivered.
                        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        break;
                }
            } finally {
                // Runs in finally, so the click aspect gets the join point even when the body
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state set by an empty page, so load-more works again after a
        // pull-down.
        this.refreshLayout.setNoMoreData(false);
        // In location mode, pulling down loads the page above the current rows instead of
        // reloading page one.
        if (pendingLocation) {
            presenter.loadPrevPage();
        } else {
            presenter.refresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            if (pendingLocation) {
                // In location mode, load-more continues after the located company's page instead
                // of the top-based next page.
                presenter.loadRelatedPage();
            } else {
                presenter.loadNextPage();
            }
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showError(boolean showLoadError, String msg) {
        // refreshLayout is assigned in setupViews, so results arriving before that are dropped. The
        // other result callbacks use the same guard.
        if (refreshLayout == null) {
            return;
        }
        dismissProgressDialog();
        if (showLoadError) {
            // On a load error, tapping the error view retries a full refresh.
            stateViewHelper.stateError().setOnClickListener(v -> presenter.refresh());
        }
        // Both animations are finished because the failed request may have come from either a
        // pull-down or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        UserUtils.showToast(msg);
    }

    @Override
    public void showFirstPage(DataBean dataBean) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        stateViewHelper.stateNormal();
        List<ListBean> listBeans = dataBean.getList();
        if (listBeans == null || listBeans.size() == 0) {
            // An empty result shows the empty state only when the list is already empty or a
            // progress dialog is open, as after a filter or sort change. An empty pull-down
            // refresh over existing rows keeps those rows.
            if (adapter.getItemCount() == 0 || (progressHud != null && progressHud.isShowing())) {
                dismissProgressDialog();
                ((StateViewEmpty) stateViewHelper.stateEmpty()).setEmptyTxt("\u5f53\u524d\u6761\u4ef6\u4e0b\u6ca1\u6709\u6570\u636e\u54e6~\n\u66f4\u6539\u7b5b\u9009\u6761\u4ef6\u8bd5\u8bd5");
            }
        } else {
            adapter.setData(listBeans);
            // New first-page data replaces the old rows, so the view returns to the top.
            recyclerView.smoothScrollToPosition(0);
            // The total-count toast appears only when a progress dialog is open, which the filter
            // and sort listeners open before refreshing.
            if (progressHud != null && progressHud.isShowing()) {
                dismissProgressDialog();
                UiUtil.showToast(TextUtil.formatString("共筛选出%s个公司", dataBean.getTotal()));
            }
        }
    }

    @Override
    public void showNextPage(DataBean dataBean) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore();
        List<ListBean> listBeans = dataBean.getList();
        if (listBeans == null || listBeans.size() == 0) {
            // An empty page marks the end of the list. onRefresh clears this again.
            refreshLayout.setNoMoreData(true);
        } else {
            adapter.appendData(listBeans);
        }
    }

    @Override
    public void showNextError(boolean isLoadError, String msg) {
        if (refreshLayout == null) {
            return;
        }
        dismissProgressDialog();
        if (isLoadError) {
            // A failed next page shows the empty state, not the retryable error state that
            // showError uses.
            stateViewHelper.stateEmpty();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        UserUtils.showToast(msg);
    }


    @Override
    public void showPosition(DataBean dataBean) {
        if (refreshLayout == null) {
            return;
        }
        stateViewHelper.stateNormal();
        List<ListBean> listBeans = dataBean.getList();
        if (listBeans == null || listBeans.size() == 0) {
            dismissProgressDialog();
            return;
        }

        // The located page replaces every current row, so the rows it holds become the base for
        // prev and related paging.
        adapter.resetData(listBeans);

        int mSelectPosition = AdapterView.INVALID_POSITION;
        // Matches by company id. If no row matches, the rows are still replaced, but nothing is
        // selected.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getCompany_id().equals(selectedCompanyId)) {
                mSelectPosition = i;
                break;
            }
        }

        if (mSelectPosition != AdapterView.INVALID_POSITION) {
            adapter.setSelectedCompany(mSelectPosition, selectedCompanyId);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Places the company's row with its top at the list's vertical middle: in a list
                // 1200 px high, the row starts 600 px from the top.
                layoutManager.scrollToPositionWithOffset(mSelectPosition, recyclerView.getHeight() / 2);
            } else {
                recyclerView.scrollToPosition(mSelectPosition);
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void showPrevPage(DataBean dataBean) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        if (dataBean == null) {
            return;
        }
        List<ListBean> listBeans = dataBean.getList();
        if (listBeans == null || listBeans.size() == 0) {
            return;
        }
        // 前向加载
        adapter.prependData(listBeans);
        // Scrolls to the last prepended row, just above the rows that were shown before. For
        // example, 20 new rows give position 19.
        recyclerView.smoothScrollToPosition(listBeans.size() - 1);
    }

    @Override
    public void showLoadMore(DataBean dataBean) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore();
        List<ListBean> listBeans = dataBean.getList();
        if (listBeans == null || listBeans.size() == 0) {
            refreshLayout.setNoMoreData(true);
        } else {
            // Used for related pages in location mode, the counterpart of appendData for top-based
            // paging.
            adapter.loadMoreData(listBeans);
        }
    }

    public ArrayList<Integer> getFilterIds() {
        return presenter.getFilterParams();
    }

    @Subscribe
    public void onEventWhenLocation(final TextActionEvent event) {
        // Only action 2 events act as location requests, and they are ignored before the presenter
        // exists or after it is destroyed.
        if (presenter != null && event.action == 2) {
            // 当前公司id存储起来，刷新后仍然显示
            selectedCompanyId = event.text;
            if (!TextUtils.isEmpty(selectedCompanyId)) {
                presenter.setCompanyId(selectedCompanyId);
                presenter.requestPosition();
                // The flag is set only for a non-empty id, so an empty event leaves paging
                // unchanged.
                pendingLocation = true;
            }
        }
    }

    @Subscribe
    public void onEventWhenLoginStateChange(BooleanFlagEvent booleanFlagEvent) {
        if (adapter != null) {
            // A login change and a risk-test change both redraw rows whose content depends on the
            // user's state.
            adapter.refreshLoginState();
        }
    }

    @Subscribe
    public void onEventWhenRiskTestChange(UserStateHelper userStateHelper) {
        if (adapter != null) {
            adapter.refreshLoginState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup is dismissed on rotation, and that also hides the mask through
        // onPopupVisibilityChanged.
        mFilterView.dismissPopup();
        orientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLayoutLocation.setVisibility(View.GONE);
            btnPortraitLandscape.setImageResource(R.drawable.rank_icon_h2s);
            layoutParams.bottomMargin = UiUtil.dpToPx(15.0F);
            btnPortraitLandscape.setLayoutParams(layoutParams);
        } else {
            // Back in portrait only the icon changes here; the location bar returns on the next
            // scroll callback, which reads the updated orientation field.
            btnPortraitLandscape.setImageResource(R.drawable.rank_icon_s2h);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is released before super.onDestroy and set to null, which makes the
            // null checks elsewhere skip later callbacks.
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    // Rethrows any throwable without the caller having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is not checked at runtime, so the original throwable propagates as it
        // is. The RuntimeException return type lets callers write throw for flow analysis.
        throw (T) thrown;
    }
}
