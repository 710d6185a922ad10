/*
 * A hidden white panel with a fixed title that lists chat question records in a RecyclerView.
 * showQuestions builds a new list with a marker entry at its head followed by the given questions,
 * hands it to the adapter and slides the panel in. The close button, or hide, plays the exit
 * animation and sets the panel GONE when it ends. Pull-to-refresh and load-more are both turned
 * off on the refresh layout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.adapter.RoadshowPlaybackQuestionListAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;
import com.pelvador.business.ChatServer.ChatInfo;

import java.util.ArrayList;

/**
 * 显示问答界面
 */

public class AllQAListShowLayout extends LinearLayout implements OnLoadMoreListener {

    private static final String TAG = "AllQAListShowLayout";
    private ImageView closeButton;
    private SmartRefreshLayout refreshLayout;

    //问答adapter
    private RoadshowPlaybackQuestionListAdapter adapter;

    /**
     * Hides only after the exit animation finishes; clicks while hidden are ignored.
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

    public AllQAListShowLayout(Context context) {
        this(context, null);
    }


    public AllQAListShowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllQAListShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Both refresh and load-more are disabled, so the list shows only what showQuestions
        // supplies.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnLoadMoreListener(this);

        RecyclerView qaListView = view.findViewById(R.id.mListUI);
        qaListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created with no items; showQuestions supplies them through setItems.
        adapter = new RoadshowPlaybackQuestionListAdapter(null);
        qaListView.setAdapter(adapter);
        addView(view);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Null or empty input yields an empty list, yet the panel is still shown. Example: three
     * questions give four items, the first being a new ChatInfo with account_id "-9999" and the
     * time of the first question, followed by the three questions in order.
     */
    public void showQuestions(ArrayList<ChatInfo> questions) {
        //插入标识用户到lv开头
        ArrayList<ChatInfo> list = new ArrayList<>();
        if (questions != null && questions.size() > 0) {
            ChatInfo flag = new ChatInfo();
            flag.account_id = "-9999";
            flag.time = questions.get(0).time;
            list.add(flag);
            list.addAll(questions);
        }
        // Clears any no-more-data state left on the refresh layout before the new list is shown.
        refreshLayout.setNoMoreData(false);
        adapter.setItems(list);

        // Visibility is set before the enter animation so the animation is drawn.
        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cd_enter_tips));
    }

    /**
     * Uses the close button's click so code and taps share the same exit animation.
     */
    public void hide() {
        if (isVisible()) {
            //隐藏详情显示
            closeButton.performClick();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }
}
