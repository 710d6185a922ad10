// Stand-in for the Sensors Analytics SDK's woven AspectJ aspect ViewOnClickListenerAspectj (not served): the woven code
// calls onButterknifeClickAOP(JoinPoint) after the advised method; when that auto-track type is on, the call is
// recorded in SensorsDataAPI as an "$AppClick" auto-track record naming the method.
package com.sensorsdata.analytics.android.runtime;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewOnClickListenerAspectj {

    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onButterknifeClickAOP(JoinPoint joinPoint) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (joinPoint == null || !api.isAutoTrackEnabled(SensorsDataAPI.AutoTrackEventType.APP_CLICK)) {
            return;
        }
        Object target = joinPoint.getTarget();
        if (target != null && api.isActivityAutoTrackIgnored(target.getClass())) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", target == null ? "" : target.getClass().getName());
            properties.put("$method", String.valueOf(joinPoint.getSignature()));
        } catch (JSONException ignored) {
        }
        api.recordAutoTrack("$AppClick", properties);
    }
}
