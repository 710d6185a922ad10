/*
 * Holds one public boolean loading; the constructor overrides its false initializer.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class LoadingEvent extends BaseTagged {

    public boolean loading = false;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }

}
