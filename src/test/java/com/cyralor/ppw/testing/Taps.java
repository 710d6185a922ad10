package com.cyralor.ppw.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Clicks a view the way a user's separate taps arrive. ButterKnife's click listeners share one
 * static "enabled" flag that a click clears and a runnable posted to the main looper sets again;
 * a test that ended right after a click leaves it cleared for every later test in the JVM, so the
 * flag is set before each tap and the looper run after it.
 */
public final class Taps {

    private Taps() {
    }

    public static void tap(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
