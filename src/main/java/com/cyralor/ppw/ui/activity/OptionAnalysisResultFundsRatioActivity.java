/*
 * Shows a list of funds-ratio entries for the key passed in the intent extra
 * "key_intent_jump_data", acting as the view half of a presenter pair. initData reads the key,
 * puts a state view over the list container, attaches an adapter and asks FundsRatioPresenter to
 * load. The presenter answers through showError or showFundsRatio, which switch the state view
 * between error, empty and normal. The same key is reused for reloads from the error state, and
 * the presenter is released in onDestroy.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LedgerAnalysisFundsRatioBean;
import com.cyralor.ppw.ui.adapter.OptionAnalysisFundsRatioListAdapter;
import com.cyralor.ppw.ui.helper.FundsRatioPresenter;
import com.cyralor.ppw.ui.helper.FundsRatioView;
import com.cyralor.ppw.util.UserUtils;

import java.util.List;

public class OptionAnalysisResultFundsRatioActivity extends BaseActivity implements FundsRatioView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.listUI)
    RecyclerView mListUI;

    private StateViewHelper stateViewHelper;

    private String jumpData;

    private OptionAnalysisFundsRatioListAdapter listAdapter;

    private FundsRatioPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_analysis_result_funds_ratio;
    }

    @Override
    protected void initData() {
        ((ImageView) findView(R.id.iv_title_left_1)).setImageResource(R.drawable.icon_login_close);

        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // With no key there is nothing to load, so the screen closes before any view or presenter
        // is set up; the null check in onDestroy covers this path.
        if (TextUtils.isEmpty(jumpData)){
            finish();
            return;
        }

        mTitle.setText(getString(R.string.analysis_ratio_title));

        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));
        // The lambda reads the presenter field only when reload is clicked, so it does not matter
        // that the presenter is assigned a few lines below.
        stateViewHelper.onReloadClickListener(view -> presenter.loadFundsRatio(jumpData));
        stateViewHelper.stateLoading();

        mListUI.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new OptionAnalysisFundsRatioListAdapter(this);
        mListUI.setAdapter(listAdapter);

        presenter = new FundsRatioPresenter(this);
        presenter.loadFundsRatio(jumpData);
    }

    @Override
    public void showError(String err) {
        UserUtils.showToast(err);
        stateViewHelper.stateError();
    }

    @Override
    public void showFundsRatio(List<LedgerAnalysisFundsRatioBean.ListEntity> data) {
        // A null or zero-size list shows the empty state and leaves the data layout as it was.
        // Only a non-empty list reveals the layout and fills the adapter.
        if (data == null || data.size() == 0) {
            stateViewHelper.stateEmpty();
        } else {
            mLayoutData.setVisibility(View.VISIBLE);
            stateViewHelper.stateNormal();
            listAdapter.setItems(data);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null){
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_title_left_1})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1://关闭按钮
                finish();
                break;
        }
    }


}
