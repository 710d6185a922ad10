/*
 * Holds a public String label and an int count, both set by the constructor and writable
 * afterward.
 */
package com.cyralor.ppw.event;

public class LabelCountHolder {

    public String label;
    public int count;

    public LabelCountHolder(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
