/*
 * Collects a name, a phone number and one of two preset questions, then posts them to the
 * dingzhiSubmit endpoint. The constructor inflates the layout and calls initViews, which wires the
 * close and submit buttons, both text watchers and the radio group, and prefills name and phone
 * from the logged-in user where it can. A radio change updates questionType and logs an event. A
 * submit click validates the input, shows a loading HUD and sends the request; on success the
 * dialog closes and the server message is shown. show and dismissDialog log page-in and page-out
 * for the same route.
 */
package com.cyralor.ppw.view.dialog.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.ApiManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.dialog.lib.KProgressHUD;

import java.util.LinkedHashMap;
import java.util.Map;

public class HomeDingzhiDialog extends Dialog implements TextWatcher, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {
    private Activity activity;
    private View contentView;
    private EditText nameInput, phoneInput;
    private TextView commitButton;

    /**
     * Holds 1 for the first radio question, 2 for the second, and -1 for any other id.
     * submitRequest sends the second question's text for every value other than 1.
     */
    private int questionType = 1;

    /**
     * Text color of the submit button while either field is empty. The button still stays
     * clickable, and onClick does its own checks.
     */
    private static final int disabledTextColor = 0x7FFFFFFF;

    @SuppressLint("InflateParams")
    public HomeDingzhiDialog(Activity ctx) {
        super(ctx, R.style.CD_Dialog_Theme);
        this.activity = ctx;
        contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_content_home_dingzhi, null);
        initViews();
        setContentView(contentView);
        setCanceledOnTouchOutside(false);//手指触碰到外部区域是否自动关闭对话框
        setCancelable(false);//手指是否能操作返回键关闭

        Window win = getWindow();
        if (win != null) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = win.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(layoutParams);
            win.setGravity(Gravity.CENTER);
            win.setWindowAnimations(R.style.CD_Dialog_Anim);
        }
    }

    public void initViews() {
        RadioGroup radioGroup = contentView.findViewById(R.id.rg);

        nameInput = contentView.findViewById(R.id.mInputName);
        phoneInput = contentView.findViewById(R.id.mInputPhone);
        commitButton = contentView.findViewById(R.id.mBtnCommit);

        contentView.findViewById(R.id.mBtnClose).setOnClickListener(this);
        commitButton.setOnClickListener(this);
        nameInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);

        // clearCheck and check run before the listener is attached. Selecting the default question
        // therefore logs no event and leaves questionType at 1.
        radioGroup.clearCheck();
        radioGroup.check(R.id.rg_q1);//默认选择的是问句 1
        radioGroup.setOnCheckedChangeListener(this);

        String name = "", phone = "";
        // An exception in the name chain skips the phone lookup too. Whatever was assigned before
        // the throw is kept, and the rest stays as empty strings, leaving those inputs blank.
        try {
            name = UserState.getAuthInfo().getInfo_dic().getIdentity_name();
            phone = UserUtils.getLoginUserInfo().getData().getAccount_dic().getAccount_phone();
        } catch (Exception e) {
            LogUtils.e("msg", e.getMessage());
        }
        if (!TextUtils.isEmpty(name)) {
            nameInput.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }
        nameInput.requestFocus();
        // Puts the cursor after any prefilled name, for example at index 3 for a three-character
        // name, or at 0 when the name is empty.
        nameInput.setSelection(TextUtils.isEmpty(name) ? 0 : name.length());

        questionType = 1;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the first option, including the -1 returned for an unknown id, logs
        // the second question's event code.
        questionType = typeFromId(checkedId);
        if (questionType == 1) {
            TrackManager.addEvent(AppRoutes.code100043);
        } else {
            TrackManager.addEvent(AppRoutes.code100044);
        }
    }

    private int typeFromId(int id) {
        if (id == R.id.rg_q1) {
            return 1;
        } else if (id == R.id.rg_q2) {
            return 2;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnClose://关闭
                // Hides the keyboard before the dialog goes away. dismissDialog then also logs the
                // page-out.
                KeyboardUtils.hideSoftInput(v);
                dismissDialog();
                break;

            case R.id.mBtnCommit://提交数据
                // The name only has to be non-blank after trimming, while the phone must also pass
                // TextUtil.isPhoneNumber. Each failure shows a toast and returns without sending
                // anything.
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    UiUtil.showToast("请输入姓名");
                    return;
                }
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !TextUtil.isPhoneNumber(phone)) {
                    UiUtil.showToast("请输入正确手机号");
                    return;
                }
                KeyboardUtils.hideSoftInput(v);//隐藏软键盘
                submitRequest(name, phone);
                // The order-submit event is recorded as soon as the request is handed off. The
                // matching success event is recorded only in onSuccess.
                SCTrackManager.trackOrderSubmit(SCTrack.ORDER_TYPE.CALLSERVICE, "预约通话");
                break;
        }
    }

    private void submitRequest(String name, String phone) {
        // Each of the two callbacks below dismisses this HUD.
        final KProgressHUD progressHud = DialogHelper.createLoadingHud(activity).setDimAmount(0.5f);
        progressHud.show();

        // For example, questionType 2 sends the text of home_dingzhi_q2 as the title, and so does
        // -1.
        int questionStrId = questionType == 1 ? R.string.home_dingzhi_q1 : R.string.home_dingzhi_q2;
        String question = UiUtil.getString(questionStrId);

        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("title", question);
        params.put("user_name", name);
        params.put("phone", phone);
        params.put("source_url", ApiUrls.sourceUrl);
        ApiManager.sendRequest(ApiUrls.dingzhiSubmit, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                progressHud.dismiss();
                // On success the form closes and the server's msg goes to an action dialog with a
                // 1500 ms value. On failure the form stays open with its input so the user can
                // retry, and the error goes to UserUtils.handleError.
                dismissDialog();
                DialogHelper.showActionDialog(response.getMsg(), null, 1500L);
                SCTrackManager.trackOrderSuccess(SCTrack.ORDER_TYPE.CALLSERVICE, "预约通话");
            }

            @Override
            public void onFailure(Exception error) {
                progressHud.dismiss();
                UserUtils.handleError(error);
            }
        });

        // Logged right after sendRequest returns, without waiting for either callback.
        TrackManager.addEvent(AppRoutes.code100045);
    }

    @Override
    public void show() {
        super.show();
        // A page url, paired with addPageOut in dismissDialog (TrackManager.addEvent takes an event code).
        TrackManager.addPageIn(AppRoutes.pageCustomized);
    }

    private void dismissDialog() {
        // Every close path in this class uses this method instead of dismiss(), so each page-in
        // logged by show gets a matching page-out.
        dismiss();
        TrackManager.addPageOut(AppRoutes.pageCustomized);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The null check guards calls made before commitButton is assigned. Untrimmed text is
        // checked here, so whitespace-only input brightens the button even though onClick will
        // reject it.
        if (commitButton != null) {
            String name = nameInput.getText().toString();
            String phone = phoneInput.getText().toString();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                commitButton.setTextColor(Color.WHITE);
            } else {
                commitButton.setTextColor(disabledTextColor);
            }
        }
    }
}
