package com.cyralor.ppw.event;

/**
 * Posted by the edit list when its checked rows change: true while at least one row is checked.
 * It is a {@link DeleteEnabledEvent}, so the screen's delete button follows it.
 */
public class CheckedFlagEvent extends DeleteEnabledEvent {

    public CheckedFlagEvent(boolean anyChecked) {
        super(anyChecked);
    }
}
