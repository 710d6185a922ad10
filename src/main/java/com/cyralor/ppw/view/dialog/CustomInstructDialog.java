/*
 * Builds a one-button notice dialog from optional title, text or custom body view, image and
 * button settings. The Builder setters only store values, and create inflates the layout, fills it
 * from those values and returns a new dialog each time it is called. When both text and a body
 * view are set, the text wins and the body view is only added when the text is empty. The button
 * runs the given listener with BUTTON_POSITIVE, or just dismisses the dialog when no listener is
 * set.
 */
package com.cyralor.ppw.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class CustomInstructDialog extends Dialog {
    public CustomInstructDialog(@NonNull Context context) {
        super(context);
    }

    public CustomInstructDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomInstructDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 自定义Dialog样式-Instruct样式
     */
    public static class Builder {
        /**
         * Used for resource strings, the inflater and the display width, so it must stay valid
         * until create has run.
         */
        private Context context;

        private CharSequence title;
        private CharSequence content;
        private View contentView;
        private CharSequence buttonText;
        private OnClickListener confirmListener;
        /**
         * Zero means no image, because the image view is only shown when this is nonzero.
         */
        private int imageRes;
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The resource id is resolved right away, so the stored title is plain text.
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContent(int content) {
            this.content = context.getString(content);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Sets the label and the listener together. Either one can also be set on its own with the
         * two setters below.
         */
        public Builder setButton(String buttonText, OnClickListener confirmListener) {
            this.buttonText = buttonText;
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setButtonText(CharSequence buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setButtonListener(OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setImageResource(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }


        public Builder setCanceledOnTouchOutside(boolean b) {
            canceledOnTouchOutside = b;
            return this;
        }


        /**
         * Each call inflates a fresh layout and dialog. The click lambdas capture that dialog, so
         * they act on the instance returned by this call.
         */
        public CustomInstructDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomInstructDialog dialog = new CustomInstructDialog(context, R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.cd_dialog_instruct_content, null);

            View cdContent = layout.findViewById(R.id.cd_dialog_instruct);
            // The card is as wide as the screen minus UiUtil.dpToPx(80f) pixels. For example, with
            // a 1080 px display and a conversion of 240, the card is 840 px wide.
            int widthPx = context.getResources().getDisplayMetrics().widthPixels - UiUtil.dpToPx(80f);
            cdContent.setLayoutParams(new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);

            //image
            if (imageRes != 0) {
                ImageView imageIv = layout.findViewById(R.id.iv_image);
                imageIv.setVisibility(View.VISIBLE);
                imageIv.setImageResource(imageRes);
            }

            //set button text and listener
            TextView btnIKnow = layout.findViewById(R.id.btnIKnow);
            // An empty or null label keeps the text from the layout.
            if (!TextUtils.isEmpty(buttonText)) {
                btnIKnow.setText(buttonText);
            }
            if (confirmListener != null) {
                // The listener gets the dialog and BUTTON_POSITIVE but the dialog is not dismissed
                // here, so the listener must dismiss it if it should close.
                btnIKnow.setOnClickListener(v -> confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            } else {
                btnIKnow.setOnClickListener(v -> dialog.dismiss());
            }

            //set message
            if (!TextUtils.isEmpty(content)) {
                ((TextView) layout.findViewById(R.id.tv_content)).setText(content);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.ll_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.ll_content))
                        .addView(contentView);
            }

            // The body is set only after every view in the layout has been filled.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The back key can always cancel the dialog, while touches outside only cancel it when
            // the builder flag is true.
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            if (window != null) {
                // The dim flag darkens the screen behind the dialog.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setWindowAnimations(R.style.CD_Dialog_Anim);
            }

            return dialog;
        }
    }
}
