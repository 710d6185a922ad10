/*
 * Runs the SMS-code step of login and registration. On start it reads a page type and phone number
 * from the intent, asks VerifyCodePresenter to send a code, and waits for CheckCodePaneView to be
 * filled. A completed code goes straight to the code-login endpoint for page type 5. For the other
 * types it goes through the presenter's verification, and the success callback then picks phone
 * registration, the password page, a platform bind-and-login or a platform registration by page
 * type. Each network path shows a loading state, tracks the outcome and moves to another screen on
 * success. Otto events close the page or hide the error tip, and onDestroy may show an auth dialog
 * depending on the close event received.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.bean.HeadImgBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.CodeFlagEvent;
import com.cyralor.ppw.event.NotifyEvent;
import com.cyralor.ppw.event.SingleStringEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.helper.VerifyCodePresenter;
import com.cyralor.ppw.ui.helper.VerifyCodeView;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.CheckCodePaneView;
import com.cyralor.ppw.view.CountdownButton;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginCheckCodeActivity extends BaseActivity implements VerifyCodeView {

    /**
     * Page types arrive as the "page_type" intent extra. Types 3 and 4 carry a third-party open
     * id, and the others work by phone number alone. requestSendCode depends on this numbering
     * through its pageType <= PAGE_TYPE_LOGIN test.
     */
    public static final int PAGE_TYPE_REGISTER = 1;
    public static final int PAGE_TYPE_LOGIN = 2;
    public static final int PAGE_TYPE_PLATFORM_LOGIN = 3;
    public static final int PAGE_TYPE_PLATFORM_REGISTER = 4;
    public static final int PAGE_TYPE_PHONE_LOGIN = 5;

    private String phoneNumber;
    /**
     * openHomeOnDestroy and closeType are copied from the last CodeFlagEvent received and are read
     * only in onDestroy. A closeType of -1 means no such event came.
     */
    private boolean openHomeOnDestroy = false;
    private int pageType = PAGE_TYPE_REGISTER;
    @BindView(R.id.login_ad_tip)
    TextView tvLoginAdTip;
    @BindView(R.id.checkCodePaneView)
    CheckCodePaneView checkCodePaneView;
    @BindView(R.id.btn_get_code)
    CountdownButton btnGetCode;
    @BindView(R.id.btn_next_or_login)
    TextView btnNextOrLogin;
    @BindView(R.id.tv_code_error_tip)
    TextView tvCodeErrorTip;
    @BindView(R.id.tv_send_code_tip)
    TextView tvSendCodeTip;
    private int closeType = -1;

    private VerifyCodePresenter loginPresenter;

    /**
     * openId, avatarUrl and a non-zero platformType are read from the intent only for page types 3
     * and 4. For the other types, openId and avatarUrl stay null and platformType is 0.
     */
    private String openId;
    private String avatarUrl;
    private int platformType;
    /**
     * smsType goes with phone-number code requests. channelType goes with presenter verification
     * and stays null for page type 5, which skips that verification.
     */
    private String smsType;
    private String sourcePage;

    private String channelType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_check_code;
    }

    @Override
    protected void initViews() {
        initIntentData();
        // sourcePage and loginPresenter must both be set before requestSendCode, which passes them
        // on. initIntentData must run first because the send branch and the masked number depend
        // on pageType and phoneNumber.
        sourcePage = AppConfig.SOURCE_PAGE;
        loginPresenter = new VerifyCodePresenter(this);
        requestSendCode();
        // The countdown starts here because the first code is requested at once, without a button
        // press. Later sends come from the countdown button's click listener.
        btnGetCode.startCountdown();
        // The button stays disabled until the pane reports complete input, and onCloseCodeErrorTip
        // disables it again.
        btnNextOrLogin.setEnabled(false);
        checkCodePaneView.setOnInputCompleteListener(() -> {
            btnNextOrLogin.setEnabled(true);
            // Page type 5 logs in with the code directly. Every other type first checks the code
            // through the presenter, which answers with onVerifySuccess or onVerifyError.
            if (pageType == PAGE_TYPE_PHONE_LOGIN) {
                loginByPhoneCode();
            } else {
                loginPresenter.verifyPhoneCode(phoneNumber, checkCodePaneView.getCodeStr(), platformType, channelType);
            }
        });
        btnGetCode.setOnCountdownButtonClickListener(view -> requestSendCode());
    }

    private void initIntentData() {
        TextUtil.setAdTip(tvLoginAdTip);
        // A missing extra falls back to registration (1).
        pageType = getIntent().getIntExtra("page_type", PAGE_TYPE_REGISTER);
        phoneNumber = getIntent().getStringExtra("phone_number");
        // Set to 0 so that the phone flows pass 0 to verifyPhoneCode. Only the platform branch
        // below reads a real value, and it defaults to 1 when the extra is missing.
        platformType = 0;
        btnNextOrLogin.setText(R.string.login_btn_login);
        if (pageType == PAGE_TYPE_REGISTER) {
            setTitle("注册-验证码输入");
            smsType = "1";
            channelType = "1";
        } else if (pageType == PAGE_TYPE_LOGIN) {
            setTitle("登录-验证码输入1");
            smsType = "2";
            channelType = "2";
            btnNextOrLogin.setText(R.string.login_btn_next_step);
        } else if (pageType == PAGE_TYPE_PHONE_LOGIN) {
            setTitle("登录-验证码输入2");
            smsType = "4";
        } else {
            //pageType == 3 || pageType == 4
            setTitle("绑定手机-输入验证码");
            // Page type 4 gets channel "1", like phone registration, and type 3 gets "2", like
            // phone login. smsType stays null on this branch because the open-id request does not
            // pass it.
            channelType = pageType == PAGE_TYPE_PLATFORM_REGISTER ? "1" : "2";
            openId = getIntent().getStringExtra("open_id");
            avatarUrl = getIntent().getStringExtra("avatar_url");
            platformType = getIntent().getIntExtra("platform_type", 1);
        }
    }

    private void requestSendCode() {
        // Types 1, 2 and 5 request a code for the phone number with smsType, and types 3 and 4
        // request it by open id. For example, pageType 3 fails both 3 <= 2 and 3 == 5, so it takes
        // the open-id branch.
        if (pageType <= PAGE_TYPE_LOGIN || pageType == PAGE_TYPE_PHONE_LOGIN) {
            loginPresenter.requestCheckCode(sourcePage, phoneNumber, smsType);
        } else {
            loginPresenter.requestCheckCodeByOpenId(sourcePage, openId, platformType, phoneNumber);
        }
        // The tip is updated as soon as the request is sent, not when it succeeds. It shows the
        // phone number masked by TextUtil.maskPhone.
        tvSendCodeTip.setText(TextUtil.formatResString(R.string.login_code_send_tip, TextUtil.maskPhone(phoneNumber)));
    }

    @OnClick({2131296835, 2131296855, 2131296436})
    public void onClick(View view) {
        // Back finishes only this page. The close button posts CodeFlagEvent(2, false), which this
        // page's own subscriber answers by finishing. Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_login_close_page:
                EventManager.post(new CodeFlagEvent(2, false));
                break;
        }
    }

    @Override
    public void onCheckCodeSent(GetCheckCodeBean checkCodeBean) {
        UiUtil.showToast("获取验证码成功");
    }

    @Override
    public void onError(String message) {
        // Stops the countdown started by initViews or by the button, since the send failed.
        btnGetCode.stopCountdown();
        UserUtils.showToast(message);
    }

    @Override
    public void onVerifySuccess(BaseResponse resp) {
        // Page type 5 has no case because it never goes through presenter verification. For type
        // 2, the verified code is handed to LoginSetOrInputPwdActivity with page_type 1 instead of
        // logging in here.
        switch (pageType) {
            case PAGE_TYPE_REGISTER:
                registerByPhone();
                break;
            case PAGE_TYPE_LOGIN:
                ActivityNavigator.with(this)
                        .put("page_type", 1)
                        .put("phone_number", phoneNumber)
                        .put("check_code", checkCodePaneView.getCodeStr())
                        .start(LoginSetOrInputPwdActivity.class);
                break;
            case PAGE_TYPE_PLATFORM_LOGIN:
                loginByPlatform();
                break;
            case PAGE_TYPE_PLATFORM_REGISTER:
                registerByPlatform();
                break;
        }
    }

    @Override
    public void onVerifyError(String message) {
        UserUtils.showToast(message);
        // Only when the code length equals getCodeTextNumber() is a full wrong code wiped, with
        // the error tip, a 500 ms vibration and a shake. Partial input is left untouched.
        if (checkCodePaneView.getCodeStr().length() == checkCodePaneView.getCodeTextNumber()) {
            checkCodePaneView.clearCode();
            tvCodeErrorTip.setVisibility(View.VISIBLE);
            UiUtil.vibrate(this, 500L);
            UiUtil.shakeView(checkCodePaneView);
        }
    }

    /**
     * setClickable, not setEnabled, blocks repeat taps while a request runs. resetLoginButton
     * undoes this, while showLoginSuccess leaves the button unclickable.
     */
    private void showLoginLoading() {
        showLoading();
        btnNextOrLogin.setText(R.string.login_btn_login_ing);
        btnNextOrLogin.setClickable(false);
    }

    private void showLoginSuccess() {
        dismissLoading();
        btnNextOrLogin.setText(R.string.login_btn_login_success);
    }

    private void resetLoginButton() {
        dismissLoading();
        btnNextOrLogin.setText(R.string.login_btn_login);
        btnNextOrLogin.setClickable(true);
    }

    private void registerByPhone() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "code_register");
        params.put("is_login", "1");
        params.put("phone", phoneNumber);
        params.put("code", checkCodePaneView.getCodeStr());
        // A source URL saved under key_register_source_url takes precedence. Without one,
        // REGISTER_SOURCE_URL is sent with its question mark removed by StringUtils.
        params.put("source_url", SpUtil.getString("key_register_source_url", StringUtils.removeQuestionMark(ApiUrls.REGISTER_SOURCE_URL)));
        params.put("source", "1");
        HttpManager.post(ApiUrls.REGISTER, params,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        registerSuccess((LoginUserInfo) obj);
                    }

                    @Override
                    public void onStart() {
                        // The default onStart runs first, then the button switches to its loading
                        // state.
                        ResponseCallback.super.onStart();
                        showLoginLoading();
                    }

                    @Override public void onFailure(Exception e) {
                        resetLoginButton();
                        // A null exception is tracked with a null message rather than being
                        // dereferenced.
                        SCTrackManager.trackSignUp(false, e == null ? null : e.getMessage());
                        UserUtils.showThrowableMessage(e);
                    }

                    // Runs in order: success UI, analytics, UserUtils.onLoginSuccess with the new
                    // account, the success tip page, and last the CodeFlagEvent that finishes this
                    // page with openHomeOnDestroy false.
                    public void registerSuccess(LoginUserInfo loginUserInfo) {
                        showLoginSuccess();
                        AnalyticsManager.trackEvent("RegistSuccessRegist");
                        TrackManager.addEvent(AppRoutes.REGISTER_SUCCESS);
                        SCTrackManager.trackSignUp(true, null);
                        UserUtils.onLoginSuccess(loginUserInfo);
                        openActivity(RegisterSuccessTipActivity.class);
                        EventManager.post(new CodeFlagEvent(2, false));
                    }
                });
    }

    private void loginByPlatform() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("open_id", openId);
        params.put("platform_type", String.valueOf(platformType));
        params.put("phone", phoneNumber);
        params.put("code", checkCodePaneView.getCodeStr());
        // Two requests run in sequence. BIND_PHONE attaches the phone to the open id, and only a
        // response with status 0 leads on to PLATFORM_LOGIN, which sends just open_id and
        // platform_type. The bind request has no onStart, so the loading state appears only during
        // the second request.
        HttpManager.post(ApiUrls.BIND_PHONE, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                verifySuccess((BaseResponse) obj);
            }

            public void verifySuccess(BaseResponse resp) {
                if (resp != null && resp.getStatus() == 0) {
                    Map<String, String> loginParams = new LinkedHashMap<>();
                    loginParams.put("open_id", openId);
                    loginParams.put("platform_type", String.valueOf(platformType));
                    HttpManager.post(ApiUrls.PLATFORM_LOGIN, loginParams, new ResponseCallback() {
                        @Override
                        public void onStart() {
                            ResponseCallback.super.onStart();
                            showLoginLoading();
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            loginSuccess((LoginUserInfo) obj);
                        }

                        @Override public void onFailure(Exception e) {
                            resetLoginButton();
                            // platformType maps to the tracked login type: 1 is WEIXIN, 2 is QQ,
                            // and any other value, such as 3, is WEIBO. The same mapping repeats
                            // in the success path and in registerByPlatform.
                            SCTrackManager.trackLogin(platformType == 1 ? SCTrack.LOGIN_TYPE.WEIXIN : (
                                    platformType == 2 ? SCTrack.LOGIN_TYPE.QQ : SCTrack.LOGIN_TYPE.WEIBO), false);
                            UserUtils.showThrowableMessage(e);
                        }

                        public void loginSuccess(LoginUserInfo loginUserInfo) {
                            showLoginSuccess();
                            UserUtils.onLoginSuccess(loginUserInfo);
                            SCTrackManager.trackPhoneBinding();
                            SCTrackManager.trackLogin(platformType == 1 ? SCTrack.LOGIN_TYPE.WEIXIN : (
                                    platformType == 2 ? SCTrack.LOGIN_TYPE.QQ : SCTrack.LOGIN_TYPE.WEIBO), true);
                            downloadAvatar(avatarUrl);
                            // The avatar download runs on its own thread, so checkSecurityAndJump
                            // is called without waiting for it. The argument 2 is the same one
                            // loginByPhoneCode passes.
                            UserUtils.checkSecurityAndJump(LoginCheckCodeActivity.this, 2);
                        }
                    });
                } else {
                    // Reached for a null response or a non-zero status. The loading state was
                    // never entered on this path, so there is nothing to reset.
                    UserUtils.showToast(resp == null ? null : resp.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                UserUtils.showThrowableMessage(e);
            }
        });
    }

    private void registerByPlatform() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "platform_register");
        params.put("open_id", openId);
        params.put("platform_type", String.valueOf(platformType));
        params.put("phone", phoneNumber);
        params.put("code", checkCodePaneView.getCodeStr());
        params.put("source_url", SpUtil.getString("key_register_source_url", StringUtils.removeQuestionMark(ApiUrls.REGISTER_SOURCE_URL)));
        params.put("source", "1");
        params.put("is_login", "1");
        HttpManager.post(ApiUrls.REGISTER, params, new ResponseCallback() {
            public void loginSuccess(LoginUserInfo loginUserInfo) {
                // Analytics registration and UserUtils.onLoginSuccess run only when hasAccount
                // accepts the response. Tracking, the success UI, the avatar download and
                // navigation run either way.
                if (UserUtils.hasAccount(loginUserInfo)) {
                    AnalyticsManager.onRegister(String.valueOf(loginUserInfo.getData().getAccount_dic().getAccount_id()));
                    UserUtils.onLoginSuccess(loginUserInfo);
                }
                TrackManager.addEvent(AppRoutes.PLATFORM_REGISTER_SUCCESS);
                SCTrackManager.trackPhoneBinding();
                SCTrackManager.trackSignUp(true, null);
                SCTrackManager.trackLogin(platformType == 1 ? SCTrack.LOGIN_TYPE.WEIXIN : (
                        platformType == 2 ? SCTrack.LOGIN_TYPE.QQ : SCTrack.LOGIN_TYPE.WEIBO), true);
                showLoginSuccess();
                downloadAvatar(avatarUrl);
                openActivity(RegisterSuccessTipActivity.class);
                // Posted last, so this page finishes only after the success tip page has been
                // started.
                EventManager.post(new CodeFlagEvent(2, false));
            }

            @Override
            public void onStart() {
                ResponseCallback.super.onStart();
                showLoginLoading();
            }

            @Override public void onFailure(Exception e) {
                resetLoginButton();
                SCTrackManager.trackLogin(platformType == 1 ? SCTrack.LOGIN_TYPE.WEIXIN : (
                        platformType == 2 ? SCTrack.LOGIN_TYPE.QQ : SCTrack.LOGIN_TYPE.WEIBO), false);
                UserUtils.showThrowableMessage(e);
            }

            @Override
            public void onSuccess(Object obj) {
                loginSuccess((LoginUserInfo) obj);
            }
        });
    }

    private void loginByPhoneCode() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phoneNumber);
        params.put("code", checkCodePaneView.getCodeStr());
        HttpManager.post(ApiUrls.CODE_LOGIN, params, new ResponseCallback() {
            @Override
            public void onStart() {
                ResponseCallback.super.onStart();
                showLoginLoading();
            }

            // Success path for page type 5. The account id goes to AnalyticsManager.onLogin before
            // the user info is handed to UserUtils.onLoginSuccess, and the page then jumps through
            // checkSecurityAndJump.
            public void loginSuccess(LoginUserInfo loginUserInfo) {
                AnalyticsManager.onLogin(String.valueOf(loginUserInfo.getData().getAccount_dic().getAccount_id()));
                UserUtils.onLoginSuccess(loginUserInfo);
                AnalyticsManager.trackEvent("LoginSuccessLogin");
                TrackManager.addEvent(AppRoutes.CODE_LOGIN_SUCCESS);
                SCTrackManager.trackLogin(SCTrack.LOGIN_TYPE.PHONE_CODE, true);
                showLoginSuccess();
                UserUtils.checkSecurityAndJump(LoginCheckCodeActivity.this, 2);
            }

            @Override public void onSuccess(Object obj) {
                loginSuccess((LoginUserInfo) obj);
            }

            @Override public void onFailure(Exception e) {
                resetLoginButton();
                SCTrackManager.trackLogin(SCTrack.LOGIN_TYPE.PHONE_CODE, false);
                UserUtils.showThrowableMessage(e);
                // Follows the same rule as onVerifyError: a full-length code is cleared and the
                // error tip, vibration and shake follow, while partial input stays.
                if (checkCodePaneView.getCodeStr().length() == checkCodePaneView.getCodeTextNumber()) {
                    checkCodePaneView.clearCode();
                    tvCodeErrorTip.setVisibility(View.VISIBLE);
                    UiUtil.vibrate(LoginCheckCodeActivity.this, 500L);
                    UiUtil.shakeView(checkCodePaneView);
                }
            }
        });
    }

    /**
     * Downloads the third-party avatar and uploads it as the account icon when the account has none yet.
     */
    public void downloadAvatar(String url) {
        // The File object is built before the check below, but nothing is written to it unless
        // that branch runs. Its name is the current time in milliseconds plus .jpg under
        // FileUtil.getImageDir().
        File file = new File(FileUtil.getImageDir(), System.currentTimeMillis() + ".jpg");
        LoginUserInfo userInfo = UserUtils.getLoginUserInfo();
        // Proceeds only when stored login info with an account dictionary exists and its account
        // icon is empty or null, so an account that already has an icon keeps it.
        if (userInfo != null && userInfo.getData() != null && userInfo.getData().getAccount_dic() != null
                && TextUtil.isEmptyOrNull(userInfo.getData().getAccount_dic().getAccount_icon())) {
            // Network and file work run on a plain background thread that nothing waits for.
            // IOExceptions are only printed.
            new Thread(() -> {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                ByteArrayOutputStream outStream = null;
                FileOutputStream fileOutputStream = null;

                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("GET");
                    inputStream = connection.getInputStream();
                    outStream = new ByteArrayOutputStream();
                    // The whole image is buffered in memory, 2048 bytes at a time, then written to
                    // the file in a single call.
                    byte buffer[] = new byte[2048];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(outStream.toByteArray());
                    // The streams are closed here and again in finally. The finally block also
                    // covers the paths where an IOException stops the work early.
                    inputStream.close();
                    outStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    connection.disconnect();

                    // The upload sends no form fields, only the downloaded file under icon_key.
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    Map<String, File> paramsFiles = new HashMap<>();
                    paramsFiles.put("icon_key", file);
                    HttpManager.upload(ApiUrls.UPLOAD_AVATAR, params, paramsFiles, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object userInfoResp) {
                            uploadSuccess((HeadImgBean) userInfoResp);
                        }

                        // An upload failure is ignored, and userInfo is left unchanged.
                        @Override
                        public void onFailure(Exception e) {
                        }

                        public void uploadSuccess(HeadImgBean headImgBean) {
                            // Updates the userInfo object captured before the thread started,
                            // stores it as JSON under key_login_user_info, and posts the new file
                            // name in a SingleStringEvent.
                            userInfo.getData().getAccount_dic().setAccount_icon(headImgBean.getFile_name());
                            SpUtil.setString("key_login_user_info", JsonManager.toJson(userInfo));
                            EventManager.post(new SingleStringEvent(headImgBean.getFile_name()));
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }

                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outStream != null) {
                            outStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Subscribe
    public void onCloseCodeErrorTip(NotifyEvent event) {
        // INVISIBLE keeps the tip's space in the layout. The button is disabled again so that the
        // next completed input re-enables it.
        tvCodeErrorTip.setVisibility(View.INVISIBLE);
        btnNextOrLogin.setEnabled(false);
    }

    @Subscribe
    public void onLoginCloseAllEvent(CodeFlagEvent event) {
        // Finishes with a bottom slide-out and saves the event's code and flag for onDestroy.
        finish();
        overridePendingTransition(0, R.anim.translate_bottom_out);
        closeType = event.code;
        openHomeOnDestroy = event.flag;
    }

    @Override
    protected void onDestroy() {
        // The presenter and the countdown are released before super.onDestroy().
        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
        btnGetCode.stopCountdown();
        super.onDestroy();
        // The auth dialog runs only for close code 2 with flag true and a logged-in user. The
        // events this class posts carry false, so they alone never show it. With force-risk status
        // 1 it checks auth first; otherwise it shows the dialog with the current user state on the
        // activity MyApp reports as the top one.
        if (closeType == 2 && openHomeOnDestroy && UserUtils.getLoginUserInfo() != null) {

            if (UserState.getForceRiskStatus() == 1) {
                AuthDialogHelper.checkAuthAndShowDialog(MyApp.getInstance().getTopActivity());
            } else {
                AuthDialogHelper.showAuthDialog(MyApp.getInstance().getTopActivity(), -1, null, UserStateHelper.currentState());
            }
        }
    }
}
