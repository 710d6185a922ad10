// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, not served): keeps the app keys
// an app configures per platform and hands them out as a Platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, APPIDPlatform> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    public interface Platform {
        SHARE_MEDIA getName();

        boolean isConfigured();
    }

    public static class APPIDPlatform implements Platform {
        public String appId;
        public String appkey;
        public String redirectUrl;
        private final SHARE_MEDIA media;

        public APPIDPlatform(SHARE_MEDIA media) {
            this.media = media;
        }

        @Override
        public SHARE_MEDIA getName() {
            return media;
        }

        @Override
        public boolean isConfigured() {
            return appId != null && appkey != null;
        }
    }

    public static synchronized Platform getPlatform(SHARE_MEDIA media) {
        APPIDPlatform platform = CONFIGS.get(media);
        if (platform == null) {
            platform = new APPIDPlatform(media);
            CONFIGS.put(media, platform);
        }
        return platform;
    }

    public static void setWeixin(String appId, String appSecret) {
        set(SHARE_MEDIA.WEIXIN, appId, appSecret, null);
        set(SHARE_MEDIA.WEIXIN_CIRCLE, appId, appSecret, null);
        set(SHARE_MEDIA.WEIXIN_FAVORITE, appId, appSecret, null);
    }

    public static void setQQZone(String appId, String appKey) {
        set(SHARE_MEDIA.QQ, appId, appKey, null);
        set(SHARE_MEDIA.QZONE, appId, appKey, null);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        set(SHARE_MEDIA.SINA, appKey, appSecret, redirectUrl);
    }

    private static void set(SHARE_MEDIA media, String appId, String appKey, String redirectUrl) {
        APPIDPlatform platform = (APPIDPlatform) getPlatform(media);
        platform.appId = appId;
        platform.appkey = appKey;
        platform.redirectUrl = redirectUrl;
    }
}
