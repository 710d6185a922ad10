/*
 * Lets the user pick service labels in a two-column grid and save the selection. initView shows
 * the loading view and asks ServiceFlagPresenter for the labels. onLabelsLoaded fills the adapter
 * or shows the empty view, and onLoadError shows the error view with a retry. The save button
 * appears only after the first load response. Saving checks that some label is selected, shows
 * progress and sends the selection. onLabelsChanged or onChangeError then hides the progress.
 * Every callback returns early once the activity is finishing, destroyed or unbound.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectEditServiceFlagListBean;
import com.cyralor.ppw.bean.DirectQueryServiceFlagListBean;
import com.cyralor.ppw.ui.adapter.DirectServiceFlagAdapter;
import com.cyralor.ppw.ui.helper.ServiceFlagPresenter;
import com.cyralor.ppw.ui.helper.ServiceFlagView;
import com.cyralor.ppw.util.MarginDecoration;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

public class DirectServiceFlagActivity extends BaseActivity implements ServiceFlagView {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right_txt)
    TextView tvTitleRightTxt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private DirectServiceFlagAdapter serviceFlagAdapter;
    private ServiceFlagPresenter presenter;

    private StateViewHelper stateViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_service_flag;
    }


    @Override
    protected void initView() {
        tvTitleRightTxt.setText("保存");
        tvTitleRightTxt.setTextColor(UiUtil.getColor(R.color.accent));
        tvTitle.setText("我的服务标签");
        stateViewHelper = new StateViewHelper(flContent);

        serviceFlagAdapter = new DirectServiceFlagAdapter(this);

        // Two columns per row. MarginDecoration adds the spacing between cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new MarginDecoration(this));
        mRecyclerView.setAdapter(serviceFlagAdapter);
        // Save stays hidden until onLabelsLoaded runs, so nothing can be saved before labels
        // exist. After a load error it stays hidden.
        tvTitleRightTxt.setVisibility(View.GONE);

        stateViewHelper.stateLoading();
        loadServiceFlags();
    }

    /**
     * The presenter is created once and reused, so a retry from the error view does not build a
     * second presenter.
     */
    private void loadServiceFlags() {
        if (presenter == null) {
            presenter = new ServiceFlagPresenter(this);
        }
        presenter.loadLabels();
    }

    @Override
    public void onLabelsLoaded(DirectQueryServiceFlagListBean serviceFlagBean) {
        // Presenter callbacks can arrive after the screen has closed. A null flContent means the
        // binding has already been cleared.
        if (isDestroyed() || isFinishing() || flContent == null) {
            return;
        }

        // Save becomes visible even when the list comes back empty.
        tvTitleRightTxt.setVisibility(View.VISIBLE);
        // A null bean, a null list or a list with zero items all lead to the empty view.
        if (serviceFlagBean != null && serviceFlagBean.getList() != null && serviceFlagBean.getList().size() != 0) {
            stateViewHelper.stateNormal();
            serviceFlagAdapter.setItems(serviceFlagBean.getList());
        } else {
            stateViewHelper.stateEmpty();
        }
    }

    @Override
    public void onLoadError(String message) {
        if (isDestroyed() || isFinishing() || flContent == null) {
            return;
        }

        // The toast appears only when the message is non-empty, but the error view is shown either
        // way.
        if (!TextUtil.isEmpty(message)) {
            UiUtil.showToast(message);
        }

        stateViewHelper.stateError();
        // Retry goes through loadServiceFlags, which reuses the existing presenter.
        stateViewHelper.onReloadClickListener(v -> {
            loadServiceFlags();
        });
    }

    @Override
    public void onLabelsChanged(DirectEditServiceFlagListBean serviceFlagBean) {
        if (isDestroyed() || isFinishing() || flContent == null) {
            return;
        }

        hideSaveProgress();
        // A null result still hides the progress but shows no success toast.
        if (serviceFlagBean != null) {
            UiUtil.showToast("保存成功");
        }
    }

    @Override
    public void onChangeError(String message) {
        if (isDestroyed() || isFinishing() || flContent == null) {
            return;
        }

        // The error message is shown and the progress is hidden.
        hideSaveProgress();
        if (!TextUtil.isEmpty(message)) {
            UiUtil.showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Releases the presenter after the base class has finished its own teardown.
            presenter.onDestroy();
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.tv_title_right_txt})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.tv_title_right_txt:
                // When the selection is null or empty, a hint toast appears and the method returns
                // before any progress is shown.
                List labels = serviceFlagAdapter.getSelectedLabels();
                if (labels == null || labels.size() == 0) {
                    UiUtil.showToast("请选择服务标签");
                    return;
                }

                // Progress is shown before the request goes out. It is hidden in onLabelsChanged
                // or onChangeError.
                showSaveProgress();
                // Sends the string form of the selection, taken from a second getSelectedLabels
                // call.
                presenter.changeLabels(serviceFlagAdapter.getSelectedLabels().toString());
                break;
            default:
                break;
        }
    }
}
