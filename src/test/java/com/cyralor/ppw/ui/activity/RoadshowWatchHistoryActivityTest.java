/*
 * Checks the watch history screen against served list answers. Items are grouped under 今天, 最近7天
 * and 更早 by their history_time. A picked item is deleted through the confirm dialog and the list
 * reloads. An empty answer hides the title's right text and refuses a delete with nothing picked.
 * Texts are read after laying the content root out at 1080x1920 so the ExpandableListView binds
 * its rows, and rows are found by the title they show.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * 观看历史: the watched roadshows grouped by when they were watched, and deleting a selection.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowWatchHistoryActivityTest {

    /**
     * The backend answers by request URL; LIST serves the history pages and REMOVE the delete.
     */
    private static final String LIST = String.format(ApiUrls.REQUEST_URL_FORMAT, "myRoadshowHistoryListRequest");
    private static final String REMOVE = String.format(ApiUrls.REQUEST_URL_FORMAT, "applyRemoveRoashowSignRequest");
    /**
     * Seconds in a day, since history_time values are in seconds.
     */
    private static final long DAY = 86400;

    @Rule
    public Backend backend = new Backend();

    private ActivityController<RoadshowWatchHistoryActivity> controller;


    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static String item(int roomId, String title, int status, long watchedAt, String historyKey) {
        // room_id is written as a JSON string, yet the delete request sends the picked ids back as
        // a number list such as [12].
        return "{\"room_id\":\"" + roomId + "\",\"room_title\":\"" + title + "\",\"room_host_title\":\"Wang\","
                + "\"room_status\":" + status + ",\"history_time\":" + watchedAt + ",\"history_key\":\"" + historyKey + "\"}";
    }

    private static String list(String... items) {
        // With no items this gives an empty list, which the empty-history test uses.
        return "{\"status\":0,\"data\":{\"list\":[" + String.join(",", items) + "]}}";
    }

    private static List<String> shown(RoadshowWatchHistoryActivity page) {
        View root = page.findViewById(android.R.id.content);
        // Lays the root out before reading, since rows are only bound at a size. Each call lays
        // out again, so the texts follow the latest answer.
        RoadshowTesting.layout(root);
        return RoadshowTesting.texts(root);
    }

    private static View row(RoadshowWatchHistoryActivity page, String title) {
        ExpandableListView list = page.findViewById(R.id.mListUI);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only ViewGroup children count as rows; a single view child showing the title is
            // skipped.
            if (child instanceof ViewGroup && RoadshowTesting.texts(child).contains(title)) {
                return child;
            }
        }
        // Fails the test when no bound row shows the title.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void listsTheHistoryByWhenItWasWatched() {
        long now = System.currentTimeMillis() / 1000;
        // Watched now, three days ago and forty days ago, these fall under 今天, 最近7天 and 更早 in
        // turn.
        backend.put(LIST, list(item(12, "Spring outlook", 4, now, "95"), item(13, "Bond talk", 5, now - 3 * DAY, "0"),
                item(14, "Year review", 3, now - 40 * DAY, "0")));
        controller = Robolectric.buildActivity(RoadshowWatchHistoryActivity.class).setup();
        RoadshowWatchHistoryActivity page = controller.get();
        Backend.waitFor(() -> shown(page).contains("Year review"));

        List<String> texts = shown(page);
        // The first load asks for page 1.
        assertEquals("1", backend.last(LIST).param("page"));
        // Each index comparison places a heading before its item or an item before the next
        // heading.
        assertTrue(texts.indexOf("今天") < texts.indexOf("Spring outlook"));
        assertTrue(texts.indexOf("Spring outlook") < texts.indexOf("最近7天"));
        assertTrue(texts.indexOf("最近7天") < texts.indexOf("Bond talk"));
        assertTrue(texts.indexOf("更早") < texts.indexOf("Year review"));
        // A row shows how far it was watched with text starting 观看至.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("观看至")));
        // Each row names its host as such.
        assertEquals("Wang", texts.get(texts.indexOf("主讲人：") + 1));
        // With items present, the title bar's right text is visible; the delete test taps it to
        // show the delete buttons.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_title_right_txt).getVisibility());
    }

    @Test
    public void deletesTheSelectedRoadshowsAndReloads() {
        long now = System.currentTimeMillis() / 1000;
        backend.put(LIST, list(item(12, "Spring outlook", 4, now, "95"), item(13, "Bond talk", 5, now - 3 * DAY, "0")));
        backend.put(REMOVE, "{\"status\":0}");
        controller = Robolectric.buildActivity(RoadshowWatchHistoryActivity.class).setup();
        RoadshowWatchHistoryActivity page = controller.get();
        Backend.waitFor(() -> shown(page).contains("Bond talk"));

        page.findViewById(R.id.tv_title_right_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the bound buttons take one click per frame
        // After the tap the bottom bar holding the delete button is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.mLayoutButtomBtns).getVisibility());
        // Lays the list out again so the rows exist to be clicked in the new state.
        shown(page);
        row(page, "Spring outlook").performClick();
        page.findViewById(R.id.mBtnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reload after the delete is answered with the list minus Spring outlook, so this must
        // be in place before the confirm is clicked.
        backend.put(LIST, list(item(13, "Bond talk", 5, now - 3 * DAY, "0")));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog offers both a cancel and a confirm button.
        AppFlow.assertUsable(confirm.findViewById(R.id.cd_btn_negative));
        AppFlow.assertUsable(confirm.findViewById(R.id.cd_btn_positive));
        confirm.findViewById(R.id.cd_btn_positive).performClick();
        // Waits for both the delete request and a reloaded list without the removed title.
        Backend.waitFor(() -> backend.last(REMOVE) != null && !shown(page).contains("Spring outlook"));
        // remove_list carries the picked room ids, here only room 12.
        assertEquals("[12]", backend.last(REMOVE).param("remove_list"));
        // The item that was not picked is still listed after the reload.
        assertTrue(shown(page).contains("Bond talk"));
    }

    @Test
    public void deleteWithoutASelectionAsksForOneAndAnEmptyHistoryShowsTheEmptyView() {
        backend.put(LIST, list());
        controller = Robolectric.buildActivity(RoadshowWatchHistoryActivity.class).setup();
        RoadshowWatchHistoryActivity page = controller.get();
        // Waits until the list was asked for and the empty view is shown.
        Backend.waitFor(() -> backend.last(LIST) != null && page.findViewById(R.id.mLayoutEmpty).getVisibility() == View.VISIBLE);
        // An empty history hides the title bar's right text.
        assertEquals(View.GONE, page.findViewById(R.id.tv_title_right_txt).getVisibility());

        page.findViewById(R.id.mBtnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping delete with nothing picked shows this toast.
        assertEquals("请勾选需要删除的选项", RoadshowTesting.toastText());
        // No delete request goes out when nothing is picked.
        assertFalse(backend.last(REMOVE) != null);
    }
}
