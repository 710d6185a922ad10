/*
 * Posts an ExpandEvent and a ToggleEvent, both carrying true, through EventManager for every
 * notification message the push SDK delivers. It then lets the default handling display the
 * notification.
 */
package com.cyralor.ppw.util;

import android.content.Context;

import com.cyralor.ppw.event.ExpandEvent;
import com.cyralor.ppw.event.ToggleEvent;
import com.cyralor.ppw.manager.EventManager;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushMessageHandler extends UmengMessageHandler {

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        EventManager.post(new ExpandEvent(true));
        EventManager.post(new ToggleEvent(true));
        // The default display runs after the events are posted, so subscribers are notified first.
        super.dealWithNotificationMessage(context, msg);
    }
}
