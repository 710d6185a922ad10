/*
 * Screen where the user enters or edits an account name and saves it. initViews fills the field
 * from the intent extra and sets up a validator that checks the field against a not-blank rule and
 * is given the save button as its submit view. Tapping save rechecks the validator, shows loading
 * and passes the text to an AccountNameHelper, which reports back through onModifySuccess or
 * onModifyFailed. Success posts a NameEvent with the field's text and leaves the screen; failure
 * hides loading and toasts a message only if one is given.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.NameEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.AccountNameCallback;
import com.cyralor.ppw.ui.helper.AccountNameHelper;
import com.cyralor.ppw.util.EditTextUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.EditTextRule;
import com.cyralor.ppw.util.avalidations.rules.NotBlankValidator;
import com.cyralor.ppw.view.InputEditText;

/**
 * 用户名设置或修改页
 */

public class UserNameSetOrUpdateActivity extends BaseActivity implements AccountNameCallback {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.it_userName)
    InputEditText itUserName;
    @BindView(R.id.btn_save)
    TextView btnSave;


    /**
     * Built in initViews and checked again on each save tap.
     */
    private EditTextValidator validator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_name_set_or_update;
    }

    @Override
    protected void initViews() {
        EditTextUtils.attach(itUserName.getEditText(), this);

        // Prefills the field when the caller passed a current name; a null or empty extra leaves
        // it blank, so the not-blank rule fails until the user types.
        String data = getIntent().getStringExtra("key_intent_jump_data");
        if (!TextUtil.isEmptyOrNull(data)) {
            itUserName.getEditText().setText(data);
        }

        validator = new EditTextValidator(this);
        validator.setSubmitView(btnSave);
        validator.add(new EditTextRule(itUserName.getEditText(), new NotBlankValidator()));
        // Runs the rules once against the prefilled text, so the initial state is checked before
        // any edit.
        validator.validate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-in and page-out are recorded under the same route in onResume and onPause, so each
        // visible span is paired.
        TrackManager.addPageIn(AppRoutes.memberUpdateNickname);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.memberUpdateNickname);
    }

    @Override
    public void onModifySuccess(BaseResponse response) {
        // Returning early on a finishing or destroyed activity avoids touching views, toasting or
        // navigating back a second time.
        if (isFinishing() || isDestroyed()) return;
        hideLoading();
        // The event carries the field's current text rather than anything from the response, so
        // listeners see exactly what was submitted.
        EventManager.post(new NameEvent(itUserName.getText().toString()));
        if (!TextUtil.isEmptyOrNull(response.getMsg())) {
            UiUtil.showToast(response.getMsg());
        }
        onBackPressed();
    }

    @Override
    public void onModifyFailed(String exceptionMsg) {
        if (isFinishing() || isDestroyed()) return;
        hideLoading();
        // A null or empty message only hides loading, with no toast.
        if (TextUtil.isEmptyOrNull(exceptionMsg)) {
            return;
        }
        UiUtil.showToast(exceptionMsg);
    }

    @OnClick({R.id.iv_title_left_1, R.id.btn_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.btn_save:
                // Rechecks the rule at tap time; an invalid field shows the error toast and sends
                // no request.
                if (!validator.isValid()) {
                    UiUtil.showToast(UiUtil.getString(R.string.userName_error));
                    return;
                }
                showLoading();
                // A new helper is made per tap with this activity as its callback; tracking events
                // are recorded right after the request is started.
                new AccountNameHelper(this).modifyAccountName(itUserName.getEditText().getText().toString());
                TrackManager.addEvent(AppRoutes.code112017);
                AnalyticsManager.trackEvent("MineModifyAccountSave");
                break;
            default:
                break;
        }
    }
}
