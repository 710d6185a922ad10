// Stand-in for the Sensors Analytics SDK's SensorsDataAPI (com.sensorsdata.analytics.android.sdk,
// not served). A plain stand-in: it sends nothing anywhere. It keeps the identity and super
// properties it is given and records every event and profile call in memory.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Keeps identity, super properties and settings in fields, and appends each event, profile, login,
 * logout, webview and auto-track call as a Record in an in-memory list. Unlike the Sensors
 * Analytics SDK, it stores no events on disk and sends nothing to the server at serverUrl. Events
 * from track and trackInstallation carry a merged copy of the super properties, while profile
 * calls carry a plain copy.
 */
public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
    }

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    /**
     * One recorded call. type is "track", "track_installation", "profile_set",
     * "profile_set_once", "login", "logout" or "auto_track"; name is the event name (or the login
     * id); properties is a copy of what was passed (events also carry the super properties, as
     * the real SDK sends them).
     */
    public static class Record {
        public final String type;
        public final String name;
        public final JSONObject properties;
        public final String distinctId;
        public final long time;

        Record(String type, String name, JSONObject properties, String distinctId) {
            this.type = type;
            this.name = name;
            this.properties = properties;
            this.distinctId = distinctId;
            this.time = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return type + " " + name + " " + properties;
        }
    }

    private static SensorsDataAPI instance;

    private final Context context;
    private final String serverUrl;
    private final DebugMode debugMode;
    private final String anonymousId = UUID.randomUUID().toString();
    private final List<Record> records = Collections.synchronizedList(new ArrayList<Record>());
    private final List<AutoTrackEventType> autoTrackEventTypes = new ArrayList<>();
    private final List<Class<?>> ignoredActivities = new ArrayList<>();
    private final Map<View, JSONObject> viewProperties = new WeakHashMap<>();
    private JSONObject superProperties = new JSONObject();
    private String loginId;
    private boolean logEnabled;
    private boolean heatMapEnabled;
    private boolean heatMapConfirmDialog = true;
    private boolean trackScreenOrientation;
    private boolean fragmentViewScreenTracked;
    private int flushInterval = 15000;
    private int flushBulkSize = 100;
    private int flushNetworkPolicy;
    private long maxCacheSize = 32 * 1024 * 1024L;

    private SensorsDataAPI(Context context, String serverUrl, DebugMode debugMode) {
        this.context = context;
        this.serverUrl = serverUrl;
        this.debugMode = debugMode;
    }

    /**
     * The instance made by sharedInstance(Context,String,DebugMode), or one that records only,
     * with no server, when none was made yet.
     */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI(null, null, DebugMode.DEBUG_OFF);
        }
        return instance;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        if (instance == null || instance.context == null) {
            SensorsDataAPI made = new SensorsDataAPI(context == null ? null : context.getApplicationContext(), serverUrl, debugMode);
            if (instance != null) {
                made.records.addAll(instance.records);
            }
            instance = made;
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        record("track", eventName, withSuperProperties(properties));
    }

    public void trackInstallation(String eventName, JSONObject properties) {
        record("track_installation", eventName, withSuperProperties(properties));
    }

    /**
     * Only sets a flag that nothing reads, whereas the SDK turns on automatic page-view events for
     * Fragments.
     */
    public void trackFragmentAppViewScreen() {
        fragmentViewScreenTracked = true;
    }

    public void login(String loginId) {
        this.loginId = loginId;
        record("login", loginId, new JSONObject());
    }

    public void logout() {
        record("logout", loginId, new JSONObject());
        this.loginId = null;
    }

    public void profileSet(JSONObject properties) {
        record("profile_set", null, copy(properties));
    }

    public void profileSetOnce(JSONObject properties) {
        record("profile_set_once", null, copy(properties));
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.get(key));
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * A copy of the super properties.
     */
    public synchronized JSONObject getSuperProperties() {
        return copy(superProperties);
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        if (eventTypeList != null) {
            autoTrackEventTypes.addAll(eventTypeList);
        }
    }

    public boolean isAutoTrackEnabled(AutoTrackEventType type) {
        return autoTrackEventTypes.contains(type);
    }

    /**
     * Stored but never read here, whereas the SDK prints its log output when this is enabled.
     */
    public void enableLog(boolean enable) {
        this.logEnabled = enable;
    }

    public void enableHeatMap() {
        this.heatMapEnabled = true;
    }

    public void enableAppHeatMapConfirmDialog(boolean enable) {
        this.heatMapConfirmDialog = enable;
    }

    public void enableTrackScreenOrientation(boolean enable) {
        this.trackScreenOrientation = enable;
    }

    public void ignoreAutoTrackActivity(Class<?> activity) {
        if (activity != null) {
            ignoredActivities.add(activity);
        }
    }

    public boolean isActivityAutoTrackIgnored(Class<?> activity) {
        return ignoredActivities.contains(activity);
    }

    /**
     * Kept for the view (getViewProperties), as the real SDK keeps them for its click events.
     */
    public void setViewProperties(View view, JSONObject properties) {
        if (view != null) {
            viewProperties.put(view, copy(properties));
        }
    }

    /**
     * The real SDK hooks a JavaScript bridge into the page; this records only that it was asked.
     */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("isSupportJellyBean", isSupportJellyBean);
            properties.put("enableVerify", enableVerify);
        } catch (JSONException ignored) {
        }
        record("show_up_webview", webView == null ? null : webView.getClass().getName(), properties);
    }

    /**
     * This and the next three setters only store their values, which nothing reads, whereas the
     * SDK uses them to decide when and how much cached data it uploads.
     */
    public void setFlushInterval(int flushInterval) {
        this.flushInterval = flushInterval;
    }

    public void setFlushBulkSize(int flushBulkSize) {
        this.flushBulkSize = flushBulkSize;
    }

    public void setFlushNetworkPolicy(int networkType) {
        this.flushNetworkPolicy = networkType;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    /**
     * Used by the auto-track aspects in com.sensorsdata.analytics.android.runtime.
     */
    public void recordAutoTrack(String name, JSONObject properties) {
        record("auto_track", name, properties == null ? new JSONObject() : properties);
    }

    private void record(String type, String name, JSONObject properties) {
        records.add(new Record(type, name, properties, loginId != null ? loginId : anonymousId));
    }

    private synchronized JSONObject withSuperProperties(JSONObject properties) {
        JSONObject merged = copy(superProperties);
        if (properties != null) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    merged.put(key, properties.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
        return merged;
    }

    private static JSONObject copy(JSONObject source) {
        JSONObject copy = new JSONObject();
        if (source != null) {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    copy.put(key, source.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
        return copy;
    }
}
