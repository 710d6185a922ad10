/*
 * Lists the anchor positions a badge can be placed against, grouped as outer edges, content edges,
 * centres and edge centres.
 */
package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * badge 的定位锚点
 */
public enum BadgeAnchor {

    LEFT,
    TOP,
    RIGHT,
    BOTTOM,

    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,

    CENTER_X,
    CENTER_Y,

    LEFT_EDGE_CENTER_X,
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y
}
