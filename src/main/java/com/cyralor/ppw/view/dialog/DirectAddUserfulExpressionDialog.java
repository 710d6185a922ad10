/*
 * Shows a dialog with a text field and cancel and save buttons for entering an expression.
 * Builder.create inflates the layout, keeps references to the field and buttons, and wires the
 * clicks. Cancel cancels the dialog, while save only calls the listener passed to create. Callers
 * read the entered text through getEditText after create, typically inside that listener.
 */
package com.cyralor.ppw.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class DirectAddUserfulExpressionDialog extends Dialog {
    public DirectAddUserfulExpressionDialog(@NonNull Context context) {
        super(context);
    }

    public DirectAddUserfulExpressionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DirectAddUserfulExpressionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 自定义Dialog样式-Instruct样式
     */
    public static class Builder {
        private Context context;
        /**
         * The view references are null until create runs, and each call to create replaces them
         * with the views of the newest layout.
         */
        private Button saveButton;
        private Button cancelButton;
        private EditText editText;
        private View contentView;
        private OnClickListener saveListener;
        private boolean canceledOnTouchOutside = false;
        /**
         * Holds the most recently created dialog, which the next call to create overwrites.
         */
        private DirectAddUserfulExpressionDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The width of cd_dialog_content is the screen width minus UiUtil.dpToPx(80f) pixels. The
         * outside-touch flag is always false here because no setter changes it.
         */
        public DirectAddUserfulExpressionDialog create(OnClickListener listener) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dialog = new DirectAddUserfulExpressionDialog(context, R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.dialog_direct_add_userful_expression, null);

            View cdContent = layout.findViewById(R.id.cd_dialog_content);
            int widthPx = context.getResources().getDisplayMetrics().widthPixels - UiUtil.dpToPx(80f);
            cdContent.setLayoutParams(new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT));


            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(true);
            editText = layout.findViewById(R.id.et_content);
            cancelButton = layout.findViewById(R.id.btn_cancel);
            saveButton = layout.findViewById(R.id.btn_save);
            // The final local pins this call's dialog for the lambdas, so they keep acting on it
            // even after a later create replaces the field.
            final DirectAddUserfulExpressionDialog current = dialog;
            cancelButton.setOnClickListener(v -> {
                // cancel goes through the dialog's cancel path, so any cancel listener on the
                // dialog also runs before it is dismissed.
                current.cancel();
            });
            saveButton.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener gets 0 as which, and the dialog stays open unless the listener
                    // closes it.
                    listener.onClick(current, 0);
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setWindowAnimations(R.style.CD_Dialog_Anim);
            }

            return dialog;
        }

        /**
         * Returns null before create has run. After create it returns the field of the last
         * created layout.
         */
        public EditText getEditText() {
            return editText;
        }
    }
}
