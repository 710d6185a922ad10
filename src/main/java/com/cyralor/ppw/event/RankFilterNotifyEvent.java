package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:排名页面过滤器数据通知事件
 */
public class RankFilterNotifyEvent extends BaseEvent {
    /**
     * The three filter types are 0, 1 and 2; nothing here checks that filterType is one of them.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;

    /**
     * The constructor always replaces the -1 default; anchorView is the View passed along with it.
     */
    public int filterType = -1;
    public View anchorView;

    public RankFilterNotifyEvent(int filterType, View anchorView) {
        this.filterType = filterType;
        this.anchorView = anchorView;
    }
}
