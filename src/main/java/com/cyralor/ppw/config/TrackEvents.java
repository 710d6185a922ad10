package com.cyralor.ppw.config;

/**
 * Event codes of the rank filter tabs, for TrackManager. As in {@link AppRoutes}, each field's
 * name is "code" followed by its own value.
 */
public class TrackEvents {

    private TrackEvents() {
    }

    public static final int code104002 = 104002;
    public static final int code104003 = 104003;
    public static final int code104004 = 104004;
    public static final int code104005 = 104005;
    public static final int code105000 = 105000;
    public static final int code105001 = 105001;
    public static final int code105002 = 105002;
    public static final int code105003 = 105003;
    public static final int code106000 = 106000;
    public static final int code106001 = 106001;
    public static final int code106002 = 106002;
    public static final int code106003 = 106003;
}
