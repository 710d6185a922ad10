/*
 * Checks that on the live room page, text typed into the chat tab and the question tab survives a
 * send tapped while the room is still connecting. After that send, the send button stays enabled
 * and the typed text stays in its box. Each test builds the page from a room detail through
 * RoadshowTesting.pageIntent and idles the main looper so the page's posted work runs. It then
 * finds the two tab fragments among the page's fragments by their class.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.ui.fragment.RoadshowPlayChatFragment;
import com.cyralor.ppw.ui.fragment.RoadshowPlayQuestionFragment;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The live room page on the Gensee player: its chat and question tabs. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowPlayActivityTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<RoadshowPlayActivity> controller;

    @Before
    public void setUp() {
        // Player is configured through static state such as joinResult, so it is reset before and
        // after each test and every test starts from the same player settings.
        Player.resetHooks();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the page's remaining lifecycle callbacks. controller stays null when a test
            // never opened the page, and then there is nothing to end.
            controller.pause().stop().destroy();
        }
        Player.resetHooks();
    }

    /** The page for live room R1, its tabs shown once the room answers the join. */
    private RoadshowPlayActivity open() {
        // begin_timestamp is in seconds and set 600 s (ten minutes) before now, so the room's
        // start time is already past.
        String data = "{\"information\":{\"room_id\":\"R1\",\"room_title\":\"Spring outlook\",\"room_profile\":\"About the market\",\"room_status\":3,"
                + "\"begin_timestamp\":" + (System.currentTimeMillis() / 1000 - 600) + ","
                + "\"room_video_info\":{\"live_id\":\"L1\",\"video_flag\":\"video\"}}}";
        controller = Robolectric.buildActivity(RoadshowPlayActivity.class,
                RoadshowTesting.pageIntent(RoadshowPlayActivity.class, data, 0)).setup();
        // Idles the main looper so the work the page posts during setup has run before the test
        // looks for the tabs.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Returns the first fragment of the given class. When the page holds none it fails the test
     * instead of returning null.
     */
    private static <F extends Fragment> F fragment(RoadshowPlayActivity page, Class<F> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void sendingBeforeTheRoomIsJoinedLeavesTheSendButtonsUsable() {
        // The room is still connecting, so the player has no self info yet.
        Player.joinResult = OnPlayListener.JOIN_CONNECTING;
        RoadshowPlayActivity page = open();
        for (Fragment tab : new Fragment[]{fragment(page, RoadshowPlayChatFragment.class),
                fragment(page, RoadshowPlayQuestionFragment.class)}) {
            ((TextView) tab.getView().findViewById(R.id.inputContent)).setText("Hello room");
            Taps.tap(tab.getView().findViewById(R.id.btnSend));
            // A send that cannot go through must neither leave the button disabled nor clear what
            // the user typed, in either tab.
            assertTrue(tab.getView().findViewById(R.id.btnSend).isEnabled());
            assertEquals("Hello room", ((TextView) tab.getView().findViewById(R.id.inputContent)).getText().toString());
        }
    }
}
