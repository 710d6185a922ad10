package com.cyralor.ppw.constant;

/**
 * Tracking codes of the product list, for TrackManager; the same values as in
 * {@link com.cyralor.ppw.config.AppRoutes}.
 */
public class TrackCode {

    private TrackCode() {
    }

    public static final int code119016 = 119016;
    public static final int code119017 = 119017;
}
