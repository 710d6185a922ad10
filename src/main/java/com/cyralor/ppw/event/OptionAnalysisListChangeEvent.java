package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:自选分析列表数据改变事件
 */
public class OptionAnalysisListChangeEvent extends BaseEvent {
    public boolean changed = false;
    public int position = -1;

    /**
     * Sets only changed, leaving position at -1.
     */
    public OptionAnalysisListChangeEvent(boolean changed) {
        this.changed = changed;
    }

    /**
     * Sets only position, leaving changed false, so a position of -1 marks the boolean form unless
     * -1 is passed here.
     */
    public OptionAnalysisListChangeEvent(int position) {
        this.position = position;
    }
}
