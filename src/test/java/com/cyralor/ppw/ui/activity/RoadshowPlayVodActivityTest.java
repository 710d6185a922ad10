/*
 * Checks the recorded roadshow page built on TXVodPlayer: the video view's proportions, and the
 * gesture mask lying exactly over it with the info buttons below. It also checks that the play
 * button starts playback with the total time shown, and that a user's pause survives a pause and
 * resume of the screen. open() sets the player's static duration to 600 s and adds a
 * burglar_chain_dic to the detail's video_dic. It puts the context on Wi-Fi between create and
 * start, then runs the rest of the lifecycle. tearDown sets that duration back to 0.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The recorded roadshow on the cloud VOD player: the video area with its controls over it, the info page below. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowPlayVodActivityTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<RoadshowPlayVodActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // durationSec is static on TXVodPlayer, so it is put back to 0 and the next test does not
        // inherit the ten-minute length.
        TXVodPlayer.durationSec = 0f;
    }

    private static Rect onScreen(View view) {
        Rect rect = new Rect();
        // Fills the rect with the view's visible area in window coordinates, so rects of different
        // views can be compared directly with equals and their edges.
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /** The page for a ten-minute recording, shown on Wi-Fi. */
    private RoadshowPlayVodActivity open() {
        TXVodPlayer.durationSec = 600f;
        // The detail is built with status 4 and platform 99, begun a day (86400 s) ago. The
        // replace inserts burglar_chain_dic right after the vod_id key, so it only takes effect
        // while detailData still writes exactly "vod_id":"V1".
        String data = RoadshowTesting.detailData(4, 99, null, System.currentTimeMillis() / 1000 - 86400).replace("\"vod_id\":\"V1\"",
                "\"vod_id\":\"V1\",\"burglar_chain_dic\":{\"id\":\"F1\",\"appid\":\"125\",\"t\":\"5f5e1000\",\"us\":\"u1\",\"sign\":\"s1\"}");
        controller = Robolectric.buildActivity(RoadshowPlayVodActivity.class,
                RoadshowTesting.pageIntent(RoadshowPlayVodActivity.class, data, 0)).create();
        // Set between create() and start() instead of through setup(), so the network is already
        // Wi-Fi when the page starts.
        RoadshowTesting.wifi(controller.get());
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void theVideoPlaysUnderItsControlsAboveTheInfo() {
        RoadshowPlayVodActivity page = open();

        // The video takes a 16:9-ish band at the top, the control mask lies exactly over it.
        Rect video = onScreen(page.findViewById(R.id.cloud_video_view));
        // The height must lie between half the width and the full width: a 1080 px wide band
        // passes with a height from 541 to 1079 px.
        assertTrue(video.toString(), video.height() > video.width() / 2 && video.height() < video.width());
        // Rect equality means the mask covers exactly the video's area, no more and no less.
        assertEquals(video, onScreen(page.findViewById(R.id.gesture_mask_layout)));
        // The share button, one of the info buttons, must start at or below the video's bottom
        // edge.
        assertTrue(onScreen(page.findViewById(R.id.btn_share)).top >= video.bottom);
        for (int id : new int[]{R.id.titleBtnGoBack, R.id.btnPlay, R.id.bottomPlayOrPause, R.id.bottomSeekbar,
                R.id.bottomBtnFullscreen, R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore}) {
            AppFlow.assertUsable(page.findViewById(id));
        }

        Taps.tap(page.findViewById(R.id.btnPlay));
        // Advances the main looper's clock by one second so the playback work posted after the tap
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reads the page's private player field by reflection, searching its superclasses too.
        TXVodPlayer player = RoadshowTesting.field(page, "player");
        assertTrue(player.isPlaying());
        // The 600 s duration set in open() is shown as 10:00.
        assertEquals("10:00", ((TextView) page.findViewById(R.id.bottomTotalTime)).getText().toString());
        // The seek bar must still be usable once playback has started.
        AppFlow.assertUsable(page.findViewById(R.id.bottomSeekbar));
    }

    @Test
    public void aVideoTheUserPausedStaysPausedOnReturn() {
        RoadshowPlayVodActivity page = open();
        Taps.tap(page.findViewById(R.id.btnPlay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(page.findViewById(R.id.bottomPlayOrPause));
        TXVodPlayer player = RoadshowTesting.field(page, "player");
        assertFalse(player.isPlaying());

        // Pausing and resuming the screen must not restart a video the user paused.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
    }
}
