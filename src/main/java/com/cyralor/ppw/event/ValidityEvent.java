/*
 * Holds one boolean valid, read through getValid and changeable through setValid after
 * construction.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ValidityEvent extends BaseTagged {

    private boolean valid;

    public ValidityEvent(boolean valid) {
        this.valid = valid;
    }

    public boolean getValid() {
        return this.valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

}
