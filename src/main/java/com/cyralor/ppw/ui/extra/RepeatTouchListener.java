/*
 * Turns presses on one view into repeated callbacks. A short tap fires the listener once when the
 * finger lifts. Holding past the tap timeout fires it when the timeout ends and then every 200 ms
 * until release or cancel. The constructor registers this object on the view. ACTION_DOWN
 * schedules repeatTask on the main thread, and cancelPress clears the shared pressed flag and the
 * pending task so the repeat loop ends.
 */
package com.cyralor.ppw.ui.extra;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cyralor.ppw.util.UiUtil;

import java.lang.ref.WeakReference;

public class RepeatTouchListener implements View.OnTouchListener {
    private static final long REPEAT_INTERVAL_MS = 200L;
    /**
     * Held weakly so the listener does not keep the view alive; each callback checks get() for
     * null before calling onRepeat.
     */
    private WeakReference<View> viewRef;
    private RepeatClickListener listener;
    private long pressTime;
    private long releaseTime;
    private boolean pressed;

    public RepeatTouchListener(View view) {
        viewRef = new WeakReference<>(view);
        View v = viewRef.get();
        if (v != null) {
            v.setOnTouchListener(this);
            v.setFocusableInTouchMode(true);
        }
    }

    public RepeatTouchListener setListener(RepeatClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action consumes the whole gesture, so the view's own click
        // handling never receives these events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pressTime = System.currentTimeMillis();
                pressed = true;
                // Removing any pending task first keeps a second ACTION_DOWN from starting a
                // second parallel repeat loop.
                UiUtil.removeMainCallbacks(repeatTask);
                UiUtil.postDelayedOnMain(repeatTask, ViewConfiguration.getTapTimeout());
                break;
            }
            case MotionEvent.ACTION_UP: {
                releaseTime = System.currentTimeMillis();
                // 当抬起按键时，判断是否为点击
                boolean isTap = releaseTime - pressTime <= ViewConfiguration.getTapTimeout();
                // isTap is computed before cancelPress zeroes pressTime, and cancelPress removes
                // the pending repeatTask so it cannot fire after the tap has been reported; with a
                // 100 ms timeout, an 80 ms press gives one callback.
                cancelPress();
                if (isTap) {
                    if (listener != null && viewRef.get() != null) {
                        listener.onRepeat(viewRef.get());
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                cancelPress();
                break;
            }
        }
        return true;
    }

    private Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (pressed) {
                if (listener != null && viewRef.get() != null) {
                    listener.onRepeat(viewRef.get());
                }
                // Reposts itself only while pressed is true; cancelPress both clears the flag and
                // removes the queued run, so either one stops the loop.
                UiUtil.postDelayedOnMain(this, REPEAT_INTERVAL_MS);
            }
        }
    };

    private void cancelPress() {
        UiUtil.removeMainCallbacks(repeatTask);
        pressed = false;
        pressTime = 0;
        releaseTime = 0;
    }

    public interface RepeatClickListener {
        void onRepeat(View view);
    }
}
