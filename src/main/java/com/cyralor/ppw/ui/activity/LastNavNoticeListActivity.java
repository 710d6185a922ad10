/*
 * Shows a paged list of notices for one date that UserUtils stores, loading pages through a
 * presenter that reports back via showFirstPage, showNextPage and showError. init wires the
 * refresh layout and list, then either asks for the first page or closes the screen when no date
 * is stored. Pull-to-refresh reloads page one and load-more asks for the next page, always with
 * the same navDate. Each callback first checks that the screen is still alive and its views still
 * bound, since a reply can arrive after the user has left.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LastNavNoticeBean;
import com.cyralor.ppw.ui.adapter.LastNavNoticeListAdapter;
import com.cyralor.ppw.ui.helper.LastNavNoticePresenter;
import com.cyralor.ppw.ui.helper.LastNavNoticeView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class LastNavNoticeListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, LastNavNoticeView {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled once in init and reused unchanged by every later load request.
     */
    private String navDate = "";
    private LastNavNoticeListAdapter adapter;
    private LastNavNoticePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_update;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.msg_last_nav_notice_title);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL
                , false));
        adapter = new LastNavNoticeListAdapter(this);
        recyclerView.setAdapter(adapter);
        // With an empty date no presenter is created and the screen closes, so presenter stays
        // null.
        navDate = UserUtils.getNavDate();
        if (!TextUtil.isEmpty(navDate)){
            presenter = new LastNavNoticePresenter(this);
            presenter.loadFirstPage(navDate);
        }else {
            finish();
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.tv_title})
    public void onClick(View view) {
        // Taps on the title also reach here, but only the back icon has a case, so title taps do
        // nothing.
        switch (view.getId()){
            case R.id.iv_title_left_1:
                finish();
                break;
        }
    }

    @Override
    public void showFirstPage(LastNavNoticeBean bean) {
        // mRefreshLayout turns null once the view bindings are cleared, so this also catches
        // replies that arrive after teardown.
        if (isFinishing() || isDestroyed() || mRefreshLayout == null){
            return;
        }else {
            // Stops the pull-to-refresh spinner whether or not any rows came back.
            mRefreshLayout.finishRefresh();
            List<LastNavNoticeBean.DataBean.ListDicBean.ListBean> list = null;
            // Walks the nested response null-safely, so a missing data or list_dic level is
            // treated the same as an empty list.
            if (bean != null && bean.getData() != null && bean.getData().getList_dic() != null){
                list = bean.getData().getList_dic().getList();
            }
            if (list == null || list.size() == 0){
                // state 1: no-data view, tapping it reloads the first page
                ViewUtils.switchState(1, mLayoutNoDataView, mRefreshLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadFirstPage(navDate);
                    }
                });
            }else {
                // Replaces the rows rather than appending, so a refresh never duplicates earlier
                // pages; state 3 then shows the list.
                adapter.setItems(list);
                ViewUtils.switchState(3, mLayoutNoDataView, mRefreshLayout);
            }
        }
    }

    @Override
    public void showError(String error) {
        if (isFinishing() || isDestroyed() || mRefreshLayout == null){
            return;
        }else {
            // Both spinners are stopped because the same error callback serves first-page and
            // next-page loads.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Falls back to a generic failure text when the error message is null or empty.
            if (!TextUtils.isEmpty(error)){
                UiUtil.showToast(error);
            }else {
                UiUtil.showToast(UiUtil.getString(R.string.query_fail));
            }
        }
    }

    @Override
    public void showNextPage(LastNavNoticeBean bean) {
        if (isFinishing() || isDestroyed() || mRefreshLayout == null){
            return;
        }else {
            mRefreshLayout.finishLoadMore();
            // A null bean only stops the load-more spinner: no toast, and the list is left as it
            // is.
            if (bean != null){
                List<LastNavNoticeBean.DataBean.ListDicBean.ListBean> list = null;
                if (bean.getData() != null && bean.getData().getList_dic() != null){
                    list = bean.getData().getList_dic().getList();
                }
                // An empty page keeps the rows already shown and only tells the user there is
                // nothing more to load.
                if (list == null || list.size() == 0){
                    UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
                }else {
                    // Appends to the current rows, then scrolls so the newly added items come into
                    // view.
                    adapter.addItems(list);
                    ViewUtils.scrollAfterLoadMore(recyclerView);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is null when init closed the screen for lack of a date.
        if (presenter != null){
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    // load more
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The presenter works out which page comes next; this side always passes the same date.
        presenter.loadNextPage(navDate);
    }

    // pull to refresh
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFirstPage(navDate);
    }
}
