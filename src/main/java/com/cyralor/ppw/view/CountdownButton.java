/*
 * Text button that, when clicked, calls the optional listener and then starts a countdown. A
 * java.util.Timer ticks once a second on its own thread and sends message 100 to a Handler. The
 * Handler updates the label on the thread that created the view and counts remainingMillis down.
 * Once that value drops below zero, stopCountdown re-enables the button and restores beforeText
 * and its colour. The button stays disabled while counting.
 */
package com.cyralor.ppw.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时按钮，继承于AppCompatTextView，增添倒计时功能
 */

public class CountdownButton extends AppCompatTextView {
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Length in seconds; it is multiplied by 1000 when a countdown starts.
     */
    private long timeLength = 60;

    private String beforeText = "重新获取";
    /**
     * Format string with one %s that receives the remaining seconds.
     */
    private String afterText = "%ss";
    private int beforeTextColor = UiUtil.getColor(R.color.accent);
    private int afterTextColor = UiUtil.getColor(R.color.aa);

    private OnCountdownButtonClickListener clickListener;

    public interface OnCountdownButtonClickListener {
        void onClick(View v);
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public void setBeforeText(String beforeText) {
        this.beforeText = beforeText;
    }

    public void setAfterText(String afterText) {
        this.afterText = afterText;
    }

    public void setBeforeTextColor(int beforeTextColor) {
        this.beforeTextColor = beforeTextColor;
    }

    public void setAfterTextColor(int afterTextColor) {
        this.afterTextColor = afterTextColor;
    }

    public void setOnCountdownButtonClickListener(
            OnCountdownButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(beforeText);
        // Only the initial colour; a colour set later through setBeforeTextColor shows only after
        // stopCountdown runs.
        setTextColor(UiUtil.getColor(R.color.accent));
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            startCountdown();
        });
    }

    public CountdownButton(Context context) {
        this(context, null);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private long remainingMillis;

    public void startCountdown() {
        // Cancels any running timer first, so a restart never produces two sets of ticks. The next
        // line also discards ticks the old timer already queued.
        stopCountdown();
        handler.removeMessages(100);
        remainingMillis = timeLength * 1000;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        };
        // The first tick fires immediately. With 60 seconds, the label shows 60 and then 59 down
        // to 1 at one-second intervals. On the tick that would show 0, the value reaches -1000,
        // and stopCountdown replaces "0s" within the same message, about 60 seconds after the
        // start.
        timer.schedule(timerTask, 0, 1000);
        setEnabled(false);
        setText(String.format(afterText, remainingMillis / 1000));
        setTextColor(afterTextColor);
    }

    public void stopCountdown() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText(beforeText);
        setTextColor(beforeTextColor);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // The label shows the value before it is decremented, so the first tick repeats
                // the starting number already set in startCountdown.
                setText(String.format(afterText, remainingMillis / 1000 + ""));
                remainingMillis -= 1000;
                if (remainingMillis < 0) {
                    stopCountdown();
                }
            }
        }
    };
}
