/*
 * Opens the page of an upcoming roadshow with setup() and checks the countdown banner, the title
 * and host text, and the reserve button. The banner must show the days, hours and minutes until
 * the start, and a minute later it must have been written again. Pressing reserve sends the order
 * for room R1 and turns the button into a disabled "reserved" one. A refused order shows the
 * server's message in a toast and leaves the button enabled. Detail data whose request_status is
 * already 1 opens with the button disabled and already marked reserved.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.testing.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The upcoming roadshow page: the banner counts down to the start, and reserve sends the order.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailWillActivityTest {

    /**
     * The order request's URL, formed from the action name; backend.last(ORDER) returns its latest
     * request.
     */
    private static final String ORDER = String.format(URLConstant.ROAD_SHOW_ACTION_FORMAT, "setRoomOrdered");

    @Rule
    public Backend backend = new Backend();

    private ActivityController<RoadshowDetailWillActivity> controller;


    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private RoadshowDetailWillActivity open(String data) {
        // setup() runs the lifecycle up to visible, so the banner and button already hold their
        // first values.
        controller = Robolectric.buildActivity(RoadshowDetailWillActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailWillActivity.class, data, 0)).setup();
        return controller.get();
    }

    @Test
    public void theBannerCountsDownToTheStartWhileThePageIsOpen() {
        // Starts in 1 day, 2 h and 5 min (and a half minute, so the minute does not turn during the test).
        long begin = System.currentTimeMillis() / 1000 + 24 * 3600 + 2 * 3600 + 5 * 60 + 30;
        // The start is 93,930 seconds away (86,400 + 7,200 + 300 + 30), which the banner shows as
        // 1 day, 2 hours and 5 minutes.
        RoadshowDetailWillActivity page = open(RoadshowTesting.detailData(2, 0, null, begin));
        TextView banner = page.findViewById(R.id.banner_desc);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("距离开始还有1天2小时5分钟", banner.getText().toString());
        assertEquals("Spring outlook", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The host is named as such.
        assertTrue(com.cyralor.ppw.testing.AppFlow.screenText(page).contains("主讲人：\nWang\n"));

        // It rewrites the banner every minute.
        banner.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("距离开始还有1天2小时5分钟", banner.getText().toString());
    }

    @Test
    public void reserveSendsTheOrderAndMarksTheRoadshowReserved() {
        backend.put(ORDER, "{\"status\":0}");
        RoadshowDetailWillActivity page = open(RoadshowTesting.detailData(2, 0, null, System.currentTimeMillis() / 1000 + 3600));
        TextView order = page.findViewById(R.id.btn_order);
        assertTrue(order.isEnabled());

        order.performClick();
        // The wait ends once the reply has disabled the button; the request must have carried
        // room_id R1, and the text must now read reserved.
        Backend.waitFor(() -> !order.isEnabled());
        assertEquals("R1", backend.last(ORDER).param("room_id"));
        assertEquals(page.getString(R.string.roadshow_btn_orderhas), order.getText().toString());
    }

    @Test
    public void aRefusedOrderLeavesReserveOpenAndAnOrderedRoadshowShowsReserved() {
        // A reply with status 1 refuses the order, and its msg "full" is what the toast must show.
        backend.put(ORDER, "{\"status\":1,\"msg\":\"full\"}");
        RoadshowDetailWillActivity page = open(RoadshowTesting.detailData(2, 0, null, System.currentTimeMillis() / 1000 + 3600));
        TextView order = page.findViewById(R.id.btn_order);
        order.performClick();
        Backend.waitFor(() -> "full".equals(RoadshowTesting.toastText()));
        assertTrue(order.isEnabled());
        // The first page is destroyed here; open() then replaces controller, so tearDown destroys
        // only the second page.
        controller.pause().stop().destroy();

        String ordered = RoadshowTesting.detailData(2, 0, null, System.currentTimeMillis() / 1000 + 3600)
                .replace("\"request_status\":0", "\"request_status\":1");
        TextView reserved = open(ordered).findViewById(R.id.btn_order);
        assertFalse(reserved.isEnabled());
        // The string comes from the first page's resources, which give the same text as the second
        // page's.
        assertEquals(page.getString(R.string.roadshow_btn_orderhas), reserved.getText().toString());
    }
}
