package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.ui.helper.PlaybackWatchHelper;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchPlayback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The replay page on the pelvador SDK reports how far the user watched, while playing and when
 * the page closes, and resumes where the user left off.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailPlaybackActivityTest {

    private static final String SIGN = String.format(ApiUrls.APPLY_ROADSHOW_SIGN_URL, "applyRoadshowSignRequest");

    @Rule
    public Backend backend = new Backend();


    private ActivityController<RoadshowDetailPlaybackActivity> controller;

    @Before
    public void setUp() {
        PelvadorSDK.resetHooks();
        RoadshowTesting.signInToThePlayer();
        WatchPlayback.durationMs = 600_000;
        backend.put(SIGN, "{\"status\":0}");
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        PelvadorSDK.resetHooks();
        WatchPlayback.durationMs = 0;
    }

    private RoadshowDetailPlaybackActivity open(int watchedSeconds) {
        String data = RoadshowTesting.detailData(4, 2, null, System.currentTimeMillis() / 1000 - 86400);
        controller = Robolectric.buildActivity(RoadshowDetailPlaybackActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailPlaybackActivity.class, data, watchedSeconds)).create();
        RoadshowTesting.wifi(controller.get());
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static WatchPlayback playback(RoadshowDetailPlaybackActivity page) {
        PlaybackWatchHelper helper = RoadshowTesting.field(page, "mPlayer");
        return helper.getWatchPlayback();
    }

    @Test
    public void playingReportsTheWatchedPositionAndClosingReportsTheLastOne() {
        RoadshowDetailPlaybackActivity page = open(0);
        assertTrue(PelvadorSDK.calls.contains("initWatch:V1:4"));
        // The replay starts once the SDK is ready and the page is in front.
        WatchPlayback playback = playback(page);
        assertTrue(playback.isPlaying());

        playback.advance(65_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Backend.waitFor(() -> backend.last(SIGN) != null);
        assertEquals("R1", backend.last(SIGN).param("room_id"));
        assertEquals("65", backend.last(SIGN).param("history_key"));

        playback.advance(10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        Backend.waitFor(() -> "75".equals(backend.last(SIGN).param("history_key")));
    }

    @Test
    public void theReplayResumesAtTheWatchedPosition() {
        RoadshowDetailPlaybackActivity page = open(90);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(90_000, playback(page).getCurrentPosition());
        assertEquals(90_000, ((SeekBar) page.findViewById(R.id.videoBottomSeekbar)).getProgress());
        // The info page under the player shows the details' buttons.
        for (int id : new int[]{R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore}) {
            AppFlow.assertUsable(page.findViewById(id));
        }
    }
}
