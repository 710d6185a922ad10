package com.cyralor.ppw.event;

/**
 * Posted by the live roadshow info page; it is a {@link RoadshowInfoTransEvent}, so the live
 * screen handles it (1 full text, 2 related roadshows, 3 share).
 */
public class RoadshowDetailEvent extends RoadshowInfoTransEvent {

    public RoadshowDetailEvent(int type) {
        super(type);
    }

    public RoadshowDetailEvent(int type, String title, String content) {
        super(type, title, content);
    }
}
