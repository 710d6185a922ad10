// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served). A plain stand-in: no
// share or sign-in is done. It records each share / auth request and answers on the main thread
// with the outcome a test sets (setOutcome): by default FAILURE, so nobody is signed in and no
// share succeeds. A successful auth hands back the user data a test set with setUserInfo.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.SinaSsoHandler;
import com.umeng.socialize.handler.UMSSOHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    public enum Outcome {
        SUCCESS, FAILURE, CANCEL
    }

    private static UMShareAPI instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());
    private static volatile Outcome outcome = Outcome.FAILURE;
    private static final Map<SHARE_MEDIA, Map<String, String>> USER_INFO = new EnumMap<>(SHARE_MEDIA.class);

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private final Map<SHARE_MEDIA, UMSSOHandler> handlers = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public synchronized UMSSOHandler getHandler(SHARE_MEDIA platform) {
        UMSSOHandler handler = handlers.get(platform);
        if (handler == null) {
            handler = platform == SHARE_MEDIA.SINA ? new SinaSsoHandler() : new UMSSOHandler();
            handlers.put(platform, handler);
        }
        return handler;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        auth(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("onActivityResult " + requestCode + " " + resultCode);
    }

    public void release() {
        record("release");
    }

    private void auth(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        record((action == UMAuthListener.ACTION_AUTHORIZE ? "doOauthVerify " : "getPlatformInfo ") + platform);
        final Outcome result = outcome;
        if (result == Outcome.SUCCESS) {
            synchronized (this) {
                authorized.add(platform);
            }
        }
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onStart(platform);
            if (result == Outcome.SUCCESS) {
                Map<String, String> data;
                synchronized (USER_INFO) {
                    Map<String, String> set = USER_INFO.get(platform);
                    data = set == null ? new HashMap<String, String>() : new HashMap<>(set);
                }
                listener.onComplete(platform, action, data);
            } else if (result == Outcome.CANCEL) {
                listener.onCancel(platform, action);
            } else {
                listener.onError(platform, action, new Throwable("not signed in"));
            }
        });
    }

    // ---- used by the other stand-in classes of this package ----

    static void record(String request) {
        REQUESTS.add(request);
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * The outcome every share and auth request reports now.
     */
    public static Outcome getOutcome() {
        return outcome;
    }

    // ---- for tests ----

    /**
     * Sets how later share / auth requests end. FAILURE by default.
     */
    public static void setOutcome(Outcome value) {
        outcome = value == null ? Outcome.FAILURE : value;
    }

    /**
     * User data a successful auth on platform hands back (e.g. uid, name, iconurl).
     */
    public static void setUserInfo(SHARE_MEDIA platform, Map<String, String> info) {
        synchronized (USER_INFO) {
            USER_INFO.put(platform, new HashMap<>(info));
        }
    }

    /**
     * Back to the defaults: nothing recorded, FAILURE, nobody signed in.
     */
    public static synchronized void reset() {
        REQUESTS.clear();
        outcome = Outcome.FAILURE;
        synchronized (USER_INFO) {
            USER_INFO.clear();
        }
        instance = null;
    }
}
