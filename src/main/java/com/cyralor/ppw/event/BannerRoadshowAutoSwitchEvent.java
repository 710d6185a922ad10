/*
 * Carries a single autoSwitch flag, set by the constructor, for the roadshow banner's automatic
 * switching state.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class BannerRoadshowAutoSwitchEvent extends BaseEvent {
    public boolean autoSwitch = false;

    public BannerRoadshowAutoSwitchEvent(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }
}
