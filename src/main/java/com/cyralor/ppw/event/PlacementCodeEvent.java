/*
 * Holds one public int code; the constructor does not check it against the three TYPE constants.
 */
package com.cyralor.ppw.event;

public class PlacementCodeEvent {

    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_TERM = 8;
    public static final int TYPE_RISK = 9;

    public PlacementCodeEvent(int code) {
        this.code = code;
    }
    public int code;
}
