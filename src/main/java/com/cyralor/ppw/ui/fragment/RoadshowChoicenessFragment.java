/*
 * Builds a roadshow home page from a `RoadshowHomeBean` that arrives through an Otto `@Subscribe`
 * method. The bean fills a banner, up to three topic rows, a horizontal live-preview list, a paged
 * manager/company section, an ad image and three two-column recommendation grids. A
 * `HomeGridPresenter` does two kinds of loading: it fetches a fresh page for one grid when that
 * grid's title asks for it, and it loads the watch-history card one second after each resume. It
 * reports back through the `HomeGridView` callbacks. Each grid position 1–3 is tied to its
 * container, adapter, title item and `RecyclerView` by a `RoadshowHomeGridListDataModel` built
 * during `setupViews`, so every callback that uses `getGridModel` depends on `setupViews` having
 * run. Pull-to-refresh loads nothing here; it posts a `CloseEvent` and ends at once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadShowInfoBean;
import com.cyralor.ppw.bean.RoadshowHomeBean;
import com.cyralor.ppw.bean.RoadshowHomeGridChageBean;
import com.cyralor.ppw.bean.RoadshowHomeWatchHistoryBean;
import com.cyralor.ppw.bean.local.RoadshowHomeGridListDataModel;
import com.cyralor.ppw.event.CloseEvent;
import com.cyralor.ppw.manager.CustomGridLayoutManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.RoadShowTopicListActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.adapter.RoadshowHomeGridAdapter;
import com.cyralor.ppw.ui.adapter.RoadshowHomeLivingAdapter;
import com.cyralor.ppw.ui.adapter.RoadshowHotManagerOrganizaPagerAdapter;
import com.cyralor.ppw.ui.helper.HomeGridPresenter;
import com.cyralor.ppw.ui.helper.HomeGridView;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.CustomRecyclerView;
import com.cyralor.ppw.view.LoadingButton;
import com.cyralor.ppw.view.NestScrollViewPager;
import com.cyralor.ppw.view.RoadShowHomeTitleItem;
import com.cyralor.ppw.view.banner.RoadshowBanner;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

import java.util.Arrays;
import java.util.List;

public class RoadshowChoicenessFragment extends BaseFragment implements OnRefreshListener, RoadshowHomeLivingAdapter.OnReserveListener, HomeGridView, RoadShowHomeTitleItem.OnRefreshClickListener {

    @BindView(R.id.fr_content)
    FrameLayout mFrameLayout;
    @BindView(R.id.mTopBanner)
    RoadshowBanner mRoadshowCenterBanner;

    @BindView(R.id.llivng)
    LinearLayout llivng;
    @BindView(R.id.rcy_living)
    CustomRecyclerView rcyLiving;

    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @BindView(R.id.hot_topic_title)
    RoadShowHomeTitleItem hotTopicTitle;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.rc_roadshow_title1)
    RoadShowHomeTitleItem rcRoadshowTitle1;

    @BindView(R.id.rc_roadshow_title2)
    RoadShowHomeTitleItem rcRoadshowTitle2;

    @BindView(R.id.rc_roadshow_title3)
    RoadShowHomeTitleItem rcRoadshowTitle3;

    @BindView(R.id.ll_roadShow_grid_position1)
    LinearLayout llRoadShowGridPosition1;

    @BindView(R.id.ll_roadShow_grid_position2)
    LinearLayout llRoadShowGridPosition2;

    @BindView(R.id.ll_roadShow_grid_position3)
    LinearLayout llRoadShowGridPosition3;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.ll_view_history)
    LinearLayout llViewHistory;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_history_img)
    ImageView ivHistoryImg;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tv_watch_history)
    TextView tvWatchHistory;
    @BindView(R.id.tv_history_manager_company)
    TextView tvHistoryManagerCompany;

    @BindView(R.id.rc_roadshow_position1)
    RecyclerView rcRoadshowPosition1;
    @BindView(R.id.rc_roadshow_position2)
    RecyclerView rcRoadshowPosition2;
    @BindView(R.id.rc_roadshow_position3)
    RecyclerView rcRoadshowPosition3;

    @BindView(R.id.tv_topic_desc1)
    TextView tvTopicDesc1;
    @BindView(R.id.tv_topic_title1)
    TextView tvTopicTitle1;
    @BindView(R.id.tv_topic_desc2)
    TextView tvTopicDesc2;
    @BindView(R.id.tv_topic_title2)
    TextView tvTopicTitle2;
    @BindView(R.id.tv_topic_desc3)
    TextView tvTopicDesc3;
    @BindView(R.id.tv_topic_title3)
    TextView tvTopicTitle3;

    @BindView(R.id.ll_topic_position1)
    LinearLayout llTopicPosition1;
    @BindView(R.id.ll_topic_position2)
    LinearLayout llTopicPosition2;
    @BindView(R.id.ll_topic_position3)
    LinearLayout llTopicPosition3;

    @BindView(R.id.managerAndOrganizeMagicIndicator)
    MagicIndicator managerAndOrganizeMagicIndicator;
    @BindView(R.id.managerAndOrganizeVp)
    NestScrollViewPager managerAndOrganizeVp;

    /**
     * Switches the content frame between the empty and normal states; it is created in
     * `initPresenterAndViews` and used only by the home-bean handler.
     */
    private StateViewHelper stateViewHelper;
    /**
     * Starts as an empty string and becomes the subject dictionary's first id, as text, on each
     * home bean that has one. The hot-topic title opens the topic list with whatever value is held
     * at click time.
     */
    private String topicId = "";
    /**
     * One adapter per grid position, kept for the fragment's life so a refreshed page replaces
     * items in the same adapter the grid already shows.
     */
    private RoadshowHomeGridAdapter hotGridAdapter;
    private RoadshowHomeGridAdapter secondGridAdapter;
    private RoadshowHomeGridAdapter thirdGridAdapter;

    private HomeGridPresenter presenter;
    /**
     * Toast text for a grid that has no further content: either a refresh returned nothing, or the
     * grid holds fewer than four items.
     */
    private String noMoreDataText = "没有更多数据";

    /**
     * Built in `initGridAdapters`; `getGridModel` picks one of these three by position.
     */
    private RoadshowHomeGridListDataModel firstGridModel;
    private RoadshowHomeGridListDataModel secondGridModel;
    private RoadshowHomeGridListDataModel thirdGridModel;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_cchoiceness;
    }

    /**
     * Load-more is turned off so only pull-to-refresh fires, and the presenter, state helper and
     * grid models are created before any callback can reach them.
     */
    @Override
    protected void setupViews() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);
        initPresenterAndViews();
        managerAndOrganizeVp.setEnableLinkAgeScroll(false);
    }

    private void initPointcuts() {
        int infoWightWidth = DeviceInfo.screenWidthPixels;

        if (infoWightWidth != 0) {
            mRoadshowCenterBanner.getLayoutParams();
        }
    }

    /**
     * Only the hot-topic title is bound here. It opens the topic list with `topicId`, which is an
     * empty string until a home bean has supplied a subject dictionary.
     */
    @OnClick({R.id.hot_topic_title})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.hot_topic_title:
                ActivityNavigator.with(getActivity()).open(topicId, RoadShowTopicListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Runs from `setupViews` after views are bound, so the state helper and grid models wrap live
     * view instances.
     */
    private void initPresenterAndViews() {
        presenter = new HomeGridPresenter(this);

        stateViewHelper = new StateViewHelper(mFrameLayout);
        initPointcuts();

        initGridAdapters();
    }

    /**
     * No data request is made here. A `CloseEvent` is posted on the event bus and the refresh
     * animation is stopped straight away, without waiting for any new home bean.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        EventManager.post(new CloseEvent());
        refreshLayout.finishRefresh();
    }

    @SuppressWarnings("unused")
    @com.squareup.otto.Subscribe
    public void onRoadshowHomeBeanEvent(RoadshowHomeBean bean) {
        // Skips the whole update when the fragment is being removed, is detached, or has no bound
        // views. Every callback in this class repeats the same guard.
        if (!this.isRemoving() && !this.isDetached() && mFrameLayout != null) {
            // With no bean or no data only the empty state is shown; every section keeps whatever
            // it was last given.
            if (bean == null || bean.getData() == null) {
                stateViewHelper.stateEmpty();
                return;
            }

            RoadshowHomeBean.DataBean data = bean.getData();

            stateViewHelper.stateNormal();

            // 轮播
            RoadshowHomeBean.DataBean.CarouselDicBean carousel_dic = data.getCarousel_dic();
            // Visibility is decided by the carousel's count field, not by the list size. A
            // dictionary with count 0 hides the banner even if it carries a list.
            if (carousel_dic != null && carousel_dic.getCount() != 0) {
                mRoadshowCenterBanner.setVisibility(View.VISIBLE);
                mRoadshowCenterBanner.setDataList(carousel_dic.getList());
            } else {
                mRoadshowCenterBanner.setVisibility(View.GONE);
            }

            // 话题
            RoadshowHomeBean.DataBean.SubjectDicBean subject_dic = data.getSubject_dic();
            List<RoadshowHomeBean.DataBean.SubjectDicBean.ListBeanX> list = subject_dic != null ? subject_dic.getList() : null;
            // The first id is taken whenever the subject dictionary exists, even if its list is
            // null.
            if (subject_dic != null) {
                topicId = subject_dic.getFirst_id() + "";
            }
            // Fills up to three topic slots in order. A slot changes only when the list has a
            // non-null entry at its index. With two subjects, slot three keeps the text and click
            // listener from an earlier bean.
            if (list != null) {
                if (list.size() > 0 && list.get(0) != null) {
                    RoadshowHomeBean.DataBean.SubjectDicBean.ListBeanX subject = list.get(0);
                    tvTopicTitle1.setText("# " + subject.getSubject_title());
                    tvTopicDesc1.setText(subject.getSubject_remark());
                    // Each listener captures its own subject, so tapping slot one opens the topic
                    // list for that subject's id rather than `topicId`.
                    llTopicPosition1.setOnClickListener(v ->
                            ActivityNavigator.with(getActivity()).open(subject.getSubject_id() + "", RoadShowTopicListActivity.class));
                }

                if (list.size() > 1 && list.get(1) != null) {
                    RoadshowHomeBean.DataBean.SubjectDicBean.ListBeanX subject = list.get(1);
                    tvTopicTitle2.setText("# " + subject.getSubject_title());
                    tvTopicDesc2.setText(subject.getSubject_remark());
                    llTopicPosition2.setOnClickListener(v ->
                            ActivityNavigator.with(getActivity()).open(subject.getSubject_id() + "", RoadShowTopicListActivity.class));
                }

                if (list.size() > 2 && list.get(2) != null) {
                    RoadshowHomeBean.DataBean.SubjectDicBean.ListBeanX subject = list.get(2);
                    tvTopicTitle3.setText("# " + subject.getSubject_title());
                    tvTopicDesc3.setText(subject.getSubject_remark());
                    llTopicPosition3.setOnClickListener(v ->
                            ActivityNavigator.with(getActivity()).open(subject.getSubject_id() + "", RoadShowTopicListActivity.class));
                }
            }
            // 直播预告
            if ((data.getLive_preview_dic() == null)
                    || (data.getLive_preview_dic().getList() == null)
                    || (data.getLive_preview_dic().getList().size() == 0)) {
                // The live-preview block is hidden when the dictionary is missing, its list is
                // null, or the list is empty.
                llivng.setVisibility(View.GONE);
            } else {
                // A new adapter and horizontal layout manager are built on every bean. The
                // fragment registers itself as the reserve listener, so taps on reserve buttons
                // reach `onReserveClick`.
                llivng.setVisibility(View.VISIBLE);
                RoadshowHomeLivingAdapter adapter = new RoadshowHomeLivingAdapter((BaseActivity) getActivity());
                rcyLiving.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rcyLiving.setAdapter(adapter);
                adapter.setReserveListener(this);
                adapter.setItems(data.getLive_preview_dic().getList());
            }

            //基金经理、基金公司
            IndicatorUtil.bindHighlightedTitlesWithMode(getContext(), Arrays.asList(UiUtil.getStringArray(R.array.roadshow_hot_type)), managerAndOrganizeMagicIndicator, managerAndOrganizeVp, 1);
            ViewUtils.applyTitleStyle(hotTopicTitle.getTvTitle());
            // The pager adapter is replaced only when a hot dictionary is present; otherwise the
            // previous pages stay on screen.
            RoadshowHomeBean.DataBean.HotDicBean hot_dic = data.getHot_dic();
            if (hot_dic != null) {
                RoadshowHotManagerOrganizaPagerAdapter adapter = new RoadshowHotManagerOrganizaPagerAdapter(getContext(), hot_dic);
                managerAndOrganizeVp.setAdapter(adapter);
            }

            // 广告
            RoadshowHomeBean.DataBean.AdsenseDicBean adsense_dic = data.getAdsense_dic();
            // The ad is shown whenever its dictionary exists, and a tap routes using that
            // dictionary's port and key.
            if (adsense_dic != null) {
                ivAd.setVisibility(View.VISIBLE);
                ImageLoader2.load(adsense_dic.getAd_image(), ivAd);
                ivAd.setOnClickListener(v -> RouteUtil.route(getContext(), adsense_dic.getRoute_port(), adsense_dic.getRoute_key()));
            } else {
                ivAd.setVisibility(View.GONE);
            }

            // Stops the grid from taking part in nested scrolling with its parent; the same is
            // done for the other two grids below.
            rcRoadshowPosition1.setNestedScrollingEnabled(false);
            RoadshowHomeBean.DataBean.FirstRecommendDicBean first_recommend_dic = data.getFirst_recommend_dic();
            if (first_recommend_dic != null) {
                bindRecommendGrid(1, first_recommend_dic.getList(), first_recommend_dic.getTitle(), first_recommend_dic.getColumn_id());
            } else {
                // A missing dictionary is passed as a null list, which makes `bindRecommendGrid`
                // hide this grid's container.
                bindRecommendGrid(1, null, null, 0);
            }

            rcRoadshowPosition2.setNestedScrollingEnabled(false);
            RoadshowHomeBean.DataBean.SecondRecommendDicBean second_recommend_dic = data.getSecond_recommend_dic();
            if (second_recommend_dic != null) {
                bindRecommendGrid(2, second_recommend_dic.getList(), second_recommend_dic.getTitle(), second_recommend_dic.getColumn_id());
            } else {
                bindRecommendGrid(2, null, null, 0);
            }

            rcRoadshowPosition3.setNestedScrollingEnabled(false);
            RoadshowHomeBean.DataBean.ThirdRecommendDicBean third_recommend_dic = data.getThird_recommend_dic();
            if (third_recommend_dic != null) {
                bindRecommendGrid(3, third_recommend_dic.getList(), third_recommend_dic.getTitle(), third_recommend_dic.getColumn_id());
            } else {
                bindRecommendGrid(3, null, null, 0);
            }
        }
    }

    /**
     * Looks up the views for `position` and either hides the container or binds the grid. A null
     * or empty list hides only the container; the title and adapter keep their old content.
     * Otherwise a fresh two-column layout manager with scrolling disabled is set. The title is
     * registered with `position` and `columnId`, so its refresh click comes back to
     * `onRefreshClick` with the same position. The shared adapter then has its items replaced.
     */
    private void bindRecommendGrid(int position, List<RoadShowInfoBean> lists, String title, int columnId) {
        RoadshowHomeGridListDataModel model = getGridModel(position);
        LinearLayout llRoadShowGridPosition = model.getLlRoadShowGridPosition();
        RoadshowHomeGridAdapter roadshowHomeGridAdapter = model.getRoadshowHomeGridAdapter();
        RoadShowHomeTitleItem roadShowHomeTitleItem = model.getRoadShowHomeTitleItem();
        RecyclerView recyclerView = model.getRecyclerView();
        if (lists == null || lists.size() <= 0) {
            llRoadShowGridPosition.setVisibility(View.GONE);
        } else {
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);
            gridLayoutManager.setScrollEnabled(false);
            llRoadShowGridPosition.setVisibility(View.VISIBLE);
            roadShowHomeTitleItem.getTvTitle().setText(title);
            roadShowHomeTitleItem.setRefreshListener(this, position, columnId);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(roadshowHomeGridAdapter);
            roadshowHomeGridAdapter.setItems(lists);
        }
    }

    /**
     * Maps 1 to the first model and 2 to the second. Any other value, including 0 or 4, yields the
     * third. Returns null before `initGridAdapters` has run.
     */
    private RoadshowHomeGridListDataModel getGridModel(int position) {
        return (position == 1 ? firstGridModel : position == 2 ? secondGridModel : thirdGridModel);
    }

    /**
     * Handles a page fetched after a title refresh, with the grid chosen by the bean's own
     * position. A null bean returns before the title's refresh state is finished. An empty page
     * shows the no-more-data toast and keeps the current items; otherwise the items are replaced.
     */
    @Override
    public void showGridChange(RoadshowHomeGridChageBean bean) {
        if (!this.isRemoving() && !this.isDetached() && mFrameLayout != null) {
            if (bean == null) {
                return;
            }
            List<RoadShowInfoBean> list = bean.getData() == null ? null : bean.getData().getList();
            RoadshowHomeGridListDataModel model = getGridModel(bean.getPosition());
            RoadshowHomeGridAdapter roadshowHomeGridAdapter = model.getRoadshowHomeGridAdapter();
            RoadShowHomeTitleItem roadShowHomeTitleItem = model.getRoadShowHomeTitleItem();
            roadShowHomeTitleItem.finishRefresh();
            if (list == null || list.size() == 0) {
                UiUtil.showToast(noMoreDataText);
            } else {
                roadshowHomeGridAdapter.setItems(list);
            }
        }
    }

    /**
     * Only ends the title's refresh state; the grid keeps the items it already shows.
     */
    @Override
    public void showGridError(String errorStr, int position) {
        if (!this.isRemoving() && !this.isDetached() && mFrameLayout != null) {
            RoadShowHomeTitleItem roadShowHomeTitleItem = getGridModel(position).getRoadShowHomeTitleItem();
            if (roadShowHomeTitleItem != null) {
                roadShowHomeTitleItem.finishRefresh();
            }
        }
    }

    /**
     * Shows the watch-history card unless this room was dismissed earlier. The closed room's id is
     * stored under a preference key, and the card appears only when nothing is stored or the
     * stored id differs. For example, with "A" stored, a history for room "A" stays hidden while
     * room "B" is shown. Missing data or a null room id hides the card.
     */
    @Override
    public void showWatchHistory(RoadshowHomeWatchHistoryBean watchHistoryBean) {
        if (!this.isRemoving() && !this.isDetached() && mFrameLayout != null) {
            if (watchHistoryBean == null || watchHistoryBean.getData() == null || watchHistoryBean.getData().getRoom_id() == null) {
                emptyView.setVisibility(View.GONE);
                llViewHistory.setVisibility(View.GONE);
            } else {
                RoadshowHomeWatchHistoryBean.DataBean data = watchHistoryBean.getData();
                String lastWatchedRoomId = SpUtil.getString("key_roadshow_watch_key", "");
                // Closing stores the current room id, so the card stays hidden for that room on
                // later resumes until a different room arrives.
                ivClose.setOnClickListener(v -> {
                    emptyView.setVisibility(View.GONE);
                    llViewHistory.setVisibility(View.GONE);
                    SpUtil.setString("key_roadshow_watch_key", data.getRoom_id());
                });
                // Parsed once and used both as the resume point passed to the detail screen and
                // for the status text below.
                int historyKey = NumberUtil.parseInt(data.getHistory_key());
                // Set even when the card ends up hidden, since it is attached before the
                // visibility check.
                llViewHistory.setOnClickListener(v -> RoadshowDetailActivity.start(getActivity(), null, data.getRoom_id(), historyKey));
                if (TextUtil.isEmptyOrNull(lastWatchedRoomId) || !lastWatchedRoomId.equals(data.getRoom_id())) {
                    emptyView.setVisibility(View.VISIBLE);
                    llViewHistory.setVisibility(View.VISIBLE);
                    tvHistoryTitle.setText(data.getRoom_title());
                    ImageLoader2.load(data.getRoom_image(), ivHistoryImg);
                    tvHistoryManagerCompany.setText(data.getRoom_host_title());

                    // Status 3 shows the live text and 5 the ended text. Status 4 shows "watched
                    // to" plus the formatted `historyKey` when it is above 0, so a key of 0 falls
                    // back to the ended text. Any other status leaves the label as it was.
                    switch (data.getRoom_status()) {
                        case 3:
                            tvWatchHistory.setText("正在直播中...");
                            break;
                        case 4:
                            if (historyKey > 0) {
                                tvWatchHistory.setText(String.format("观看至%s", NumberUtil.formatTime(historyKey)));
                            } else {
                                tvWatchHistory.setText("直播已结束");
                            }
                            break;
                        case 5:
                            tvWatchHistory.setText("直播已结束");
                            break;
                        default:
                            break;
                    }
                } else {
                    // The stored id matches this room, so the card stays hidden.
                    emptyView.setVisibility(View.GONE);
                    llViewHistory.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showHistoryError(String errorMsg) {
        // A failed history load hides the card and its spacer.
        if (!this.isRemoving() && !this.isDetached() && mFrameLayout != null) {
            emptyView.setVisibility(View.GONE);
            llViewHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Asks `EasyActionManager` to reserve the item and lets its callback update the button. On
     * success the callback tracks the reservation, disables the button and sets state 2 with the
     * two labels. A failure or a null button leaves everything as it was. The click tracking and
     * the `TrackManager` event after the call run whatever the outcome.
     */
    @Override
    public void onReserveClick(LoadingButton button, String itemId, String roomTitle) {
        EasyActionManager.reserve("roadshow", itemId, success -> {
            if (button == null || !success) {
                return;
            }
            SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.ROADSHOW_WATCH, roomTitle);
            button.setEnabled(false);
            button.setState(2, "预约", "已预约");
        });
        SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.ROADSHOW_WATCH, roomTitle);
        TrackManager.addEvent(AppRoutes.code111008);
    }

    /**
     * Asks the presenter for the requested page only when the grid has no adapter or item list, or
     * holds at least four items. Three items stop the title's refresh and show the no-more-data
     * toast, while four send `loadColumnRecommend(position, page)`. The result arrives in
     * `showGridChange` or `showGridError`.
     */
    @Override
    public void onRefreshClick(int position, int page) {
        RoadshowHomeGridListDataModel model = getGridModel(position);
        RoadshowHomeGridAdapter roadshowHomeGridAdapter = model.getRoadshowHomeGridAdapter();
        RoadShowHomeTitleItem roadShowHomeTitleItem = model.getRoadShowHomeTitleItem();
        if (roadshowHomeGridAdapter == null || roadshowHomeGridAdapter.getItems() == null || roadshowHomeGridAdapter.getItems().size() >= 4) {
            presenter.loadColumnRecommend(position, page);
        } else {
            roadShowHomeTitleItem.finishRefresh();
            UiUtil.showToast(noMoreDataText);
        }
    }

    /**
     * Adapters are created only while null, so a repeat call keeps them, but the three models are
     * rebuilt around the currently bound views. The cast requires the host activity to be a
     * `BaseActivity`.
     */
    private void initGridAdapters() {
        if (hotGridAdapter == null) {
            hotGridAdapter = new RoadshowHomeGridAdapter((BaseActivity) getActivity());
        }
        if (secondGridAdapter == null) {
            secondGridAdapter = new RoadshowHomeGridAdapter((BaseActivity) getActivity());
        }
        if (thirdGridAdapter == null) {
            thirdGridAdapter = new RoadshowHomeGridAdapter((BaseActivity) getActivity());
        }

        firstGridModel = new RoadshowHomeGridListDataModel(llRoadShowGridPosition1, hotGridAdapter,
                rcRoadshowTitle1, rcRoadshowPosition1);
        secondGridModel = new RoadshowHomeGridListDataModel(llRoadShowGridPosition2, secondGridAdapter,
                rcRoadshowTitle2, rcRoadshowPosition2);
        thirdGridModel = new RoadshowHomeGridListDataModel(llRoadShowGridPosition3, thirdGridAdapter,
                rcRoadshowTitle3, rcRoadshowPosition3);
    }

    /**
     * Rebuilds the presenter if it is missing, then schedules the watch-history load on the main
     * thread one second after every resume, so the card is checked again each time the fragment
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter == null) {
            presenter = new HomeGridPresenter(this);
        }
        UiUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                presenter.loadWatchHistory();
            }
        }, 1000);
    }

    /**
     * Lets the presenter release its own resources; the field itself is left set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }
}
