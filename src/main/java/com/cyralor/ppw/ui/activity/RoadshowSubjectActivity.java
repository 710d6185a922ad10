/*
 * Lists the roadshows of one subject, identified by an id extra, in a pull-to-refresh list titled
 * with a title extra. RoadshowSubjectHelper loads pages for the id and reports back through the
 * RoadshowSubjectView methods. showRoadshows replaces the adapter's items, appendRoadshows adds
 * the next page and scrolls toward it, and showError reports failures. The helper exists only when
 * an id was given, and it is detached in onDestroy.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.ui.adapter.RoadshowSubjectListAdapter;
import com.cyralor.ppw.ui.helper.RoadshowSubjectHelper;
import com.cyralor.ppw.ui.helper.RoadshowSubjectView;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import java.util.List;

/**
 * @描述 路演专题页
 */

public class RoadshowSubjectActivity extends BaseActivity implements RoadshowSubjectView, OnRefreshCallback {
    /**
     * The starter must set both extras. Without EXTRA_ID the page shows a toast and closes at
     * once.
     */
    public static final String EXTRA_ID = "RoadshowSubjectActivity_KEY_ID";
    public static final String EXTRA_TITLE = "RoadshowSubjectActivity_KEY_TITLE";

    private String subjectId;
    @BindView(R.id.layout_no_data)
    View mLayoutNoData;
    @BindView(R.id.layout_refresh)
    RefreshLayout mLayoutRefresh;
    private RefreshableRecyclerView recyclerView;
    private RoadshowSubjectListAdapter adapter;
    private RoadshowSubjectHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roadshow_subject;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra(EXTRA_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(subjectId)) {
            UiUtil.showToast("数据信息有误");
            finish();
        } else {
            Logg.logError(TAG, "title=" + title + " , id=" + subjectId);
            // The list starts in state 0. State 3 follows when items arrive, and state 2 follows a
            // first-page error.
            ViewUtil.setViewState(0, mLayoutNoData, mLayoutRefresh);

            // 设置标题按钮
            ((ImageView) findView(R.id.iv_title_left_1)).setImageResource(R.drawable.selector_btn_back);
            ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.selector_btn_search);
            ((TextView) findView(R.id.tv_title)).setText(title);

            mLayoutRefresh.setOnRefreshCallback(this);
            recyclerView = (RefreshableRecyclerView) mLayoutRefresh.getChildView();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            adapter = new RoadshowSubjectListAdapter(this);
            recyclerView.setAdapter(adapter);
            helper = new RoadshowSubjectHelper(this);
            helper.loadTheme(subjectId);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // helper is null when initView closed the page for a missing id, so gestures then do
        // nothing.
        if (helper != null) {
            helper.loadTheme(subjectId);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (helper != null) {
            helper.loadNextPage();
        }
    }

    @Override
    public void showError(String error) {
        // Returns early when a bound view is null, without touching the spinners or the helper.
        if (mLayoutNoData == null || mLayoutRefresh == null) {
            return;
        }

        if (!TextUtils.isEmpty(error)) {
            UiUtil.showToast(error);
        }

        mLayoutRefresh.stopRefresh();
        mLayoutRefresh.stopLoadMore();
        // Only a page-1 failure switches to the retry layout, whose click repeats the first load
        // for the same id. A failed later page leaves the shown list in place and only stops the
        // spinners.
        int page = helper.getPage();
        if (page == 1) {
            ViewUtil.setViewState(2, mLayoutNoData, mLayoutRefresh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.loadTheme(subjectId);
                }
            });
        }
    }

    @Override
    public void showRoadshows(List<RoadshowBean.ListBean> roadshows) {
        if (mLayoutNoData == null || mLayoutRefresh == null || adapter == null) {
            return;
        }

        // No empty-list check is made here, so an empty result also switches to state 3.
        ViewUtil.setViewState(3, mLayoutNoData, mLayoutRefresh);
        mLayoutRefresh.stopRefresh();

        adapter.setItems(roadshows);
    }

    @Override
    public void appendRoadshows(List<RoadshowBean.ListBean> roadshows) {
        if (mLayoutNoData == null || mLayoutRefresh == null || adapter == null) {
            return;
        }

        mLayoutRefresh.stopLoadMore();

        adapter.addItems(roadshows);
        // The row after the last visible one is placed with its top at height - lastHeight. For
        // example, 1000 - 200 puts it at 800 px from the top, bringing the rows that follow into
        // view.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager != null) {
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            View lastVisibleItemView = manager.findViewByPosition(lastVisibleItem);
            int lastHeight = lastVisibleItemView == null ? 0 : lastVisibleItemView.getHeight();
            int height = recyclerView.getHeight();

            manager.scrollToPositionWithOffset(lastVisibleItem + 1, height - lastHeight);
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1})
    public void onClickOfBtns(View btn) {
        switch (btn.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;

            case R.id.iv_title_right_1:
                // 搜索类型默认为路演
                Intent intent = new Intent(this, ClassifiedSearchActivity.class);
                intent.putExtra("KEY_TYPE", "luyan");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (helper != null) {
            // Detaches the helper from this view before teardown. helper is null if the page
            // closed for a missing id.
            helper.detachView();
        }

        super.onDestroy();
    }
}
