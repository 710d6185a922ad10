package com.cyralor.ppw.util.im;

import android.app.NotificationManager;
import android.content.Context;

import com.cyralor.ppw.util.UiUtil;

/**
 * 聊天通知: the notification shown for new chat messages.
 */
public class ChatNotifier {

    /** Id of the chat message notification. */
    public static final int NOTIFICATION_ID = 0x1a01;

    private static final ChatNotifier INSTANCE = new ChatNotifier();

    private ChatNotifier() {
    }

    public static ChatNotifier getInstance() {
        return INSTANCE;
    }

    /** Removes the chat message notification. */
    public void clearNotification() {
        NotificationManager manager = (NotificationManager) UiUtil.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
