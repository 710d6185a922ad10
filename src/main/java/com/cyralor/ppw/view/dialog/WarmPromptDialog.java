/*
 * Builds a prompt dialog from fluent setters: a title, an optional icon, text or a custom view as
 * the body, and up to two buttons. The setters only store values on the Builder, and create reads
 * them all at once, so calls made after create do not affect that dialog. Each button is hidden
 * when its text is empty, and a button without a listener dismisses the dialog.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

public class WarmPromptDialog extends Dialog {
    public WarmPromptDialog(@NonNull Context context) {
        super(context);
    }

    public WarmPromptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WarmPromptDialog(@NonNull Context context, boolean cancelable,
                               @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence leftText;
        private CharSequence rightText;
        private DialogInterface.OnClickListener leftListener;
        private DialogInterface.OnClickListener rightListener;
        private int iconResId;
        private int leftTextColor;
        private int rightTextColor;
        private View contentView;
        private boolean cancelOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the string at once with context.getString, so an unknown id throws here rather
         * than in create.
         */
        public Builder setTitle(int titleRsid) {
            this.title = context.getString(titleRsid);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Takes a color resource id, which create passes to UiUtil.getColor; 0 keeps the layout's
         * color.
         */
        public Builder setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setContent(int contentRsid) {
            this.content = context.getString(contentRsid);
            return this;
        }

        /**
         * Used only when no content text is set, since create prefers text.
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Sets the text and the listener together; setLeftText changes only the text and keeps any
         * listener.
         */
        public Builder setLeftButton(String leftText,
                                     DialogInterface.OnClickListener onLeftListener) {
            this.leftText = leftText;
            this.leftListener = onLeftListener;
            return this;
        }

        public Builder setRightButton(String rightText, DialogInterface.OnClickListener onRightListener) {
            this.rightText = rightText;
            this.rightListener = onRightListener;
            return this;
        }

        public Builder setLeftText(CharSequence leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            this.rightText = rightText;
            return this;
        }

        /**
         * 0, the default, means no icon, and create then hides iv_image.
         */
        public Builder setIconResource(int resId) {
            this.iconResId = resId;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public WarmPromptDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final WarmPromptDialog dialog = new WarmPromptDialog(context,
                    R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(
                    R.layout.cd_dialog_warm_prompt_content, null);
            FrameLayout frameLayout =
                    layout.findViewById(R.id.cd_dialog_instruct);
            // set the dialog width
            int width = context.getResources().getDisplayMetrics().widthPixels -
                    UiUtil.dpToPx(80.0F);
            // On a 720 px wide screen where UiUtil.dpToPx(80.0F) returns 160, the frame is 560 px
            // wide.
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView titleView = layout.findViewById(R.id.tv_title);
            LinearLayout llLeft = layout.findViewById(R.id.ll_left);
            LinearLayout llRight = layout.findViewById(R.id.ll_right);
            View divider = layout.findViewById(R.id.divider);
            titleView.setText(title);
            ViewUtils.applyTextStyle(titleView);
            ImageView iv_image = layout.findViewById(R.id.iv_image);
            // With an icon, the title's top margin is replaced with UiUtil.dpToPx(60.0F) and its
            // other margins are kept; without one, the image is GONE and the margin is left alone.
            if (iconResId != 0) {
                iv_image.setVisibility(View.VISIBLE);
                iv_image.setImageResource(iconResId);
                LinearLayout.LayoutParams old = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                old.setMargins(old.leftMargin, UiUtil.dpToPx(60.0F), old.rightMargin, old.bottomMargin);
                titleView.setLayoutParams(old);
            } else {
                iv_image.setVisibility(View.GONE);
            }
            TextView leftButton = layout.findViewById(R.id.btnLeft);
            if (!TextUtils.isEmpty(leftText)) {
                leftButton.setText(leftText);
            } else {
                // The divider is hidden when either button is missing, so a single remaining
                // button has no separator; with both texts empty, both button areas are gone.
                llLeft.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            if (leftTextColor != 0)
                leftButton.setTextColor(UiUtil.getColor(leftTextColor));
            if (leftListener != null) {
                // Both buttons pass DialogInterface.BUTTON_POSITIVE as which, so a listener shared
                // by both cannot tell them apart by that argument; the dialog stays open unless
                // the listener closes it.
                leftButton.setOnClickListener(v -> leftListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            } else {
                leftButton.setOnClickListener(v -> dialog.dismiss());
            }
            TextView rightButton = layout.findViewById(R.id.btnRight);
            if (!TextUtils.isEmpty(rightText)) {
                rightButton.setText(rightText);
            } else {
                llRight.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            if (rightTextColor != 0)
                rightButton.setTextColor(UiUtil.getColor(rightTextColor));
            if (rightListener != null) {
                rightButton.setOnClickListener(v -> rightListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            } else {
                rightButton.setOnClickListener(v -> dialog.dismiss());
            }
            // Text content wins: a non-empty content string goes through HtmlUtils.fromHtml into
            // tv_content, and any custom view is ignored. Only when the text is empty is
            // ll_content cleared and the custom view added; with neither set, tv_content is left
            // as inflated.
            if (!TextUtils.isEmpty(content)) {
                TextView contentView = (TextView) layout
                        .findViewById(R.id.tv_content);
                contentView.setText(HtmlUtils.fromHtml(content.toString()));
            } else if (this.contentView != null) {
                LinearLayout contentLayout = (LinearLayout) layout
                        .findViewById(R.id.ll_content);
                contentLayout.removeAllViews();
                // addView throws IllegalStateException if the view already has a parent, so a
                // custom view cannot be used in a second create call without first being removed
                // from the earlier dialog.
                contentLayout.addView(this.contentView);
            }
            dialog.setContentView(layout);
            // cancelOnTouchOutside defaults to false, so outside taps close the dialog only after
            // setCancelOnTouchOutside(true); the back key always cancels because cancelable is set
            // to true.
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
