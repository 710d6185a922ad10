// Stand-in for Umeng push's UmengMessageHandler (see PushAgent). The SDK would show the message
// as a notification; with no push service here nothing arrives to show.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}
