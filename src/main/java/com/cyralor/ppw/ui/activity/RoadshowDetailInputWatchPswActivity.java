/*
 * Runs as a dimmed, dialog-like activity that asks for a roadshow watch password and compares it
 * with the password passed in by the caller. The dialog's confirm button works as a two-mode
 * switch keyed on its own label. In confirm mode it checks the input; after a wrong entry it
 * becomes a re-enter button that restores the input field. A correct match or a cancel ends in
 * finishWithResult, which reports the outcome as a boolean extra after a short delay. Back presses
 * are ignored, so the dialog's buttons are the only way out.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.util.InputMethodUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CustomDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;

/**
 * @描述 路演直播输入观看密码页
 */

public class RoadshowDetailInputWatchPswActivity extends BaseActivity {

    public static final String EXTRA_STATE = "KEY_STATE";
    public static final String EXTRA_PSW = "KEY_PSW";
    public static final String EXTRA_RESULT = "KEY_RESULT";

    /**
     * Filled from EXTRA_STATE in initView, and left at -1 when the caller passes none.
     */
    private int state = -1;
    /**
     * The expected password. When it is null, no entered non-empty string equals it, so every
     * attempt counts as wrong.
     */
    private String psw;

    private CustomDialog.AlertBuilder alertBuilder;
    private CustomDialog dialog;

    /**
     * 启动输入观看密码页，结果通过onActivityResult返回（requestCode为100）
     */
    public static void startForResult(Activity activity, int state, String psw) {
        Intent intent = new Intent(activity, RoadshowDetailInputWatchPswActivity.class);
        intent.putExtra(EXTRA_STATE, state);
        intent.putExtra(EXTRA_PSW, psw);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        // Sets the entry animation and a 0.6 window dim while supplying the layout.
        overridePendingTransition(R.anim.activity_gradient_in, 0);
        getWindow().setDimAmount(0.6f);
        return R.layout.activity_update_dialog;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        state = intent.getIntExtra(EXTRA_STATE, state);
        psw = intent.getStringExtra(EXTRA_PSW);

        View inputView = UiUtil.inflateLayout(R.layout.layout_input_roadshow_watch_psw);
        final EditText input = inputView.findViewById(R.id.input);

        alertBuilder = new CustomDialog.AlertBuilder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleText(getString(R.string.roadshow_hint_title_input_watchpsw))
                .setCustomView(inputView)

                .setPositiveTextColor(UiUtil.getColor(R.color.text_666))
                .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard(input);
                        dialog.dismiss();
                        finishWithResult(false);
                    }
                })

                .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The current label tells which mode the button is in, since the same
                        // listener serves both confirm and re-enter.
                        String negativeText = alertBuilder.getNegativeText();

                        if (getString(R.string.sure).equals(negativeText)) {
                            String inputStr = input.getText().toString();
                            if (TextUtils.isEmpty(inputStr)) {
                                // Empty input only shakes the field and leaves the button in
                                // confirm mode.
                                UiUtil.shakeView(input);
                            } else {
                                if (inputStr.equals(psw)) {
                                    hideKeyboard(input);
                                    dialog.dismiss();
                                    // Removes the dim before the success dialog is shown.
                                    getWindow().setDimAmount(0.0f);
                                    // 显示对话框
                                    DialogHelper.showActionOkWithText(getString(R.string.roadshow_hint_watchpsw_ok), new IActionCallback() {
                                        @Override
                                        public void onResult(boolean confirmed) {
                                            finishWithResult(true);
                                        }
                                    });
                                } else {
                                    // On a wrong password, the field is hidden and both the title
                                    // and the button are relabelled, so the next press takes the
                                    // re-enter branch below.
                                    input.setVisibility(View.GONE);
                                    alertBuilder.setTitleString(getString(R.string.roadshow_hint_reinput_title));
                                    alertBuilder.setNegativeText(getString(R.string.roadshow_btn_reinput));
                                }
                            }

                        } else if (getString(R.string.roadshow_btn_reinput).equals(negativeText)) {
                            // Clears the old entry and restores the confirm label, returning the
                            // button to its checking mode.
                            input.setText("");
                            input.setVisibility(View.VISIBLE);
                            alertBuilder.setTitleString(getString(R.string.roadshow_hint_title_input_watchpsw));
                            alertBuilder.setNegativeText(getString(R.string.sure));
                        }
                    }
                });
        dialog = alertBuilder.create();
        dialog.show();
        // 自动弹出键盘
        InputMethodUtil.showKeyboard(input);
    }

    private void finishWithResult(final boolean result) {
        // Finishes after a 250 ms delay. The result code is always RESULT_OK, with EXTRA_RESULT
        // true after a correct password and false after cancel.
        UiUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RESULT, result);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 250L);
    }

    /**
     * 关闭键盘事件
     */
    private void hideKeyboard(View view) {
        InputMethodUtil.hideKeyboard(view);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation on every finish, including those from finishWithResult.
        overridePendingTransition(0, R.anim.activity_gradient_out);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing dialog before the activity goes away, since a dialog left
        // showing on a destroyed activity leaks its window.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            alertBuilder = null;
            dialog = null;
        }
        super.onDestroy();
    }
}
