/*
 * Robolectric tests for the settings screen that a direct chat opens from its title icon. Each
 * test logs in and resets the messaging SDK around itself, serves JSON replies through the Backend
 * rule, builds DirectChatActivity from a route, clicks the title icon and builds
 * DirectChatSettingActivity from the intent that click started. The tests then check the header
 * texts, the parameters posted when the follow and mute switches change, that a complaint's reason
 * and words reach the server, and that a failed follow request unchecks its switch.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.view.switchbutton.SwitchButton;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

/** The chat settings reached from the chat's "more" button: follow and mute go to the server. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatSettingActivityTest {

    /**
     * Serves the JSON documents registered with put and records every request, so a test can read
     * back the parameters the screen sent.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        // The SDK state is reset before logging in, so nothing a previous test left in the SDK
        // leaks into this one.
        TIMManager.reset();
        DirectChatActivityTest.login();
        // Every test here except the client-header one opens a manager chat, which loads this
        // document to fill the manager header that openSettings waits on.
        backend.put(ApiUrls.DIRECT_URL, "chat_manager_info", DirectChatActivityTest.MANAGER);
    }

    @After
    public void tearDown() {
        DirectChatActivityTest.logout();
        TIMManager.reset();
    }

    /**
     * Shared path into the settings screen: route 1103 with peer-1 and uk-1, then the title icon;
     * it returns only once the manager's name shows, so callers work on a filled screen.
     */
    private DirectChatSettingActivity openSettings() {
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class,
                DirectChatActivityTest.route(1103, "{\"chat_key\":\"peer-1\",\"info_key\":\"uk-1\"}")).setup().get();
        // The settings screen is never launched for real; the started intent is captured and built
        // by hand below.
        chat.findViewById(R.id.iv_title_right_1).performClick();
        // Lets the click debouncer take clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        // If the click did not start anything this is null, and the assertion stops the test
        // before the build step.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertNotNull(intent);
        DirectChatSettingActivity settings = Robolectric.buildActivity(DirectChatSettingActivity.class, intent)
                .setup().get();
        TextView name = settings.findViewById(R.id.tvManagerName);
        // The header is filled after an asynchronous backend reply, so the name is polled rather
        // than read at once.
        Backend.waitFor(() -> "Manager Wu".contentEquals(name.getText()));
        return settings;
    }

    @Test
    public void followAndMuteSendTheirRequestsAndKeepTheSwitchesOnSuccess() {
        // Both replies report status 0, the success case, so the switches should stay checked
        // after their requests.
        backend.put(ApiUrls.DIRECT_URL, "apply_follow", "{\"status\":0,\"data\":{}}");
        backend.put(ApiUrls.DIRECT_URL, "apply_chat_status", "{\"status\":0}");
        DirectChatSettingActivity settings = openSettings();
        // The manager's score and counts each show with their caption.
        String screen = AppFlow.screenText(settings);
        // The score is checked as the literal text 4.5 followed by a line break, so a reformatted
        // value such as 4.50 would fail here.
        assertTrue(screen, screen.contains("评分\n4.5\n"));
        assertTrue(screen, screen.contains("17\n服务人数\n5\n被关注\n"));
        assertTrue(screen, screen.contains("22.50%\n累计收益\n"));
        SwitchButton follow = settings.findViewById(R.id.switchBtnFollow);
        SwitchButton mute = settings.findViewById(R.id.switchBtnNotFit);
        assertFalse(follow.isChecked());

        // Setting the switch programmatically is enough to send the request, as the next wait
        // shows.
        follow.setChecked(true);
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_follow") != null);
        BackendStub.Recorded followSent = backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_follow");
        // user_key comes from the info_key of the chat route, uk-1, and follow_status 1 stands for
        // the checked state.
        assertEquals("uk-1", followSent.param("user_key"));
        assertEquals("1", followSent.param("follow_status"));
        // Waiting for the switch, not asserting it, tolerates a brief reset while the reply is
        // handled; a switch left off would time the wait out.
        Backend.waitFor(follow::isChecked);

        mute.setChecked(true);
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_chat_status") != null);
        BackendStub.Recorded muteSent = backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_chat_status");
        assertEquals("uk-1", muteSent.param("user_key"));
        // The mute switch posts to apply_chat_status with chat_type mute and chat_status 1 when
        // checked.
        assertEquals("mute", muteSent.param("chat_type"));
        assertEquals("1", muteSent.param("chat_status"));
        Backend.waitFor(mute::isChecked);
    }

    @Test
    public void aComplaintPicksItsReasonAndIsSentWithItsWords() {
        backend.put(ApiUrls.DIRECT_URL, "apply_complain", "{\"status\":0}");
        DirectChatSettingActivity settings = openSettings();
        // tapShown taps the complaint item only if it is shown on screen; AppFlow.follow then
        // opens whatever the settings screen started.
        MainActivityTest.tapShown(settings.findViewById(R.id.itemComplain));
        Activity complain = AppFlow.follow(settings);
        RecyclerView reasons = complain.findViewById(R.id.recycler_view);
        // The reason list is expected to hold seven rows once loaded.
        Backend.waitFor(() -> AppFlow.rowsShown(reasons) == 7);

        // A reason turns to the words page: a field that says what to write, and 提交.
        Taps.tap(reasons.getChildAt(3));
        // slid lets the page change to the words page run before its field is looked up.
        MainActivityTest.slid(complain);
        EditText words = complain.findViewById(R.id.et_complaint);
        AppFlow.assertUsable(words);
        assertEquals("请描述投诉内容", String.valueOf(words.getHint()));
        words.setText("Rude replies");
        // The submit action sits in the title bar's right text.
        MainActivityTest.tapShown(complain.findViewById(R.id.tv_title_right_txt));
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_complain") != null);
        BackendStub.Recorded sent = backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_complain");
        // The fourth row, index 3, is expected to send the reason text 人身攻击 as complain_type.
        assertEquals("人身攻击", sent.param("complain_type"));
        assertEquals("Rude replies", sent.param("complain_remark"));
        assertEquals("uk-1", sent.param("user_key"));
    }

    @Test
    public void aClientsHeaderShowsThePhoneUnderTheNameAndTheAgeWithItsCaption() {
        // Route code 1003 below opens a client chat, whose settings load this investor document
        // instead of the manager one.
        backend.put(ApiUrls.DIRECT_URL, "chat_inverstor_info", "{\"status\":0,\"data\":{\"base_dic\":{\"user_name\":\"Client Li\","
                + "\"phone\":\"138****0001\",\"profession\":\"教师\",\"age_range\":\"30-40\",\"education\":\"本科\","
                + "\"sex\":1,\"investor_status\":1},\"relation_dic\":{\"follow_status\":0}}}");
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class,
                DirectChatActivityTest.route(1003, "{\"chat_key\":\"peer-9\",\"info_key\":\"uk-9\"}")).setup().get();
        chat.findViewById(R.id.iv_title_right_1).performClick();
        // Running the main looper lets the click debouncer accept clicks again, as in
        // openSettings.
        shadowOf(Looper.getMainLooper()).idle();
        DirectChatSettingActivity settings = Robolectric.buildActivity(DirectChatSettingActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        TextView name = settings.findViewById(R.id.tvClientName);
        Backend.waitFor(() -> "Client Li".contentEquals(name.getText()));

        View phone = settings.findViewById(R.id.tvPhoneNumber);
        // Equal left edges and a phone top at or below the name's bottom mean the phone sits
        // directly under the name.
        assertEquals(AppFlow.screenLeft(name), AppFlow.screenLeft(phone));
        assertTrue(AppFlow.screenTop(phone) >= AppFlow.screenBottom(name));
        String screen = AppFlow.screenText(settings);
        // The age range from the document shows after its caption 年龄.
        assertTrue(screen, screen.contains("年龄\n30-40\n"));
    }

    @Test
    public void aRefusedFollowPutsTheSwitchBack() {
        // No document for apply_follow: the stand-in answers with an error.
        DirectChatSettingActivity settings = openSettings();
        // No apply_follow document is registered in this test, unlike the first one.
        SwitchButton follow = settings.findViewById(R.id.switchBtnFollow);

        follow.setChecked(true);
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_follow") != null);
        // After the error reply the switch must turn back off; if it stayed checked this wait
        // would time out.
        Backend.waitFor(() -> !follow.isChecked());
    }
}
