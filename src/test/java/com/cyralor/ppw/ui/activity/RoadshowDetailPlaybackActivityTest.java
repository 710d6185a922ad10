/*
 * Runs the replay page under Robolectric and checks it against WatchPlayback, the player that
 * PlaybackWatchHelper holds in the page's mPlayer field, and against the sign requests the Backend
 * rule records. Playing for a while must send the watched position in seconds as history_key, and
 * destroying the page must send the latest position. Opening with a watched position must seek the
 * player and the seek bar there. Answers placed in PelvadorSDK's ANSWERS map before the page opens
 * must show as rows on the info page. setUp fixes a ten-minute length and a successful sign
 * response, and tearDown puts the length back to 0 and resets the hooks.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.ui.helper.PlaybackWatchHelper;
import com.pelvador.business.ChatServer;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The replay page on the pelvador SDK reports how far the user watched, while playing and when
 * the page closes, and resumes where the user left off; its info page lists the kept questions.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailPlaybackActivityTest {

    /**
     * The sign request's URL, formed from the action name; backend.last(SIGN) returns the latest
     * request sent to it.
     */
    private static final String SIGN = String.format(ApiUrls.APPLY_ROADSHOW_SIGN_URL, "applyRoadshowSignRequest");

    @Rule
    public Backend backend = new Backend();


    private ActivityController<RoadshowDetailPlaybackActivity> controller;

    @Before
    public void setUp() {
        PelvadorSDK.resetHooks();
        RoadshowTesting.signInToThePlayer();
        // A ten-minute length (600,000 ms) keeps the positions used here, 65 s, 75 s and 90 s,
        // inside the replay.
        WatchPlayback.durationMs = 600_000;
        backend.put(SIGN, "{\"status\":0}");
    }

    @After
    public void tearDown() {
        // The first test destroys the page itself, so tearDown skips a page that is already
        // destroyed rather than running its lifecycle twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        PelvadorSDK.resetHooks();
        WatchPlayback.durationMs = 0;
    }

    private RoadshowDetailPlaybackActivity open(int watchedSeconds) {
        // The start time is one day (86,400 s) ago, so the roadshow is already over.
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
        // The replay is opened through the SDK with its own argument string, and "V1" in it
        // matches the ANSWERS key used below.
        assertTrue(PelvadorSDK.calls.contains("initWatch:V1:4"));
        // The replay starts once the SDK is ready and the page is in front.
        WatchPlayback playback = playback(page);
        assertTrue(playback.isPlaying());

        // After 65,000 ms of play and six seconds of idling for the periodic report, history_key
        // must be "65", the position in whole seconds.
        playback.advance(65_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Backend.waitFor(() -> backend.last(SIGN) != null);
        assertEquals("R1", backend.last(SIGN).param("room_id"));
        assertEquals("65", backend.last(SIGN).param("history_key"));

        // Ten more seconds puts the position at 75 s, and destroying the page must send "75"
        // without waiting for the next periodic report.
        playback.advance(10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        Backend.waitFor(() -> "75".equals(backend.last(SIGN).param("history_key")));
    }

    /** A question the webinar keeps, asked by {@code asker}, with its answer by Wang (null: unanswered). */
    private static ChatServer.ChatInfo question(String asker, String text, String answer) {
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.account_id = "99";
        info.user_name = asker;
        // A fixed time and created_at are enough here, because these rows are checked by their
        // texts and heights only.
        info.time = "2026-12-01 10:00:00";
        info.questionData = new ChatServer.ChatInfo.QuestionData();
        info.questionData.nick_name = asker;
        info.questionData.content = text;
        info.questionData.created_at = "10:00";
        if (answer != null) {
            info.questionData.answer = new ChatServer.ChatInfo.QuestionData();
            info.questionData.answer.nick_name = "Wang";
            info.questionData.answer.content = answer;
        }
        return info;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInfoPageListsTheAnsweredQuestionsAsCompactCaptionedRows() throws Exception {
        // The answers the SDK keeps for the replay's webinar.
        Field kept = PelvadorSDK.class.getDeclaredField("ANSWERS");
        // ANSWERS is a private static map on PelvadorSDK, so it is reached by reflection and
        // filled before open() so the page finds it when it loads.
        kept.setAccessible(true);
        ((Map<String, List<ChatServer.ChatInfo>>) kept.get(null)).put("V1", Arrays.asList(
                question("Zhao", "Is there a lock-up?", "Twelve months."),
                question("Qian", "What is the fee?", "One percent."),
                question("Sun", "When is the next one?", null)));
        RoadshowDetailPlaybackActivity page = open(0);
        assertTrue(AppFlow.screenText(page).contains(page.getString(R.string.roadshow_caption_host)));
        ViewGroup list = page.findViewById(R.id.listUIQA);
        // Scrolls the whole list into view so its rows are laid out and rowsShown can count them.
        list.requestRectangleOnScreen(new Rect(0, 0, list.getWidth(), list.getHeight()), true);
        assertEquals(3, AppFlow.rowsShown(list));
        String asked = page.getString(R.string.roadshow_question_asked);
        String answered = page.getString(R.string.roadshow_question_answered);
        assertTrue(RoadshowTesting.texts(list.getChildAt(0)).containsAll(Arrays.asList("Zhao", asked, "Is there a lock-up?", "Wang", answered, "Twelve months.")));
        assertTrue(RoadshowTesting.texts(list.getChildAt(1)).containsAll(Arrays.asList("Qian", asked, "What is the fee?", "Wang", answered, "One percent.")));
        View unanswered = list.getChildAt(2);
        assertTrue(RoadshowTesting.texts(unanswered).containsAll(Arrays.asList("Sun", asked, "When is the next one?")));
        // The unanswered question has no answer part, so its row must stay under 48 dp, for
        // example under 96 px at density 2.0.
        assertTrue("the question row is " + unanswered.getHeight() + " px", unanswered.getHeight() < 48 * page.getResources().getDisplayMetrics().density);
    }

    @Test
    public void theReplayResumesAtTheWatchedPosition() {
        RoadshowDetailPlaybackActivity page = open(90);
        // One second of idling lets the seek to the saved position finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(90_000, playback(page).getCurrentPosition());
        // The seek bar's progress is in milliseconds too, so 90 watched seconds read 90,000 on
        // both the player and the bar.
        assertEquals(90_000, ((SeekBar) page.findViewById(R.id.videoBottomSeekbar)).getProgress());
        // The info page under the player shows the details' buttons.
        for (int id : new int[]{R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore}) {
            AppFlow.assertUsable(page.findViewById(id));
        }
    }
}
