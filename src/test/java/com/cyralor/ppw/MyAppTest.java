/*
 * Checks MyApp's activity stack using three Robolectric activities created in the order root,
 * middle, top. The test never registers them with MyApp, so the asserts rely on the app noticing
 * each started activity.
 */
package com.cyralor.ppw;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity stack that MyApp keeps for its callers. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void theStackTracksOpenScreensAndFinishesThemByClassOrAboveTheRoot() {
        MyApp app = MyApp.getInstance();
        Activity root = Robolectric.buildActivity(Activity.class).setup().get();
        Activity middle = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Activity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        assertSame(top, app.getTopActivity());
        assertSame(top, app.getCurrentActivity());
        assertSame(root, app.getBottomActivity());

        // Only top is an AppCompatActivity; middle becoming the top shows that the finished entry
        // leaves the stack at once.
        app.finishActivitiesOf(AppCompatActivity.class);
        assertTrue(top.isFinishing());
        assertSame(middle, app.getTopActivity());

        app.finishAllActivitiesExceptRoot();
        assertTrue(middle.isFinishing());
        assertFalse(root.isFinishing());
        assertSame(root, app.getTopActivity());

        // Once everything is finished, getTopActivity returns null rather than throwing.
        app.finishAllActivities();
        assertNull(app.getTopActivity());
    }
}
