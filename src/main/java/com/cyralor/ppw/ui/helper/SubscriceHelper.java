/*
 * Shows a centred dialog asking for a name and a phone number, prefilled from the logged-in user,
 * and posts the entered details to ApiUrls.subscribeApply as a subscription request.
 * showSubscribeDialog must run first: it creates the dialog and the two EditText fields that both
 * submit methods read. Its submit button calls the caller's callback with true only once both
 * fields pass validation. The caller then sends the request with submitSubscribe or
 * submitRoadshowSubscribe, which close the dialog on status 0, open login on 4092 and otherwise
 * show the server message. A text watcher keeps the phone number in 3-4-4 groups.
 */
package com.cyralor.ppw.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.avalidations.EditTextRule;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.rules.NameValidator;
import com.cyralor.ppw.util.avalidations.rules.StrictMobileValidator;
import com.cyralor.ppw.view.ClearEditText;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubscriceHelper extends TaggedDestroyable {
    
    /**
     * Rebuilt by initValidator for each new dialog and read by the submit button's listener.
     */
    private EditTextValidator validator;
    private TextView submitButton;
    private Context context;
    private Dialog dialog;

    /* 用来设置显示到 EditText 中的内容 */
    private ClearEditText nameEdit;
    private ClearEditText phoneEdit;
    private ImageView closeButton;

    public SubscriceHelper(Context context) {
        this.context = context;
    }

    public void showSubscribeDialog(String eventInfo, CompletionCallback callback) {
        // A dialog already on screen is left as it is. Otherwise a new one is built, and the field
        // references move to the new views.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
            View view = UiUtil.inflateLayoutFrom(this.context, R.layout.dialog_subrice);
            closeButton = view.findViewById(R.id.iv_close);
            nameEdit = view.findViewById(R.id.et_name);
            phoneEdit = view.findViewById(R.id.et_phonenumber);
            submitButton = view.findViewById(R.id.btn_submit);
            dialog.setContentView(view);

            // The dialog is shown and wired up only when it has a window.
            if(dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // Full width, content height, centred on screen.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(layoutParams);

                dialog.show();
                // fillUserInfo sets the text before initValidator attaches the phone watcher, so
                // the prefilled number is not reformatted by that watcher.
                fillUserInfo();
                initValidator();
                KeyboardUtils.showKeyboard(nameEdit);

                submitButton.setOnClickListener(view1 -> {
                    // This listener sends no request. It only reports true when both fields pass,
                    // and does nothing for invalid input.
                    if (validator.isValid()) {
                        callback.onCompleted(true);
                    }
                });

                closeButton.setOnClickListener(view12 -> {
                    KeyboardUtils.hideKeyboard(nameEdit);
                    dialog.cancel();
                });
            }
        }
    }
    
    private void initValidator() {
        validator = new EditTextValidator(context);
        validator.setSubmitView(submitButton);
        validator.addRule(new EditTextRule(nameEdit, new NameValidator()));
        validator.addRule(new EditTextRule(phoneEdit, new StrictMobileValidator()));
        validator.start();
        phoneEdit.addTextChangedListener(phoneWatcher);
    }
    
    /**
     * Reads the fields of the dialog created by showSubscribeDialog, so that method must have run
     * first. eventInfo becomes the title and url the source_url.
     */
    public void submitSubscribe(String eventInfo, String url, final CompletionCallback callback) {

        String apiUrl = (ApiUrls.subscribeApply);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("title",eventInfo);
        params.put("user_name", nameEdit.getText().toString().trim());
        // Removes the spaces the watcher inserts, e.g. "123 4567 8901" becomes "12345678901".
        params.put("phone", phoneEdit.getText().toString().replace(" ", ""));
        params.put("source_url", url);

        HttpManager.postForm(apiUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onCompleted(false);
                UserUtils.showThrowableMessage(e);
            }

            public void handleResponse(String response){
                // The reply arrives as a raw string and is parsed here. A reply that cannot be
                // parsed goes through onFailure, so the callback receives false.
                BaseResponse baseResponse = JsonManager.fromJson(response, BaseResponse.class);
                if (baseResponse == null ) {
                    onFailure(new RuntimeException("数据解析异常"));
                }  else {
                    // On success the form closes and the callback is handed to the timed dialog
                    // instead of being called here.
                    if (baseResponse.getStatus() == 0) {
                        if (dialog != null){
                            dialog.cancel();
                        }
                        DialogHelper.showTimedActionDialog(R.drawable.icon_collection_success,baseResponse.getMsg(),callback,  -1L);
                    } else if (baseResponse.getStatus() == 4092) {
                        Activity topActivity = MyApp.getInstance().getTopActivity();
                        if (topActivity == null || !LoginActivity.class.getSimpleName().equals(topActivity.getClass().getSimpleName())) {
                            Intent intent = new Intent(UiUtil.getAppContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            UiUtil.getAppContext().startActivity(intent);
                            UserUtils.logout();
                        }
                    }else if (baseResponse.getStatus() == 4000) {
                        // 4000 reports false and shows the server message with the same icon while
                        // the form stays open.
                        callback.onCompleted(false);
                        DialogHelper.showTimedActionDialog(R.drawable.icon_collection_success,baseResponse.getMsg(),null,-1L);
                    } else {
                        // Any other status only shows the message as a toast; the callback is not
                        // called and the form stays open.
                        UiUtil.showToast(baseResponse.getMsg());
                    }
                }
            }
        });

    }

    /**
     * The title is "路演:" + eventInfo + ":" + data, and source_url is the endpoint with its
     * question mark removed. All spaces are stripped from the phone, as in submitSubscribe.
     */
    public void submitRoadshowSubscribe(String eventInfo,String data, final CompletionCallback callback){

        String url = StringUtils.removeQuestionMark(ApiUrls.subscribeApply);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("title","路演:"+eventInfo+":"+data);
        params.put("user_name", nameEdit.getText().toString().trim());
        params.put("phone", phoneEdit.getText().toString().replace(" ", ""));
        params.put("source_url", url);

        // Posts to the same endpoint as submitSubscribe; only title and source_url differ.
        HttpManager.postForm(ApiUrls.subscribeApply, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onFailure(Exception e) {
                // Unlike submitSubscribe, a failure does not call the callback, and a reply that
                // cannot be parsed is passed over without any message.
                UserUtils.showThrowableMessage(e);
            }

            public void handleResponse(String response){
                BaseResponse baseResponse = JsonManager.fromJson(response, BaseResponse.class);
                if (baseResponse != null ) {
                    if (baseResponse.getStatus() == 0) {
                        if (dialog != null){
                            dialog.cancel();
                        }
                        DialogHelper.showTimedActionDialog(R.drawable.icon_collection_success,baseResponse.getMsg(),callback,  -1L);
                    } else if (baseResponse.getStatus() == 4092) {
                        Activity topActivity = MyApp.getInstance().getTopActivity();
                        if (topActivity == null || !LoginActivity.class.getSimpleName().equals(topActivity.getClass().getSimpleName())) {
                            Intent intent = new Intent(UiUtil.getAppContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            UiUtil.getAppContext().startActivity(intent);
                            UserUtils.logout();
                        }
                    }else if (baseResponse.getStatus() == 4000) {
                        // Here 4000 shows the message but does not report false to the callback.
                        DialogHelper.showTimedActionDialog(R.drawable.icon_collection_success,baseResponse.getMsg(),null,-1L);
                    } else {
                        UiUtil.showToast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    private void fillUserInfo() {
        String realName = UserState.getIdentityName();
        // The name is prefilled only when it is non-empty and contains no "u" or "U"; otherwise
        // the field is cleared.
        if (!TextUtils.isEmpty(realName)) {
            if (realName.contains("u") || realName.contains("U")) {
                nameEdit.setText("");
            }
            else {
                nameEdit.setText(realName);
                nameEdit.setSelection(nameEdit.getText().length());
            }
        } else {
            nameEdit.setText("");
        }
        try {
            // A null anywhere along this chain is caught and only logged, and the phone field is
            // left unchanged.
            String accountPhone = UserUtils.getLoginUserInfo().getData().getAccount_dic().getAccount_phone();
            StringBuilder phone = new StringBuilder();
            // An 11-character number is split 3-4-4, e.g. "12345678901" is shown as "123 4567
            // 8901". Other lengths are shown as stored.
            if (accountPhone.length() == 11){
                phone.append(accountPhone.substring(0,3)).append(" ")
                        .append(accountPhone.substring(3,7)).append(" ")
                        .append(accountPhone.substring(7, accountPhone.length()));
                phoneEdit.setText(phone.toString());
            } else {
                phoneEdit.setText(accountPhone);
            }
            phoneEdit.setSelection(phoneEdit.getText().length());
        } catch (Exception e) {
            LogUtils.v(TAG, e.getMessage());
        }
    }

    /* 输入手机号时按 3-4-4 的格式插入空格 */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change of the phone field, including changes made by this watcher's
            // own setText.
            if (s == null || s.length() == 0) return;
            StringBuilder sb = new StringBuilder(s.toString());
            // While characters are added, which is when before is 0, a space is appended once the
            // text reaches 3 or 8 characters. For example, typing "123" becomes "123 ".
            if (before == 0) {
                if (sb.length() == 3 || sb.length() == 8) {
                    sb.append(' ');
                }
            }
            // At 4 or 9 characters with no space before the last character, one is inserted; e.g.
            // "1234" becomes "123 4". After a deletion leaves "123 ", the trailing space stays.
            if (sb.length() == 4 || sb.length() == 9) {
                if (sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
            // setText runs only when the text actually changed, because it re-enters this watcher.
            // The second pass finds nothing to change, which ends the loop, and the cursor moves
            // to the end.
            if (!sb.toString().equals(s.toString())) {
                phoneEdit.setText(sb.toString());
                phoneEdit.setSelection(sb.toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * No cleanup is done here, and the dialog is not dismissed.
     */
    @Override
    public void onDestroy() {

    }
}
