/*
 * Captures a handwritten customer signature, saves it as a PNG and uploads it as a form request,
 * while a non-cancelable progress dialog tracks the upload. The hint view's visibility doubles as
 * the signed flag: drawing hides it, clearing shows it again, and submit refuses while it is
 * visible. uploadSignature builds the parameters from the current state name, the logged-in
 * account id and an encrypted key. When the server returns status 0 with data, it posts a
 * ReminderEvent carrying the returned file URL.
 */
package com.cyralor.ppw.ui.fragment;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FileUploadResultBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.ReminderEvent;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.CircleProgressView;
import com.cyralor.ppw.view.HandwrittenSignView;
import com.cyralor.ppw.view.dialog.CommonDialog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 双录:客户签名
 */

public class DualRecordSignFragment extends BaseFragment implements HandwrittenSignView.OnDrawListener {
    @BindView(R.id.signHint)
    View mSignHint;
    @BindView(R.id.signView)
    HandwrittenSignView mSignView;

    /**
     * The progress view and dialog are built together on the first submit. The dialog is set to
     * null after each upload ends, so the next submit inflates a fresh pair.
     */
    private CircleProgressView progressView;
    private Dialog progressDialog;


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_dual_record_sign;
    }

    @Override
    protected void setupViews() {
        mSignView.setOnDrawListener(this);
        // Each view setup starts from an empty canvas.
        mSignView.clear();
    }


    @Override
    public void onStartDrawing() {
        if (mSignHint != null) mSignHint.setVisibility(View.GONE);
    }

    @Override
    public void onSignCleared() {
        if (mSignHint != null) mSignHint.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.btn_clear, R.id.btn_submit})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                mSignView.clear();
                break;
            case R.id.btn_submit:
                submitSignature();
                break;
            default:
                break;
        }
    }

    private void submitSignature() {
        // A visible hint means nothing has been drawn since the last clear.
        if (mSignHint.getVisibility() == View.VISIBLE) {
            UiUtil.showToast("\u8bf7\u5148\u7b7e\u540d");
            return;
        }
        String pngPath = FileUtil.getDirPath() + "signature.png";
        File signatureFile = new File(pngPath);
        // Deleting first makes the exists check below reflect only this save, not a file left by
        // an earlier submit.
        signatureFile.delete();
        TextViewUtils.saveBitmap(mSignView.getBitmap(), pngPath);
        if (!signatureFile.exists()) {
            UiUtil.showToast("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return;
        }
        if (progressDialog == null || progressView == null) {
            View view = UiUtil.inflateLayout(R.layout.layout_dialog_content_dual_record_commit_progress);
            view.findViewById(R.id.mHintTxt).setVisibility(View.GONE);
            progressView = view.findViewById(R.id.mCircleProgressView);
            progressView.setFixText("\u56fe\u7247\u4e0a\u4f20\u4e2d...");
            progressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // The title is shown, buttons are hidden and cancel is disabled, so only the upload
            // callbacks close the dialog.
            progressDialog = new CommonDialog.Builder(getActivity())
                    .setTitleVisibility(View.VISIBLE)
                    .setButtonVisibility(View.GONE)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setContentView(view)
                    .create();
        }
        uploadSignature(signatureFile);
    }

    private void uploadSignature(File pngFile) {
        String interfaceId = null, accountId = null, secretKey = null;
        try {
            interfaceId = StateHolder.getInstance().getState().name;
            accountId = String.valueOf(UserUtils.getLoginUserInfo().getData().getAccount_dic().getAccount_id());
            // The key encrypts the upload type, state name, account id and file size joined
            // together, so it is tied to the exact saved file.
            secretKey = EncryptUtil.encrypt("sign_picture" + interfaceId + accountId + String.valueOf(FileUtil.getFileSize(pngFile)));
        } catch (Exception e) {
            LogUtils.eWithThrowable(logTag, e.getMessage(), e);
        }
        // If any of the three values could not be read, the upload is skipped and the user is
        // told the submit failed.
        if (interfaceId == null || accountId == null || secretKey == null) {
            UiUtil.showToast("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return;
        }
        // LinkedHashMap keeps the form parameters in insertion order.
        Map<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("interface_type", "upload_file");
        paramsMap.put("interface_id", interfaceId);
        paramsMap.put("upload_type", "sign_picture");
        paramsMap.put("secret_key", secretKey);
        Map<String, File> fileParams = new LinkedHashMap<>();
        fileParams.put("file_arr", pngFile);
        progressDialog.show();
        HttpManager.uploadFile(ApiUrls.UPLOAD_FILE, paramsMap, fileParams, new ResponseCallback() {

            @Override
            public void onSuccess(Object response) {
                handleSuccess((FileUploadResultBean) response);
            }

            @Override
            public void onProgressUpdate(long current, long total, boolean done) {
                // Progress goes straight to the circle view, with total used as the maximum.
                if (progressView != null) {
                    progressView.setMax(total);
                    progressView.setProgress(current);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Dismissing and then nulling makes the handler run once even when handleSuccess
                // has already closed the dialog and then routed here.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // The generic toast appears only when showThrowableMessage reports that it showed
                // nothing for this exception.
                if (!UserUtils.showThrowableMessage(e)) {
                    UiUtil.showToast("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
            }

            public void handleSuccess(FileUploadResultBean response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                FileUploadResultBean.DataBean data = response.getData();
                // A nonzero status or missing data goes to onFailure with the server's message.
                if (response.getStatus() != 0 || data == null) {
                    onFailure(new RuntimeException(response.getMsg()));
                } else {
                    UiUtil.showToast("\u7b7e\u540d\u4e0a\u4f20\u6210\u529f");
                    EventManager.post(new ReminderEvent(data.getFile_url()));
                }
            }
        });

    }

}
