/*
 * Holds one public int status, set at construction; the class extends only Object.
 */
package com.cyralor.ppw.event;

public class StatusHolder {

    public StatusHolder(int status) {
        this.status = status;
    }
    public int status;

}
