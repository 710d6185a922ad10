/*
 * Builds a two-button dialog with a title, an optional image, and either HTML-formatted text or a
 * custom body view. The Builder setters only store values, and create inflates the risk-grade
 * layout, fills it and returns a new dialog each time. Each button takes an optional label, colour
 * resource and listener. Without a listener a button only dismisses the dialog. Both listeners are
 * called with BUTTON_POSITIVE, so a single listener shared by both buttons cannot tell them apart
 * through its which argument.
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
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.UiUtil;

public class CustomRiskGradeDialog extends Dialog {
    public CustomRiskGradeDialog(@NonNull Context context) {
        super(context);
    }

    public CustomRiskGradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomRiskGradeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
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
         * leftColor and rightColor hold colour resource ids, not colour values, because create
         * resolves them through UiUtil.getColor. Zero keeps the layout's colour.
         */
        private int leftColor;
        private int rightColor;
        private CharSequence rightText;
        private OnClickListener leftListener;
        private OnClickListener rightListener;
        /**
         * Zero means no image, because the image view stays hidden unless this is nonzero.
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

        public Builder setLeftText(CharSequence leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * The resource id is resolved at once, so later locale or resource changes do not affect
         * the stored text.
         */
        public Builder setContent(int content) {
            this.content = context.getString(content);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Sets the left label and listener together, while setLeftText changes only the label.
         */
        public Builder setLeftButton(String leftText, OnClickListener listener) {
            this.leftText = leftText;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String rightText, OnClickListener listener) {
            this.rightText = rightText;
            this.rightListener = listener;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            this.rightText = rightText;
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
         * Each call inflates a fresh layout and dialog, and the click lambdas close over that
         * dialog.
         */
        public CustomRiskGradeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomRiskGradeDialog dialog = new CustomRiskGradeDialog(context, R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.cd_dialog_risk_grade_content, null);

            // The card id is looked up inside the risk-grade layout, so that layout must define
            // it. The card width is the screen width minus UiUtil.dpToPx(80f) pixels.
            View cdContent = layout.findViewById(R.id.cd_dialog_instruct);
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
            TextView btnLeft = layout.findViewById(R.id.btnLeft);
            // An empty or null label keeps the layout's text.
            if (!TextUtils.isEmpty(leftText)) {
                btnLeft.setText(leftText);
            }
            if (leftColor != 0) {
                btnLeft.setTextColor(UiUtil.getColor(leftColor));
            }
            if (leftListener != null) {
                // The left button also reports BUTTON_POSITIVE, and the dialog stays open unless
                // the listener dismisses it.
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
                // Same as the left button: the listener gets BUTTON_POSITIVE and must dismiss the
                // dialog itself.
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

            // Non-empty content is turned to a String before HtmlUtils.formatHtml, so any spans in
            // a styled CharSequence are dropped and only HTML markup in the text is applied. A
            // body view replaces the children of ll_content only when the content is empty.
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
