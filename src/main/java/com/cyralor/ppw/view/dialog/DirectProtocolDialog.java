/*
 * Builds a dialog that shows the direct_protocol string resource, passed through
 * HtmlUtils.fromHtml, in one of two button arrangements chosen by type. With type 0 it shows a
 * left and a right button that report to the caller's listeners. With any other type it shows only
 * the right button, relabeled, which cancels the dialog. In the type 0 arrangement neither button
 * dismisses the dialog, so the listeners decide when it closes.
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
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.UiUtil;

/**
 * Protocol dialog.
 */

public class DirectProtocolDialog extends Dialog {

    public DirectProtocolDialog(@NonNull Context context) {
        super(context);
    }

    public DirectProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DirectProtocolDialog(@NonNull Context context, boolean cancelable,
                                   @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener onConfirmListener;
        private Button leftButton;
        private Button rightButton;
        private View contentView;
        private DirectProtocolDialog dialog;
        private boolean cancelOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * In type 0 both listeners are called without a null check, so they must be non-null
         * before their buttons are tapped. In other types neither listener is used, and null is
         * accepted.
         */
        public DirectProtocolDialog createDialog(final DialogInterface.OnClickListener rightListener, final
        DialogInterface.OnClickListener leftListener, int type) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DirectProtocolDialog(context, R.style.CD_Dialog_Theme);
            View layout = inflater.inflate(R.layout.cd_dialog_direct_protocol, null);
            View contentLayout = layout.findViewById(R.id.cd_dialog_instruct);
            // set the dialog width
            int width = context.getResources().getDisplayMetrics().widthPixels - UiUtil.dpToPx(80.0F);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    width, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView  btnRight = layout.findViewById(R.id.btnRight);
            TextView  btnLeft = layout.findViewById(R.id.btnLeft);
            TextView  tvContent = layout.findViewById(R.id.tv_content);
            LinearLayout  llLeft = layout.findViewById(R.id.ll_left);
            View      viewLine = layout.findViewById(R.id.view_line);
            tvContent.setText(HtmlUtils.fromHtml(UiUtil.getString(R.string.direct_protocol)));
            if (type == 0) {
                // Each click passes the builder's current dialog with which set to 0 and leaves it
                // open.
                btnRight.setOnClickListener(v -> rightListener.onClick(dialog, 0));
                llLeft.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                // After the left listener runs, the right button is relabeled and recolored in
                // place, so the same dialog keeps the changed right button from then on; its click
                // handler stays rightListener.
                btnLeft.setOnClickListener(v -> {
                    leftListener.onClick(dialog, 0);
                    btnRight.setText("同意");
                    btnRight.setTextColor(UiUtil.getColor(R.color.blue_3272f5));
                });
            } else {
                // Hiding both ll_left and view_line leaves the right button as the only action.
                llLeft.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                btnRight.setText("我已阅读并同意以上协议");
                btnRight.setTextColor(UiUtil.getColor(R.color.accent));
                // cancel() fires any cancel or dismiss listener the caller set on the returned
                // dialog; in this arrangement the two listener arguments are ignored.
                btnRight.setOnClickListener(v -> dialog.cancel());
            }

            dialog.setContentView(layout);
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
