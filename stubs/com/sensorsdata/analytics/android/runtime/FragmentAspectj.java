// Stand-in for the Sensors Analytics SDK's woven AspectJ aspect FragmentAspectj (not served): the woven code
// calls onResumeMethod(JoinPoint) after the advised method; when that auto-track type is on, the call is
// recorded in SensorsDataAPI as an "$AppViewScreen" auto-track record naming the method.
package com.sensorsdata.analytics.android.runtime;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAspectj {

    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (joinPoint == null || !api.isAutoTrackEnabled(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)) {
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
        api.recordAutoTrack("$AppViewScreen", properties);
    }
}
