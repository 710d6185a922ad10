/*
 * Holds a type with an optional title and content. The type-only constructor leaves title and
 * content null, and neither constructor checks type against TYPE_SHORT or TYPE_LONG.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ShareContentEvent extends BaseTagged {

    public static final int TYPE_SHORT = 1;
    public static final int TYPE_LONG = 2;

    public int type;
    public String title;
    public String content;

    public ShareContentEvent(int type) {
        this.type = type;
    }

    public ShareContentEvent(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
