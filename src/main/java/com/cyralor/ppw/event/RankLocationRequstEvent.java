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

    /**
     * The same two values under the names the rank screens read: the type as {@code type} /
     * {@code path}, the located id as {@code id} / {@code fundId}.
     */
    public int type;
    public int path;
    public String id;
    public String fundId;

    public RankLocationRequstEvent(int requestType, String location) {
        this.requestType = requestType;
        this.location = location;
        this.type = requestType;
        this.path = requestType;
        this.id = location;
        this.fundId = location;
    }
}
