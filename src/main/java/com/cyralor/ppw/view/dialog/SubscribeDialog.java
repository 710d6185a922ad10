/*
 * Declares a Dialog subclass whose nested Builder builds and returns a CustomInstructDialog from
 * the dialog_subrice layout. create styles the et_name and et_phonenumber text views with
 * ViewUtils.applyTextStyle and sizes the content area to the screen width minus
 * UiUtil.dpToPx(80.0F). It then applies the same theme, dim flag and window animation as the other
 * dialogs here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

public class SubscribeDialog extends Dialog {

    public SubscribeDialog(@NonNull Context context) {
        super(context);
    }

    public SubscribeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SubscribeDialog(@NonNull Context context, boolean cancelable,
                              @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence buttonText;
        private DialogInterface.OnClickListener onConfirmListener;
        private int iconResId;
        private View contentView;
        private boolean cancelOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * No click listeners are attached here, so the dialog shows the layout as inflated.
         */
        public CustomInstructDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomInstructDialog dialog = new CustomInstructDialog(context,
                    R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.dialog_subrice, null);
            TextView lastName = layout.findViewById(R.id.et_name);
            // Both text views get the same ViewUtils text style.
            ViewUtils.applyTextStyle(lastName);

            TextView tvNumber = layout.findViewById(R.id.et_phonenumber);
            ViewUtils.applyTextStyle(tvNumber);
            View contentLayout = layout.findViewById(R.id.cd_dialog_content);
            // set the dialog width
            int width = context.getResources().getDisplayMetrics().widthPixels -
                    UiUtil.dpToPx(80.0F);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Views are looked up and sized on the inflated layout before setContentView makes it
            // the dialog's content.
            dialog.setContentView(layout);
            // Outside taps do not close the dialog, because cancelOnTouchOutside is false and this
            // builder has no setter for it; the back key still cancels.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setWindowAnimations(R.style.CD_Dialog_Anim);
            }

            return dialog;
        }
    }

}
