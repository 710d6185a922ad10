/*
 * Shows the paged question-and-answer history of a roadshow video in a pull-to-refresh list. The
 * host activity's VideoManager does the loading. loadQaPage asks it for the page held in the page
 * field, and the answer comes back through videoPlayCallback, which either replaces the list or
 * appends to it. Refresh resets page to 1 and load-more increments it, so both share that one
 * counter with the callback. initData must run first, because it builds the adapter and registers
 * the callback, and it sets up nothing if the detail JSON lacks the room video info.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.gensee.entity.QAMsg;
import com.gensee.entity.VodParam;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.interf.IVideoPlayCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.VideoManager;
import com.cyralor.ppw.ui.activity.RoadshowPlayActivity;
import com.cyralor.ppw.ui.adapter.RoadshowPlayQAListAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import java.util.List;

/**
 * 直播问答记录Fragment
 */
public class RoadshowPlayQAFragment extends BaseFragment implements OnRefreshCallback {

    /**
     * Bundle key under which newInstance stores the detail JSON that onCreate reads back.
     */
    private static final String argKey = "RoadshowPlayQAFragment_ARG";
    private String detailJson;

    @BindView(R.id.layout_no_data) View mLayoutNoDataView;
    @BindView(R.id.layout_data) View mLayoutData;
    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;

    private RoadshowPlayQAListAdapter adapter;
    private RefreshableRecyclerView recyclerView;

    /**
     * Page number for the next history request: refresh sets it to 1, load-more adds one, and the
     * callback reads it to decide between replacing and appending.
     */
    private int page = 1; // 起始值
    private VideoManager videoManager;

    public static RoadshowPlayQAFragment newInstance(String detailJson){
        RoadshowPlayQAFragment fragment = new RoadshowPlayQAFragment();
        Bundle bundle = new Bundle();
        bundle.putString(argKey, detailJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            detailJson = getArguments().getString(argKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roadshow_play_qa;
    }

    @Override
    protected void initData() {
        // The view starts in state 0 and leaves it only when the detail check fails or a history
        // page arrives.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);
        RoadshowDetailBean bean = JsonManager.parseObject(detailJson, RoadshowDetailBean.class);
        // Without the room video info, neither the list nor the refresh or video callbacks are set
        // up, so nothing later updates this screen.
        if (bean == null || bean.getInformation() == null || bean.getInformation().getRoom_video_info() == null){
            // 没取到直播预热信息
            ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData);
            return;
        }

        String liveName = "";
        RoadshowDetailBean.InformationEntity.RoomVideoInfoEntity roomVideoInfoEntity = bean.getInformation().getRoom_video_info();
        if (roomVideoInfoEntity != null){
            liveName = roomVideoInfoEntity.getLive_name();
        }

        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);

        LinearLayoutManager ml = new LinearLayoutManager(getActivity());
        ml.setOrientation(OrientationHelper.VERTICAL);
        // The RecyclerView is the refresh layout's own child, so it is taken from there instead of
        // being bound.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(ml);
        adapter = new RoadshowPlayQAListAdapter((BaseActivity) getActivity());
        recyclerView.setAdapter(adapter);

        // The host must be RoadshowPlayActivity or this cast throws; a null manager leaves the
        // list without a data source, and loadQaPage then does nothing.
        videoManager = ((RoadshowPlayActivity) getActivity()).getVideoManager();
        if (videoManager != null){
            videoManager.addCallback(videoPlayCallback);
        }

        loadQaPage();
    }

    /**
     * Receives results from the VideoManager; each handler first returns if the fragment is being
     * removed or is detached, so stale events do not touch its views.
     */
    private IVideoPlayCallback videoPlayCallback = new IVideoPlayCallback() {
        @Override public void onTitleChanged(String title) {
            if (RoadshowPlayQAFragment.this.isRemoving() || RoadshowPlayQAFragment.this.isDetached()) return;

            if (!TextUtils.isEmpty(title))
                UiUtil.showToast(title);
            // The retry listener reloads the current value of page, which is not necessarily page
            // 1.
            ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    loadQaPage();
                }
            });
        }

        @Override public void onVodParamLoaded(VodParam vodParam) {
            if (RoadshowPlayQAFragment.this.isRemoving() || RoadshowPlayQAFragment.this.isDetached()) return;

            loadQaPage();
        }

        @Override
        public void onQaListLoaded(String questId, final List<QAMsg> newList, int page, final boolean hasNextPage) {
            // The list is applied inside runOnUiThread because it updates views; the removal and
            // detach checks are repeated inside the runnable because the fragment may have gone
            // away before it runs.
            UiUtil.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (RoadshowPlayQAFragment.this.isRemoving() || RoadshowPlayQAFragment.this.isDetached()) return;

                    ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
                    if (mRefreshLayout != null){
                        mRefreshLayout.finishRefresh(); // 结束刷新
                        mRefreshLayout.finishLoadMore();  // 结束加载
                        // Load-more stays possible only while the manager reports another page.
                        recyclerView.setEnableLoadMore(hasNextPage);

                        // The fragment's own page field decides this, not the page argument: with
                        // page 1, as after a refresh, the items replace the list and an empty
                        // result switches to state 1; with page 2 or later they are appended.
                        if (RoadshowPlayQAFragment.this.page == 1){
                            adapter.setItems(newList);

                            if (newList.size() == 0) {
                                ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
                            }
                        } else {
                            adapter.addItems(newList);
                        }
                    }
                }
            });
        }
    };

    @Override
    public void onRefresh(RefreshLayout view) {
        if (RoadshowPlayQAFragment.this.isRemoving() || RoadshowPlayQAFragment.this.isDetached())
            return;

        page = 1;
        loadQaPage();
    }

    @Override
    public void onLoadMore(RefreshLayout view) {
        if (RoadshowPlayQAFragment.this.isRemoving() || RoadshowPlayQAFragment.this.isDetached())
            return;

        // For example page 1 becomes 2, and onQaListLoaded then appends the result instead of
        // replacing the list.
        page++;
        loadQaPage();
    }

    /**
     * Only sends the request; the result is delivered through videoPlayCallback.
     */
    private void loadQaPage(){
        if (videoManager != null)
            videoManager.loadQaHistory(page);
    }
}
