/*
 * Lets the user change the login password. One TextWatcher, shared by the three fields, keeps the
 * submit button enabled only while each field holds text. submit checks the new password locally,
 * disables the button, shows the loading state and hands the old and new passwords to
 * LoginPwdUpdateHelper. The helper answers through the LoginPwdUpdateView callbacks: showResult
 * treats status 0 as success, and every other outcome goes through showError, which hides loading
 * and re-enables the button for another try. onDestroy detaches this view from the helper.
 */
package com.cyralor.ppw.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.UpdatePwdBean;
import com.cyralor.ppw.ui.helper.LoginPwdUpdateHelper;
import com.cyralor.ppw.ui.helper.LoginPwdUpdateView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

/**
 * 修改登录密码: the old password and the new one twice; LoginPwdUpdateHelper sends the change. A
 * successful change closes the page.
 */
public class LoginPwdUpdateActivity extends BaseActivity implements LoginPwdUpdateView {

    /**
     * Inclusive bounds on the trimmed new password: 5 characters is refused, 6 and 20 pass, and 21
     * is refused.
     */
    private static final int PWD_MIN_LENGTH = 6;
    private static final int PWD_MAX_LENGTH = 20;

    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;
    private TextView btnSubmit;

    private LoginPwdUpdateHelper updateHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd_update;
    }

    @Override
    protected void initViews() {
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText(R.string.ui_missing_pwd_update_title);
        findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());

        etOld = findView(R.id.et_pwd_old);
        etNew = findView(R.id.et_pwd_new);
        etConfirm = findView(R.id.et_pwd_confirm);
        btnSubmit = findView(R.id.btn_pwd_update_submit);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() counts the raw text, spaces included, so fields holding only spaces
                // enable the button; trimming happens only in submit.
                btnSubmit.setEnabled(etOld.length() > 0 && etNew.length() > 0 && etConfirm.length() > 0);
            }
        };
        etOld.addTextChangedListener(watcher);
        etNew.addTextChangedListener(watcher);
        etConfirm.addTextChangedListener(watcher);
        btnSubmit.setOnClickListener(v -> submit());

        updateHelper = new LoginPwdUpdateHelper(this);
    }

    private void submit() {
        String oldPwd = etOld.getText().toString().trim();
        String newPwd = etNew.getText().toString().trim();
        String confirmPwd = etConfirm.getText().toString().trim();
        // Only the new password is length-checked; the old one is sent as typed, minus surrounding
        // spaces.
        if (newPwd.length() < PWD_MIN_LENGTH || newPwd.length() > PWD_MAX_LENGTH) {
            UiUtil.showToast(UiUtil.getString(R.string.ui_missing_pwd_rule));
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            UiUtil.showToast(UiUtil.getString(R.string.pwd_not_same));
            return;
        }
        // The button stays disabled until the helper answers: showError turns it back on, while
        // success finishes the page.
        btnSubmit.setEnabled(false);
        showLoading();
        updateHelper.updatePassword(oldPwd, newPwd);
    }

    @Override
    public void showResult(UpdatePwdBean data) {
        hideLoading();
        // A reply whose status is not 0 is a refusal (e.g. a wrong old password).
        if (data == null || data.getStatus() != 0) {
            // A null reply passes a null message on to showError.
            showError(data == null ? null : data.getMsg());
            return;
        }
        UiUtil.showToast(UiUtil.getString(R.string.ui_missing_pwd_update_success));
        finish();
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        btnSubmit.setEnabled(true);
        // When UserUtils.showToast returns false for the message, the generic request-failed text
        // is shown instead.
        if (!UserUtils.showToast(msg)) {
            UiUtil.showToast(UiUtil.getString(R.string.ui_missing_request_failed));
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is created in initViews; this check covers a page destroyed before that ran.
        if (updateHelper != null) {
            updateHelper.detachView();
        }
        super.onDestroy();
    }
}
