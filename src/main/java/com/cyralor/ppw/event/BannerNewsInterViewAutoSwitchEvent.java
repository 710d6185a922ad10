/*
 * Carries a single autoSwitch flag, set by the constructor, for the NewsInterView banner's
 * automatic switching state.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class BannerNewsInterViewAutoSwitchEvent extends BaseEvent {
    public boolean autoSwitch = false;

    public BannerNewsInterViewAutoSwitchEvent(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }
}
