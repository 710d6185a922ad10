/*
 * Carries one public refresh flag, set by the constructor, for a collection refresh event.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class CollectionRefreshEvent extends BaseEvent {
    public boolean refresh;

    public CollectionRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
