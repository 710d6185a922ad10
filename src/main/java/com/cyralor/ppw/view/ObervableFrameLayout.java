/*
 * Hands each touch event that reaches this FrameLayout's dispatchTouchEvent to an optional
 * TouchEventListener, then dispatches it as usual. The listener sees events before any child does,
 * including events a child later consumes.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cyralor.ppw.interf.TouchEventListener;

public class ObervableFrameLayout extends FrameLayout {
    private TouchEventListener touchListener;

    public ObervableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ObervableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObervableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setOnDispatchTouchEventListener(TouchEventListener listener){
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(touchListener != null) {
            touchListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
