package com.cyralor.ppw.manager;

import android.content.Context;
import android.util.Log;

import com.cyralor.ppw.MyApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 统计分析 (Umeng analytics): events, page times, sessions and the signed-in account.
 * A failure of the analytics SDK never reaches the caller.
 */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";

    /**
     * Contexts whose session is open: syncSession opens on the first call (onResume) and closes on
     * the next (onPause).
     */
    private static final Map<Context, Boolean> openSessions = new WeakHashMap<>();

    private AnalyticsManager() {
    }

    public static void onEvent(String eventId) {
        try {
            Context context = context();
            if (context != null) MobclickAgent.onEvent(context, eventId);
        } catch (Throwable e) {
            Log.w(TAG, "onEvent: " + e);
        }
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        try {
            Context context = context();
            if (context != null) MobclickAgent.onEvent(context, eventId, params);
        } catch (Throwable e) {
            Log.w(TAG, "onEvent: " + e);
        }
    }

    public static void trackEvent(String eventId) {
        onEvent(eventId);
    }

    public static void trackEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    public static void logEvent(String eventId) {
        onEvent(eventId);
    }

    public static void onClickEvent(String eventId) {
        onEvent(eventId);
    }

    public static void onPageStart(String page) {
        try {
            MobclickAgent.onPageStart(page);
        } catch (Throwable e) {
            Log.w(TAG, "onPageStart: " + e);
        }
    }

    public static void onPageEnd(String page) {
        try {
            MobclickAgent.onPageEnd(page);
        } catch (Throwable e) {
            Log.w(TAG, "onPageEnd: " + e);
        }
    }

    /**
     * Called from both onResume and onPause of a page: opens the session on the first call and
     * closes it on the next.
     */
    public static void syncSession(Context context) {
        if (context == null) return;
        boolean open;
        synchronized (openSessions) {
            open = openSessions.remove(context) == null;
            if (open) openSessions.put(context, Boolean.TRUE);
        }
        try {
            if (open) {
                MobclickAgent.onResume(context);
            } else {
                MobclickAgent.onPause(context);
            }
        } catch (Throwable e) {
            Log.w(TAG, "syncSession: " + e);
        }
    }

    public static void onLaunchFinished() {
    }

    public static void bindAccount(String accountId) {
        try {
            MobclickAgent.onProfileSignIn(accountId);
        } catch (Throwable e) {
            Log.w(TAG, "bindAccount: " + e);
        }
    }

    public static void unbindAccount() {
        try {
            MobclickAgent.onProfileSignOff();
        } catch (Throwable e) {
            Log.w(TAG, "unbindAccount: " + e);
        }
    }

    /**
     * Sign-in: binds the account and counts the analytics' preset login event.
     */
    public static void onLogin(String accountId) {
        bindAccount(accountId);
        Map<String, String> params = new HashMap<>();
        params.put("userid", accountId);
        onEvent("__login", params);
    }

    /**
     * Registration: counts the analytics' preset register event.
     */
    public static void onRegister(String accountId) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", accountId);
        onEvent("__register", params);
    }

    private static Context context() {
        return MyApp.getInstance();
    }
}
