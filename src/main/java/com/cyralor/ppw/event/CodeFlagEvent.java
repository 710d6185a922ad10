/*
 * Carries an int code and a boolean flag as public fields, both set by the constructor.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class CodeFlagEvent extends BaseTagged {

    public int code;
    public boolean flag;

    public CodeFlagEvent(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }
}
