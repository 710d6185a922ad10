/*
 * Holds one public, writable int, first set by the constructor.
 */
package com.cyralor.ppw.event;

public class IntHolder {

    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
