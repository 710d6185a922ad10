/*
 * Opens the details page of a roadshow without video, using detail data with three related
 * roadshows added. It checks the title and host text, that the five buttons can be used, that all
 * three related rows appear with their pictures laid out correctly, and that the back button
 * finishes the page.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The details page of a roadshow without a video: back first, its related roadshows, share and 了解更多 on screen. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailSeeActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theDetailsShowTheirButtonsAndRelatedRoadshows() {
        // The replace puts a relate_roadshow_dic list with three rooms just before the history_dic
        // key, so the JSON stays valid.
        String data = RoadshowTesting.detailData(5, 0, null, 1600000000L).replace("\"history_dic\"",
                "\"relate_roadshow_dic\":{\"list\":[{\"room_id\":\"R2\",\"room_title\":\"Credit cycles\"},"
                + "{\"room_id\":\"R3\",\"room_title\":\"China equities\"},{\"room_id\":\"R4\",\"room_title\":\"Biotech\"}]},\"history_dic\"");
        RoadshowDetailSeeActivity page = Robolectric.buildActivity(RoadshowDetailSeeActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailSeeActivity.class, data, 0)).setup().get();

        // The title, the host caption and the host's name must appear on consecutive lines of the
        // screen text.
        assertTrue(AppFlow.screenText(page).contains("Spring outlook\n主讲人：\nWang\n"));
        for (int id : new int[]{R.id.iv_title_left_1, R.id.iv_title_right_1, R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore}) {
            AppFlow.assertUsable(page.findViewById(id));
        }
        ViewGroup related = page.findViewById(R.id.listUIRoadshow);
        related.requestRectangleOnScreen(new Rect(0, 0, related.getWidth(), related.getHeight()), true);
        assertEquals(3, AppFlow.rowsShown(related));
        assertPicturesBeside(related);

        Taps.tap(page.findViewById(R.id.iv_title_left_1));
        assertTrue(page.isFinishing());
    }

    /** Each row of a roadshow list shows its picture, at most a third of the row wide, and its title beside it. */
    static void assertPicturesBeside(ViewGroup list) {
        int[] picture = new int[2];
        int[] title = new int[2];
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View img = row.findViewById(R.id.img);
            AppFlow.assertUsable(img);
            // Keeps each picture at most a third of its row; in a 1080 px row the picture may be
            // 360 px wide at most.
            assertTrue(img.getWidth() * 3 <= row.getWidth());
            img.getLocationOnScreen(picture);
            row.findViewById(R.id.subject).getLocationOnScreen(title);
            // The title's left edge must lie at or past the picture's right edge; a 300 px picture
            // at x 20 puts the title at x 320 or later.
            assertTrue(title[0] >= picture[0] + img.getWidth());
        }
    }
}
