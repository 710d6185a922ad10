/*
 * Carries the position and View of a long-pressed fund list item, both public and set by the one
 * constructor.
 */
package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:自选基金列表长按事件
 */
public class OptionFundListItemLongClickEvent extends BaseEvent{
    public int position = -1;
    public View view;

    public OptionFundListItemLongClickEvent(int position, View view) {
        this.position = position;
        this.view = view;
    }
}
