package com.cyralor.ppw.constant;

/**
 * Tracking codes and page labels of the account screens, for TrackManager; the same values as in
 * {@link com.cyralor.ppw.config.AppRoutes}.
 */
public class TrackCodes {

    private TrackCodes() {
    }

    public static final int code112020 = 112020;

    public static final String memberUpdateEmail = "app:android::/member/update-email";
}
