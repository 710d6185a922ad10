/*
 * Collects a password and completes login in one of two flows, picked by page type. initViews
 * reads the extras, fills the title, account line and button text for the flow, and creates just
 * the presenter that flow uses; a single watcher enables the confirm button while the field holds
 * text. submit checks the length and dispatches to that presenter. The callbacks of both view
 * interfaces funnel into onLoginSuccess and onError, and a CodeFlagEvent delivered to the Otto
 * subscriber closes the page. onDestroy releases whichever presenter exists.
 */
package com.cyralor.ppw.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.event.CodeFlagEvent;
import com.cyralor.ppw.ui.helper.LoginPresenter;
import com.cyralor.ppw.ui.helper.LoginPresenter2;
import com.cyralor.ppw.ui.helper.LoginView;
import com.cyralor.ppw.ui.helper.LoginView2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.squareup.otto.Subscribe;

/**
 * Login password page, two flows chosen by the "page_type" extra:
 * <ul>
 * <li>1 ({@link #PAGE_TYPE_SET}): after the SMS code was verified ("phone_number", "check_code"),
 * the user sets a login password; phone, password and code log in (LoginPresenter).</li>
 * <li>2 ({@link #PAGE_TYPE_INPUT}): the user enters the password of "account" ("is_phone": the
 * account is a phone number) and logs in (LoginPresenter2).</li>
 * </ul>
 * A successful login stores the session and, through checkSecurityAndJump, closes the login pages.
 */
public class LoginSetOrInputPwdActivity extends BaseActivity implements LoginView, LoginView2 {

    private static final int PAGE_TYPE_SET = 1;
    private static final int PAGE_TYPE_INPUT = 2;

    private static final int PWD_MIN_LENGTH = 6;
    private static final int PWD_MAX_LENGTH = 20;

    /**
     * Only equality with PAGE_TYPE_SET is ever tested, so any other value, such as 0 or 3, runs
     * the input flow.
     */
    private int pageType = PAGE_TYPE_INPUT;
    private String phoneNumber;
    private String checkCode;
    private String account;

    private EditText etPwd;
    private TextView btnConfirm;

    private LoginPresenter setPwdPresenter;
    private LoginPresenter2 loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_set_or_input_pwd;
    }

    @Override
    protected void initViews() {
        pageType = getIntent().getIntExtra("page_type", PAGE_TYPE_INPUT);
        // phone_number and check_code are read in both flows but used only by the set flow;
        // account is used only by the input flow.
        phoneNumber = getIntent().getStringExtra("phone_number");
        checkCode = getIntent().getStringExtra("check_code");
        account = getIntent().getStringExtra("account");
        boolean isPhone = getIntent().getBooleanExtra("is_phone", false);

        TextView tvTitle = findView(R.id.tv_title);
        TextView tvAccount = findView(R.id.tv_pwd_account);
        etPwd = findView(R.id.et_pwd);
        btnConfirm = findView(R.id.btn_pwd_confirm);
        findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());

        if (pageType == PAGE_TYPE_SET) {
            tvTitle.setText(R.string.ui_missing_pwd_set_title);
            tvAccount.setText(TextUtil.formatResString(R.string.ui_missing_pwd_account, TextUtil.maskPhone(phoneNumber)));
            btnConfirm.setText(R.string.ui_missing_pwd_set_confirm);
            setPwdPresenter = new LoginPresenter(this);
        } else {
            tvTitle.setText(R.string.ui_missing_pwd_input_title);
            tvAccount.setText(TextUtil.formatResString(R.string.ui_missing_pwd_account,
                    isPhone ? TextUtil.maskPhone(account) : account));
            btnConfirm.setText(R.string.login_btn_login);
            View tvForget = findView(R.id.tv_forget_pwd);
            // The forget-password link is made visible only in the input flow.
            tvForget.setVisibility(View.VISIBLE);
            tvForget.setOnClickListener(v -> ActivityNavigator.from(this).start(ForgetPwdNewActivity.class));
            loginPresenter = new LoginPresenter2(this);
        }

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts the raw text, so a single space enables the button; submit then
                // rejects it, since it trims to zero characters.
                btnConfirm.setEnabled(s.length() > 0);
            }
        });
        btnConfirm.setOnClickListener(v -> submit());
    }

    private void submit() {
        String pwd = etPwd.getText().toString().trim();
        // The same inclusive 6 to 20 rule applies to the trimmed text; for example "  abc12 "
        // trims to 5 characters and is refused before any request.
        if (pwd.length() < PWD_MIN_LENGTH || pwd.length() > PWD_MAX_LENGTH) {
            UiUtil.showToast(UiUtil.getString(R.string.ui_missing_pwd_rule));
            return;
        }
        // The presenter used here is the one initViews created under the same test, so the other
        // presenter field stays null and is never touched.
        if (pageType == PAGE_TYPE_SET) {
            setPwdPresenter.login(phoneNumber, pwd, checkCode);
        } else {
            loginPresenter.login(account, pwd);
        }
    }

    /** LoginView: password set and logged in. */
    @Override
    public void showLoginSuccess(LoginUserInfo userInfo) {
        // Forwards to the LoginView2 handler so both flows share one success path.
        onLoginSuccess(userInfo);
    }

    /** LoginView: setting the password failed. */
    @Override
    public void showLoginError(String errorMsg) {
        // Errors work the same way: both flows end in onError.
        onError(errorMsg);
    }

    @Override
    public void onLoginSuccess(LoginUserInfo data) {
        hideLoading();
        // A reply without an account shows its message, if any, and leaves the user on this page.
        if (!UserUtils.hasAccount(data)) {
            UserUtils.showToast(data == null ? null : data.getMsg());
            return;
        }
        // The session is stored before the toast and the jump that follow.
        UserUtils.onLoginSuccess(data);
        UiUtil.showToast(UiUtil.getString(R.string.login_success));
        // Posts the CodeFlagEvent that closes the login pages, this one included.
        UserUtils.checkSecurityAndJump(this, 2);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        // There is no fallback text here; what shows for a null or empty message depends on
        // UserUtils.showToast.
        UserUtils.showToast(msg);
    }

    @Subscribe
    public void onLoginCloseAllEvent(CodeFlagEvent event) {
        // Any CodeFlagEvent closes the page; the event's content is not read.
        finish();
    }

    @Override
    protected void onDestroy() {
        // At most one presenter was created, the one for the page type.
        if (setPwdPresenter != null) {
            setPwdPresenter.onDestroy();
        }
        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
