package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.ui.fragment.RoadshowLiveAskFragment;
import com.cyralor.ppw.ui.fragment.RoadshowLiveChatFragment;
import com.gensee.entity.ChatMsg;
import com.gensee.player.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The live page on the Gensee SDK: it joins the room through the player stand-in, sends chat and
 * questions through it and shows what the room delivers.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailLiveActivityTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<RoadshowDetailLiveActivity> controller;

    @Before
    public void setUp() {
        Player.resetHooks();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Player.resetHooks();
    }

    private RoadshowDetailLiveActivity open() {
        String data = RoadshowTesting.detailData(3, 1, null, System.currentTimeMillis() / 1000 - 600);
        controller = Robolectric.buildActivity(RoadshowDetailLiveActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailLiveActivity.class, data, 0)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static <F extends Fragment> F fragment(RoadshowDetailLiveActivity page, Class<F> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types into the fragment's input and presses its send button. */
    private static void send(Fragment fragment, String text) {
        ((TextView) fragment.getView().findViewById(R.id.inputContent)).setText(text);
        fragment.getView().findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Fragment fragment, String text) {
        if (RoadshowTesting.texts(fragment.getView()).contains(text)) {
            return true;
        }
        RoadshowTesting.layout(fragment.getView());
        return RoadshowTesting.texts(fragment.getView()).contains(text);
    }

    @Test
    public void chatAndQuestionsGoThroughThePlayerAndTheRoomsAreShown() {
        RoadshowDetailLiveActivity page = open();
        // The player keeps its area; the tab titles and the info tab with its buttons show below it.
        AppFlow.assertUsable(page.findViewById(R.id.layout_video_play));
        AppFlow.assertUsable(page.findViewById(R.id.roadshow_play_tabs));
        AppFlow.assertUsable(page.findViewById(R.id.roadshow_play_tabsContainer));
        AppFlow.assertUsable(page.findViewById(R.id.btn_share));
        Player player = Player.last();
        assertTrue(player.isJoined());
        assertEquals("L1", player.getInitParam().getLiveId());

        RoadshowLiveChatFragment chat = fragment(page, RoadshowLiveChatFragment.class);
        send(chat, "Hello room");
        assertEquals("Hello room", player.sentChats.get(0).getContent());
        assertTrue(shows(chat, "Hello room"));

        ChatMsg other = new ChatMsg("Welcome all", "Welcome all", 0, "c-99");
        other.setSender("Zhao");
        other.setSenderId(99);
        player.deliverPublicChat(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(chat, "Welcome all"));

        RoadshowLiveAskFragment ask = fragment(page, RoadshowLiveAskFragment.class);
        send(ask, "When does the fund open?");
        assertEquals("When does the fund open?", player.sentQuestions.get(0)[1]);
        assertTrue(shows(ask, "When does the fund open?"));

        player.deliverQa("q-99", "Is there a lock-up?", "Zhao", "99", "Twelve months.", "Wang",
                1, 1, System.currentTimeMillis(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ask, "Twelve months."));
    }
}
