/*
 * Holds one public tip string and extends only Object.
 */
package com.cyralor.ppw.event;

public class TipHolder {

    public TipHolder(String tip) {
        this.tip = tip;
    }
    public String tip;
}
