// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.IMConstant;

public class InitBusiness {
    /** Initialises the IM SDK with the app's SDK id; logLevel is a TIMLogLevel ordinal. */
    public static void start(Context context, int logLevel) {
        TIMLogLevel[] levels = TIMLogLevel.values();
        TIMSdkConfig config = new TIMSdkConfig(IMConstant.SDK_APPID)
                .setLogLevel(levels[Math.max(0, Math.min(logLevel, levels.length - 1))]);
        TIMManager.getInstance().init(context, config);
    }
}
