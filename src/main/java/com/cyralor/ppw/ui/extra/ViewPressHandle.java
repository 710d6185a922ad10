/*
 * Makes a view fire a callback repeatedly while it is held down, and once on a short tap. On
 * ACTION_DOWN, onTouch posts a runnable that waits for the tap timeout. The runnable then re-posts
 * itself every PRESS_INTERVAL_MS while pressing stays true. Release or cancel clears that flag and
 * removes the pending runnable.
 */
package com.cyralor.ppw.ui.extra;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cyralor.ppw.util.UiUtil;

import java.lang.ref.WeakReference;

/**
 * view的长按监听，按住时按固定间隔重复触发回调
 */
public class ViewPressHandle implements View.OnTouchListener {

    private IPressCallback pressCallback;

    /**
     * The view is held weakly; once it is collected, callbacks are skipped.
     */
    private WeakReference<View> viewRef;

    /**
     * 1000 / 5 gives 200 ms, which is five repeats per second.
     */
    private static final long PRESS_INTERVAL_MS = (long) (1000 / 5f);

    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (pressing) {
                if (pressCallback != null && viewRef.get() != null) {
                    pressCallback.onPress(viewRef.get());
                }
                // 间隔执行
                UiUtil.postDelayed(repeatRunnable, PRESS_INTERVAL_MS);
            }
        }
    };

    private long downTime, upTime;

    private boolean pressing;

    /**
     * Installs this object as the view's touch listener, replacing any listener it had before.
     */
    public ViewPressHandle(View view) {
        this.viewRef = new WeakReference<>(view);
        View v = viewRef.get();
        if (v != null) {
            v.setOnTouchListener(this);
            v.setFocusableInTouchMode(true);
        }
    }

    public ViewPressHandle setPressCallback(IPressCallback pressCallback) {
        this.pressCallback = pressCallback;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                pressing = true;
                // Removing first keeps a second ACTION_DOWN from starting a parallel repeat chain.
                UiUtil.removeCallbacks(repeatRunnable);
                UiUtil.postDelayed(repeatRunnable, ViewConfiguration.getTapTimeout());
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // 短按（未超过点击时长）时触发一次回调
                if ((upTime - downTime) <= ViewConfiguration.getTapTimeout() && pressCallback != null && viewRef.get() != null) {
                    pressCallback.onPress(viewRef.get());
                }
                resetPressState();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetPressState();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Returning true consumes every event, so the view's own click handling does not receive
        // these touches.
        return true;
    }

    private void resetPressState() {
        UiUtil.removeCallbacks(repeatRunnable);
        pressing = false;
        downTime = upTime = 0;
    }

    /**
     * press 回调
     */
    public interface IPressCallback {
        void onPress(View view);
    }
}
