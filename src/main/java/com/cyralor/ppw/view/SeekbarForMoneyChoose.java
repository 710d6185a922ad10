/*
 * A FrameLayout that turns touch positions into an integer progress from 0 to max, 10000 by
 * default. initView, run from every constructor, makes the view focusable and installs a touch
 * listener that maps the touch X, as a fraction of the view width, onto that range and stores it
 * through setProgress.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 用于选择收益投资金额区间的进度条，完成滑动 (拖动等操作)
 */

public class SeekbarForMoneyChoose extends FrameLayout {

    /**
     * Upper bound of progress; the touch mapping clamps to it.
     */
    private int max = 10000;
    private int progress;

    public SeekbarForMoneyChoose(@NonNull Context context) {
        super(context);
        initView();
    }

    public SeekbarForMoneyChoose(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeekbarForMoneyChoose(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(touchListener);
    }

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // ACTION_DOWN has no break and falls into default, so down, move, up and every
                // other action all update progress.
                case MotionEvent.ACTION_DOWN:

                default:
                    // the clamped value is applied to progress
                    int tempProgress = (int) (event.getX()/v.getWidth() * max);
                    tempProgress = tempProgress< 0? 0: tempProgress;
                    tempProgress = tempProgress<=max? tempProgress: max;
                    setProgress(tempProgress);
            }
            // Returning true consumes the gesture, so the later MOVE and UP events keep coming to
            // this listener.
            return true;
        }
    };

    /**
     * Stores the value as given, with no clamping and no redraw; only the touch path clamps.
     */
    public void setProgress(int value) {
        progress = value;
    }


}
