package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Request from a roadshow info page to its live screen: 1 show the full text (title, content),
 * 2 open the related roadshows, 3 share.
 */
public class RoadshowInfoTransEvent extends BaseTagged {

    public int type;
    public String title;
    public String content;

    /**
     * Leaves title and content null.
     */
    public RoadshowInfoTransEvent(int type) {
        this.type = type;
    }

    public RoadshowInfoTransEvent(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
