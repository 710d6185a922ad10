/*
 * Holds one public boolean flag and extends only Object, not BaseTagged.
 */
package com.cyralor.ppw.event;

public class FlagEvent2 {

    public boolean flag = false;

    public FlagEvent2(boolean flag) {
        this.flag = flag;
    }

}
