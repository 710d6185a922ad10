/*
 * Runs the live roadshow page under Robolectric and checks its work through the calls PelvadorSDK
 * records and through the WatchLive held by the page's playerHelper. The page must join and start
 * the room, and chat or questions typed into its two fragments must reach the SDK and appear in
 * their lists. Messages and answered questions pushed through deliverChat must show as rows. Every
 * test resets the SDK hooks and signs in before opening the page; tearDown destroys the page and
 * resets the hooks again, so one test's recorded calls never reach the next. The password test
 * takes the watch-password dialog through a wrong entry, back to the input, and then to the right
 * one.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.ui.fragment.RoadshowLivingChatFragment;
import com.cyralor.ppw.ui.fragment.RoadshowLivingQuestionFragment;
import com.cyralor.ppw.ui.helper.LiveWatchHelper;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The live page on the pelvador SDK: it joins the room through the SDK stand-in, sends chat and
 * questions through it, shows what the room delivers, and asks for the watch password.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadshowDetailLivingActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Set by open() so tearDown can run the rest of the lifecycle; it stays null if a test fails
     * before opening a page.
     */
    private ActivityController<RoadshowDetailLivingActivity> controller;

    @Before
    public void setUp() {
        // Resetting before signing in means PelvadorSDK.calls holds only this test's calls, which
        // the contains() checks rely on.
        PelvadorSDK.resetHooks();
        RoadshowTesting.signInToThePlayer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        PelvadorSDK.resetHooks();
    }

    private RoadshowDetailLivingActivity open(String password) {
        // The start time is now minus 600 seconds, so the roadshow began ten minutes ago; only the
        // test that passes "1234" expects a password dialog.
        String data = RoadshowTesting.detailData(3, 2, password, System.currentTimeMillis() / 1000 - 600);
        // Only create() runs here, so the network can be set to wifi before start and resume,
        // where the page begins watching.
        controller = Robolectric.buildActivity(RoadshowDetailLivingActivity.class,
                RoadshowTesting.pageIntent(RoadshowDetailLivingActivity.class, data, 0)).create();
        RoadshowTesting.wifi(controller.get());
        controller.start().postCreate(null).resume().visible();
        // Drains the work posted to the main looper, so SDK callbacks and fragment setup finish
        // before the test looks at the page.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static WatchLive watch(RoadshowDetailLivingActivity page) {
        // Reads the private field by its name, so renaming playerHelper in the activity breaks
        // every test in this class.
        LiveWatchHelper helper = RoadshowTesting.field(page, "playerHelper");
        return helper.getWatchLive();
    }

    private static <F extends Fragment> F fragment(RoadshowDetailLivingActivity page, Class<F> type) {
        // Returns the first attached fragment of the given type; if none is attached it throws,
        // and the test fails naming the missing class.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types into the fragment's input and presses send. */
    private static void send(Fragment fragment, String text) {
        // The chat and question fragments use the same ids for the input row, its text field and
        // its send button, so one helper serves both.
        View input = fragment.getView().findViewById(R.id.mInputView);
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        // Idles so the work posted by the send click is done before the caller checks the SDK or
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Fragment fragment, String text) {
        // Lays out the fragment's view by itself before collecting its texts, so rows added since
        // the last layout are counted even while the page is off screen.
        RoadshowTesting.layout(fragment.getView());
        return RoadshowTesting.texts(fragment.getView()).contains(text);
    }

    /**
     * Builds a room message from account "99", whose id differs from the signed-in user's, stamped
     * with the current time.
     */
    private static ChatServer.ChatInfo fromRoom(String event) {
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.account_id = "99";
        info.user_name = "Zhao";
        info.event = event;
        info.id = "m-99";
        // Locale.US keeps the digits and format of the timestamp the same whatever the default
        // locale is.
        info.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return info;
    }

    @Test
    public void joinsTheRoomAndPlaysWithoutAPassword() {
        RoadshowDetailLivingActivity page = open(null);
        // The page must have asked the SDK to start watching with this exact argument string,
        // built from the detail data.
        assertTrue(PelvadorSDK.calls.contains("initWatch:L1:1"));
        assertTrue(watch(page).calls.contains("start"));
        assertEquals("Spring outlook", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void chatIsSentThroughTheSdkAndTheRoomsMessagesAreShown() {
        RoadshowDetailLivingActivity page = open(null);
        RoadshowLivingChatFragment chat = fragment(page, RoadshowLivingChatFragment.class);

        send(chat, "Hello room");
        assertEquals("Hello room", watch(page).sentChats.get(0));
        assertTrue(shows(chat, "Hello room"));

        ChatServer.ChatInfo other = fromRoom("msg");
        other.msgData = new ChatServer.ChatInfo.ChatData();
        other.msgData.text = "Welcome all";
        // deliverChat feeds the message to the page as the room would; the idle lets the page's
        // handler add the row.
        watch(page).deliverChat(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(chat, "Welcome all"));
    }

    @Test
    public void questionsAreSentThroughTheSdkAndTheRoomsAnswersAreShown() {
        RoadshowDetailLivingActivity page = open(null);
        RoadshowLivingQuestionFragment questions = fragment(page, RoadshowLivingQuestionFragment.class);

        // After the tab tap, the wait holds until the pager has slid and the question page's
        // visible rect starts at x 0, so it fills the screen before anything is typed.
        Taps.tap(MyAttentionActivityTest.tabTitled(page.findViewById(R.id.roadshow_play_tabs), "提问"));
        Rect shown = new Rect();
        Backend.waitFor(() -> MainActivityTest.slid(page) && questions.getView().getGlobalVisibleRect(shown) && shown.left == 0);
        send(questions, "When does the fund open?");
        assertEquals("When does the fund open?", watch(page).sentQuestions.get(0));
        assertTrue(shows(questions, "When does the fund open?"));

        // An answered question arrives as a "question" event whose QuestionData carries a nested
        // QuestionData for the answer.
        ChatServer.ChatInfo answered = fromRoom("question");
        answered.questionData = new ChatServer.ChatInfo.QuestionData();
        answered.questionData.id = "q-99";
        answered.questionData.nick_name = "Zhao";
        answered.questionData.content = "Is there a lock-up?";
        answered.questionData.created_at = answered.time;
        answered.questionData.answer = new ChatServer.ChatInfo.QuestionData();
        answered.questionData.answer.nick_name = "Wang";
        answered.questionData.answer.content = "Twelve months.";
        answered.questionData.answer.created_at = answered.time;
        watch(page).deliverChat(answered);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(questions, "Twelve months."));
        // The page back in its place on the screen (shows() laid it out on its own).
        questions.getView().requestLayout();
        MainActivityTest.slid(page);
        // A one-line question is a compact row; the answer's row names who asked and who answered.
        ViewGroup list = questions.getView().findViewById(R.id.msgListView);
        View asked = RoadshowTesting.rowShowing(list, "When does the fund open?");
        // The limit is 64 dp turned into pixels; at density 1.0 a row must be under 64 px, at 2.0
        // under 128 px.
        assertTrue("the question row is " + asked.getHeight() + " px", asked.getHeight() < 64 * page.getResources().getDisplayMetrics().density);
        List<String> answer = RoadshowTesting.texts(RoadshowTesting.rowShowing(list, "Twelve months."));
        // The answer's row must hold the asker's name, the question, the answerer's name and the
        // answered label together.
        assertTrue(answer.toString(), answer.containsAll(Arrays.asList("Zhao", "Is there a lock-up?", "Wang", page.getString(R.string.roadshow_question_answered))));
    }

    @Test
    public void aWrongWatchPasswordIsRefusedAndTheRightOneStartsTheLive() {
        RoadshowDetailLivingActivity page = open("1234");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input);
        TextView title = dialog.findViewById(R.id.cd_title_text);
        // The button with id cd_btn_negative is the one pressed at each step: it first checks the
        // password, then reopens the input.
        TextView confirm = dialog.findViewById(R.id.cd_btn_negative);
        assertEquals(page.getString(R.string.roadshow_watchpsw_hint), String.valueOf(input.getHint()));
        AppFlow.assertUsable(input);

        // A wrong password keeps the dialog open, switches the title to the re-enter prompt, hides
        // the input and does not start the live.
        input.setText("0000");
        confirm.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.roadshow_hint_reinput_title), title.getText().toString());
        assertEquals(View.GONE, input.getVisibility());
        assertFalse(watch(page).calls.contains("start"));

        confirm.performClick(); // 重新输入
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("1234");
        confirm.performClick();
        // Advances the clock two seconds so delayed work posted after the right password runs,
        // closing the dialog and starting the live.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertTrue(watch(page).calls.contains("start"));
    }
}
