/*
 * Checks a drawn gesture pattern against the one saved in shared preferences, with fingerprint and
 * password fallbacks that depend on the jumpType passed in the intent. Each drawn pattern goes
 * from GPasswordView through patternListener, which compares it with savedPassword and either
 * finishes with RESULT_OK or counts a failure. The fifth failure disables the view and posts
 * clearErrorRunnable to unlock it 300000 ms later. updateStatus is the one place that sets the
 * hint text, hint color and display mode from a Status value. The forget and other-method paths
 * clear the saved pattern, log out and open login once fetchGesturePasswordState succeeds; outside
 * type 1000, the login password is accepted instead.
 */
package com.cyralor.ppw.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LoginPasswordCheckREsultBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.ApiManager;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.fingerprint.FingerprintUtilHelper;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.gpassword.GPasswordView;
import com.cyralor.ppw.view.gpassword.PatternUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GesturePasswordCheckActivity extends BaseActivity {

    private TextView hintView;
    private TextView forgetView;
    private TextView fingerButton;
    private TextView otherButton;
    private GPasswordView passwordView;
    private View launcherLayout;

    /**
     * Created only when jumpType is 1000, so every use is either on that path or null-checked.
     */
    private FingerprintUtilHelper fingerprintHelper;

    /**
     * Delay in milliseconds passed to the view's clearAfter after a wrong pattern.
     */
    private static final long errorShakeMillis = 600;
    // 传入的type类型
    private int jumpType;
    /**
     * Loaded once in initData with a fallback default; only an exact string match with a drawn
     * pattern passes.
     */
    private String savedPassword;
    /**
     * Counts wrong patterns since the activity started or since clearErrorRunnable last reset it
     * to 0.
     */
    private int errorCount;
    /**
     * Sentinel for a missing intent extra; with it the activity closes at once.
     */
    private static final int DEFAULT = -1;

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesturepassword_check;
    }

    @Override
    protected void initData() {
        jumpType = getIntent().getIntExtra("key_intent_jump_data", DEFAULT);
        if (jumpType == DEFAULT) {
            finish();
        } else {
            passwordView = findViewById(R.id.gpasswordview);
            hintView = findViewById(R.id.hintText);
            forgetView = (TextView) findView(R.id.btnForgetGesturePassword);
            launcherLayout = findView(R.id.layout_check_when_launcher);
            fingerButton = (TextView) findView(R.id.btn_method_finger);
            otherButton = (TextView) findView(R.id.btn_method_other);

            savedPassword = SpUtil.getString("key_gpsw_content", "_");
            LogUtils.d(TAG, "old password loaded");

            passwordView.setEnable(true);
            passwordView.setOnPatternListener(patternListener);
            // DEFAULT sets the hint color and display mode first; both branches below then replace
            // the hint text for their case.
            updateStatus(Status.DEFAULT);

            // Type 1000 hides the title bar, shows the launcher layout, hides the forget link and
            // starts fingerprint checking. Any other type shows the title bar and a forget link
            // that leads to the login password dialog.
            if (jumpType == 1000) {
                findView(R.id.layout_titlebar_root).setVisibility(View.GONE);
                launcherLayout.setVisibility(View.VISIBLE);
                forgetView.setVisibility(View.GONE);
                forgetView.setText(getString(R.string.gpsw_check_forget_gesture));
                hintView.setText(getString(R.string.gpsw_check_default));

                fingerprintHelper = new FingerprintUtilHelper(this);
                startFingerprintCheck();
            } else {
                findView(R.id.layout_titlebar_root).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.tv_title)).setText("校验手势密码");
                forgetView.setVisibility(View.VISIBLE);
                forgetView.setText(UiUtil.getString(R.string.gpsw_check_forget_gesture_use_loginpsw));
                hintView.setText(getString(R.string.gpsw_check_default_old));
                launcherLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Text and color come from the Status constant before the display mode is set. For type 1002,
     * ERROR_MAX then overwrites the generic hint, so the order of these calls matters.
     */
    private void updateStatus(Status status) {
        hintView.setText(status.strId);
        hintView.setTextColor(ContextCompat.getColor(this, status.colorId));
        switch (status) {
            case DEFAULT:
                passwordView.setPattern(GPasswordView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                passwordView.setPattern(GPasswordView.DisplayMode.ERROR);
                passwordView.clearAfter(errorShakeMillis);
                break;
            case ERROR_MAX:
                passwordView.setPattern(GPasswordView.DisplayMode.DEFAULT);
                if (jumpType == 1002)
                    hintView.setText(getString(R.string.gpsw_check_error_max_logined));
                break;
            case CORRECT:
                passwordView.setPattern(GPasswordView.DisplayMode.DEFAULT);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the count, re-enables input and restores the default hint. If the view is already
     * gone, it only removes itself from the main-thread queue.
     */
    private Runnable clearErrorRunnable = new Runnable() {
        @Override
        public void run() {
            if (passwordView == null)
                UiUtil.removeMainCallbacks(clearErrorRunnable);
            else {
                errorCount = 0;
                passwordView.setEnable(true);
                updateStatus(Status.DEFAULT);
            }
        }
    };

    private GPasswordView.PatternListener patternListener = new GPasswordView.PatternListener() {

        @Override
        public void onPatternStart() {
            // The view is reset whenever a new drawing begins, before any comparison is made.
            passwordView.reset();
        }

        @Override
        public void onPatternDetected(List<GPasswordView.PatternCell> pattern) {
            // The drawn cells become a string that TextUtils.equals compares with savedPassword.
            String result = PatternUtils.toPasswordString(pattern);
            if (TextUtils.equals(savedPassword, result)) {
                updateStatus(Status.CORRECT);
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                // The failure is shown before the count check, and on the fifth failure ERROR_MAX
                // overwrites that hint and mode. Example: errors 1 to 4 only show ERROR, error 5
                // also disables input, and after the runnable the count starts again from 0.
                updateStatus(Status.ERROR);
                errorCount++;
                // 连续输错5次后锁定输入,5分钟后恢复
                if (errorCount == 5) {
                    passwordView.setEnable(false);
                    updateStatus(Status.ERROR_MAX);
                    UiUtil.postDelayedOnMain(clearErrorRunnable, 300000L);
                }
            }
        }
    };

    @OnClick({R.id.iv_title_left_1, R.id.btnForgetGesturePassword, R.id.btn_method_finger, R.id.btn_method_other})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.btnForgetGesturePassword:
                // Type 1000 offers only a reset. Confirming clears the saved pattern, opens login,
                // logs out and finishes, but only when fetchGesturePasswordState reports success.
                if (jumpType == 1000) {
                    DialogHelper.showConfirmDialog(this, "清除手势密码并重新登录？", "忘记手势密码，须登录重新做设置", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    EasyActionManager.fetchGesturePasswordState(new CompletionCallback() {
                                        @Override
                                        public void onCompleted(boolean success) {
                                            if (success) {
                                                SpUtil.setString("key_gpsw_content", null);
                                                openActivity(LoginActivity.class);
                                                UserUtils.logout();
                                                GesturePasswordCheckActivity.this.finish();
                                            }
                                        }
                                    });
                                }
                            }
                    );
                } else {
                    // For other types, the login password is checked in a custom dialog, with the
                    // keyboard opened on its input.
                    View root = UiUtil.inflateLayout(R.layout.dialog_content_check_login_password);
                    final EditText input = root.findViewById(R.id.inputPassword);
                    Button btnSure = root.findViewById(R.id.btnBottomSure);
                    final CommonDialog checkDialog = new CommonDialog.AlertDialogBuilder(this).setTitleVisibility(View.VISIBLE).setTitle("请输入登录密码").setCustomView(root)
                            .setCancelable(true).create();
                    checkDialog.show();
                    KeyboardUtils.showKeyboard(input);
                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String sureInput = input.getText().toString();
                            // An empty entry shakes the field and sends nothing.
                            if (TextUtils.isEmpty(sureInput)) {
                                UiUtil.shakeView(input);
                            } else {
                                Map<String, String> params = new LinkedHashMap<String, String>();
                                // Only the EncryptUtil output of the typed password goes into the
                                // request parameters.
                                params.put("password", EncryptUtil.encrypt(sureInput));
                                ApiManager.request(ApiUrls.CHECK_LOGIN_PASSWORD, params, new ResponseCallback<LoginPasswordCheckREsultBean>() {
                                    @Override
                                    public void onSuccess(LoginPasswordCheckREsultBean resultBean) {
                                        handleCheckResult(resultBean);
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        // A failed request is reported through UserUtils, and the
                                        // dialog stays open.
                                        UserUtils.showThrowableMessage(e);
                                    }

                                    public void handleCheckResult(final LoginPasswordCheckREsultBean resultBean) {
                                        // A password_status of 1 closes the dialog and finishes
                                        // with RESULT_OK; any other value shows a toast and keeps
                                        // the dialog open for another try.
                                        if (resultBean.getPassword_status() == 1) {
                                            checkDialog.dismiss();
                                            setResult(RESULT_OK, new Intent());
                                            finish();
                                        } else
                                            UiUtil.showToast("密码错误，验证不通过");
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.btn_method_finger:
                // A fingerprint retry is possible only when the helper exists, which means type
                // 1000.
                if (fingerprintHelper != null)
                    startFingerprintCheck();
                break;
            case R.id.btn_method_other:
                // This runs the same reset as the confirmed forget dialog, but without asking
                // first.
                EasyActionManager.fetchGesturePasswordState(new CompletionCallback() {
                    @Override
                    public void onCompleted(boolean success) {
                        if (success) {
                            SpUtil.setString("key_gpsw_content", null);
                            openActivity(LoginActivity.class);
                            UserUtils.logout();
                            GesturePasswordCheckActivity.this.finish();
                        }
                    }
                });
                break;
        }
    }

    private void startFingerprintCheck() {
        // The fingerprint button appears only when the helper reports fingerprint as available and
        // the boolean stored under the account id is true; otherwise the button is hidden and no
        // listening starts.
        if (fingerprintHelper.isFingerprintAvailable() && SpUtil.getBoolean(UserUtils.getAccountId(), false)) {
            fingerButton.setVisibility(View.VISIBLE);
            fingerprintHelper.startListening(new FingerprintUtilHelper.FingerprintListener() {
                @Override
                public void onAuthSucceeded() {
                    // On success the activity stops listening and finishes after 500 ms; the help,
                    // failure and error callbacks do nothing, so the pattern remains the way in.
                    UiUtil.postDelayedOnMain(() -> {
                        fingerprintHelper.stopListening();
                        finish();
                    }, 500);
                }

                @Override
                public void onAuthHelp(int helpMsgId, CharSequence helpString) {
                }

                @Override
                public void onAuthFailed() {
                }

                @Override
                public void onAuthError(int errMsgId, CharSequence errString) {
                }
            });


        }else{
            fingerButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-in and page-out events for gestureCipherIndex bracket each time the screen is in
        // front.
        TrackManager.addPageIn(AppRoutes.gestureCipherIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.gestureCipherIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending unlock is removed and fingerprint listening is stopped, so neither runs after
        // the activity is gone.
        UiUtil.removeMainCallbacks(clearErrorRunnable);
        if (fingerprintHelper != null)
            fingerprintHelper.stopListening();

    }

    /**
     * Back is ignored; the screen closes only through this class's finish calls, such as a passed
     * check, the title back icon, fingerprint success or a reset.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each constant pairs the hint string and hint color that updateStatus applies.
     */
    private enum Status {
        //默认的状态
        DEFAULT(R.string.gpsw_check_default, R.color._333),

        //密码输入错误
        ERROR(R.string.gpsw_check_error, R.color.red),

        //密码输入错误5次
        ERROR_MAX(R.string.gpsw_check_error_max, R.color.red),

        //密码输入正确
        CORRECT(R.string.gpsw_check_correct, R.color._333);

        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }
}
