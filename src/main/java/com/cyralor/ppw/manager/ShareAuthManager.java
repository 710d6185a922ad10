/*
 * Signs in and shares links through the Umeng share SDK. login and share both pick the platform by
 * using their int argument as an index into PLATFORMS, so only 0 to 3 are valid. onActivityResult
 * and release pass the host activity's result and teardown on to the same SDK.
 */
package com.cyralor.ppw.manager;

import android.app.Activity;
import android.content.Intent;

import com.cyralor.ppw.bean.local.ThirdAuthUserInfoModel;
import com.cyralor.ppw.interf.ThirdAuthCallback;
import com.cyralor.ppw.util.UiUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * 第三方登录与分享 through Umeng share: platform / channel 0 WeChat, 1 WeChat moments, 2 Weibo,
 * 3 QQ.
 */
public class ShareAuthManager {

    private static final ShareAuthManager INSTANCE = new ShareAuthManager();

    /**
     * The order of this array defines the int codes that login and share accept.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ};

    private ShareAuthManager() {
    }

    public static ShareAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Third-party sign-in on the given platform: the platform's user info comes back as the
     * openid and avatar of a {@link ThirdAuthUserInfoModel}.
     */
    public static void login(Activity activity, int platform, ThirdAuthCallback callback) {
        // getPlatformInfo authorizes and then returns the platform's user profile as a string map
        // to the listener below.
        UMShareAPI.get(activity).getPlatformInfo(activity, PLATFORMS[platform], new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                // Only this and onThirdAuthSuccess reach the callback; on error or cancel the
                // callback gets no closing event, only a toast.
                callback.onAuthStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                ThirdAuthUserInfoModel model = new ThirdAuthUserInfoModel();
                // Falls back to "uid" when the map has no "openid" entry, so platforms that report
                // only a uid still fill the openid field.
                model.setOpenid(data.get("openid") != null ? data.get("openid") : data.get("uid"));
                model.setAvatarUrl(data.get("iconurl"));
                callback.onThirdAuthSuccess(model);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                UiUtil.showToast("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                UiUtil.showToast("授权取消");
            }
        });
    }

    public static void share(Activity activity, int channel, String title, String content, String image, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        // The thumbnail is built from the image string through UMImage with the activity as
        // context.
        web.setThumb(new UMImage(activity, image));
        // The share goes out as a web link card: url, title, content as description, and image as
        // thumbnail.
        new ShareAction(activity).setPlatform(PLATFORMS[channel]).withMedia(web).share();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void release(Activity activity) {
        UMShareAPI.get(activity).release();
    }
}
