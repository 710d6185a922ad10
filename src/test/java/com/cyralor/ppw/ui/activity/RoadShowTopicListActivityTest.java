/*
 * Tests the roadshow topic screens. Each test queues answers on the Backend rule and then reads
 * back the recorded requests. The topic list is started directly with subject id 7, and the test
 * checks that it sends exactly one subject request. The detail list is started with topic id 9.
 * The third test starts MainActivity, opens the roadshow tab, taps the first topic and follows
 * into the topic list to check its rows.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The roadshow topic list sets itself up once: one request for the topic's subjects; its back button shows. Opened from
 * the 路演 tab's topic, it lists the roadshows as rows, each picture beside its texts. The topic detail list loads
 * the topic whose id it is opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadShowTopicListActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void opensWithOneSubjectListRequest() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoadShowTopicListActivity.class)
                .putExtra("key_intent_jump_data", "7");
        RoadShowTopicListActivity page = Robolectric.buildActivity(RoadShowTopicListActivity.class, intent).setup().get();
        // Waits for the first subject request to be recorded.
        Backend.waitFor(() -> backend.last(ApiUrls.ROADSHOW_API) != null);
        // This fixed pause gives any second request time to be recorded before the count must be
        // exactly one.
        Thread.sleep(300);
        // The stub lists requests by path with a leading slash.
        assertEquals(1, backend.stub().requests("/" + ApiUrls.ROADSHOW_API).size());
        assertEquals("7", backend.last(ApiUrls.ROADSHOW_API).param("subject_id"));
        ImageView back = page.findViewById(R.id.iv_title_left_1);
        AppFlow.assertUsable(back);
        // A back button with no drawable would be usable but blank, so its image is checked as
        // well.
        assertNotNull(back.getDrawable());
    }

    @Test
    public void theTopicDetailListLoadsTheTopicItIsOpenedFor() {
        // Two empty list entries are enough to make two rows.
        backend.put(ApiUrls.ROADSHOW_TOPIC_URL, "income_list", "{\"status\":0,\"data\":{\"list\":[{},{}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoadShowTopicDetailListActivity.class)
                .putExtra("key_intent_jump_data", "9");
        RoadShowTopicDetailListActivity page = Robolectric.buildActivity(RoadShowTopicDetailListActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The test waits until the adapter holds both entries, then checks that the request
        // carried the opening id.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("9", backend.last(ApiUrls.ROADSHOW_TOPIC_URL).param("topicId"));
    }

    @Test
    public void aTopicFromTheRoadshowTabListsItsRoadshowsAsRowsWithTheirPictures() {
        // The home answer has one subject, id 7 titled Macro, and empty recommendation lists. The
        // tab shows it as "# Macro".
        backend.put(ApiUrls.ROADSHOW_HOME_API, "{\"status\":0,\"data\":{"
                + "\"subject_dic\":{\"first_id\":7,\"list\":[{\"subject_id\":7,\"subject_title\":\"Macro\",\"subject_remark\":\"Rates and credit\"}]},"
                + "\"first_recommend_dic\":{\"title\":\"Picked\",\"list\":[]},\"second_recommend_dic\":{\"title\":\"Macro\",\"list\":[]},"
                + "\"third_recommend_dic\":{\"title\":\"Equity\",\"list\":[]}}}");
        StringBuilder rooms = new StringBuilder();
        // Rooms 1 to 3 get view counts 10, 20 and 30 and room_status 5, 4 and 3, each with route
        // port 5 and key R1 to R3.
        for (int i = 1; i <= 3; i++) {
            rooms.append(i > 1 ? "," : "").append("{\"room_title\":\"Room ").append(i).append("\",\"room_host_title\":\"Host ").append(i)
                    .append("\",\"views_number\":").append(10 * i).append(",\"room_status\":").append(6 - i)
                    .append(",\"route_port\":5,\"route_key\":\"R").append(i).append("\"}");
        }
        backend.put(ApiUrls.ROADSHOW_API, "subject_list", "{\"status\":0,\"data\":{\"roadshow_dic\":{\"list\":[" + rooms + "]}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Opens the roadshow tab and waits until its home answer is shown.
        Taps.tap(main.findViewById(R.id.tab_roadshow));
        Backend.waitFor(() -> AppFlow.screenText(main).contains("# Macro"));
        Taps.tap(AppFlow.shownView(main, R.id.ll_topic_position1));
        Activity page = AppFlow.follow(main);
        assertTrue(page instanceof RoadShowTopicListActivity);
        Backend.waitFor(() -> AppFlow.screenText(page).contains("Room 3"));
        // The subject list request carries id 7, the first topic's id from the home answer.
        assertEquals("7", backend.last(ApiUrls.ROADSHOW_API).param("subject_id"));

        // Each row: the picture, beside it the title, the host under its caption and the watch count.
        ViewGroup list = page.findViewById(R.id.recyclerView);
        assertEquals(3, AppFlow.rowsShown(list));
        // The counts follow each room's status: rooms with status 5 and 4 read 10人看过 and 20人看过,
        // and room 3 with status 3 reads 30人在看.
        String[] counts = {"10人看过", "20人看过", "30人在看"};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // The picture must share a row with both the title text and the manager-company text.
            RoadshowTesting.assertOneRow(row.findViewById(R.id.iv_roadshow), row.findViewById(R.id.tv_top_desc));
            RoadshowTesting.assertOneRow(row.findViewById(R.id.iv_roadshow), row.findViewById(R.id.tv_manager_company));
            assertTrue(RoadshowTesting.texts(row).containsAll(Arrays.asList("Room " + (i + 1),
                    page.getString(R.string.roadshow_caption_host), "Host " + (i + 1), counts[i])));
        }
    }
}
