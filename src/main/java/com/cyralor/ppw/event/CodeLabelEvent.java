/*
 * Pairs an int code with a String label in a BaseTagged subtype. Both are set by the constructor
 * and can be replaced through setters, and the label is stored as given, null included.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class CodeLabelEvent extends BaseTagged {

    private int code;
    private String label;

    public CodeLabelEvent(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
