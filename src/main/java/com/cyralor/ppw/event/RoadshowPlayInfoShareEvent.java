package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:路演界面分享
 */
public class RoadshowPlayInfoShareEvent extends BaseEvent {
}
