/*
 * Holds one public message string and extends only Object, not BaseTagged.
 */
package com.cyralor.ppw.event;

public class MessageEvent3 {

    public MessageEvent3(String message) {
        this.message = message;
    }

    public String message;
}
