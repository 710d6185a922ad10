// Stand-in for the Sensors Analytics SDK's ScreenAutoTracker (not served): a screen that names
// itself for page-view events.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {

    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
