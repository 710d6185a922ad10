/*
 * Wraps a CommonDialog that shows a fingerprint prompt. show builds a fresh view on each call,
 * wires its buttons and its dismissal to an optional DialogListener, and starts with an info tip.
 * showMessage then recolours and replaces the tip text as authentication progresses, so it needs
 * show to have run first to bind tipText. dismissDialog closes the dialog only if it is showing.
 */
package com.cyralor.ppw.util.fingerprint;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CommonDialog;

public class FingerprintDialog {

    /**
     * These view fields are reassigned on every show call and stay null before the first one.
     */
    private Activity activity;
    private DialogListener listener;
    private CommonDialog dialog;
    private TextView cancelButton; //退出验证
    private TextView gotoPasswordButton;
    private TextView tipText;
    private View dividerLine;

    /**
     * Message types for showMessage; ERROR and WARNING render the same way, and any other number
     * is ignored.
     */
    public static final int TYPE_INFO = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_WARNING = 3;
    public static final int TYPE_SUCCESS = 4;

    public void setListener(DialogListener l) {
        listener = l;
    }

    public FingerprintDialog(final Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Closes a dialog left from an earlier show before replacing it, so only one is on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_fingerprint_layout, null);
        cancelButton = contentView.findViewById(R.id.cd_btn_cancel);
        gotoPasswordButton = contentView.findViewById(R.id.cd_btn_goto_use_pwd);
        tipText = contentView.findViewById(R.id.tv_fingerprint_auth_tip);
        dividerLine = contentView.findViewById(R.id.divider_vertical_line);

        dialog = new CommonDialog.Builder(activity).setTitleVisibility(View.GONE).setContentView(contentView)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // The listener is read at click time, so setListener may be called after show; onCancel
        // fires first, and the dismiss that follows also reaches the dismiss listener set below.
        cancelButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onCancel();
            dialog.dismiss();
        });

        // The password shortcut and its divider are hidden, so as laid out its click handler is
        // not reachable.
        dividerLine.setVisibility(View.GONE);
        gotoPasswordButton.setVisibility(View.GONE);
        gotoPasswordButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onGotoPassword();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> {
            if (listener != null)
                listener.onDismissed();
            dialog.dismiss();
        });
        // Set before dialog.show so the prompt first appears with the info tip.
        showMessage(TYPE_INFO, "通过已有指纹进行校验");
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Updates the colour and text of tipText; error and warning also shake the view.
     */
    public void showMessage(final int type, final String message) {
        switch (type) {
            case TYPE_INFO:
                tipText.setTextColor(Color.parseColor("#333333"));
                tipText.setText(message);
                break;
            case TYPE_ERROR:
                tipText.setTextColor(UiUtil.getColor(R.color.accent));
                tipText.setText(message);
                UiUtil.shakeView(tipText);
                break;
            case TYPE_WARNING:
                tipText.setTextColor(UiUtil.getColor(R.color.accent));
                tipText.setText(message);
                UiUtil.shakeView(tipText);
                break;
            case TYPE_SUCCESS:
                tipText.setTextColor(UiUtil.getColor(R.color.blue_1a7dff));
                tipText.setText(message);
                break;
        }

    }

    /**
     * Callbacks from the dialog's buttons and its dismissal; when cancel closes the dialog,
     * onCancel is followed by onDismissed.
     */
    public interface DialogListener {
        void onDismissed();

        void onGotoPassword();

        void onCancel();
    }
}
