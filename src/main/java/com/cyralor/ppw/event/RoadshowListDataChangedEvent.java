package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:路演列表数据变化事件
 */
public class RoadshowListDataChangedEvent extends BaseEvent {
}
