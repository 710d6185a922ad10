// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, not served): hands out one
// Platform per platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, APPIDPlatform> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    public interface Platform {
    }

    public static class APPIDPlatform implements Platform {
    }

    public static synchronized Platform getPlatform(SHARE_MEDIA media) {
        APPIDPlatform platform = CONFIGS.get(media);
        if (platform == null) {
            platform = new APPIDPlatform();
            CONFIGS.put(media, platform);
        }
        return platform;
    }
}
