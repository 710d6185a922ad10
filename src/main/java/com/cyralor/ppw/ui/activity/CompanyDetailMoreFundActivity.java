/*
 * Shows a paged list of a company's funds. The intent's jump-data string is handed to a
 * CompanyMoreFundPresenter, which reports back through the CompanyMoreFundView methods with the
 * first page, a further page or an error. Pull-to-refresh, load-more and the state view's reload
 * action all route to the presenter. Its callbacks then finish the refresh or load animation, fill
 * the adapter and switch the container between loading, empty, error and normal states.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.CompanyDetailMoreFundBean;
import com.cyralor.ppw.ui.adapter.CompanyDetailMoreFundListAdapter;
import com.cyralor.ppw.ui.helper.CompanyMoreFundPresenter;
import com.cyralor.ppw.ui.helper.CompanyMoreFundView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.List;

public class CompanyDetailMoreFundActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, CompanyMoreFundView {

    /**
     * Request argument read from the intent, kept so that refresh and reload can ask for the first
     * page again.
     */
    private String jumpData;
    private CompanyMoreFundPresenter presenter;
    private StateViewHelper stateViewHelper;
    private CompanyDetailMoreFundListAdapter adapter;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.fundTotalDesc)
    TextView mFundTotalDesc;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listUI)
    RecyclerView mListUI;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_detail_morefund;
    }

    @Override
    protected void initViewsAndData() {
        findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());

        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Without jump data there is nothing to request, so the activity closes before the
        // presenter is created; onDestroy allows for that null presenter.
        if (TextUtils.isEmpty(jumpData)) {
            finish();
            return;
        }

        mTitle.setText(getString(R.string.company_fund_more));

        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer))
                .onReloadClickListener(v -> onRefresh(mRefreshLayout));
        // The loading state stays until the first callback replaces it with the normal, empty or
        // error state.
        stateViewHelper.stateLoading();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(adapter = new CompanyDetailMoreFundListAdapter(this));

        presenter = new CompanyMoreFundPresenter(this);
        presenter.loadFirstPage(jumpData);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the end-of-data flag that showNextPage sets on an empty page, so load-more works
        // again after a refresh.
        refreshlayout.setNoMoreData(false);
        presenter.loadFirstPage(jumpData);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadNextPage();
    }

    @Override
    public void showError() {
        // mRefreshLayout is null once the bindings are cleared, so a callback that arrives after
        // that does nothing.
        if (mRefreshLayout != null) {
            // Page 1 is taken to mean the first-page request failed, so the full error state with
            // its reload action replaces the list. For later pages only the footer stops, and the
            // items already loaded stay visible.
            if (presenter.getPage() == 1) {
                mRefreshLayout.finishRefresh();
                stateViewHelper.stateError();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showFirstPage(final CompanyDetailMoreFundBean.DataBean data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            List<CompanyDetailMoreFundBean.DataBean.ListBean> list = data.getList();
            // A missing or empty first page shows the empty state and leaves the adapter and the
            // summary text untouched.
            if (list == null || list.size() == 0) {
                stateViewHelper.stateEmpty();
                return;
            }
            stateViewHelper.stateNormal();

            // setItems replaces the whole list, while showNextPage appends with addItems.
            adapter.setItems(list);

            mFundTotalDesc.setText(TextUtil.formatString("共获取%d只基金", data.getTotal()));

            final CompanyDetailMoreFundBean.DataBean.CountDicBean count_dic = data.getCount_dic();
            if (count_dic != null) {
                // The summary becomes tappable only when count data came back. For example, total
                // 12, run 8, over 3 and child 1 give a title with 12 and three message lines. A
                // child count of 0 leaves out the third line.
                mFundTotalDesc.setOnClickListener(v -> {
                    String title = "该公司旗下共" + count_dic.getTotal_count() + "只基金";
                    StringBuilder message = new StringBuilder();
                    message.append(count_dic.getRun_count()).append("只运行中").append("\n");
                    message.append(count_dic.getOver_count()).append("只已清算");
                    int child_count = count_dic.getChild_count();
                    if (child_count > 0) {
                        message.append("\n").append(child_count).append("只为“子基金”不作展示，可在PC端查看");
                    }
                    DialogHelper.showMessageDialog(this, title, message);
                });
            }
        }
    }

    @Override
    public void showNextPage(CompanyDetailMoreFundBean.DataBean data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            List<CompanyDetailMoreFundBean.DataBean.ListBean> list = data.getList();
            if (list == null || list.size() == 0) {
                // An empty later page marks the end of the data and stops further load-more until
                // onRefresh clears the flag.
                mRefreshLayout.setNoMoreData(true);
                return;
            }

            adapter.addItems(list);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is still null when the activity closed early for missing jump data.
        if (presenter != null) {
            presenter.onDestroy();
        }

        super.onDestroy();
    }
}
