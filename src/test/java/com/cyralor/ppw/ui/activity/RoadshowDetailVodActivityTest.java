/*
 * Runs the recorded-roadshow page on the Gensee classes under Robolectric. VodSite.putVod supplies
 * a ten-minute recording, and VODPlayer.durationMs gives the player the same length. The page must
 * show the total time, seek to the watched position, keep its player area and buttons, list the
 * related roadshows, and report the position it reached to the sign URL. The second test types a
 * phone number into the consultation form and checks that the request carries it without the
 * spaces the field shows. tearDown destroys the page and resets the VodSite hooks and the player
 * length.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.VideoVodManager;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;
import com.gensee.vod.VodSite;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The recorded roadshow on the Gensee SDK: the recording's details reach the page, which then
 * plays from where the user left off and reports how far the user watched.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailVodActivityTest {

    /**
     * The sign request's URL, the same one the replay page reports its progress to.
     */
    private static final String SIGN = String.format(ApiUrls.APPLY_ROADSHOW_SIGN_URL, "applyRoadshowSignRequest");

    @Rule
    public Backend backend = new Backend();

    private ActivityController<RoadshowDetailVodActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Resets the hooks and length that each test sets, so the next test starts without a
        // recording.
        VodSite.resetHooks();
        VODPlayer.durationMs = 0;
    }

    @Test
    public void theRecordingResumesAtTheWatchedPositionAndReportsProgress() {
        backend.put(SIGN, "{\"status\":0}");
        // A recording "V1" ten minutes long (600,000 ms); the player's own length is set to match
        // on the next line.
        VodSite.putVod(new VodObject("V1", "Spring outlook", 600_000));
        VODPlayer.durationMs = 600_000;
        // Adds two related rooms before the history_dic key, so two rows are expected further
        // down.
        String data = RoadshowTesting.detailData(4, 1, null, System.currentTimeMillis() / 1000 - 86400).replace("\"history_dic\"",
                "\"relate_roadshow_dic\":{\"list\":[{\"room_id\":\"R2\",\"room_title\":\"Credit cycles\"},"
                + "{\"room_id\":\"R3\",\"room_title\":\"China equities\"}]},\"history_dic\"");
        controller = Robolectric.buildActivity(RoadshowDetailVodActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailVodActivity.class, data, 30)).create();
        RoadshowTesting.wifi(controller.get());
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        RoadshowDetailVodActivity page = controller.get();

        // The details give the length, and a watched position starts the play at once.
        assertEquals("10:00", ((TextView) page.findViewById(R.id.videoBottomTimeTotal)).getText().toString());
        assertTrue(AppFlow.screenText(page).contains(page.getString(R.string.roadshow_caption_host)));
        VideoVodManager vod = RoadshowTesting.field(page, "vodManager");
        VODPlayer player = vod.getPlayer();
        assertTrue(player.isPlaying());
        assertEquals(30_000, player.getPosition());
        assertEquals(View.GONE, page.findViewById(R.id.videoLoading).getVisibility());
        // The player keeps its 16:9 area; the details' buttons show below it.
        assertTrue(page.findViewById(R.id.layout_video_play).getHeight() > page.findViewById(R.id.layout_video_play).getWidth() / 2);
        for (int id : new int[]{R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore}) {
            AppFlow.assertUsable(page.findViewById(id));
        }
        // The related roadshows show as rows once scrolled to.
        ViewGroup related = page.findViewById(R.id.listUIRoadshow);
        // Scrolls the related list into view so both rows are laid out and counted.
        related.requestRectangleOnScreen(new Rect(0, 0, related.getWidth(), related.getHeight()), true);
        assertEquals(2, AppFlow.rowsShown(related));

        // Starting at 30 s and playing 35 s more puts the position at 65 s, so the report must
        // carry history_key "65".
        player.advance(35_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Backend.waitFor(() -> backend.last(SIGN) != null);
        assertEquals("R1", backend.last(SIGN).param("room_id"));
        assertEquals("65", backend.last(SIGN).param("history_key"));
    }

    @Test
    public void aConsultationSendsThePhoneTypedWithoutTheSpacesTheFieldAdds() {
        // Stubs a successful reply for the consultation request that the submit button sends.
        backend.put(ApiUrls.subscribeApply, "{\"status\":0,\"msg\":\"预约成功\"}");
        VodSite.putVod(new VodObject("V1", "Spring outlook", 600_000));
        VODPlayer.durationMs = 600_000;
        controller = Robolectric.buildActivity(RoadshowDetailVodActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailVodActivity.class,
                        RoadshowTesting.detailData(4, 1, null, System.currentTimeMillis() / 1000 - 86400), 0)).create();
        RoadshowTesting.wifi(controller.get());
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        controller.get().findViewById(R.id.btn_consult).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        EditText phone = form.findViewById(R.id.et_phonenumber);
        // Adds one digit at a time so the field's formatting runs on each keystroke, grouping
        // eleven digits as 3, 4 and 4.
        for (char digit : "13812345678".toCharArray()) {
            phone.append(String.valueOf(digit));
        }
        assertEquals("138 1234 5678", phone.getText().toString());
        form.findViewById(R.id.btn_submit).performClick();

        Backend.waitFor(() -> backend.last(ApiUrls.subscribeApply) != null);
        // The request must carry the digits alone, so the spaces are removed before sending.
        assertEquals("13812345678", backend.last(ApiUrls.subscribeApply).param("phone"));
    }
}
