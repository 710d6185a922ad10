/*
 * Wraps one process-wide Otto Bus bound to the main thread. post, register and unregister ignore a
 * null argument and log the class they handle. They catch any exception the bus throws and log its
 * message instead of throwing it. A subscriber receives events only while it is registered, and
 * all calls belong on the main thread.
 */
package com.cyralor.ppw.manager;

import com.cyralor.ppw.util.LogUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * EventBus的简单封装
 */

@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public class EventManager {

    private  EventManager() {
    }

    private static final String TAG = "EventManager";
    /**
     * ThreadEnforcer.MAIN makes the bus reject calls made off the main thread; the methods below
     * catch that exception, so such a call shows only in the log.
     */
    private static Bus bus = new Bus(ThreadEnforcer.MAIN);

    private static Bus getBus() {
        return bus;
    }

    public static void post(Object event) {
        try {
            if (null != event) {
                LogUtils.d(TAG, "event post: event_name=" + event.getClass());
                getBus().post(event);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    public static void register(Object object) {
        try {
            if (null != object) {
                LogUtils.d(TAG, "event register: class_name=" + object.getClass());
                getBus().register(object);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * Otto throws when asked to unregister an object it does not hold; the catch turns that into a
     * log line.
     */
    public static void unregister(Object object) {
        try {
            if (null != object) {
                LogUtils.d(TAG, "event unregister: class_name=" + object.getClass());
                getBus().unregister(object);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

}
