package com.cyralor.ppw.manager;

import android.app.Activity;
import android.content.Intent;

import com.cyralor.ppw.interf.ThirdAuthCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 第三方登录与分享 (WeChat 0, WeChat moments 1, Weibo 2, QQ 3). No platform SDK is linked into
 * this build, so this records what it was asked (see {@link #getRequests()}): login reports only
 * onAuthStart and no platform answers; share opens nothing.
 */
public class ShareAuthManager {

    private static final ShareAuthManager INSTANCE = new ShareAuthManager();

    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private ShareAuthManager() {
    }

    public static ShareAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Third-party sign-in on the given platform.
     */
    public static void login(Activity activity, int platform, ThirdAuthCallback callback) {
        INSTANCE.requests.add("login:" + platform);
        if (callback != null) {
            callback.onAuthStart();
        }
    }

    public static void share(Activity activity, int channel, String title, String content, String image, String url) {
        INSTANCE.requests.add("share:" + channel + " " + title + " " + url);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        requests.add("result:" + requestCode + "/" + resultCode);
    }

    public void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResult(activity, requestCode, resultCode, data);
    }

    public void release(Activity activity) {
        requests.add("release");
    }

    public void release2(Activity activity) {
        release(activity);
    }

    /**
     * What was asked so far, oldest first.
     */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
