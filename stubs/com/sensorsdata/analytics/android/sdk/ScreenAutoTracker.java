// Stand-in for the Sensors Analytics SDK's ScreenAutoTracker (not served): a screen that names
// itself for page-view events.
package com.sensorsdata.analytics.android.sdk;

public interface ScreenAutoTracker {
}
