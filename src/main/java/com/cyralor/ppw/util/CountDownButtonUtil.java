package com.cyralor.ppw.util;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取验证码倒计时: after a code is requested the button is disabled and counts down 60 s
 * ("60s后重新获取" ...), then reads "重新获取" and is enabled again. The code input gets the
 * focus when the count starts.
 */
public class CountDownButtonUtil {

    public static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private final EditText codeInput;
    private final TextView button;
    private CountDownTimer timer;

    public CountDownButtonUtil(EditText codeInput, TextView button) {
        this.codeInput = codeInput;
        this.button = button;
    }

    public void start() {
        cancelTimer();
        if (codeInput != null) {
            codeInput.requestFocus();
        }
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows 60 rather than 59.
                button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    /** Stops the count and restores the button. */
    public void cancel() {
        cancelTimer();
        reset();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void reset() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
