// Stand-in for Umeng push's UmengNotificationClickHandler (see PushAgent): the app overrides the
// custom action of a tapped notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
