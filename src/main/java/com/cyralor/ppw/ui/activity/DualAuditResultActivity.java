/*
 * Shows the audit result of one dual recording and, for status 5, leads to the file behind its
 * download link and then to the recording instructions screen. initData reads the record id,
 * status and link from the shared StateHolder state, then asks AudioPresenter for details; the
 * presenter answers through the AudioView callbacks onResult or onError. onResult fills the views
 * and sets shownStatus, which decides what the first button does. In status 5 that button reuses a
 * usable local file, or asks for confirmation and hands the download to the presenter. The
 * presenter then reports through onDownloadProgress, onPlayReady and onDownloadFailed.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DualAuditResultBean;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.ui.helper.AudioPresenter;
import com.cyralor.ppw.ui.helper.AudioView;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.MediaUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.dialog.CommonDialog;

import java.io.File;

/**
 * Acts as the AudioView of its own AudioPresenter, so presenter results arrive back in the
 * overridden callbacks below.
 */
public class DualAuditResultActivity extends BaseActivity implements AudioView {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_statu)
    ImageView ivStatu;

    @BindView(R.id.tv_status)
    TextView tvStatus;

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

    @BindView(R.id.btn_audit2)
    TextView btnAudit2;

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    // 明确状态---双录id
    private String dualId;
    // 明确状态---双录预约状态
    private int dualStatus;
    // 当前按钮对应的状态
    private int shownStatus;

    /**
     * Created in initData only after the id and status pass their checks, so it stays null when
     * the screen closes early; the retry in onError and onDestroy test for that.
     */
    private AudioPresenter presenter;
    /**
     * Starts as the state label and is replaced by a non-empty download url from the server
     * result; btn_audit1 refuses to start a download while it is empty.
     */
    private String downloadUrl;
    /**
     * Built on the first progress report and set back to null in onPlayReady, so a later download
     * builds a new dialog with new progress views.
     */
    private CommonDialog downloadDialog;
    private ProgressBar downloadProgressBar;
    private TextView downloadProgressText;
    /**
     * Both dialogs are built once and reused; onDownloadFailed dismisses backDialog before showing
     * retryDialog so the two are not shown together.
     */
    private Dialog retryDialog;
    private Dialog backDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dual_audit_result;
    }

    @Override
    protected void initData() {
        tvTitle.setText(UiUtil.getString((R.string.dual_result)));
        // The shared state carries the record id in name, the reservation status in status and the
        // download link in label.
        StateHolder.State state = StateHolder.getInstance().getState();
        //1、首先初始状态
        dualId = state.name;
        dualStatus = state.status;
        shownStatus = dualStatus;
        downloadUrl = state.label;
        // A status of -1 counts as unset; with no id or status there is nothing to query, so the
        // screen closes before the presenter exists.
        if (TextUtil.isEmptyOrNull(dualId) || (dualStatus == -1)) {
            UiUtil.showToast("双录ID或双录状态为空");
            finish();
            return;
        }
        presenter = new AudioPresenter(this);
        // Passes the status read from state, not shownStatus; the retry in onError repeats this
        // same call.
        presenter.updateInterfaceStatus(dualId, dualStatus);

    }

    @OnClick({R.id.iv_title_left_1, R.id.btn_audit1, R.id.btn_audit2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.btn_audit1:
                // This uses the same status that updateStatusView used for the button labels.
                if (shownStatus == 5) {
                    // Example: status 5 with an empty link stops here with a toast, while any
                    // other status, such as 3, skips the link check and just closes the screen.
                    if (TextUtil.isEmptyOrNull(downloadUrl)) {
                        UiUtil.showToast("双录下载链接为空!");
                        return;
                    }
                    downloadVideo(downloadUrl);
                } else {
                    finish();
                }
                break;
            case R.id.btn_audit2:
                finish();
                break;
        }
    }

    @Override
    public void onError(String message) {
        // Does nothing when the bound views are null.
        if (llContent != null) {
            // Switches the holder to state 2 with a retry action; the retry shows state 0 and
            // repeats the first query with the original id and status.
            ViewUtils.showStateWithRetry(2, layoutNoData, llContent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        ViewUtils.showState(0, layoutNoData, llContent);
                        presenter.updateInterfaceStatus(dualId, dualStatus);
                    }
                }
            });
        }
    }

    @Override
    public void onResult(DualAuditResultBean dualAuditDetailData) {
        if (llContent != null && dualAuditDetailData != null) {
            // Shows state 3 before looking at the data; a response whose data is null then
            // switches to state 1 instead.
            ViewUtils.showState(3, layoutNoData, llContent);
            DualAuditResultBean.DataBean data = dualAuditDetailData.getData();
            if (data != null) {
                // updateStatusView runs first because it sets shownStatus and the button labels;
                // the status text it sets is then replaced by the server's info_status_title on
                // the next line.
                updateStatusView(data.getInfo_status());
                tvStatus.setText(data.getInfo_status_title());
                tvDes.setText(data.getInfo_remark());
                tvSerialNumber.setText(data.getInfo_code());
                tvHandingTime.setText(DateUtils.format(data.getInfo_timestamp(), "yyyy-MM-dd HH:mm:ss"));
                tvProductName.setText(data.getInfo_title());
                // An empty server link keeps the link read from state; a non-empty one is also
                // written back to the shared state label.
                if (!TextUtil.isEmptyOrNull(data.getInfo_download_url())) {
                    downloadUrl = data.getInfo_download_url();

                    StateHolder.getInstance().getState().label = downloadUrl;
                }
            } else {
                ViewUtils.showState(1, layoutNoData, llContent);
            }
        }
    }

    private void downloadVideo(String url) {
        //判断文件是否存在
        String savePath = FileUtil.getDownloadDir() + TextUtil.getFileName(url);

        File file = new File(savePath);
        //文件存在且时长有效则直接使用，否则提示下载
        if (file.exists() && MediaUtils.extractDuration(savePath) > 0) {
            onPlayReady(savePath);
        } else {
            // The confirmation dialog is built once; its positive button reads the downloadUrl
            // field rather than the url argument, which hold the same value when called from
            // onClick.
            if (backDialog == null) {
                backDialog = new CommonDialog.Builder(this)
                        .setTitleVisibility(View.GONE)
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage("双录过程需要下载约30M的准备文件，请尽量选择WIFI环境操作。")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton("继续操作", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                backDialog.dismiss();
                                presenter.playOrDownload(downloadUrl);
                            }
                        }).create();
            }
            if (!backDialog.isShowing()) {
                backDialog.show();
            }
        }
    }

    //修改UI
    private void updateStatusView(int status) {
        shownStatus = status;
        // Each call first resets the buttons to the default, first button back to the list and
        // second hidden; only status 5 changes them below.
        btnAudit1.setText(UiUtil.getString(R.string.dual_back_record_list));
        btnAudit2.setVisibility(View.GONE);
        // Statuses outside 2 to 5 leave the previous icon and status text unchanged.
        switch (status) {
            case 2:
                //待审核
                ivStatu.setImageResource(R.drawable.smw_dual_wait);
                tvStatus.setText(UiUtil.getString(R.string.dual_audit_check_pending));
                break;
            case 3:
                //通过
                ivStatu.setImageResource(R.drawable.smw_dual_pass);
                tvStatus.setText(UiUtil.getString(R.string.dual_audit_approve));
                break;
            case 4:
                //不通过，不再提交
                ivStatu.setImageResource(R.drawable.smw_dual_no_pass);
                tvStatus.setText(UiUtil.getString(R.string.dual_audit_fail_no_again_detail));
                break;
            case 5:
                //不通过，可以重新提交
                ivStatu.setImageResource(R.drawable.smw_dual_no_pass);
                tvStatus.setText(UiUtil.getString(R.string.dual_audit_fail_no_again_detail));
                btnAudit2.setVisibility(View.VISIBLE);
                btnAudit1.setText(UiUtil.getString(R.string.dual_audit_again));
                btnAudit2.setText(UiUtil.getString(R.string.dual_back_record_list));
                break;
        }
    }


    //文件就绪，跳转到双录说明页
    @Override
    public void onPlayReady(String url) {
        // The label now holds the local file path in place of the download link, so the shared
        // state points at the ready file when the instructions screen starts.
        StateHolder.getInstance().getState().label = url;
        // The progress dialog is closed and dropped so the next download builds its own.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
        ActivityNavigator.from(this).start(DualRecordInstructionActivity.class);
    }

    //下载的进度条
    @Override
    public void onDownloadProgress(String progress) {
        // The first progress report inflates the dialog content and keeps its bar and text views
        // for later updates.
        if (downloadDialog == null) {
            View view = UiUtil.inflateLayout(R.layout.layout_dialog_content_dual_record_video_donwload);
            downloadProgressBar = view.findViewById(R.id.downloadProgressbar);
            downloadProgressText = view.findViewById(R.id.downloadProgressTxt);
            downloadDialog = new CommonDialog.Builder(this)
                    .setTitleVisibility(View.GONE)
                    .setContentView(view)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false).create();
        }

        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
        // The percent sign is stripped before parsing: "45%" becomes "45" and then 45 for the bar,
        // while the text below shows "45%" unchanged.
        downloadProgressBar.setProgress(NumberUtil.parseInt(progress.replace("%", "")));
        downloadProgressText.setText(TextUtil.formatResString(R.string.dualrecord_download_has, progress));
    }

    //下载失败后提醒
    @Override
    public void onDownloadFailed(final String url) {
        // Closes the confirmation and progress dialogs so only the retry dialog remains on screen.
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (retryDialog == null) {
            //文件下载失败，无法继续操作
            retryDialog = new CommonDialog.Builder(this)
                    .setTitleVisibility(View.GONE)
                    .setMessageGravity(Gravity.CENTER)
                    .setMessage("文件下载失败，无法继续操作")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton("稍后再试", null)
                    .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            retryDialog.dismiss();
                            presenter.download(url);
                        }
                    })
                    .create();
        }
        if (!retryDialog.isShowing()) {
            retryDialog.show();
        }
        retryDialog.show();
    }

    @Override
    protected void onDestroy() {
        // presenter is null when initData closed the screen early, hence the check; it is released
        // before super.onDestroy.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
