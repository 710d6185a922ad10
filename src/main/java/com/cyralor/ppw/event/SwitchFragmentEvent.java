package com.cyralor.ppw.event;

/**
 * Asks the main screen to show the tab with the given fragment tag (e.g. "FRAGMENT_MAIN_HOME").
 * It is a {@link MessageEvent2}, the event the main screen switches tabs on.
 */
public class SwitchFragmentEvent extends MessageEvent2 {

    public SwitchFragmentEvent(String fragmentTag) {
        super(fragmentTag);
    }
}
