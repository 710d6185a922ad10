/*
 * Shows every road-show theme in one refreshable list with no paging. init wires the back button,
 * header and adapter, and autoRefresh then leads to onRefresh, which asks AllThemesPresenter for
 * the themes. The presenter answers through showThemes or hideLoading, and both end the refresh
 * animation.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowAllSubjectsBean;
import com.cyralor.ppw.ui.adapter.RoadshowAllSubjectsAdapter;
import com.cyralor.ppw.ui.helper.AllThemesPresenter;
import com.cyralor.ppw.ui.helper.AllThemesView;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

public class RoadshowAllSubjectsActivity extends BaseActivity implements OnRefreshListener, AllThemesView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.mLayoutRefresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.mListUI)
    RecyclerView mListUI;

    private RoadshowAllSubjectsAdapter subjectsAdapter;
    private AllThemesPresenter subjectsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roadshow_all_subjects;
    }

    @Override
    protected void init() {
        findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(R.string.roadshow_title_subject);
        mLayoutRefresh.setRefreshHeader(new RefreshHeaderView(this));
        mLayoutRefresh.setOnRefreshListener(this);
        // Load more is off, so one refresh request supplies the whole list.
        mLayoutRefresh.setEnableLoadMore(false);

        mListUI.setNestedScrollingEnabled(false);
        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(subjectsAdapter = new RoadshowAllSubjectsAdapter(this));

        // The presenter has to exist before autoRefresh, because the onRefresh it triggers calls
        // subjectsPresenter.
        subjectsPresenter = new AllThemesPresenter(this);
        mLayoutRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears any earlier no-more-data flag before reloading.
        refreshLayout.setNoMoreData(false);
        subjectsPresenter.loadAllThemes();
    }

    @Override
    public void hideLoading() {
        mLayoutRefresh.finishRefresh();
    }

    @Override
    public void showThemes(List<RoadshowAllSubjectsBean.DataBean.ThemeListBean> list) {
        // The refresh layout field is null once the bindings are cleared, so a result that arrives
        // after that is dropped.
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            subjectsAdapter.setItems(list);
        }
    }

}
