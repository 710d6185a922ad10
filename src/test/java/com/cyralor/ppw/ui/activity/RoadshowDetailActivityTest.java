/*
 * Tests the dispatching entry RoadshowDetailActivity. A start call records an intent on the
 * application. pageOpenedBy then runs that intent as a screen, waits until it finishes and returns
 * the next intent it started. Each test queues a detail answer built by
 * RoadshowTesting.detailData. It then checks which page class was opened and the
 * RoadshowClickEvent passed in that page's jump data extra.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The roadshow detail entry the lists and pushes start with the room id: it loads the detail and
 * opens the page for the roadshow's state and video platform.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailActivityTest {

    /**
     * The detail request path, used to queue the answer and to read back the recorded room id.
     */
    private static final String DETAIL = String.format(ApiUrls.ROADSHOW_DETAIL_URL, "roadshowDetailRequest");

    @Rule
    public Backend backend = new Backend();



    /** Runs the entry the app started and returns the page it opened (null: none). */
    private static Intent pageOpenedBy(Intent entry) {
        RoadshowDetailActivity dispatcher = Robolectric.buildActivity(RoadshowDetailActivity.class, entry).setup().get();
        // In every test the dispatcher finishes whether or not it opens a page, so waiting on
        // isFinishing comes before reading the started intent.
        Backend.waitFor(dispatcher::isFinishing);
        return shadowOf(dispatcher).getNextStartedActivity();
    }

    @Test
    public void theRoadshowsStateOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Pairs of state and platform, matched by index with pages. Platform 99 with state 4 opens
        // the vod player, and with state 3 it opens the see page, which state 5 opens too.
        int[][] statePlatform = {{2, 0}, {3, 1}, {3, 2}, {4, 1}, {4, 2}, {4, 99}, {5, 0}, {3, 99}};
        Class<?>[] pages = {RoadshowDetailWillActivity.class, RoadshowDetailLiveActivity.class,
                RoadshowDetailLivingActivity.class, RoadshowDetailVodActivity.class, RoadshowDetailPlaybackActivity.class,
                RoadshowPlayVodActivity.class, RoadshowDetailSeeActivity.class, RoadshowDetailSeeActivity.class};
        for (int i = 0; i < pages.length; i++) {
            int state = statePlatform[i][0];
            backend.put(DETAIL, "{\"status\":0,\"data\":" + RoadshowTesting.detailData(state, statePlatform[i][1], null, 1600000000L) + "}");
            RoadshowDetailActivity.start(app, "R1");
            Intent page = pageOpenedBy(shadowOf(app).getNextStartedActivity());

            assertEquals("state " + state + "/" + statePlatform[i][1], pages[i].getName(), page.getComponent().getClassName());
            RoadshowClickEvent event = page.getParcelableExtra("key_intent_jump_data");
            assertEquals(state, event.currentState);
            assertTrue(event.latestContent.contains("Spring outlook"));
            // Every dispatch sends the room id that was given to start.
            assertEquals("R1", backend.last(DETAIL).param("room_id"));
        }
    }

    @Test
    public void aReplayResumesWhereTheCallerOrTheDetailSays() {
        Application app = RuntimeEnvironment.getApplication();
        backend.put(DETAIL, "{\"status\":0,\"data\":" + RoadshowTesting.detailData(4, 2, null, 1600000000L) + "}");

        // Passes null as the request, so the default detail request is answered, and a caller
        // duration of 30.
        RoadshowDetailActivity.start(app, null, "R1", 30);
        RoadshowClickEvent fromCaller = pageOpenedBy(shadowOf(app).getNextStartedActivity()).getParcelableExtra("key_intent_jump_data");
        // The caller's 30 takes the place of the duration in the detail.
        assertEquals(30, fromCaller.watchedDuration);

        RoadshowDetailActivity.start(app, "R1");
        RoadshowClickEvent fromDetail = pageOpenedBy(shadowOf(app).getNextStartedActivity()).getParcelableExtra("key_intent_jump_data");
        // Without a caller duration, the detail answer's 90 is used.
        assertEquals(90, fromDetail.watchedDuration);
    }

    @Test
    public void aDetailWithoutItsRoomOrAFailedRequestOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Status 0 with an empty data object: the detail has no room, so no page opens.
        backend.put(DETAIL, "{\"status\":0,\"msg\":\"gone\",\"data\":{}}");
        RoadshowDetailActivity.start(app, "R1");
        assertNull(pageOpenedBy(shadowOf(app).getNextStartedActivity()));

        // A request the backend does not answer (a caller's own detail request).
        RoadshowDetailActivity.start(app, "api/roadshow/none", "R1");
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertNotNull(entry);
        assertNull(pageOpenedBy(entry));
    }
}
