/*
 * When a push notification message arrives, this posts two red-dot events through EventManager,
 * one for the bottom bar and one for the mine page, and then hands the message to the superclass's
 * default handling.
 */
package com.cyralor.ppw.util;

import android.content.Context;

import com.cyralor.ppw.event.BottomMsgNoticeEvent;
import com.cyralor.ppw.event.MineMsgNoticeEvent;
import com.cyralor.ppw.manager.EventManager;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushMsgNotificationHandler extends UmengMessageHandler {

    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        //收到消息后红点提醒事件，首页消息处及我的消息处增加小红点
        EventManager.post(new BottomMsgNoticeEvent(true));
        EventManager.post(new MineMsgNoticeEvent(true));
        super.dealWithNotificationMessage(context, uMessage);
    }
}
