/*
 * Tests the home feed's roadshow modules by splicing extra modules into the stock home document
 * that the Backend rule serves, then launching MainActivity with a stored login. Each tap on a
 * tile or entry starts an intermediate activity, which AppFlow.follow returns. That activity
 * requests DETAIL, and the test checks the room_id it sent, whether it finished, and what it
 * started next.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The home feed's recommended-roadshow block: its title above the top card and two tiles, each opening its roadshow;
 * the live-roadshow entry across the feed, opening its roadshow.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRoadshowBlockTest {

    /**
     * DETAIL is the key under which both tests stub and read the roadshow detail request; it is
     * built once from ROADSHOW_DETAIL_URL.
     */
    private static final String DETAIL = String.format(ApiUrls.ROADSHOW_DETAIL_URL, "roadshowDetailRequest");

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theTilesShowAndOpenTheirRoadshows() throws IOException {
        // body_data is itself a JSON string, hence the doubly escaped quotes; the asserts below
        // show the first item (R1) fills fl_top and the third (R3) fills fl_right.
        String block = "{\"module_type\":\"templete_5\",\"header_dic\":{\"title\":\"Star roadshows\",\"remark\":\"Weekly\"},"
                + "\"body_data\":\"[{\\\"title\\\":\\\"Rates in 2027\\\",\\\"play_seconds\\\":600,\\\"route_port\\\":5,\\\"route_key\\\":\\\"R1\\\"},"
                + "{\\\"title\\\":\\\"Credit cycles\\\",\\\"play_seconds\\\":900,\\\"route_port\\\":5,\\\"route_key\\\":\\\"R2\\\"},"
                + "{\\\"title\\\":\\\"China equities\\\",\\\"play_seconds\\\":1200,\\\"route_port\\\":5,\\\"route_key\\\":\\\"R3\\\"}]\"}";
        // Inserting the block right after the opening bracket makes it the first element; this
        // only works if the home document contains exactly the text "element_list": [ with one
        // space.
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument().replace("\"element_list\": [", "\"element_list\": [" + block + ","));
        // Seeds the saved login record under key_login_user_info before MainActivity starts, with
        // token t1 and account 9.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Waits for the last item's title, so all three items are bound before any view is looked
        // up.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("China equities"));

        View title = AppFlow.shownView(main, R.id.rl_top_title);
        View top = AppFlow.shownView(main, R.id.fl_top);
        // Asks for the top card plus 400 px below it to be brought on screen, so the title and the
        // card are laid out where their screen positions can be compared.
        top.requestRectangleOnScreen(new Rect(0, 0, top.getWidth(), top.getHeight() + 400), true);
        int[] titleAt = new int[2];
        int[] topAt = new int[2];
        title.getLocationOnScreen(titleAt);
        top.getLocationOnScreen(topAt);
        // Screen y grows downward, so a smaller y means the title sits higher.
        assertTrue("the block's title is above its roadshows", titleAt[1] < topAt[1]);
        for (int id : new int[]{R.id.fl_top, R.id.fl_left, R.id.fl_right}) {
            AppFlow.assertUsable(AppFlow.shownView(main, id));
        }

        // A refused detail opens no page and says why.
        backend.put(DETAIL, "{\"status\":1,\"msg\":\"路演已下线\"}");
        // The top card is R1; the refused reply stubbed above is what its detail request gets.
        Taps.tap(top);
        Activity refused = AppFlow.follow(main);
        // On the status 1 reply the intermediate activity finishes, toasts the server's msg, and
        // starts nothing.
        Backend.waitFor(refused::isFinishing);
        assertEquals("R1", backend.last(DETAIL).param("room_id"));
        assertEquals("路演已下线", RoadshowTesting.toastText());
        assertNull(AppFlow.nextStarted(refused));

        // A successful detail reply now replaces the refusal for the next tap.
        backend.put(DETAIL, "{\"status\":0,\"data\":" + RoadshowTesting.detailData(5, 0, null, 1600000000L) + "}");
        Taps.tap(AppFlow.shownView(main, R.id.fl_right));
        Activity dispatcher = AppFlow.follow(main);
        Backend.waitFor(dispatcher::isFinishing);
        assertEquals("R3", backend.last(DETAIL).param("room_id"));
        // With a status 0 reply, the intermediate activity hands off to RoadshowDetailSeeActivity.
        assertEquals(RoadshowDetailSeeActivity.class.getName(), AppFlow.nextStarted(dispatcher).getComponent().getClassName());
    }

    @Test
    public void theLiveEntryFillsItsRowAndOpensItsRoadshow() throws IOException {
        // This entry's body_data is a single object, not an array, and its image is empty, so the
        // check relies on the view's layout and not on a loaded picture.
        String entry = "{\"module_type\":\"templete_1\",\"body_data\":\"{\\\"image\\\":\\\"\\\",\\\"route_port\\\":5,\\\"route_key\\\":\\\"R4\\\"}\"}";
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument().replace("\"element_list\": [", "\"element_list\": [" + entry + ","));
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The entry has no text, so the wait is on iv_ad being shown instead of on screen text.
        Backend.waitFor(() -> AppFlow.shownView(main, R.id.iv_ad) != null);

        // The entry's picture spans the feed, not a strip at its left.
        View picture = AppFlow.shownView(main, R.id.iv_ad);
        AppFlow.assertUsable(picture);
        int feed = main.findViewById(android.R.id.content).getWidth();
        // Integer math: a 1080 px feed gives a threshold of 972, so the picture must be wider than
        // 972 px.
        assertTrue("the entry is " + picture.getWidth() + " of " + feed + " px wide", picture.getWidth() > feed * 9 / 10);

        backend.put(DETAIL, "{\"status\":0,\"data\":" + RoadshowTesting.detailData(5, 0, null, 1600000000L) + "}");
        Taps.tap(picture);
        Activity dispatcher = AppFlow.follow(main);
        Backend.waitFor(dispatcher::isFinishing);
        // The room_id sent must be the entry's route_key, R4.
        assertEquals("R4", backend.last(DETAIL).param("room_id"));
    }
}
