/*
 * A RadioGroup that hit-tests each touch against its buttons. When a touch lands on the button set
 * by setInterceptBtnId, it shows a message with code 1001 and consumes the touch instead of
 * passing it to the button.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.UiUtil;

/**
 * 底部RadioGroup，点击指定的RadioButton时拦截事件
 */

public class HomeRadioGroup extends RadioGroup {
    private final String warnTag = "devuser";
    private int interceptBtnId;
    private int touchedId;

    public HomeRadioGroup(Context context) {
        super(context);
    }

    public HomeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 需要拦截的RadioButton
     *
     * @param id
     */
    public void setInterceptBtnId(int id) {
        interceptBtnId = id;
    }

    /**
     * 需要拦截的时候，返回true，拦截事件传递
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int count = getChildCount();
        touchedId = View.NO_ID;
        for (int i = 0; i < count; i++) {
            // Every child is cast to RadioButton, so the group must contain only radio buttons.
            RadioButton rButton = (RadioButton) getChildAt(i);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int left = rButton.getLeft();
            int right = rButton.getRight();
            int top = rButton.getTop();
            int bottom = rButton.getBottom();
            // The comparisons are strict and in the group's coordinates, so a touch exactly on a
            // button edge matches no button.
            if (x < right && x > left && y > top && y < bottom) {
                // touchedId is a field and is reset at the start of each event.
                touchedId = rButton.getId();//将最终结果赋值
                break;
            }
        }
        // With no button hit, touchedId stays NO_ID. interceptBtnId is 0 until set, so nothing is
        // intercepted before setInterceptBtnId unless a button has id 0.
        if (touchedId == interceptBtnId) {
            AuthDialogHelper.showMessageOrToast(UiUtil.getAppContext(),1001,"");
            return true;
        }
        return false;
    }


}
