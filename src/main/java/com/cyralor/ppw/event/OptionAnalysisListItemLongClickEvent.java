/*
 * Carries the position and the View of a long-pressed list item; the single constructor sets both
 * public fields, and the View is held strongly.
 */
package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:自选分析列表长按事件
 */
public class OptionAnalysisListItemLongClickEvent extends BaseEvent{
    public int position = -1;
    public View view;

    public OptionAnalysisListItemLongClickEvent(int position, View view) {
        this.position = position;
        this.view = view;
    }
}
