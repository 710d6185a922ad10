/*
 * Carries one public incoming flag, set by the constructor, for a phone call-in event.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class PhoneCallInEvent extends BaseEvent{
    public boolean incoming;

    public PhoneCallInEvent(boolean incoming) {
        this.incoming = incoming;
    }
}
