/*
 * Carries the view whose bottom buttons change display state, held only through a weak reference
 * so the event does not keep it alive.
 */
package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseEvent;

import java.lang.ref.WeakReference;

/**
 * 描述:底部按钮的显示状态
 */
public class BottomBtnsDisplayStateEvent extends BaseEvent{
    private WeakReference<View> viewRef;

    public BottomBtnsDisplayStateEvent(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Returns null once the view has been garbage collected, so callers must check the result.
     */
    public View getView(){
        return viewRef == null ? null : viewRef.get();
    }

}
