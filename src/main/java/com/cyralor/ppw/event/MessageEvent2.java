/*
 * Carries one public String message, which the constructor sets and callers can write afterward.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class MessageEvent2 extends BaseTagged {

    public String message;

    public MessageEvent2(String message) {
        this.message = message;
    }
}
