/*
 * Holds one public int count, set at construction with no range check.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class CountEvent2 extends BaseTagged {

    public int count;

    public CountEvent2(int count) {
        this.count = count;
    }

}
