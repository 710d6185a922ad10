/*
 * The tag field is public and also has getTag and setTag, and all of them reach the same value.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class TagEvent extends BaseTagged {

    public String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
