package com.cyralor.ppw.manager;

/**
 * Posts an event to the app's event bus; receivers are the @Subscribe methods registered with
 * {@link EventManager}.
 */
public class RxBus {

    private RxBus() {
    }

    public static void post(Object event) {
        EventManager.post(event);
    }
}
