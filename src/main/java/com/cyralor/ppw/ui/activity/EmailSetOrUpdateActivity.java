/*
 * Screen where the user enters or changes an account email. The field is prefilled from the
 * "key_intent_jump_data" intent extra, and a validator with a not-empty rule is tied to the save
 * button. Save sends the address through EmailModifyPresenter. On success the screen posts the
 * entered text as a StringEvent, shows the server message, and goes back. Page entry and exit are
 * reported to TrackManager in onResume and onPause.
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
import com.cyralor.ppw.constant.TrackCodes;
import com.cyralor.ppw.event.StringEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.EmailModifyPresenter;
import com.cyralor.ppw.ui.helper.EmailModifyView;
import com.cyralor.ppw.util.EditTextUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.EditTextRule;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.rules.NotEmptyValidator;
import com.cyralor.ppw.view.InputEditText;

/**
 * 电子邮件设置或修改
 */

public class EmailSetOrUpdateActivity extends BaseActivity implements EmailModifyView {
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.it_email)
    InputEditText itEmail;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Created in initData, and its listeners are bound there. Save relies on it having been built
     * first.
     */
    private EditTextValidator emailValidator;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_set_or_update;
    }

    @Override
    protected void initData() {
        EditTextUtils.setupEditText(itEmail.getEditText(), this);
        String email = getIntent().getStringExtra("key_intent_jump_data");
        if (!TextUtil.isEmptyOrNull(email)) {
            itEmail.getEditText().setText(email);
        }
        emailValidator = new EditTextValidator(this);
        emailValidator.addField(new EditTextRule(itEmail.getEditText(),
                new NotEmptyValidator()));

        emailValidator.setTargetView(btnSave);
        emailValidator.bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackManager.addPageIn(TrackCodes.memberUpdateEmail);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(TrackCodes.memberUpdateEmail);
    }


    @OnClick({R.id.iv_title_left_1, R.id.btn_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.btn_save:
                if (!emailValidator.validateAll()) {
                    UiUtil.showToast(UiUtil.getString(R.string.email_error));
                    return;
                }
                showLoading();
                EmailModifyPresenter presenter = new EmailModifyPresenter(this);
                String email = itEmail.getEditText().getText().toString();
                presenter.modifyAccountEmail(email);

                TrackManager.addEvent(TrackCodes.code112020);
                AnalyticsManager.trackEvent("MineModifyEmailSave");
                break;
        }
    }

    @Override
    public void onModifySuccess(BaseResponse response) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        EventManager.post(new StringEvent(itEmail.getText().toString()));
        hideLoading();
        if (!TextUtil.isEmptyOrNull(response.getMsg()))
            UiUtil.showToast(response.getMsg());
        //绑定或修改邮件成功
        onBackPressed();
    }

    @Override
    public void onModifyError(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        if (!TextUtil.isEmptyOrNull(msg))
            UiUtil.showToast(msg);
    }
}
