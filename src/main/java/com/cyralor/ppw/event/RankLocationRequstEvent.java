package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:排名页面因定位页面返回而进行请求更新的事件
 */
public class RankLocationRequstEvent extends BaseEvent{
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;

    /**
     * Request type is not checked against the TYPE constants, so any int passes.
     */
    public int requestType = -1;
    public String location;

    public RankLocationRequstEvent(int requestType, String location) {
        this.requestType = requestType;
        this.location = location;
    }
}
