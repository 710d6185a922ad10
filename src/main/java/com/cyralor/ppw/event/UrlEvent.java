/*
 * Holds one public url string, stored without parsing or checks.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class UrlEvent extends BaseTagged {

    public String url;

    public UrlEvent(String url) {
        this.url = url;
    }
}
