/*
 * Shows one category of the user's watch list, chosen by the fund_type argument (0, 1 or 2), with
 * column titles set per type. A presenter loads the group data and answers through showGroups or
 * showError. A result fills the own-list adapter or, when the own list is empty, shows the
 * recommend list instead. Pull-to-refresh on either list, login changes and a PlacementCodeEvent
 * with a matching collect type all reload through the presenter. Starring a recommended item
 * passes a login check, updates the collect state and broadcasts the change to pages that share
 * this collect type.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.OptionListGroupBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.TitleEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.ui.adapter.OptionOwnListAdapter;
import com.cyralor.ppw.ui.adapter.OptionRecommendListAdapter;
import com.cyralor.ppw.ui.helper.GroupListPresenter;
import com.cyralor.ppw.ui.helper.GroupListView;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.TouchCallbackRecyclerView;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;
import com.squareup.otto.Subscribe;

public class OptionListFragment extends BaseFragment implements OnRefreshListener, OptionRecommendListAdapter.ItemStarClickListener, GroupListView {

    private OptionRecommendListAdapter recommendAdapter;
    private OptionOwnListAdapter ownAdapter;
    private SmartRefreshLayout recommendRefreshLayout;
    /**
     * Set by each successful load, read by the parent's edit menu and compared with
     * PlacementCodeEvent codes. It stays 0 until the first load succeeds.
     */
    private int collectType;
    private GroupListPresenter presenter;
    private StateViewHelper stateViewHelper;
    /**
     * Chooses the column titles, both adapters' mode and the search key used by the add buttons.
     */
    private int fundType;
    private SmartRefreshLayout refreshLayout;
    private TouchCallbackRecyclerView touchRecyclerView;
    /**
     * Header row above the own list; scrolling hides or shows it.
     */
    private View contentTitleLayout;
    private View dataLayout;
    TextView titleLeft, titleMiddle, titleRight;

    /**
     * The type must arrive through arguments; setupViews reads "fund_type" and assumes they exist.
     */
    public static OptionListFragment newInstance(int type) {
        OptionListFragment fragment = new OptionListFragment();
        Bundle args = new Bundle();
        args.putInt("fund_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_option_list;
    }

    @Override
    protected void setupViews() {
        // Read before initTitleAndLists, which switches on it.
        fundType = getArguments().getInt("fund_type");
        initTitleAndLists();

        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.root_frame_layout));
        // The loading state covers the content until showGroups or showError replaces it.
        stateViewHelper.stateLoading();

        presenter = new GroupListPresenter(this, fundType);
        // true marks the first load, so a failure shows the error state with a retry. Every later
        // load passes false.
        presenter.loadGroups(true);
    }

    private void initTitleAndLists() {
        titleLeft = (TextView) findView(R.id.top_title_left);
        titleMiddle = (TextView) findView(R.id.top_title_middle);
        titleRight = (TextView) findView(R.id.top_title_right);

        // Type 0 keeps the titles from the layout, type 1 hides the middle column, and type 2
        // relabels all three.
        switch (fundType) {
            case 1: {      //股权
                titleLeft.setText("股权名称");
                titleMiddle.setVisibility(View.GONE);
                titleRight.setText("起投金额");
                break;
            }
            case 2:    //货基
                titleLeft.setText("基金名称");
                titleMiddle.setText("万份收益");
                titleRight.setText("七日年化");
                break;
            default:    //基金
                break;
        }

        dataLayout = findView(R.id.layout_data);
        contentTitleLayout = findView(R.id.layoutContentTitle);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        recommendRefreshLayout = (SmartRefreshLayout) findView(R.id.layout_option_recommend);
        touchRecyclerView = (TouchCallbackRecyclerView) findView(R.id.touch_callback_recycler_view);
        RecyclerView recommendRecyclerView = (RecyclerView) findView(R.id.recommend_recycler_view);

        // Both refresh layouts allow pull-to-refresh only, with this fragment as their shared
        // listener.
        refreshLayout.setRefreshHeader(new RefreshHeaderView(getActivity()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        recommendRefreshLayout.setRefreshHeader(new RefreshHeaderView(getActivity()));
        recommendRefreshLayout.setEnableLoadMore(false);
        recommendRefreshLayout.setOnRefreshListener(this);

        touchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recommendAdapter = new OptionRecommendListAdapter((BaseActivity) getActivity(), fundType);
        recommendAdapter.setItemStarClickListener(this);
        recommendRecyclerView.setAdapter(recommendAdapter);

        ownAdapter = new OptionOwnListAdapter((BaseActivity) getActivity(), fundType);
        touchRecyclerView.setAdapter(ownAdapter);

        // Acts only while the list is away from its top. A negative dy, such as -12, hides the
        // header, and a zero or positive dy shows it. At the top the header keeps its current
        // state.
        touchRecyclerView.setScrollCallback((dy) -> {
            if (contentTitleLayout != null) {
                if (touchRecyclerView == null || !ViewUtils.isAtTop(touchRecyclerView)) {
                    final boolean hide = dy < 0;
                    contentTitleLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public boolean isRecommendShown() {
        // True when the last load found no own items, which is when the parent hides its edit menu
        // entry.
        return recommendRefreshLayout.getVisibility() == View.VISIBLE;
    }

    public int getCollectType() {
        return collectType;
    }

    private void refreshData() {
        presenter.loadGroups(false);
    }

    @Subscribe
    public void onEventRiskStateChange(UserStateHelper userStateEvent) {
        // Refreshes only the adapters' login and auth display and reloads no data, unlike a login
        // change.
        if (recommendAdapter != null) {
            recommendAdapter.refreshLoginState();
        }
        if (ownAdapter != null) {
            ownAdapter.refreshAuthState();
        }
    }

    @Subscribe
    public void onEventWhenLoginStateChange(BooleanFlagEvent event) {
        // A login change reloads the groups as well as refreshing the adapters' state.
        refreshData();

        if (recommendAdapter != null) {
            recommendAdapter.refreshLoginState();
        }
        if (ownAdapter != null) {
            ownAdapter.refreshAuthState();
        }
    }

    @Override
    public void showError(boolean firstLoad, String msg) {
        // Both refresh animations are stopped, and the recommend one reports failure.
        refreshLayout.finishRefresh();
        recommendRefreshLayout.finishRefresh(false);

        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
        // Only a failed first load replaces the content with the error state, whose click retries
        // as a non-first load. Later failures keep the shown list and only toast.
        if (firstLoad) {
            stateViewHelper.stateError().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadGroups(false);
                }
            });
        }
    }

    @Override
    public void showGroups(OptionListGroupBean bean) {
        refreshLayout.finishRefresh();
        recommendRefreshLayout.finishRefresh();

        // A non-empty search key is sent to OptionFragment, which shows it as the search title.
        if (!TextUtils.isEmpty(bean.getData().getSearch_key())) {
            EventManager.post(new TitleEvent(bean.getData().getSearch_key()));
        }

        stateViewHelper.stateNormal();

        collectType = bean.getData().getCollect_type();
        // A null or empty own list shows the recommend list; otherwise the own list is shown. Each
        // branch shows one layout and hides the other.
        if (bean.getData().getOwn_list() == null || bean.getData().getOwn_list().size() == 0) {
            dataLayout.setVisibility(View.GONE);
            recommendRefreshLayout.setVisibility(View.VISIBLE);
            recommendAdapter.setRecommendList(bean.getData().getRecommend_list());
        } else {
            recommendRefreshLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            ownAdapter.setItems(bean.getData().getOwn_list());
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Covers a refresh that fires after initTitleAndLists attached this listener but before
        // setupViews created the presenter.
        if (presenter != null) {
            presenter.loadGroups(false);
        }
    }

    @OnClick({R.id.layout_bottom_find_more_product, R.id.ll_add_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_option:
            case R.id.layout_bottom_find_more_product:
                // The add-option entry records its own event; the find-more entry records the
                // else branch's event.
                if (view.getId() == R.id.ll_add_option) {
                    TrackManager.addEvent(AppRoutes.code107002);
                } else {
                    TrackManager.addEvent(AppRoutes.code107005);
                }

                // Types 0 and 2 search with "fund", and any other type with "fund_pe".
                if (fundType == 0 || fundType == 2) {
                    openActivityWithData(SearchActivity.class, "fund");
                } else {
                    openActivityWithData(SearchActivity.class, "fund_pe");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // The presenter is ended before super tears down the view.
            presenter.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onStarClick(View view, OptionListGroupBean.DataBean.RecommendListBean bean) {
        TrackManager.addEvent(AppRoutes.code107003);
        // Items without a collect dictionary are ignored after the event is recorded.
        if (bean != null && bean.getCollect_dic() != null) {
            final OptionListGroupBean.DataBean.RecommendListBean.CollectDicBean collect_dic = bean.getCollect_dic();
            // Runs the login check on the collect URL with its question mark removed. The flag is
            // true only for a logged-in user on the type 2 list.
            EasyActionManager.checkLoginState(StringUtils.removeQuestionMark(ApiUrls.optionCollectUrl), UserState.isLoggedIn() && fundType == 2, loginOk -> {
                if (loginOk) {
                    showProgressDialog();
                    // Sends the item's collect type as a string, its id and 0. The progress dialog
                    // stays up for the whole request.
                    EasyActionManager.setCollectState(String.valueOf(collect_dic.getCollect_type()), collect_dic.getCollect_id(), 0, result -> {
                        dismissProgressDialog();
                        // On success the star switches to the focused image. A PlacementCodeEvent
                        // then carries this page's collect type, so this page and any other page
                        // with the same type reload.
                        if (result) {
                            ((ImageView) view).setImageResource(R.drawable.search_icon_focus);
                            EventManager.post(new PlacementCodeEvent(collectType));
                        }
                    });
                }
            });
        }
    }

    @Subscribe
    public void onOptionListChangeEvent(PlacementCodeEvent event) {
        // Events for other collect types are ignored.
        if (event.code == collectType) {
            presenter.loadGroups(false);
        }
    }

}
