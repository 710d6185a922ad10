/*
 * Shows a one-time hint popup, gated by a boolean stored through SpUtil. shouldShow lets the base
 * class skip the popup once the flag is set. onShow schedules a dismissal 3 seconds after display,
 * and onDismissed sets the flag. So whether the user taps close or the timer fires, later calls to
 * showAsAnchored do nothing.
 */
package com.cyralor.ppw.view.hintpopupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;

public class HomeLedgersHintPop extends RelativePopupWindow {
    /**
     * 自动消失时间
     */
    private static final long AUTO_DISMISS_DELAY_MS = 3000;

    private String prefKey;

    @SuppressLint("InflateParams")
    public HomeLedgersHintPop(Context context) {
        // The class name is the storage key, so every instance shares one shown-once flag.
        prefKey = HomeLedgersHintPop.class.getName();

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_hint_pop_home_ledgers, null);

        // 设置contentView
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        View btnClose = rootView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected boolean shouldShow() {
        return !SpUtil.getBoolean(prefKey, false);
    }

    @Override
    protected void onShow() {
        UiUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, AUTO_DISMISS_DELAY_MS);
    }

    @Override
    protected void onDismissed() {
        SpUtil.setBoolean(prefKey, true);
    }

}
