/*
 * Carries a name, a code and a count, with code held as a String rather than an int as in
 * CodeFlagEvent and CodeLabelEvent. All three are set by the constructor, and each can be replaced
 * through its setter without any check.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class NameCodeCountEvent extends BaseTagged {

    private String name;
    private String code;
    private int count;

    public NameCodeCountEvent(String name, String code, int count) {
        this.name = name;
        this.code = code;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
