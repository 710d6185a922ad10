package com.cyralor.ppw.manager.track;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

/**
 * 神策页面浏览自动采集接口
 */

public interface ScreenAutoTrackable extends ScreenAutoTracker {

}
