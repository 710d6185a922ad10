/*
 * Reports scroll offset changes of this NestedScrollView to two optional ManagerDetailView
 * listeners, main first then extra, each after the superclass has handled the change. A separate
 * TouchEventListener sees every touch event before normal dispatch.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyralor.ppw.interf.ManagerDetailView;
import com.cyralor.ppw.interf.TouchEventListener;

/**
 * Description: ScrollView扩展，支持滚动监听
 */
public class ObservableScrollView extends NestedScrollView {
    private ManagerDetailView scrollListener;
    //额外监听器
    private ManagerDetailView scrollListenerExtra;
    private TouchEventListener touchListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ManagerDetailView listener) {
        this.scrollListener = listener;
    }

    public void setScrollViewListenerExtra(ManagerDetailView listener) {
        this.scrollListenerExtra = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, and the listeners are told afterwards.
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            // Gets this view with the new and previous offsets: scrolling from 120 to 200 passes t
            // = 200 and oldt = 120.
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (scrollListenerExtra != null) {
            scrollListenerExtra.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnDispatchTouchEventListener(TouchEventListener listener){
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(touchListener != null) {
            // Called before children get the event; dispatch goes on as usual afterwards.
            touchListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
