/*
 * Lists the user's optional funds so one can be picked for a fund comparison. The intent must
 * carry a "key_intent_jump_data" value, used as a slot number, or the screen closes; "fundIds"
 * holds the ids already chosen. FundListPresenter loads the list and reports back through
 * showFundList or showError. Picking a fund not yet in fundIds posts a NameCodeCountEvent with the
 * fund's id, name and the slot number, then closes the screen.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;
import com.cyralor.ppw.event.NameCodeCountEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.FundCompareAddOptionalAdapter;
import com.cyralor.ppw.ui.helper.FundListView;
import com.cyralor.ppw.ui.helper.FundListPresenter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RefreshableRecyclerView;

public class FundCompareOptionalListActivity extends BaseActivity implements FundListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.refreshlayout)
    RefreshableRecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout rlNoDate;

    private FundListPresenter presenter;
    private FundCompareAddOptionalAdapter adapter;
    private String jumpData;
    /**
     * Text of already chosen fund ids; a selected fund is refused when its id occurs anywhere in
     * this text.
     */
    public String fundIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_compare_optional_list;
    }

    @Override
    protected void initData() {
        jumpData = this.getIntent().getStringExtra("key_intent_jump_data");
        fundIds = this.getIntent().getStringExtra("fundIds");
        if (TextUtil.isEmptyOrNull(jumpData)) {
            this.finish();
        } else {
            ivTitleLeft1.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_login_close));
            tvTitle.setText(UiUtil.getString(R.string.option_fund));

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new FundCompareAddOptionalAdapter(this);
            mRecyclerView.setAdapter(adapter);

            // The presenter is made only once and gets this activity as its FundListView to call
            // back.
            if (presenter == null) {
                presenter = new FundListPresenter(this);
            }

            adapter.setOnFundSelectedListener(new FundCompareAddOptionalAdapter.OnFundSelectedListener() {
                @Override
                public void onFundSelected(OptionAnalysisCreateFundListBean.DataBean.ListBean fund) {
                    if (fund != null && jumpData != null) {
                       if(fundIds.contains(fund.getFund_id())){//判断已选基金列表中是否包含选择的基金，包含则不能选择
                           UiUtil.showToast(UiUtil.getString(R.string.add_compare_notice));
                       }else{
                           // jumpData is parsed only here, at selection time; Integer.parseInt
                           // throws NumberFormatException if it is not a decimal integer.
                           EventManager.post(new NameCodeCountEvent(fund.getFund_id(), fund.getFund_name(), Integer.parseInt(jumpData)));
                           FundCompareOptionalListActivity.this.finish();
                       }
                    }
                }
            });
            // Loading starts after the adapter and selection listener are set, so results arriving
            // later have somewhere to go.
            presenter.loadFundList();
        }
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(final View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                this.finish();
                break;
        }
    }

    @Override
    public void showFundList(OptionAnalysisCreateFundListBean listBean) {
        // Results can arrive after the screen has closed, so they are dropped once the activity is
        // destroyed, finishing or unbound.
        if (FundCompareOptionalListActivity.this.isDestroyed()
                || FundCompareOptionalListActivity.this.isFinishing()
                || mRecyclerView == null) {
            return;
        }
        // A null result or a total_count of 0 shows state 1 without touching the adapter;
        // otherwise state 3 is shown and the adapter's items are replaced.
        if (listBean == null || listBean.getData().getTotal_count() == 0) {
            ViewUtils.showState(1, rlNoDate, mRecyclerView);
        } else {
            ViewUtils.showState(3, rlNoDate, mRecyclerView);
            adapter.setItems(listBean.getData().getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (FundCompareOptionalListActivity.this.isDestroyed()
                || FundCompareOptionalListActivity.this.isFinishing()
                || mRecyclerView == null) {
            return;
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        // On error, the error state (2) is shown with a retry action that reloads through the
        // presenter.
        ViewUtils.showStateWithRetry(2, rlNoDate, mRecyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    showLoading();
                    presenter.loadFundList();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Lets the presenter release its work before the activity is torn down.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
