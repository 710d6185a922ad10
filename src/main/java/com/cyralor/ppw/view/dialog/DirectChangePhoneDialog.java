/*
 * Builds a two-button dialog whose title shows a phone number with its middle digits masked.
 * create takes the number and both listeners directly, and the other values come from the Builder
 * setters. Buttons without a listener just dismiss the dialog, and the body shows HTML-formatted
 * content or, when that is empty, a custom view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

public class DirectChangePhoneDialog extends Dialog {
    public DirectChangePhoneDialog(@NonNull Context context) {
        super(context);
    }

    public DirectChangePhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DirectChangePhoneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 自定义Dialog样式-Instruct样式
     */
    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence content;
        private View contentView;
        private CharSequence leftText;
        /**
         * leftColor and rightColor are colour resource ids that create resolves with
         * UiUtil.getColor. Zero leaves the layout's colour.
         */
        private int leftColor;
        private int rightColor;
        private CharSequence rightText;
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setLeftColor(int colorId) {
            this.leftColor = colorId;
            return this;
        }

        public Builder setRightColor(int colorId) {
            this.rightColor = colorId;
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

        public Builder setCanceledOnTouchOutside(boolean b) {
            canceledOnTouchOutside = b;
            return this;
        }


        /**
         * Each call inflates a fresh layout and dialog, and the click lambdas capture that dialog.
         */
        public DirectChangePhoneDialog create(String phone, OnClickListener leftListener, OnClickListener rightListener) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final DirectChangePhoneDialog dialog = new DirectChangePhoneDialog(context, R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.cd_dialog_direct_change_phone, null);

            View cdContent = layout.findViewById(R.id.cd_dialog_instruct);
            int widthPx = context.getResources().getDisplayMetrics().widthPixels - UiUtil.dpToPx(80f);
            cdContent.setLayoutParams(new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT));

            // When TextUtil.isEmptyOrNull reports the number as empty, the title keeps its layout
            // text.
            if (!TextUtil.isEmptyOrNull(phone)) {
                // Keeps the first three characters, inserts four asterisks and resumes at index 7.
                // For example, "13812345678" becomes "138****5678". A number shorter than 7
                // characters makes substring throw StringIndexOutOfBoundsException.
                String str = "对方的电话：" + phone.substring(0, 3) + "****" + phone.substring(7);
                ((TextView) layout.findViewById(R.id.tv_title)).setText(str);
            }
            //set button text and listener
            TextView btnLeft = layout.findViewById(R.id.btnLeft);
            // An empty or null label keeps the layout's text.
            if (!TextUtils.isEmpty(leftText)) {
                btnLeft.setText(leftText);
            }
            if (leftColor != 0) {
                btnLeft.setTextColor(UiUtil.getColor(leftColor));
            }
            if (leftListener != null) {
                // Both buttons report BUTTON_POSITIVE and leave the dialog open unless the
                // listener dismisses it.
                btnLeft.setOnClickListener(v -> leftListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            } else {
                btnLeft.setOnClickListener(v -> dialog.dismiss());
            }

            TextView btnRight = layout.findViewById(R.id.btnRight);
            if (!TextUtils.isEmpty(rightText)) {
                btnRight.setText(rightText);
            }
            if (rightColor != 0) {
                btnRight.setTextColor(UiUtil.getColor(rightColor));
            }
            if (rightListener != null) {
                // Because both buttons report BUTTON_POSITIVE, a listener shared by both cannot
                // tell them apart through which.
                btnRight.setOnClickListener(v -> rightListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            } else {
                btnRight.setOnClickListener(v -> dialog.dismiss());
            }

            //set message
            if (!TextUtils.isEmpty(content)) {
                ((TextView) layout.findViewById(R.id.tv_content)).setText(HtmlUtils.formatHtml(content.toString()));
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.ll_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.ll_content))
                        .addView(contentView);
            }

            // Non-empty content is shown through HtmlUtils.formatHtml after toString, so any spans
            // are dropped. A body view only replaces ll_content's children when the content is
            // empty.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The back key always cancels, while outside touches follow the builder flag, which is
            // false by default.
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
