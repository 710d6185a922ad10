/*
 * Asks for a roadshow viewing password in a dialog that can't be cancelled and reports through the
 * callback whether the user got in. The confirm button works as a two-state toggle read from its
 * own label. In the "sure" state it checks the input; after a wrong password the dialog switches
 * to a re-input state, whose next tap brings the input field back. Cancel reports false, while a
 * match closes the dialog, shows a short success dialog, and reports true after that.
 */
package com.cyralor.ppw.ui.extra;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CustomDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;

public class WatchPasswordDialog {

    /**
     * Kept as a field so the confirm handler can read and change the dialog's title and button
     * text after the dialog is built.
     */
    private CustomDialog.AlertBuilder builder;

    public void showWatchPasswordInput(final Activity activity, final String serverPsw, final CompletionCallback callback) {
        final View contentView = UiUtil.inflateLayout(R.layout.layout_input_roadshow_watch_psw);
        final EditText input = contentView.findViewById(R.id.input);
        // The cancel button sits in the positive slot (it closes the dialog); the confirm button in
        // the negative slot, which leaves the dialog open for the re-input step.
        builder = new CustomDialog.AlertBuilder(activity)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleText(UiUtil.getString(R.string.roadshow_hint_title_input_watchpsw))
                .setCustomView(contentView)
                .setPositiveTextColor(UiUtil.getColor(R.color._666))
                .setPositiveButton(UiUtil.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeyboardUtils.hideKeyboard(input);
                        dialog.dismiss();

                        callback.onCompleted(false);
                    }
                }).setNegativeButton(UiUtil.getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The current label, compared against the string resources, is the only
                        // record of which state the dialog is in.
                        String buttonText = builder.getNegativeText();
                        if (UiUtil.getString(R.string.sure).equals(buttonText)) {
                            String inputText = input.getText().toString();
                            // Empty input shakes the field and keeps the dialog in the same state.
                            if (TextUtils.isEmpty(inputText)) {
                                UiUtil.shakeView(input);
                                return;
                            }

                            // equals is an exact, case-sensitive match, and a null serverPsw never
                            // matches non-empty input.
                            if (!inputText.equals(serverPsw)) {
                                input.setVisibility(View.GONE);
                                builder.setTitleString(UiUtil.getString(R.string.roadshow_hint_reinput_title));
                                builder.setNegativeText(UiUtil.getString(R.string.roadshow_btn_reinput));
                                return;
                            }

                            KeyboardUtils.hideKeyboard(input);
                            dialog.dismiss();
                            DialogHelper.showActionDialog(UiUtil.getString(R.string.roadshow_hint_watchpsw_ok), new CompletionCallback() {
                                @Override
                                public void onCompleted(boolean flag) {
                                    // The caller learns of success only once the success dialog
                                    // reports completion, and that dialog's flag is ignored.
                                    callback.onCompleted(true);
                                }
                            }, 1000L);
                        } else if (UiUtil.getString(R.string.roadshow_btn_reinput).equals(buttonText)) {
                            input.setText("");
                            input.setVisibility(View.VISIBLE);
                            builder.setTitleString(UiUtil.getString(R.string.roadshow_hint_title_input_watchpsw));
                            builder.setNegativeText(UiUtil.getString(R.string.sure));
                        }
                    }
                });

        builder.create().show();
        KeyboardUtils.showKeyboard(input);
    }
}
