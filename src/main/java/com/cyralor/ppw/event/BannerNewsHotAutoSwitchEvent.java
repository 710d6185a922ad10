/*
 * Carries a single autoSwitch flag, set by the constructor, for the NewsHot banner's automatic
 * switching state.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class BannerNewsHotAutoSwitchEvent extends BaseEvent {
    public boolean autoSwitch = false;

    public BannerNewsHotAutoSwitchEvent(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }
}
