/*
 * Entry screen for login and registration: the user types a phone number or, after a toggle, a
 * username, and the server's match result decides which code or password screen opens next. The
 * pageType field drives the flow: it picks the field's formatting and validation, which match
 * request btn_next sends and which extras the next screen gets. Third-party login runs through
 * ShareAuthManager; on auth success the open id is posted, and on failure this screen is
 * relaunched in third-party mode to collect a phone number. Closing is driven by CodeFlagEvent,
 * whose code and flag are kept so onDestroy can decide whether to show the auth dialog.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LoginMatchAccountBean;
import com.cyralor.ppw.bean.LoginMatchPhoneBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.local.ThirdAuthUserInfoModel;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.CodeFlagEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.interf.ThirdAuthCallback;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.ShareAuthManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.EditTextUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.avalidations.PhoneValidator;
import com.cyralor.ppw.view.InputEditText;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录注册首页
 * 输入手机号或用户名，按匹配结果跳转验证码或密码页面
 */
public class LoginActivity extends BaseActivity implements ThirdAuthCallback {

    /**
     * Page modes come from the "page_type" extra; PAGE_TYPE_THIRD_PARTY_BIND is also the username
     * mode that the login_method_type toggle switches to.
     */
    public static final int PAGE_TYPE_NORMAL = 1;
    public static final int PAGE_TYPE_THIRD_PARTY_BIND = 2;
    public static final int PAGE_TYPE_THIRD_PARTY = 3; //第三方登录第一页
    private int pageType = PAGE_TYPE_NORMAL;

    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.inputEditText)
    InputEditText inputEditText;
    /**
     * Inner EditText of inputEditText, set in initViews; every watcher, filter and read in this
     * class goes through it.
     */
    private EditText phoneEditText;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.login_method_type)
    TextView loginMethodType;
    @BindView(R.id.ll_third_login)
    View llThirdLogin;
    /**
     * Mirrors cbProtocol; btnNext is enabled only when this is true and the field is non-empty.
     */
    private boolean protocolChecked = true;
    @BindView(R.id.login_ad_tip)
    TextView tvLoginAdTip;
    // 三方登录参数
    private int thirdPartyLoginType = -1; //0WX, 2WB, 3QQ
    /**
     * Platform code sent with the open id: 1 for WeChat, 2 for QQ, 3 for Weibo, as set in onClick
     * and mapped back in handleLoginInfo.
     */
    private int platformType;
    /**
     * openId and avatarUrl are read from the intent only in PAGE_TYPE_THIRD_PARTY mode and are
     * passed on to the code screen by handleMatchPhone.
     */
    private String openId;
    private String avatarUrl;

    @Override
    protected int getLayoutId() {
        // The slide-in entry animation is applied as a side effect of returning the layout id.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.translate_bottom_in_out);
        return R.layout.activity_login_new;
    }

    @Override
    protected void initData() {
        // When no jump data is passed, ApiUrls.REGISTER_SOURCE_URL, passed through
        // StringUtils.removeQuestionMark, is saved as the registration source instead.
        String jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // 保存注册来源地址
        if (TextUtil.isEmptyOrNull(jumpData)) {
            jumpData = StringUtils.removeQuestionMark(ApiUrls.REGISTER_SOURCE_URL);
        }
        SpUtil.setString("key_register_source_url", jumpData);

        // Only PAGE_TYPE_THIRD_PARTY reads the platform, open id and avatar extras; platformType
        // defaults to 1 if the extra is missing.
        pageType = getIntent().getIntExtra("page_type", PAGE_TYPE_NORMAL);
        if (pageType == PAGE_TYPE_THIRD_PARTY) {
            platformType = getIntent().getIntExtra("platform_type", 1);
            openId = getIntent().getStringExtra("open_id");
            avatarUrl = getIntent().getStringExtra("avatar_url");
            setTitle("登录注册首页");
        } else {
            setTitle("绑定手机-输入手机号");
        }
        // initViews branches on pageType, so it has to run after the extras are read.
        initViews();
        EditTextUtils.keepInputVisible(findView(R.id.scroll_view), findView(R.id.input_visible_layout_wrap));
    }

    protected void initViews() {
        phoneEditText = inputEditText.getEditText();
        phoneEditText.setHint(R.string.input_phone_hint);
        // phoneTextWatcher is attached before the saved number is filled in, so that text also
        // goes through the spacing logic.
        phoneEditText.addTextChangedListener(phoneTextWatcher);
        String phoneNumber = SpUtil.getString("key_login_success_phone_number", null);
        if (!TextUtil.isEmptyOrNull(phoneNumber)) {
            phoneEditText.setText(TextUtil.formatPhone(phoneNumber));
            phoneEditText.setSelection(phoneEditText.getText().toString().length());
        }
        // Computed here because inputStateWatcher is only added below; protocolChecked is not
        // consulted, relying on its initial value of true.
        btnNext.setEnabled(!TextUtil.isEmptyOrNull(phoneEditText.getText().toString()));
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEditText.addTextChangedListener(inputStateWatcher);
        cbProtocol.setOnCheckedChangeListener(protocolCheckListener);
        // 13 characters fits 11 digits plus the two spaces phoneTextWatcher inserts (3 + 1 + 4 + 1
        // + 4).
        phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        // In third-party mode the method toggle is hidden but keeps its space, and the third-party
        // buttons are removed, so the user can only enter a phone number or go back.
        if (pageType == PAGE_TYPE_THIRD_PARTY) {
            loginMethodType.setVisibility(View.INVISIBLE);
            llThirdLogin.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        TextUtil.setRandomAdvText(tvLoginAdTip);
    }

    /**
     * Groups a phone number as 3-4-4 by keeping spaces at the 4th and 9th positions.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder(s.toString());
            //增加手机号分割
            //增加空格
            if (before == 0) {
                if (sb.length() == 3 || sb.length() == 8) {
                    sb.append(' ');
                }
            }
            //在末位前补空格
            if ((sb.length() == 4 || sb.length() == 9) && (sb.charAt(sb.length() - 1) != ' ')) {
                sb.insert(sb.length() - 1, ' ');
            }

            // setText re-enters this watcher; the second pass sees text that is already formatted,
            // so this comparison fails and the recursion stops. The cursor is then moved to the
            // end.
            if (!sb.toString().equals(s.toString())) {
                phoneEditText.setText(sb.toString());
                phoneEditText.setSelection(sb.toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Re-checks btnNext after every edit, using the same rule as protocolCheckListener.
     */
    private TextWatcher inputStateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            btnNext.setEnabled(protocolChecked && !TextUtil.isEmptyOrNull(phoneEditText.getText().toString()));
        }
    };
    private CompoundButton.OnCheckedChangeListener protocolCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            protocolChecked = isChecked;
            btnNext.setEnabled(protocolChecked && !TextUtil.isEmptyOrNull(phoneEditText.getText().toString()));
        }
    };


    /**
     * One handler for every button on the page, dispatched by view id.
     */
    @OnClick({R.id.iv_login_close_page, R.id.btn_next, R.id.smw_user_protocol, R.id.item_login_qq, R.id.item_login_wb, R.id.item_login_wx, R.id.iv_back, R.id.login_method_type})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.login_method_type:
                toggleLoginMethod();
                break;
            case R.id.btn_next:
                // validateInput shows its own toast for a bad phone number but stays silent for an
                // empty username. Phone modes (NORMAL and THIRD_PARTY) send match_phone_number,
                // and username mode sends match_account.
                if (validateInput()) {
                    if (pageType == PAGE_TYPE_NORMAL || pageType == PAGE_TYPE_THIRD_PARTY) {
                        matchPhoneNumber();
                    } else {
                        matchAccount();
                    }
                }
                break;
            case R.id.smw_user_protocol:
                launchActivity(ProtocolActivity.class, "1");
                AnalyticsManager.onEvent("RegistOpenPPWProtocol");
                TrackManager.addEvent(com.cyralor.ppw.config.AppRoutes.code114007);
                break;
            case R.id.iv_login_close_page:
                // 关闭登录页面
                EventManager.post(new CodeFlagEvent(1, false));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_login_wx:
                // thirdPartyLoginType picks the ShareAuthManager platform, while platformType is
                // the code later posted with the open id; both are set before doThirdPartyLogin.
                thirdPartyLoginType = 0; // 微信
                platformType = 1;
                doThirdPartyLogin();
                SCTrackManager.bindViewId(view, "三方登录");
                TrackManager.addEvent(com.cyralor.ppw.config.AppRoutes.code113006);
                break;
            case R.id.item_login_wb:
                thirdPartyLoginType = 2; // 微博
                platformType = 3;
                doThirdPartyLogin();
                SCTrackManager.bindViewId(view, "三方登录");
                TrackManager.addEvent(com.cyralor.ppw.config.AppRoutes.code113007);
                break;
            case R.id.item_login_qq:
                thirdPartyLoginType = 3; // QQ
                platformType = 2;
                doThirdPartyLogin();
                SCTrackManager.bindViewId(view, "三方登录");
                TrackManager.addEvent(com.cyralor.ppw.config.AppRoutes.code113005);
                break;
        }
    }

    private void doThirdPartyLogin() {
        // Skips the login while no platform has been chosen (-1).
        if (thirdPartyLoginType != -1) {
            ShareAuthManager.login(LoginActivity.this, thirdPartyLoginType, LoginActivity.this);
        }
    }

    /**
     * Each switch clears the field and resets its input type, hint and length limit;
     * phoneTextWatcher is removed in username mode so no spaces are inserted into usernames.
     */
    private void toggleLoginMethod() {
        pageType = pageType == PAGE_TYPE_NORMAL ? PAGE_TYPE_THIRD_PARTY_BIND : PAGE_TYPE_NORMAL;
        if (pageType == PAGE_TYPE_NORMAL) {
            loginMethodType.setText(R.string.login_by_username);
            phoneEditText.setText("");
            phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            phoneEditText.setHint(R.string.input_phone_hint);
            phoneEditText.addTextChangedListener(phoneTextWatcher);
            phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else {
            loginMethodType.setText(R.string.login_by_phone);
            phoneEditText.setText("");
            phoneEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneEditText.setHint(R.string.input_username_hint);
            phoneEditText.removeTextChangedListener(phoneTextWatcher);
            phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    /**
     * 请求匹配手机号，按返回的手机号状态跳转
     */
    private void matchPhoneNumber() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("interface_type", "match_phone_number");
        // Spaces inserted by phoneTextWatcher are stripped so the request carries plain digits.
        map.put("phone", phoneEditText.getText().toString().replace(" ", ""));
        // onStart shows the loading indicator; the success handler and onFailure each hide it.
        HttpManager.post(ApiUrls.LOGIN_MATCH, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object respObj) {
                handleMatchPhone((LoginMatchPhoneBean) respObj);
            }

            @Override
            public void onStart() {
                ResponseCallback.super.onStart();
                LoginActivity.this.showLoading();
            }

            @Override
            public void onFailure(Exception e) {
                LoginActivity.this.hideLoading();
                UserUtils.showThrowableMessage(e);
            }
        });
    }

    /**
     * register_status 0 means the username does not exist, and only a toast is shown; any other
     * value opens the password screen with page_type 2. is_phone is false here because
     * matchAccount is sent only in username mode.
     */
    private void handleMatchAccount(LoginMatchAccountBean result) {
        hideLoading();
        if (result == null || result.getData() == null) return;
        if (result.getData().getRegister_status() == 0) {
            UserUtils.showToast("该用户名不存在");
        } else {
            ActivityNavigator.with(this)
                    .extra("page_type", 2)
                    .extra("account", getAccountText())
                    .extra("is_phone", pageType == PAGE_TYPE_NORMAL)
                    .start(LoginSetOrInputPwdActivity.class);
        }
    }

    /**
     * Loading is hidden first, so every outcome clears it, a null result included. In NORMAL mode
     * phone_status 0 opens the register code screen, 1 the login code screen and 2 the password
     * screen, and any other value does nothing. In other modes 0 leads to platform registration
     * and every other status to platform login, with openId, avatarUrl and platformType attached.
     */
    public void handleMatchPhone(LoginMatchPhoneBean result) {
        hideLoading();
        if (result == null || result.getData() == null) return;
        if (pageType == PAGE_TYPE_NORMAL) {
            switch (result.getData().getPhone_status()) {
                case 0:
                    ActivityNavigator.with(LoginActivity.this)
                            .extra("page_type", LoginCheckCodeActivity.PAGE_TYPE_REGISTER)
                            .extra("phone_number", getAccountText())
                            .start(LoginCheckCodeActivity.class);
                    break;

                case 1:
                    ActivityNavigator.with(LoginActivity.this)
                            .extra("page_type", LoginCheckCodeActivity.PAGE_TYPE_LOGIN)
                            .extra("phone_number", getAccountText())
                            .start(LoginCheckCodeActivity.class);
                    break;
                case 2:
                    ActivityNavigator.with(LoginActivity.this)
                            .extra("page_type", 2)
                            .extra("account", getAccountText())
                            .extra("is_phone", pageType == PAGE_TYPE_NORMAL)
                            .start(LoginSetOrInputPwdActivity.class);
                    break;
            }
        } else {
            // 三方登录
            if (result.getData().getPhone_status() == 0) {
                ActivityNavigator.with(LoginActivity.this)
                        .extra("page_type", LoginCheckCodeActivity.PAGE_TYPE_PLATFORM_REGISTER)
                        .extra("phone_number", getAccountText())
                        .extra("open_id", openId)
                        .extra("avatar_url", avatarUrl)
                        .extra("platform_type", platformType)
                        .start(LoginCheckCodeActivity.class);
            } else {
                ActivityNavigator.with(LoginActivity.this)
                        .extra("page_type", LoginCheckCodeActivity.PAGE_TYPE_PLATFORM_LOGIN)
                        .extra("phone_number", getAccountText())
                        .extra("open_id", openId)
                        .extra("avatar_url", avatarUrl)
                        .extra("platform_type", platformType)
                        .start(LoginCheckCodeActivity.class);
            }
        }
    }

    /**
     * Nothing happens at auth start; loading is shown only once the open id request begins.
     */
    @Override
    public void onAuthStart() {
    }

    private void matchAccount() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("interface_type", "match_account");
        // Trimmed but not stripped of inner spaces, since usernames are never reformatted.
        map.put("account", phoneEditText.getText().toString().trim());
        HttpManager.post(ApiUrls.LOGIN_MATCH, map, new ResponseCallback() {

            @Override
            public void onSuccess(Object respObj) {
                handleMatchAccount((LoginMatchAccountBean) respObj);
            }

            @Override
            public void onStart() {
                ResponseCallback.super.onStart();
                LoginActivity.this.showLoading();
            }

            @Override
            public void onFailure(Exception e) {
                LoginActivity.this.hideLoading();
                UserUtils.showThrowableMessage(e);
            }
        });
    }

    /**
     * Username mode returns the raw text, while phone modes return the digits without spaces, e.g.
     * "138 1234 5678" becomes "13812345678".
     */
    private String getAccountText() {
        return pageType == PAGE_TYPE_THIRD_PARTY_BIND ? phoneEditText.getText().toString() : phoneEditText.getText().toString().replace(" ", "");
    }

    /**
     * Called by ShareAuthManager after the user authorizes; platformType still holds the value set
     * by the click that started the login.
     */
    @Override
    public void onThirdAuthSuccess(final ThirdAuthUserInfoModel data) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("open_id", data.getOpenid());
        map.put("platform_type", String.valueOf(platformType));
        HttpManager.post(ApiUrls.THIRD_PARTY_LOGIN, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object respObj) {
                handleLoginInfo((LoginUserInfo) respObj);
            }

            @Override
            public void onStart() {
                ResponseCallback.super.onStart();
                LoginActivity.this.showLoading();
            }

            @Override
            public void onFailure(Exception e) {
                // Any failure is handled as needing a phone number: a new LoginActivity opens in
                // PAGE_TYPE_THIRD_PARTY with the open id, avatar and platform type, and this
                // instance is not finished here.
                LoginActivity.this.hideLoading();
                ActivityNavigator.with(LoginActivity.this)
                        .extra("page_type", LoginActivity.PAGE_TYPE_THIRD_PARTY)
                        .extra("open_id", data.getOpenid())
                        .extra("avatar_url", data.getAvatarUrl())
                        .extra("platform_type", platformType)
                        .start(LoginActivity.class);
            }

            public void handleLoginInfo(final LoginUserInfo data) {
                // Maps platformType back to a tracking login type: 1 is WeChat, 2 is QQ, anything
                // else Weibo.
                SCTrackManager.trackLogin(platformType == 1 ? SCTrack.LOGIN_TYPE.WEIXIN : platformType == 2 ? SCTrack.LOGIN_TYPE.QQ : SCTrack.LOGIN_TYPE.WEIBO, true);
                UserUtils.onLoginSuccess(data);

                // The CodeFlagEvent(1, true) posted next closes this screen, and its true flag
                // lets onDestroy show the auth dialog.
                LoginActivity.this.hideLoading();
                UiUtil.showToast(UiUtil.getString(R.string.login_success));
                // 关闭登录界面
                EventManager.post(new CodeFlagEvent(1, true));
            }
        });
    }

    /**
     * 手机号模式校验号码格式，用户名模式只校验非空
     */
    private boolean validateInput() {
        // Phone modes strip spaces and check the number with PhoneValidator.isMobile, showing a
        // toast on failure; username mode only needs non-empty text and shows no message.
        boolean valid = true;
        String inputText = phoneEditText.getText().toString().trim();
        if (pageType != PAGE_TYPE_THIRD_PARTY_BIND) {
            if (!PhoneValidator.isMobile(inputText.replace(" ", ""))) {
                UiUtil.showToast("手机号码错误!");
                valid = false;
            }
        } else {
            if (TextUtil.isEmptyOrNull(inputText)) {
                valid = false;
            }
        }
        return valid;
    }

    // 关闭登录界面事件处理
    private int closeAllType = -1;
    /**
     * closeAllType and closeAllFinishFlag are taken from the last CodeFlagEvent; onDestroy reads
     * them after super.onDestroy.
     */
    private boolean closeAllFinishFlag = false;

    /**
     * Otto subscriber: every CodeFlagEvent delivered here finishes the screen with a slide-out
     * animation, including events this screen posts itself.
     */
    @Subscribe
    public void onLoginCloseAllEvent(CodeFlagEvent event) {
        finish();
        overridePendingTransition(0, R.anim.translate_bottom_out);
        closeAllType = event.code;
        closeAllFinishFlag = event.flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to ShareAuthManager, which started the platform login in
        // doThirdPartyLogin.
        ShareAuthManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // ShareAuthManager is released for this activity before the superclass tears it down.
        ShareAuthManager.getInstance().release(LoginActivity.this);
        super.onDestroy();
        // The auth dialog appears only after a close with code 1 and flag true, as posted after a
        // successful third-party login here, and only while a user is logged in. Force risk status
        // 1 runs the auth check; any other status shows the general auth dialog with the current
        // user state.
        if (closeAllType == 1 && closeAllFinishFlag && UserUtils.getLoginUserInfo() != null) {
            if (UserState.getForceRiskStatus() == 1) {
                AuthDialogHelper.checkAuthAndShowDialog(MyApp.getInstance().getTopActivity());
            } else {
                AuthDialogHelper.showAuthDialog(MyApp.getInstance().getTopActivity(), -1, null, UserStateHelper.currentState());
            }
        }
    }

}
