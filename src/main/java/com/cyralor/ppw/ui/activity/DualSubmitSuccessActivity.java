/*
 * Shows the result of submitting a dual-record. On start it reads the record id from StateHolder's
 * current state and asks SubmitInfoPresenter to commit it. The presenter reports back through
 * onSubmitSuccess, which fills in the product, serial number, handling time and remark, or through
 * onSubmitError, which shows a retry state. The title back icon, the confirm button and the system
 * back key all lead to returnToRecordList, which finishes the earlier dual-record screens and
 * navigates back to the record list.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DualSubmitSuccessBean;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.ui.helper.SubmitInfoPresenter;
import com.cyralor.ppw.ui.helper.SubmitInfoView;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

public class DualSubmitSuccessActivity extends BaseActivity implements SubmitInfoView{
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_handing_time)
    TextView tvHandingTime;
    @BindView(R.id.btn_audit1)
    TextView btnAudit1;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    /**
     * Kept after initData so that the retry handler commits the same record again.
     */
    private String recordId;
    private SubmitInfoPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dual_submit_success;
    }

    @Override
    protected void initData() {

        tvTitle.setText(UiUtil.getString(R.string.dual_submit_success_title));

        // The id comes from the shared StateHolder, so an earlier screen must store it there
        // before this activity opens.
        recordId = StateHolder.getInstance().getState().name;

        // For an empty or null id the activity finishes and returns before presenter is created,
        // so presenter stays null and no commit is attempted.
        if (TextUtil.isEmptyOrNull(recordId)) {
            UiUtil.showToast("双录ID不能为空");
            finish();
            return;
        }

        presenter = new SubmitInfoPresenter(this);
        presenter.commitInformation(recordId);

    }

    @Override
    public void onSubmitError(String error) {
        if (llContent != null) {
            // The error path shows state 2 with a retry listener; a tap switches to state 0 and
            // commits recordId again, so repeated failures cycle through this callback.
            ViewUtils.showStateWithRetry(2, layoutNoData, llContent, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        ViewUtils.showState(0, layoutNoData, llContent);
                        presenter.commitInformation(recordId);
                    }
                }
            });
        }
    }

    @Override
    public void onSubmitSuccess(DualSubmitSuccessBean dualSubmitSuccessBean) {
        // A null response leaves the screen untouched; state 3 is set before getData is checked,
        // so a response with null data shows the content area with its fields unfilled.
        if (llContent != null&&dualSubmitSuccessBean!=null) {
            ViewUtils.showState(3, layoutNoData, llContent);
            DualSubmitSuccessBean.DataBean bean = dualSubmitSuccessBean.getData();
            if (bean!=null){
                tvDes.setText(bean.getInfo_remark());
                tvSerialNumber.setText(bean.getInfo_code());
                // info_timestamp is passed to DateUtils with a 24-hour pattern that includes
                // seconds.
                tvHandingTime.setText(DateUtils.formatTimestamp(bean.getInfo_timestamp(), "yyyy-MM-dd HH:mm:ss"));
                tvProductName.setText(bean.getInfo_title());
            }
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.btn_audit1})
    public void onClick(View view) {
        // Both ids lead to the same exit, so the icon and the button behave identically.
        switch (view.getId()) {
            case R.id.iv_title_left_1:
            case R.id.btn_audit1:
                returnToRecordList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key runs the full return instead of
        // closing only this screen.
        returnToRecordList();
    }

    private void returnToRecordList() {
        // Finishes every tracked instance of each listed class, including any existing record
        // list, and only then calls ActivityNavigator.clearTo for DualRecordListActivity and
        // finishes itself.
        MyApp.getInstance().finishActivitiesOf(DualIDCardInfoActivity.class);
        MyApp.getInstance().finishActivitiesOf(DualUpIDCardPhotoActivity.class);
        MyApp.getInstance().finishActivitiesOf(DualAuditResultActivity.class);
        MyApp.getInstance().finishActivitiesOf(DualRecordInstructionActivity.class);
        MyApp.getInstance().finishActivitiesOf(DualRecordFlowConfirmActivity.class);
        MyApp.getInstance().finishActivitiesOf(DualRecordVideoConfirmActivity.class);
        MyApp.getInstance().finishActivitiesOf(ProtocolActivity.class);
        MyApp.getInstance().finishActivitiesOf(DualRecordListActivity.class);

        ActivityNavigator.from(this).clearTo(DualRecordListActivity.class);
        finish();
    }

}
