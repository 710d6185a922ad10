package com.cyralor.ppw.manager;

/**
 * Remembers when the foreground page last paused.
 */
public class PageLifecycleManager {

    private static volatile long lastPauseTime;

    private PageLifecycleManager() {
    }

    public static void pause() {
        lastPauseTime = System.currentTimeMillis();
    }
}
