/*
 * Tests the live roadshow page against Player from the com.gensee.player package. open builds the
 * page from a detail with state 3 and platform 1 that started ten minutes ago, and Player.last()
 * returns the player it joined. Player.resetHooks runs before and after each test, since a test
 * changes Player.sendResult. tearDown also destroys the page's controller. The helpers find the
 * chat and ask fragments, switch tabs, type and send, and look for a text, laying the view out
 * again when the text is not found at first.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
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
 * questions through it from each tab's one-row input, and shows what the room delivers.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailLiveActivityTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<RoadshowDetailLiveActivity> controller;

    @Before
    public void setUp() {
        // Clears Player hooks left by an earlier test.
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
        // The start time is the current epoch seconds minus 600, so the roadshow began ten minutes
        // ago.
        String data = RoadshowTesting.detailData(3, 1, null, System.currentTimeMillis() / 1000 - 600);
        controller = Robolectric.buildActivity(RoadshowDetailLiveActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailLiveActivity.class, data, 0)).setup();
        // Runs the main looper's pending tasks so the work posted during setup finishes before the
        // page is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Returns the first attached fragment of the given type, and fails the test if there is none.
     */
    private static <F extends Fragment> F fragment(RoadshowDetailLiveActivity page, Class<F> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types into the fragment's input and taps its send button. */
    private static void send(Fragment fragment, String text) {
        ((TextView) fragment.getView().findViewById(R.id.inputContent)).setText(text);
        // Text is set directly rather than typed, so only the send button's handling is exercised.
        Taps.tap(fragment.getView().findViewById(R.id.btnSend));
    }

    /** Taps the tab titled {@code title} and waits until its page has slid in. */
    private static void openTab(RoadshowDetailLiveActivity page, String title, Fragment fragment) {
        Taps.tap(MyAttentionActivityTest.tabTitled(page.findViewById(R.id.roadshow_play_tabs), title));
        Rect shown = new Rect();
        // Polls until the page has slid in, the fragment is at least partly visible, and its
        // visible area starts at the screen's left edge.
        Backend.waitFor(() -> MainActivityTest.slid(page) && fragment.getView().getGlobalVisibleRect(shown) && shown.left == 0);
    }

    /** The input of the fragment's page shows its hint and sits in one row with its buttons. */
    private static void assertInputRow(Fragment fragment, int hint, int... row) {
        TextView input = fragment.getView().findViewById(R.id.inputContent);
        // String.valueOf turns a missing hint into "null", so the check fails instead of throwing.
        assertEquals(fragment.getString(hint), String.valueOf(input.getHint()));
        View[] views = new View[row.length];
        for (int i = 0; i < row.length; i++) {
            views[i] = fragment.getView().findViewById(row[i]);
        }
        RoadshowTesting.assertOneRow(views);
    }

    private static boolean shows(Fragment fragment, String text) {
        if (RoadshowTesting.texts(fragment.getView()).contains(text)) {
            return true;
        }
        // Lays the view out again when the first look misses, so rows added since the last layout
        // can be read.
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
        assertTrue(AppFlow.screenText(page).contains("主讲人：\nWang\n"));
        Player player = Player.last();
        assertTrue(player.isJoined());
        // The player joined with live id L1 from the detail data.
        assertEquals("L1", player.getInitParam().getLiveId());

        // Each talk page holds its input with its hint and 发送 in one row at its bottom.
        RoadshowLiveChatFragment chat = fragment(page, RoadshowLiveChatFragment.class);
        openTab(page, "聊天", chat);
        assertInputRow(chat, R.string.hint_input_chat, R.id.btnEmoji, R.id.inputContent, R.id.btnSend);
        send(chat, "Hello room");
        // The first recorded chat holds the text that was sent.
        assertEquals("Hello room", player.sentChats.get(0).getContent());
        assertTrue(shows(chat, "Hello room"));

        // A chat from another member, sender id 99, delivered through the player as the room would
        // deliver it.
        ChatMsg other = new ChatMsg("Welcome all", "Welcome all", 0, "c-99");
        other.setSender("Zhao");
        other.setSenderId(99);
        player.deliverPublicChat(other);
        // Idles so any work posted by the delivery runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(chat, "Welcome all"));

        RoadshowLiveAskFragment ask = fragment(page, RoadshowLiveAskFragment.class);
        openTab(page, "提问", ask);
        assertInputRow(ask, R.string.hint_input_question, R.id.inputContent, R.id.btnSend);
        send(ask, "When does the fund open?");
        // Index 1 of the first recorded question holds its text.
        assertEquals("When does the fund open?", player.sentQuestions.get(0)[1]);
        assertTrue(shows(ask, "When does the fund open?"));
        // A one-line question is a compact row (its time above it).
        View asked = RoadshowTesting.rowShowing(ask.getView().findViewById(R.id.msgListView), "When does the fund open?");
        // Under 80 dp; at density 2.0, for example, the row must be shorter than 160 px.
        assertTrue("the question row is " + asked.getHeight() + " px", asked.getHeight() < 80 * page.getResources().getDisplayMetrics().density);

        // Delivers an answered question from another member, whose answer text must then show in
        // the ask tab.
        player.deliverQa("q-99", "Is there a lock-up?", "Zhao", "99", "Twelve months.", "Wang",
                1, 1, System.currentTimeMillis(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ask, "Twelve months."));
    }

    @Test
    public void aChatTheRoomDidNotTakeStaysInTheInput() {
        RoadshowDetailLiveActivity page = open();
        RoadshowLiveChatFragment chat = fragment(page, RoadshowLiveChatFragment.class);
        openTab(page, "聊天", chat);
        // From here on the player reports sends as failed.
        Player.sendResult = false;
        send(chat, "Hello room");
        // A refused chat leaves the typed text in the input.
        assertEquals("Hello room", ((TextView) chat.getView().findViewById(R.id.inputContent)).getText().toString());
        RoadshowTesting.layout(chat.getView());
        // Lays the chat out first, so a row added for the refused chat would be found.
        assertFalse(RoadshowTesting.texts(chat.getView().findViewById(R.id.msgListView)).contains("Hello room"));
    }
}
