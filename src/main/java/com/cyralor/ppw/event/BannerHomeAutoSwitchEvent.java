/*
 * Event object carrying one flag, fixed by its constructor, that says whether the home banner
 * carousel switches automatically.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:主页轮播自动切换状态
 */
public class BannerHomeAutoSwitchEvent extends BaseEvent {
    public boolean autoSwitch = false;

    public BannerHomeAutoSwitchEvent(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }
}
