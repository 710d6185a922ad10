package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:路演播放界面消息到达事件
 */
public class RoadshowPlayMsgComeEvent extends BaseEvent{

    /**
     * Index of the arrived message; the constructor always replaces the -1 default.
     */
    public int msgIndex = -1;

    public RoadshowPlayMsgComeEvent(int index){
        this.msgIndex = index;
    }
}
