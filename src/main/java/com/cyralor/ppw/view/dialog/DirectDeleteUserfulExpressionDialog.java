/*
 * Builds a themed confirmation dialog that shows one caller-supplied text with a cancel button and
 * a save button. Callers create a Builder with a Context, call createDialog with the confirm
 * listener and the text, then show the returned dialog. getContentText returns a view only after
 * createDialog has run. The save button reports to the listener without closing the dialog, so
 * closing it on confirm is up to the listener.
 */
package com.cyralor.ppw.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class DirectDeleteUserfulExpressionDialog extends Dialog {

    public DirectDeleteUserfulExpressionDialog(@NonNull Context context) {
        super(context);
    }

    public DirectDeleteUserfulExpressionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DirectDeleteUserfulExpressionDialog(@NonNull Context context, boolean cancelable,
                                                  @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds the views of the most recently created dialog; each createDialog call overwrites them.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener onConfirmListener;
        private TextView contentText;
        private View contentView;
        private Button cancelButton;
        private Button saveButton;
        private DirectDeleteUserfulExpressionDialog dialog;
        private boolean cancelOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public DirectDeleteUserfulExpressionDialog createDialog(
                final DialogInterface.OnClickListener onConfirmListener, String content) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DirectDeleteUserfulExpressionDialog(context, R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.dialog_direct_delete_userful_expression, null);
            View contentLayout = layout.findViewById(R.id.cd_dialog_content);
            // set the dialog width
            int width = context.getResources().getDisplayMetrics().widthPixels - UiUtil.dpToPx(80.0F);
            // The content is the screen width minus UiUtil.dpToPx(80.0F) wide; on a 1080 px screen
            // where that call returns 240, it is 840 px wide and as tall as its contents need.
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // cancelOnTouchOutside is always false in this builder, so taps outside do not close
            // the dialog, while setCancelable(true) still lets the back key cancel it.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.setCancelable(true);

            contentText = layout.findViewById(R.id.tv_content);
            cancelButton = layout.findViewById(R.id.btn_cancel);
            saveButton = layout.findViewById(R.id.btn_save);

            contentText.setText(content);
            // Captured so that each button acts on the dialog it was built with, even if a later
            // createDialog call replaces the dialog field.
            final DirectDeleteUserfulExpressionDialog current = dialog;
            cancelButton.setOnClickListener(view -> current.cancel());

            saveButton.setOnClickListener(view -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(current, 1);
                }
            });

            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setWindowAnimations(R.style.CD_Dialog_Anim);
            }

            return dialog;
        }

        public TextView getContentText() {
            return contentText;
        }
    }
}
