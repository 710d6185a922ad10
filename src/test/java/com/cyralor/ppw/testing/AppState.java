package com.cyralor.ppw.testing;

import com.cyralor.ppw.config.AppConfig;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Robolectric runs the tests of one JVM in one class loader, so the app's static caches outlive a
 * test: preferences and the database of an earlier test's application, screens of earlier tests
 * still subscribed to the event bus, ButterKnife's shared click flag, the login token, the shared
 * status hud. This clears them before each test.
 */
public class AppState extends ExternalResource {

    @Override
    protected void before() {
        reset();
    }

    public static void reset() {
        set("com.cyralor.ppw.util.SpUtil", "prefs", null);
        set("com.cyralor.ppw.manager.EventManager", "bus", new Bus(ThreadEnforcer.MAIN));
        set("com.cyralor.ppw.manager.db.greendao.DaoSessionCenter", "sessions", new java.util.HashMap<>());
        set("com.cyralor.ppw.manager.db.greendao.DaoSessionCenter", "defaultSession", null);
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        // A status hud left up by an earlier test would still count as showing and take this test's.
        set("com.cyralor.ppw.view.dialog.DialogHelper", "progressHud", null);
        AppConfig.channel = null;
        // A route left pending by a guest in an earlier test would open on the next login.
        com.cyralor.ppw.util.RouteUtil.clearPendingRoute();
    }

    private static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
