/*
 * Checks the path from a local notification to the screen it opens. tapIntent shows a notification
 * through NotificationHelper and reads back the intent saved in its content PendingIntent. Each
 * test then starts NotificationRouteActivity with that intent. A readable payload must be routed
 * to its screen, with the route activity finishing. A payload it cannot route must only finish it.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.util.NotificationHelper;
import com.cyralor.ppw.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A local notification (NotificationHelper) opens NotificationRouteActivity, which routes its payload. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRouteActivityTest {

    /** Login and auth state live in static preference caches that outlast the test. */
    @After
    public void logOut() {
        SpUtil.setString("key_login_user_info", null);
        UserState.clearAuthInfo();
        AppConfig.channel = null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent tapIntent(String payload) {
        new NotificationHelper("Notice", "New notice", payload).show();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 1101; if nothing was posted under that id, this
        // is null and the next line fails.
        Notification shown = shadowOf(manager).getNotification(1101);
        // The saved Intent is what tapping the notification would deliver.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aTappedNoticeNotificationOpensTheNoticeList() {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\","
                + "\"account_dic\":{\"account_id\":\"9\",\"account_link_type\":1}}}");
        // Port 111 routes to the notice list, and the payload's key is handed on as the jump-data
        // extra.
        Intent tap = tapIntent("{\"port\":\"111\",\"key\":\"4\",\"title\":\"Notice\"}");
        // The notification must target the route activity, not the final screen.
        assertEquals(NotificationRouteActivity.class.getName(), tap.getComponent().getClassName());

        NotificationRouteActivity route = Robolectric.buildActivity(NotificationRouteActivity.class, tap).setup().get();

        // The route activity finishes during setup, after starting its target.
        assertTrue(route.isFinishing());
        Intent opened = shadowOf(route).getNextStartedActivity();
        assertEquals(MsgNoticeListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("key_intent_jump_data"));
    }

    @Test
    public void aBrokenPayloadOnlyCloses() {
        // A port that is not a route the activity knows.
        NotificationRouteActivity route = Robolectric.buildActivity(NotificationRouteActivity.class,
                tapIntent("{\"port\":\"abc\"}")).setup().get();

        assertTrue(route.isFinishing());
        // Read from the application's shadow, so a start from any context would show up here.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
