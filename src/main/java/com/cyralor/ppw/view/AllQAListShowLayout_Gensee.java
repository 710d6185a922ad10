/*
 * A hidden white panel that shows question messages from a VideoVodManager and fetches older pages
 * on demand. showQa registers qaListener with the first manager it is given, resets the page
 * counter to 1 and replaces the adapter's items. A load-more pull calls onLoadMore, which asks the
 * manager for the next page; the result arrives in qaListener.onQaLoaded, which ends the loading
 * state, appends the batch and marks the end of data when needed. The close button, or hide, plays
 * the exit animation and sets the panel GONE when it ends.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gensee.entity.QAMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.QaEventListener;
import com.cyralor.ppw.manager.VideoVodManager;
import com.cyralor.ppw.ui.adapter.RoadshowPlayQAListAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

/**
 * 显示问答界面
 */

public class AllQAListShowLayout_Gensee extends LinearLayout implements OnLoadMoreListener {

    private static final String TAG = "AllQAListShowLayout_Gensee";
    /**
     * Number of the page last requested; 1 stands for the list passed to showQa.
     */
    private int pageIndex = 1;

    private ImageView closeButton;
    private SmartRefreshLayout refreshLayout;

    //问答adapter
    private RoadshowPlayQAListAdapter adapter;
    /**
     * Set only by the first showQa call; managers passed in later calls are not stored and receive
     * no listener.
     */
    private VideoVodManager qaManager;
    /**
     * The type and fromPage arguments are not checked, so every batch the manager reports is
     * appended in arrival order.
     */
    private QaEventListener qaListener = new QaEventListener() {
        @Override
        public void onQaLoaded(String type, List<QAMsg> qaList, int fromPage, boolean hasMoreData) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                // A null or empty batch is not appended; it, or one flagged as having no more data, ends loading.
                if (qaList != null && !qaList.isEmpty()) {
                    adapter.addItems(qaList);
                }
                if (qaList == null || qaList.isEmpty() || !hasMoreData) {
                    refreshLayout.setNoMoreData(true);
                }
            }
        }
    };

    /**
     * Hides only after the exit animation ends; clicks while already hidden do nothing.
     */
    private OnClickListener closeListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isVisible()) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.cd_exit_tips);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                startAnimation(anim);
            }
        }
    };

    public AllQAListShowLayout_Gensee(Context context) {
        this(context, null);
    }


    public AllQAListShowLayout_Gensee(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllQAListShowLayout_Gensee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setVisibility(GONE);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_roadshow_all_qa_list_show, this, false);
        closeButton = view.findViewById(R.id.iv_title_left_1);
        closeButton.setPadding(UiUtil.dpToPx(15), 0, UiUtil.dpToPx(15), 0);
        closeButton.setImageResource(R.drawable.icon_login_close);
        closeButton.setOnClickListener(closeListener);

        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText("问答记录");

        refreshLayout = view.findViewById(R.id.layout_refresh);
        refreshLayout.setRefreshHeader(new RefreshHeaderView(getContext()));
        // Only refresh is turned off here; load-more is left as the refresh layout's setting, and
        // its pulls reach onLoadMore.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(this);

        RecyclerView qaListView = view.findViewById(R.id.mListUI);
        qaListView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RoadshowPlayQAListAdapter(null);
        qaListView.setAdapter(adapter);
        addView(view);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Example: a first call with manager M registers the listener on M; a later call with manager
     * N still pages through M, only replacing the visible items and resetting paging to page 1.
     */
    public void showQa(VideoVodManager qaManager, List<QAMsg> qaList) {
        if (this.qaManager == null) {
            this.qaManager = qaManager;
            this.qaManager.addListener(qaListener);
        }
        // Clears the end-of-data flag so a reopened list can load more pages again.
        refreshLayout.setNoMoreData(false);
        pageIndex = 1;
        adapter.setItems(qaList);

        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cd_enter_tips));
    }

    public void hide() {
        if (isVisible()) {
            //隐藏详情显示
            closeButton.performClick();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Before showQa has stored a manager nothing is requested and pageIndex stays put. After
        // showQa the first pull requests page 2, the next page 3, and so on.
        if (qaManager != null) {
            pageIndex++;
            qaManager.loadQaHistory(pageIndex);
        }
    }
}
