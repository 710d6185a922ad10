/*
 * Pairs one BadgeAnchor with an integer offset from it in a mutable holder. Both fields can be
 * replaced through setters after construction, and nothing here checks for a null anchor.
 */
package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * offset 是 badge 在 anchor 锚点的偏移
 */
public class BadgeAnchorOffset {
    private BadgeAnchor anchor;
    private int offset;

    public BadgeAnchorOffset(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.anchor = anchor;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
