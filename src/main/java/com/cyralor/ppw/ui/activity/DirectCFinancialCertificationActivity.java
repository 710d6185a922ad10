/*
 * Runs the financial-practitioner certification form. initViews sets up the three image items and
 * asks the presenter for the current application status while a loading state shows. The presenter
 * reports back through the BlueVipView callbacks: showBlueVipInfo prompts for identity auth, fills
 * the form read-only, or shows a failure dialog, while upload and submit results come through
 * their own callbacks. Picking an image starts at an item's click, goes to ImageUpHelper's select
 * dialog keyed by the item's request code, then a FundTypeEvent triggers the upload and
 * showUploadResult routes the returned URL back by that code. The presenter is released in
 * onDestroy.
 */
package com.cyralor.ppw.ui.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectCFinancialCertificationBean;
import com.cyralor.ppw.bean.DirectUploadImgBean;
import com.cyralor.ppw.event.FundTypeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.helper.ImageUpHelper;
import com.cyralor.ppw.ui.helper.BlueVipPresenter;
import com.cyralor.ppw.ui.helper.BlueVipView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ClipboardUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.view.FinancialCertifyPickUploadImgItem;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：C 金融从业人员认证
 */

public class DirectCFinancialCertificationActivity extends BaseActivity implements BlueVipView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right_txt)
    TextView tvRightCommit;
    @BindView(R.id.tv_financial_cert_tips)
    TextView tvFinancialCertTips;
    @BindView(R.id.tvForwardInstr)
    TextView tvForwardInstr;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvDepartmentName)
    TextView tvDepartmentName;
    @BindView(R.id.tvJobName)
    TextView tvJobName;
    @BindView(R.id.itemForwardImg)
    FinancialCertifyPickUploadImgItem itemForwardImg;
    @BindView(R.id.itemPersonCardImg)
    FinancialCertifyPickUploadImgItem itemPersonCardImg;
    @BindView(R.id.itemHoldYourCardImg)
    FinancialCertifyPickUploadImgItem itemHoldYourCardImg;
    /**
     * The three request codes tag each image item so a picked image and its upload result come
     * back to the same item. They must stay distinct, and being final constants lets
     * showUploadResult use them as case labels.
     */
    private final int forwardRequestCode = 101;
    private final int personCardRequestCode = 102;
    private final int holdCardRequestCode = 103;
    /**
     * Created in initViews; every network call and callback on this screen goes through it.
     */
    private BlueVipPresenter certificationPresenter;
    /**
     * Wraps the container frame and switches it between loading, normal and error states.
     */
    private StateViewHelper stateViewHelper;
    /**
     * Built lazily on the first image click rather than in initViews.
     */
    private ImageUpHelper imageUpHelper;
    /**
     * Reused for each submit and cleared first, so repeated taps on submit never pile up paths.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * The three dialogs are built on first use and cached, so repeated opens reuse one instance.
     */
    private CommonDialog forwardInstrDialog = null;
    private CommonDialog realNameDialog = null;
    private CommonDialog auditFailedDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_c_financial_certification;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initViews() {
        tvTitle.setText("金融从业人员认证");
        tvRightCommit.setText("提交");
        // The account phone is masked and wrapped in an orange font tag, then substituted into the
        // tips string and rendered as HTML.
        String phoneHtml = "<font color='#F5A623'>" + TextUtil.maskPhone(UserUtils.getAccountPhone()) + "</font>";
        tvFinancialCertTips.setText(HtmlUtils.fromHtml(TextUtil.formatResString(R.string.financial_certification_tips, phoneHtml)));
        tvForwardInstr.setText(HtmlUtils.fromHtml(UiUtil.getString(R.string.financial_cert_instr)));
        // 长按copy账号
        tvForwardInstr.setOnLongClickListener(v -> {
            ClipboardUtils.copy("755917051610501");
            UiUtil.showToast("已复制到剪切板");
            return false;
        });
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));
        certificationPresenter = new BlueVipPresenter(this);
        // 配置image item的requestCode
        itemForwardImg.setRequestCode(forwardRequestCode).setMode(0).setImageClickListener(uploadRequestListener);
        // Every item starts in mode 0 here; showBlueVipInfo switches them to mode 1 when it
        // displays an existing application.
        itemPersonCardImg.setRequestCode(personCardRequestCode).setMode(0).setImageClickListener(uploadRequestListener);
        itemHoldYourCardImg.setRequestCode(holdCardRequestCode).setMode(0).setImageClickListener(uploadRequestListener);
        // 请求网络信息
        certificationPresenter.loadBlueVipInfo();
        // The loading state stays until showBlueVipInfo sets it to normal or showLoadError sets it
        // to error.
        stateViewHelper.stateLoading();
    }

    /**
     * 传入requestCode,触发图片上传
     */
    private FinancialCertifyPickUploadImgItem.ImageClickListener uploadRequestListener =
            new FinancialCertifyPickUploadImgItem.ImageClickListener() {
                @Override
                public void onImageClick(FinancialCertifyPickUploadImgItem item) {
                    if (imageUpHelper == null) {
                        imageUpHelper = new ImageUpHelper(DirectCFinancialCertificationActivity.this, true);
                    }
                    // Passes the item's own request code so the chosen image can be matched to
                    // this item later.
                    imageUpHelper.showSelectDialog(item.getRequestCode());
                }
            };

    @OnClick({R.id.iv_title_left_1, R.id.tv_title_right_txt, R.id.ivForwardQuestion})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.tv_title_right_txt:
                // Checks run in form order and stop at the first empty one with a matching toast,
                // so applyBlueVip runs only when all three texts and all three image paths are
                // filled.
                if (TextUtil.isEmptyOrNull(tvCompanyName.getText().toString())) {
                    UiUtil.showToast("请先填写公司名称");
                    return;
                }
                if (TextUtil.isEmptyOrNull(tvDepartmentName.getText().toString())) {
                    UiUtil.showToast("请先填写部门名称");
                    return;
                }
                if (TextUtil.isEmptyOrNull(tvJobName.getText().toString())) {
                    UiUtil.showToast("请先填写职务名称");
                    return;
                }
                if (TextUtil.isEmptyOrNull(itemForwardImg.getImgFilePath())) {
                    UiUtil.showToast("请先上传转账凭证图片");
                    return;
                }
                if (TextUtil.isEmptyOrNull(itemPersonCardImg.getImgFilePath())) {
                    UiUtil.showToast("请先上传您的名片信息");
                    return;
                }
                if (TextUtil.isEmptyOrNull(itemHoldYourCardImg.getImgFilePath())) {
                    UiUtil.showToast("请先上传您的手持证件照");
                    return;
                }

                imagePaths.clear();
                // The transfer voucher goes as a one-element list, while the card and hand-held
                // images go as single paths.
                imagePaths.add(itemForwardImg.getImgFilePath());

                certificationPresenter.applyBlueVip(
                        tvCompanyName.getText().toString(),
                        tvDepartmentName.getText().toString(),
                        tvJobName.getText().toString(),
                        imagePaths,
                        itemPersonCardImg.getImgFilePath(),
                        itemHoldYourCardImg.getImgFilePath()
                );
                break;
            case R.id.ivForwardQuestion:
                showForwardInstrDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBlueVipInfo(DirectCFinancialCertificationBean info) {
        // Status 0 means nothing submitted, 1 under review, 2 granted and 3 rejected; any other
        // value leaves the form blank and editable with no prompt.
        stateViewHelper.stateNormal();
        switch (info.getData().getBlue_vip_status()) {
            case 0:
                /** 没有提交过蓝v */
                if (!UserState.isIdentityAuthed()) {
                    // 未黄V认证去认证
                    showRealNameDialog();
                }
                break;
            case 2:
                /** 已经有蓝v */
            case 1:
                /** 已经有提交过蓝v申请并且还在审核中 */
                tvRightCommit.setVisibility(info.getData().getBlue_vip_status() == 2 ? View.GONE : View.VISIBLE);
                tvCompanyName.setText(info.getData().getCompany_name());
                tvDepartmentName.setText(info.getData().getDepartment_name());
                tvJobName.setText(info.getData().getJob_name());
                // Only the first voucher image from the server list is shown.
                itemForwardImg.setMode(1).setUploadImage(info.getData().getVoucher_image_list().get(0));
                itemPersonCardImg.setMode(1).setUploadImage(info.getData().getCard_image());
                itemHoldYourCardImg.setMode(1).setUploadImage(info.getData().getHandheld_card_image());

                // The text fields are disabled so the displayed application can't be edited.
                tvCompanyName.setEnabled(false);
                tvDepartmentName.setEnabled(false);
                tvJobName.setEnabled(false);
                break;
            case 3:
                /** 审核失败 */
                // 认证失败去申请
                showAuditFailedDialog();
                break;
        }
    }

    @Override
    public void showLoadError(Exception e) {
        // Retry re-requests the info, so a successful reload goes through showBlueVipInfo again.
        stateViewHelper.onReloadClickListener(view -> certificationPresenter.loadBlueVipInfo()).stateError();
    }

    @Override
    public void showLoading() {
        // The progress dialog opened here is closed by showUploadResult or showUploadError.
        showProgressDialog();
    }

    @Override
    public void showUploadResult(DirectUploadImgBean result, int requestCode) {
        dismissProgressDialog();
        // The request code picks which item gets the returned file URL; unknown codes are ignored.
        switch (requestCode) {
            case forwardRequestCode:
                itemForwardImg.setUploadImage(result.getData().getFile_url());
                break;
            case personCardRequestCode:
                itemPersonCardImg.setUploadImage(result.getData().getFile_url());
                break;
            case holdCardRequestCode:
                itemHoldYourCardImg.setUploadImage(result.getData().getFile_url());
                break;
            default:
                break;
        }
    }

    /**
     * 图片上传失败提示
     *
     * @param e 异常
     */
    @Override
    public void showUploadError(Exception e) {
        dismissProgressDialog();
        UserUtils.showThrowableMessage(e);
    }

    /**
     * 提交成功，上报埋点信息。
     */
    @Override
    public void showApplySuccess() {
        // The field texts are read for tracking before finish closes the screen.
        SCTrackManager.trackBlueVCertify(tvCompanyName.getText().toString(), tvDepartmentName.getText().toString(), tvJobName.getText().toString());
        UiUtil.showToast("提交成功");
        finish();
    }

    /**
     * 显示转账说明
     */
    private void showForwardInstrDialog() {
        if (forwardInstrDialog == null) {
            int commit = Color.parseColor("#" + "007aff");
            // Back can close this dialog but an outside touch can't; the positive button only
            // dismisses it.
            forwardInstrDialog = new CommonDialog.Builder(this)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitleVisibility(View.GONE)
                    .setMessageGravity(Gravity.LEFT)
                    .setMessage(HtmlUtils.fromHtml(UiUtil.getString(R.string.financial_cert_forward_instr)))
                    .setMessageTextSize(15.0F)
                    .setPositiveTextColor(commit)
                    .setPositiveButton("我知道了", (dialogInterface, i) -> dialogInterface.dismiss())
                    .create();
        }
        forwardInstrDialog.show();
    }

    /**
     * 显示进行黄v认证dialog
     */
    private void showRealNameDialog() {
        if (realNameDialog == null) {
            // Both buttons in the custom layout share dialogClickListener, which tells them apart
            // by id.
            View v = UiUtil.inflateLayout(R.layout.dialog_content_financial_certificate_real_name);
            v.findViewById(R.id.btn_cancel_back).setOnClickListener(dialogClickListener);
            v.findViewById(R.id.btn_go_real_name_cert).setOnClickListener(dialogClickListener);
            // Not cancelable, so the user has to choose one of the two buttons.
            realNameDialog = new CommonDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitleVisibility(View.GONE)
                    .setContentView(v)
                    .create();
        }
        realNameDialog.show();
    }

    /**
     * 显示认证失败
     */
    private void showAuditFailedDialog() {
        if (auditFailedDialog == null) {
            auditFailedDialog = new CommonDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("您的申请未通过审核，请再次申请或者联系客服。")
                    .setNegativeTextColor(UiUtil.getColor(R.color._92))
                    .setNegativeButton("再次申请", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("联系客服", (dialog, which) -> {
                        dialog.dismiss();
                        DialogHelper.showServiceCallDialog(DirectCFinancialCertificationActivity.this);
                    })
                    .setCancelable(false)
                    .create();
        }
        auditFailedDialog.show();
    }

    private View.OnClickListener dialogClickListener = view -> {
        // Going to real-name auth leaves this dialog open; onEventDataVisible closes it once
        // identity is authed.
        switch (view.getId()) {
            // 实名认证
            case R.id.btn_go_real_name_cert:
                //跳转到实名认证界面
                openActivity(RealNameAuthActivity.class);
                break;
            case R.id.btn_cancel_back:
                //取消
                realNameDialog.dismiss();
                finish();
                break;
            default:
                break;
        }
    };

    @Subscribe
    public void imagePathEvent(FundTypeEvent event) {
        String fundCode = event.getFundCode();
        // An empty path gives a toast and skips the upload; otherwise the path and the event's
        // type go to the presenter.
        if (TextUtil.isEmptyOrNull(fundCode)) {
            UiUtil.showToast("图片地址为空，请重新上传!");
            return;
        }

        certificationPresenter.uploadPicture(fundCode, event.getType());
    }

    @Subscribe
    public void onEventDataVisible(UserStateHelper userStateHelper) {
        // Runs on every UserStateHelper event, and the dialog is closed only when identity is now
        // authed and it was ever built.
        if (UserState.isIdentityAuthed()) {
            if (realNameDialog != null) {
                realNameDialog.dismiss();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Checked for null in case the activity is destroyed before initViews created the
        // presenter.
        if (certificationPresenter != null) {
            certificationPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
