// Stand-in for Umeng share's UMSSOHandler (com.umeng.socialize, not served): the per-platform
// handler UMShareAPI.getHandler returns.
package com.umeng.socialize.handler;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;

public class UMSSOHandler {

    private PlatformConfig.Platform config;

    /**
     * Keeps the platform's configuration.
     */
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        this.config = platform;
    }
}
