package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * Description：用于滚动方向的判断与底部布局的显隐
 */
public class ScrollDirectionWithBottomEvent extends BaseEvent {
    /**
     * True for a downward scroll; it is fixed at construction, since the class has no setter.
     */
    private boolean scrollDown;

    public ScrollDirectionWithBottomEvent(boolean scrollDown) {
        this.scrollDown = scrollDown;
    }

    public boolean getScrollDown() {
        return scrollDown;
    }
}
