/*
 * Runs a dual recording session: a prompt video plays while the front camera records the user, who
 * then signs, reviews and uploads the recording for audit. onResume resets state and starts the
 * prompt video and a per-second countdown; recording starts once the preview surface exists. When
 * the video ends, an end button appears after 10 seconds and is pressed automatically after 45.
 * Ending the recording stops the recorder and shows a signing fragment, whose signature arrives as
 * a ReminderEvent and reveals the bottom buttons. Upload is a file upload followed by an
 * audit-commit post, with progress, retry and duplicate-submission dialogs.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FileUploadResultBean;
import com.cyralor.ppw.event.ReminderEvent;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.librecorder.RecorderSurface;
import com.cyralor.ppw.librecorder.LogRecorder;
import com.cyralor.ppw.librecorder.RecordConfig;
import com.cyralor.ppw.librecorder.RecorderCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.fragment.DualRecordSignFragment;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.MediaUtils;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.CircleProgressView;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @describe：DualRecordVideoConfirmActivity 界面
 */
public class DualRecordVideoConfirmActivity extends BaseActivity {
    @BindView(R.id.mVideoView)
    VideoView mVideoView;
    @BindView(R.id.mSurface)
    RecorderSurface mSurface;
    @BindView(R.id.mDurationLast)
    TextView mDurationLast;
    @BindView(R.id.mImgSpeak)
    ImageView mImgSpeak;
    @BindView(R.id.mBtnOverAudioRecord)
    View mBtnOverAudioRecord;
    @BindView(R.id.fragmentContainer)
    View mFragmentContainer;

    /**
     * Session state from StateHolder: name keys the output folder and the upload requests, label
     * holds the path of the prompt video.
     */
    private StateHolder.State dualRecordInfo;
    private LogRecorder recorder;
    /**
     * Seconds shown on the countdown label; countdownTask decrements it and stops once it drops
     * below zero.
     */
    private long remainingSeconds;
    /**
     * True while the signing fragment is showing; back presses are ignored then.
     */
    private boolean isSigning;
    /**
     * Set once the end button stops recording; onResume then leaves the session alone, so
     * returning from another screen neither restarts nor deletes the recording.
     */
    private volatile boolean recordFinished = false;
    /**
     * Recording handed over by the recorder callback; null until one completes, and the upload,
     * playback and delete steps check it first.
     */
    private File recordFile;
    /**
     * Signature from the ReminderEvent, sent as sign_picture in the audit commit.
     */
    private String signPicture;

    private Dialog backConfirmDialog;
    private Dialog commitDialog;
    private CircleProgressView progressView;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Keeps the screen on for the whole session, since the user may not touch it while the
        // prompt plays and recording runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_dual_record_video_confirm;
    }

    @Override
    protected void initView() {
        // Recorder settings: front camera, sizes from dimension resources, current display
        // rotation, and one output folder per session name, the same folder onUploadSuccess
        // deletes.
        recorder = LogRecorder.getInstance(getApplicationContext());
        dualRecordInfo = StateHolder.getInstance().getState();
        RecordConfig config = new RecordConfig();
        config.isFrontCamera = true;
        config.quality = 7;
        config.videoWidth = UiUtil.getDimensionPixelSize(R.dimen.record_video_width);
        config.videoHeight = UiUtil.getDimensionPixelSize(R.dimen.record_video_height);
        config.rotation = getWindowManager().getDefaultDisplay().getRotation();
        config.outputDir = FileUtil.getDualRecordDir() + dualRecordInfo.name;
        recorder.setConfig(config);
        recorder.setCallback(recorderCallback);
        // Fires when the prompt video ends and starts the closing phase of the session.
        mVideoView.setOnCompletionListener(completionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The surface callback is removed first so repeated resumes never register it twice; it is
        // added back only at the end of a fresh start.
        mSurface.getHolder().removeCallback(surfaceCallback);
        // After the end button, resuming keeps the recording and the signing state as they are.
        if (recordFinished) return;
        // Pending timers from an earlier run are cancelled and any unfinished recording is
        // deleted, so each resume before the end button starts the session over.
        UiUtil.removeMainCallbacks(countdownTask);
        UiUtil.removeMainCallbacks(showOverButtonTask);
        UiUtil.removeMainCallbacks(autoClickOverTask);
        if (recordFile != null) {
            FileUtil.deleteFile(recordFile.getAbsolutePath());
        }
        recordFinished = false;
        isSigning = false;
        recordFile = null;
        mImgSpeak.setVisibility(View.GONE);
        mBtnOverAudioRecord.setVisibility(View.GONE);
        String pristinePath = this.dualRecordInfo.label;
        // Milliseconds become whole seconds, e.g. 65400 ms gives 65.
        remainingSeconds = MediaUtils.getDuration(pristinePath) / 1000;
        // An empty path or a video under one second counts as invalid: the file is deleted and the
        // screen closes so the user downloads it again.
        if (TextUtils.isEmpty(pristinePath) || remainingSeconds <= 0) {
            FileUtil.deleteFile(pristinePath);
            UiUtil.showToast("视频文件无效，请返回列表重新下载");
            finish();
        } else {
            mVideoView.setVideoPath(pristinePath);
            mVideoView.start();
            // A positive duration from the VideoView replaces the value read from the file; zero
            // or less keeps the file's value.
            int duration = mVideoView.getDuration();
            if (duration > 0) {
                remainingSeconds = duration / 1000;
            }
            UiUtil.postOnMain(countdownTask);
            // Recording does not start here but in surfaceCreated, once the preview surface is
            // ready.
            mSurface.getHolder().addCallback(surfaceCallback);
        }
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The recorder gets the holder before startRecording is called.
            recorder.setSurfaceHolder(holder);
            recorder.startRecording();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the preview stops when the surface goes away; recording is stopped by the end
            // button or the back dialog.
            recorder.stopPreview();
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // The prompt is over: an open back dialog is dropped, the countdown label hides and
            // the speaking hint appears.
            mVideoView.stopPlayback();
            if (backConfirmDialog != null) {
                backConfirmDialog.dismiss();
            }
            mDurationLast.setVisibility(View.GONE);
            mImgSpeak.setVisibility(View.VISIBLE);
            // The end button shows 10 seconds after the prompt ends and is clicked automatically
            // at 45 seconds, so recording stops at most 45 seconds after the video ends.
            UiUtil.postDelayedOnMain(showOverButtonTask, 10000);
            UiUtil.postDelayedOnMain(autoClickOverTask, 45000);
        }
    };

    private RecorderCallback recorderCallback = new RecorderCallback() {

        @Override
        public void onRecordStart() {

        }

        @Override
        public void onRecordError(String message) {
            UserUtils.showToast(message);
        }

        @Override
        public void onRecordComplete(File file) {
            // A null file keeps the earlier value, so recordFile only ever changes to a real file.
            if (file != null) {
                recordFile = file;
            }
        }
    };

    private Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // Shows the value, then decrements and reposts in one second; from 3 it shows 3, 2, 1,
            // 0 over four ticks and stops when the value reaches -1.
            if (remainingSeconds >= 0 && mDurationLast != null) {
                if (mDurationLast.getVisibility() != View.VISIBLE) {
                    mDurationLast.setVisibility(View.VISIBLE);
                }
                mDurationLast.setText(String.format(Locale.getDefault(),
                        "剩余%d秒", remainingSeconds));
                remainingSeconds -= 1;
                UiUtil.postDelayedOnMain(this, 1000);
            } else {
                UiUtil.removeMainCallbacks(this);
            }
        }
    };

    private Runnable showOverButtonTask = new Runnable() {

        @Override
        public void run() {
            if (mBtnOverAudioRecord != null) {
                mBtnOverAudioRecord.setVisibility(View.VISIBLE);
            }
            // Removing this runnable drops any other queued copy, so it acts once per post.
            UiUtil.removeMainCallbacks(this);
        }
    };

    private Runnable autoClickOverTask = new Runnable() {

        @Override
        public void run() {
            if (mBtnOverAudioRecord != null) {
                // performClick runs the same path as a user tap, through onClickOfBtns.
                mBtnOverAudioRecord.performClick();
            }
            UiUtil.removeMainCallbacks(this);
        }
    };

    @OnClick({R.id.btn_back, R.id.mBtnOverAudioRecord, R.id.mBtnReRecord, R.id.mBtnRecordPlayback, R.id.mBtnUploadRecord})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.mBtnOverAudioRecord: // 结束录制
                // The automatic click is cancelled so a manual tap is not followed by a second
                // stop.
                UiUtil.removeMainCallbacks(autoClickOverTask);
                if (backConfirmDialog != null) {
                    backConfirmDialog.dismiss();
                }
                // recordFinished is set right after stopping so later resumes keep the result; the
                // camera surface gives way to the signing fragment.
                recorder.stopRecording();
                recordFinished = true;
                mSurface.setVisibility(View.GONE);
                mBtnOverAudioRecord.setVisibility(View.GONE);
                mFragmentContainer.setVisibility(View.VISIBLE);
                findView(R.id.mRecordHintTxt).setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, new DualRecordSignFragment())
                        .commit();
                // Back presses are ignored until the signature event clears this.
                isSigning = true;
                break;
            case R.id.mBtnReRecord://重新录制
                // Re-recording deletes the current file and closes this screen.
                if (recordFile != null) {
                    FileUtil.deleteFile(recordFile.getAbsolutePath());
                }
                finish();
                break;
            case R.id.mBtnRecordPlayback: // 录制回放
                // Opens the playback screen with the file path; while recordFinished is true,
                // coming back here keeps the recording.
                if (recordFile != null) {
                    ActivityNavigator.from(DualRecordVideoConfirmActivity.this).jumpWithData(
                            recordFile.getAbsolutePath(), DualRecordPlaybackActivity.class);
                }
                break;
            case R.id.mBtnUploadRecord: // 提交审核
                uploadRecord();
                break;
        }
    }

    private void uploadRecord() {
        if (recordFile == null) return;
        // The dialog and progress view are built lazily and rebuilt whenever either was cleared,
        // as the success, failure and duplicate paths do to commitDialog.
        if (commitDialog == null || progressView == null) {
            View commitView = UiUtil.inflateLayout(R.layout.layout_dialog_content_dual_record_commit_progress);
            progressView = commitView.findViewById(R.id.mCircleProgressView);
            commitDialog = new CommonDialog.Builder(this)
                    .setTitleVisibility(View.VISIBLE).setButtonVisibility(View.GONE)
                    .setCanceledOnTouchOutside(false).setCancelable(false)
                    .setContentView(commitView)
                    .create();
        }

        // The key encrypts "dual_video" followed by the session name, the account id and the file
        // size; if building any of them throws, the error is logged and nothing is uploaded, with
        // no message to the user.
        String paramInterfaceId = null;
        String paramAccountId = null;
        String paramSecretKey = null;
        try {
            paramInterfaceId = dualRecordInfo.name;
            paramAccountId = String.valueOf(UserUtils.getLoginUserInfo().getData().getAccount_dic().getAccount_id());
            paramSecretKey = EncryptUtil.encrypt("dual_video" + paramInterfaceId + paramAccountId + String.valueOf(FileUtil.getFileSize(recordFile)));
        } catch (Exception e) {
            LogUtils.eWithThrowable(TAG, e.getMessage(), e);
        }
        if (paramInterfaceId == null || paramAccountId == null || paramSecretKey == null) return;

        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "upload_file");
        params.put("interface_id", paramInterfaceId);
        params.put("upload_type", "dual_video");
        params.put("secret_key", paramSecretKey);
        Map<String, File> files = new LinkedHashMap<>();
        files.put("file_arr", recordFile);
        // Step one uploads the file as file_arr with the form fields; only a status 0 reply
        // carrying data moves on to step two.
        commitDialog.show();
        HttpManager.INSTANCE.uploadFiles(ApiUrls.DUAL_RECORD_URL, params, files, new ResponseCallback<FileUploadResultBean>() {

            @Override
            public void onSuccess(FileUploadResultBean result) {
                FileUploadResultBean.DataBean data = result.getData();
                if (result.getStatus() == 0 && data != null) {
                    String url = data.getFile_url();
                    // Step two commits the audit, pairing the uploaded file's URL with the stored
                    // signature under the same interface id.
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("interface_type", "commit_dual_audit");
                    params.put("interface_id", dualRecordInfo.name);
                    params.put("sign_picture", signPicture);
                    params.put("dual_video", url);
                    HttpManager.INSTANCE.post(ApiUrls.DUAL_RECORD_URL, params, new ResponseCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                            BaseResponse response = JsonManager.fromJson(result, BaseResponse.class);
                            // An unparseable reply goes to the failure path with a null exception.
                            if (response == null) {
                                onFailure(null);
                            } else {
                                int status = response.getStatus();
                                if (status == 0) {
                                    if (progressView != null) {
                                        // Progress jumps to full only here, ending the 99% hold
                                        // kept during the upload.
                                        progressView.setProgress(progressView.getMax());
                                    }
                                    onUploadSuccess();
                                } else if (status == 4401) {
                                    // Status 4401 is handled as an already-submitted session
                                    // rather than as an error.
                                    showDuplicateSubmitDialog();
                                } else {
                                    onFailure(new RuntimeException(response.getMsg()));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            showUploadError(exception);
                        }
                    });
                } else {
                    // A non-zero status or missing data from the upload becomes a failure carrying
                    // the server message.
                    onFailure(new RuntimeException(result.getMsg()));
                }
            }

            @Override
            public void onFailure(Exception exception) {
                showUploadError(exception);
            }

            @Override
            public void onProgressUpdate(long current, long total, boolean downloadComplete) {
                if (progressView != null) {
                    progressView.setMax(total);
                    // Hold at 99% until the audit commit succeeds
                    long max = 99 * total / 100;
                    if (current >= max) {
                        current = max;
                    }
                    progressView.setProgress(current);
                }
            }
        });
    }

    private void onUploadSuccess() {
        // Once the audit is committed, the session's whole output folder is deleted, the recording
        // with it.
        FileUtil.deleteDirectory(new File(FileUtil.getDualRecordDir() + dualRecordInfo.name), true);
        if (commitDialog != null) {
            commitDialog.dismiss();
            commitDialog = null;
        }
        // The success screen opens 300 ms after the dialog is dismissed.
        UiUtil.postDelayedOnMain(new Runnable() {

            @Override
            public void run() {
                openActivity(DualSubmitSuccessActivity.class);
                finish();
            }
        }, 300);
    }

    private void showUploadError(Exception exception) {
        if (commitDialog != null) {
            commitDialog.dismiss();
            // Clearing commitDialog makes a retry through uploadRecord build a fresh dialog and
            // progress view.
            commitDialog = null;
        }
        UserUtils.showThrowableMessage(exception);
        UiUtil.postDelayedOnMain(() -> {
                    Dialog failDialog = new CommonDialog.Builder(DualRecordVideoConfirmActivity.this)
                            .setSimpleStyle(true).setMessageGravity(Gravity.CENTER)
                            .setMessage("上传失败，请检查网络情况")
                            .setCancelable(true).setCanceledOnTouchOutside(false)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("重新上传", (dialog, which) -> {
                                dialog.dismiss();
                                // Retry runs both upload steps again from the file.
                                uploadRecord();
                            })
                            .create();
                    failDialog.show();
                }
                , 300);
    }

    private void showDuplicateSubmitDialog() {
        if (commitDialog != null) {
            commitDialog.dismiss();
            commitDialog = null;
        }
        Dialog dialog = new CommonDialog.Builder(DualRecordVideoConfirmActivity.this)
                .setSimpleStyle(true).setMessageGravity(Gravity.CENTER)
                .setMessage("双录已在处理中，请勿重复提交")
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    // Closes each screen of the flow that may be on the stack, the list included,
                    // then opens a fresh list; the dialog cannot be cancelled, so this button is
                    // the only way out.
                    MyApp.getInstance().finishActivitiesOf(DualIDCardInfoActivity.class);
                    MyApp.getInstance().finishActivitiesOf(DualUpIDCardPhotoActivity.class);
                    MyApp.getInstance().finishActivitiesOf(DualAuditResultActivity.class);
                    MyApp.getInstance().finishActivitiesOf(DualRecordInstructionActivity.class);
                    MyApp.getInstance().finishActivitiesOf(DualRecordFlowConfirmActivity.class);
                    MyApp.getInstance().finishActivitiesOf(ProtocolActivity.class);
                    MyApp.getInstance().finishActivitiesOf(DualRecordListActivity.class);
                    ActivityNavigator.from(this).jump(DualRecordListActivity.class);
                    finish();
                })
                .create();
        dialog.show();
    }

    /**
     * Ends signing when the signature event arrives: hides the fragment, shows the bottom buttons
     * and keeps the picture for the audit commit.
     */
    @Subscribe
    public void onEventAfterDualRecordSignManually(ReminderEvent event) {
        if (mImgSpeak != null) {
            isSigning = false;
            mFragmentContainer.setVisibility(View.GONE);
            findView(R.id.mLayoutBottomOperaBtns).setVisibility(View.VISIBLE);
            signPicture = event.reminder;
        }
    }

    @Override
    public void onBackPressed() {
        // While signing, back does nothing; otherwise the confirmation dialog is kept in
        // backConfirmDialog so the prompt ending or the end button can close it.
        if (isSigning) return;
        backConfirmDialog = new CommonDialog.Builder(this)
                .setSimpleStyle(true).setMessageGravity(Gravity.CENTER)
                .setMessage("是否确认退出双录")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Confirming stops preview and recording, releases the recorder and stops the
                    // prompt before closing.
                    recorder.stopPreview();
                    recorder.stopRecording();
                    recorder.release();
                    mVideoView.stopPlayback();
                    dialog.dismiss();
                    finish();
                })
                .create();
        backConfirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Queued timers are removed so none runs after destruction; then the surface callback is
        // detached, mSurface cleared, and the shared recorder released with its callback set to
        // null.
        UiUtil.removeMainCallbacks(countdownTask);
        UiUtil.removeMainCallbacks(showOverButtonTask);
        UiUtil.removeMainCallbacks(autoClickOverTask);
        if (mSurface != null && mSurface.getHolder() != null) {
            mSurface.getHolder().removeCallback(surfaceCallback);
            mSurface = null;
        }
        if (backConfirmDialog != null) {
            backConfirmDialog.dismiss();
            backConfirmDialog = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder.setCallback(null);
        }
        super.onDestroy();
    }
}
