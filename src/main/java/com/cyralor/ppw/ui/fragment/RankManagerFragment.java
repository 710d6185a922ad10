/*
 * Shows a table of ranked managers, with a fixed left column, a horizontally scrolling right part,
 * pull-to-refresh, load-more, two sort headers and a filter bar. RankListPresenter fetches the
 * data and reports back through the RankListView callbacks, which fill RankManagerAdapter and
 * switch the state views. A TextActionEvent carrying a manager id starts a located mode: the
 * presenter loads the page holding that manager, and refresh and load-more then page backward and
 * forward from it. Any sort or filter change leaves that mode and reloads from the first page. The
 * orientation button requests a rotation, and onConfigurationChanged then updates the button icon
 * and the location entry.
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
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RankManagerBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.TextActionEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RankLocationSearchActivity;
import com.cyralor.ppw.ui.adapter.RankManagerAdapter;
import com.cyralor.ppw.ui.helper.RankListPresenter;
import com.cyralor.ppw.ui.helper.RankListView;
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

/**
 * Every view callback below first checks refreshLayout, so a callback that arrives before
 * setupViews has assigned it does nothing.
 */
public class RankManagerFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, RankListView {

    @BindView(R.id.filter_view) RankFilterLayoutView mFilterView;
    @BindView(R.id.hv_recycler_view) HVScrollerLayout mHVScrollerLayout;
    @BindView(R.id.layout_mask) View mLayoutMask;
    @BindView(R.id.layout_location) View mLayoutLocation;
    @BindView(R.id.btn_img_portrait_landscape) ImageView btnPortraitLandscape;

    private TouchCallbackRecyclerView recyclerView;           // 列表
    private SmartRefreshLayout refreshLayout;
    private StateViewHelper stateViewHelper;                  // 状态切换辅助类
    private RankManagerAdapter rankAdapter;                   // 筛选管理人列表适配器
    private List<SortTextView> sortTextViews;                 // 点击排序文本集合
    private RankListPresenter presenter;
    private String managerId;                                 // 定位的id
    private ViewGroup headerRightLayout;
    private FrameLayout.LayoutParams btnLayoutParams;
    /**
     * Set only when a non-empty manager id arrives through TextActionEvent, and cleared only by a
     * filter or sort change.
     */
    private boolean hasLocationFilter = false;
    /**
     * Updated only in onConfigurationChanged; the scroll callback reads it to keep the location
     * entry hidden in landscape.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;

    @Override protected int getContentViewResId() {
        return R.layout.fragment_rank_manager_new;
    }

    @Override protected void setupViews() {

        // 列表适配器初始化
        rankAdapter = new RankManagerAdapter((BaseActivity) getActivity(),
            R.layout.item_rank_manager_new_layout);
        // 设置表格数据源
        mHVScrollerLayout.bind(rankAdapter, R.layout.item_rank_manager_new_header_layout,
            R.id.layout_left_fixed, R.id.layout_right_scroll);
        // The table's total width is 600 dp, converted to pixels for the current screen density.
        int totalWidth = UiUtil.dpToPx(600);
        mHVScrollerLayout.setTotalWidth(totalWidth);
        // 刷新布局，状态布局初始化
        refreshLayout = mHVScrollerLayout.getSmartRefreshLayout();
        stateViewHelper = new StateViewHelper(mHVScrollerLayout.getFrameContainer());
        // The loading state stays until the delayed task below switches to the normal state.
        stateViewHelper.stateLoading();

        initSortTextViews();

        // This one LayoutParams instance is kept and mutated later; each margin change must be
        // reapplied with setLayoutParams to take effect.
        btnLayoutParams = (FrameLayout.LayoutParams) btnPortraitLandscape.getLayoutParams();

        recyclerView = mHVScrollerLayout.getRecyclerView();
        // The casts pick which overload receives this fragment, since it implements both OnLoadMoreListener and OnRefreshListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);// 添加上拉下拉的监听事件
        refreshLayout.setEnableAutoLoadMore(true); // a 1.x flag whose name is lost: chosen by intent (rank lists load more as they scroll)
        // The presenter must exist before the delayed task and the event handlers call into it.
        presenter = new RankListPresenter(this);
        // 横向滚动时，仅在竖屏且未向左滚动时显示定位按钮，并相应调整横竖屏按钮的位置
        recyclerView.setScrollCallback(d -> {
            // A negative d hides the location entry; zero or a positive d shows it, but only while
            // in portrait.
            boolean shouldShow = !(d < 0);
            mLayoutLocation.setVisibility(shouldShow && currentOrientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);

            // The orientation button's bottom margin follows the entry: 57 dp while the entry is
            // visible, 15 dp once it is gone.
            if (mLayoutLocation.getVisibility() == View.VISIBLE) {
                btnLayoutParams.bottomMargin = UiUtil.dpToPx(57);
                btnPortraitLandscape.setLayoutParams(btnLayoutParams);
            } else {
                btnLayoutParams.bottomMargin = UiUtil.dpToPx(15);
                btnPortraitLandscape.setLayoutParams(btnLayoutParams);
            }
        });

        // The first load is deferred by 300 ms; the null checks skip it if onDestroy has already
        // nulled the presenter or the views have been unbound.
        UiUtil.postDelayedOnMain(() -> {
            if (presenter == null || mFilterView == null) {
                return;
            }
            presenter.loadFromCache();    // 加载列表数据
            mFilterView.setup(RankFilterLayoutView.TYPE_MANAGER, filterListener);
            stateViewHelper.stateNormal();
        }, 300);
    }

    /**
     * Expects the first two children of the header's right layout to be SortTextViews. The first
     * starts descending, and each is tagged with its list index so that sortListener can reset
     * every arrow except the clicked one.
     */
    private void initSortTextViews() {
        headerRightLayout = (ViewGroup) mHVScrollerLayout.getHeadTitleRightMovedLayout();
        sortTextViews = new ArrayList<>();
        sortTextViews.add((SortTextView) headerRightLayout.getChildAt(0));
        sortTextViews.add((SortTextView) headerRightLayout.getChildAt(1));
        sortTextViews.get(0).setSortState(SortTextView.SORT_DESC);
        // 设置文本点击事件
        for (int i = 0; i < sortTextViews.size(); i++) {
            sortTextViews.get(i).setPositionTag(i);
            sortTextViews.get(i).setOnSortTextClickListener(sortListener);
        }
    }

    @OnClick({R.id.layout_location, R.id.btn_img_portrait_landscape})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_location:
                TrackManager.addEvent(AppRoutes.code116000);
                Intent intent = new Intent(getActivity(), RankLocationSearchActivity.class);
                // Passes the current filters so that the search screen works under the same
                // conditions as this list.
                intent.putIntegerArrayListExtra("key_intent_jump_data", presenter.getFilters());
                intent.putExtra("key_intent_jump_path", RankLocationSearchActivity.TYPE_MANAGER);
                startActivity(intent);
                TrackManager.addEvent(AppRoutes.code104006);
                TrackManager.addEvent(AppRoutes.code104007);    // 添加跳转Track
                break;

            case R.id.btn_img_portrait_landscape:
                // Reads the live configuration and requests the opposite orientation; the rotation
                // that follows arrives in onConfigurationChanged.
                if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else { // 横屏
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }

    /**
     * The no-more-data flag is cleared so load-more works again. In located mode a pull-down
     * fetches the page before the located rows; otherwise the list reloads from the start.
     */
    @Override public void onRefresh(RefreshLayout refreshlayout) {
        refreshLayout.setNoMoreData(false);
        if (hasLocationFilter) {
            presenter.loadPreviousPage();
        } else {
            presenter.refresh();
        }
    }

    /**
     * In located mode, load-more fetches the page after the located rows; otherwise it fetches the
     * next normal page.
     */
    @Override public void onLoadMore(RefreshLayout refreshlayout) {
        if (hasLocationFilter) {
            presenter.loadNextPage();
        } else {
            presenter.loadMore();
        }
    }

    @Override public void initPointcuts() {
        showProgressDialog();
    }

    /**
     * On failure the dialog closes, both indicators stop, and the message is toasted. The error
     * state with retry-from-cache is shown only when hasCached is true.
     */
    @Override public void showError(boolean hasCached, String msg) {
        if (refreshLayout != null) {
            dismissProgressDialog();
            if (hasCached) {
                stateViewHelper.stateError().setOnClickListener(view -> presenter.loadFromCache());
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UserUtils.showToast(msg);
        }
    }

    @Override public void showRankData(RankManagerBean.DataBean data) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            List<RankManagerBean.DataBean.ListBean> list = data.getList();
            // When the result is empty, the empty state replaces the table only if it has no rows
            // or a dialog-backed reload is pending; otherwise the existing rows stay unchanged.
            if ((list == null || list.size() == 0)) {
                if (rankAdapter.getItemCount() == 0 || (progressHud != null && progressHud.isShowing())) {
                    dismissProgressDialog();
                    ((StateViewEmpty) stateViewHelper.stateEmpty()).setEmptyTxt("当前条件下没有数据哦~\n更改筛选条件试试");
                }
                return;
            }
            // A full replace clears any selected manager (-1, null) and scrolls back to the top.
            rankAdapter.replaceItems(list);
            rankAdapter.setSelectedManager(-1, null);
            // 默认定位到第一项
            recyclerView.smoothScrollToPosition(0);
            // The total-count toast appears only when a progress dialog was open, as it is for
            // sort, filter and initPointcuts loads.
            if (progressHud != null && progressHud.isShowing()) {
                dismissProgressDialog();

                UiUtil.showToast(TextUtil.formatString("共筛选出%s位经理", data.getTotal()));
            }
        }
    }

    /**
     * An empty page marks no more data, which stops further load-more calls until a refresh clears
     * the flag.
     */
    @Override public void showMoreRankData(RankManagerBean.DataBean data) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            List<RankManagerBean.DataBean.ListBean> list = data.getList();
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                return;
            }
            rankAdapter.appendItems(list);
        }
    }

    /**
     * Handled the same way as showError, for failures that the presenter reports through this
     * callback.
     */
    @Override public void showLoadError(boolean hasCached, String msg) {
        if (refreshLayout != null) {
            dismissProgressDialog();
            if (hasCached) {
                stateViewHelper.stateError().setOnClickListener(view -> presenter.loadFromCache());
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UserUtils.showToast(msg);
        }
    }

    /**
     * Answers loadManagerPosition. It sets the rows, searches them in order for managerId, then
     * highlights the first match and scrolls it there. The item is offset by half the list height,
     * so with a height of 1000 px its top lands at 500 px. If there is no match, the rows are
     * shown without a selection.
     */
    @Override public void showPosition(RankManagerBean.DataBean data) {
        if (refreshLayout != null) {
            // Paging restarts around the located page, so the no-more-data flag is cleared.
            refreshLayout.setNoMoreData(false);
            stateViewHelper.stateNormal();
            List<RankManagerBean.DataBean.ListBean> list = data.getList();
            if (list == null || list.size() == 0) {
                dismissProgressDialog();
                return;
            }

            rankAdapter.setData(list);
            // 查找某一项的下标，以定位
            int position = -1;
            for (int i = 0; i < rankAdapter.getItemCount(); i++) {
                if (rankAdapter.getItem(i).getManager_id().equals(managerId)) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                rankAdapter.setSelectedManager(position, managerId);
                // 定位到该item的位置
                LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, recyclerView.getHeight() / 2);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            }
            dismissProgressDialog();
        }
    }

    @Override public void showPrevPage(RankManagerBean.DataBean data) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            if (data == null) {
                return;
            }
            List<RankManagerBean.DataBean.ListBean> list = data.getList();
            if (list == null || list.size() == 0) {
                return;
            }
            rankAdapter.prependData(list);
            // Scrolls to the last prepended row. For example, 20 prepended rows give position 19,
            // just above the rows that were shown before.
            recyclerView.smoothScrollToPosition(list.size() - 1);
        }
    }

    @Override public void showNextPage(RankManagerBean.DataBean data) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // An empty next page marks no more data; a non-empty page is appended after the
            // current rows.
            List<RankManagerBean.DataBean.ListBean> list = data.getList();
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                return;
            }
            rankAdapter.appendData(list);
        }
    }

    @Subscribe public void onEventWhenLocation(TextActionEvent event) {
        // Only action 1 is handled. managerId is stored even when empty, but located mode and the
        // position load start only for a non-empty id.
        if (refreshLayout != null && event.action == 1) {
            managerId = event.text;
            if (!TextUtils.isEmpty(managerId)) {
                presenter.setManagerId(managerId);
                presenter.loadManagerPosition();
                hasLocationFilter = true;
            }
        }
    }

    /**
     * The adapter is null before setupViews, so events that arrive earlier are ignored.
     */
    @Subscribe public void onEventWhenLoginStateChange(BooleanFlagEvent event) {
        if (rankAdapter != null) {
            rankAdapter.refreshLoginState();
        }
    }

    /**
     * A risk-test state change refreshes the adapter's login-dependent display, the same as a
     * login change does.
     */
    @Subscribe public void onEventWhenRiskTestChange(UserStateHelper eventType) {
        if (rankAdapter != null) {
            rankAdapter.refreshLoginState();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Closes any open filter popup before the layout changes for the new orientation.
        mFilterView.dismissPopup();

        currentOrientation = newConfig.orientation;
        // Landscape hides the location entry and resets the button margin to 15 dp. Portrait only
        // swaps the icon, and the entry reappears on the next scroll callback.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            mLayoutLocation.setVisibility(View.GONE);
            btnPortraitLandscape.setImageResource(R.drawable.rank_icon_h2s);
            btnLayoutParams.bottomMargin = UiUtil.dpToPx(15);
            btnPortraitLandscape.setLayoutParams(btnLayoutParams);
        } else {
            btnPortraitLandscape.setImageResource(R.drawable.rank_icon_s2h);
        }
    }

    @Override public void onDestroy() {
        // Nulling the presenter makes the pending delayed task return without loading.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    // 业绩滚动筛选头布局收益中的箭头设置点击事件，回调
    private SortTextView.OnSortTextClickListener sortListener =
        (textView, state) -> {
            // Shows the dialog, resets every other header arrow, leaves located mode, and reloads
            // from the first page with the new sort key and direction.
            showProgressDialog();
            // 使其他选项的箭头复位
            for (int j = 0; j < sortTextViews.size(); j++) {
                if (j != textView) {
                    sortTextViews.get(j).setSortState(SortTextView.SORT_NONE);
                }
            }

            hasLocationFilter = false;
            presenter.setSortKeyAndType(textView, state);
            presenter.refresh();
        };
    // 筛选
    private RankFilterLayoutView.FilterChangeListener filterListener =
        new RankFilterLayoutView.FilterChangeListener() {
            // selectedIds needs at least two entries: index 0 selects from CATEGORY_LIST and index
            // 1 from WEEKDAY_LIST, and both results are applied before the reload.
            @Override
            public void onItemsChanged(List<Integer> selectedIds) {
                if (presenter != null) {
                    hasLocationFilter = false;
                    showProgressDialog();
                    int category = AppConstants.CATEGORY_LIST.get(selectedIds.get(0));
                    int range = AppConstants.WEEKDAY_LIST.get(selectedIds.get(1));
                    presenter.setBackgroundAndStaffYear(category, range);
                    presenter.refresh();
                }
            }

            @Override
            public void onPopupVisibilityChanged(boolean isVisible) {
                // The mask covers the list only while the filter popup is visible.
                if (mLayoutMask != null) {
                    mLayoutMask.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }
        };

    /**
     * 获取筛选条件
     */
    public ArrayList<Integer> getSelectedIds() {
        return presenter.getFilters();
    }
}
