/*
 * Robolectric tests of DirectChatActivity, run against a TIMManager that records sent messages in
 * its sent list, fails sends through static error fields and hands incoming messages to a peer's
 * chat. Before each test, setUp resets TIMManager and the message listeners, logs in by writing
 * the stored user and registers the manager's profile reply. Chats are opened through RouteUtil
 * route codes, and each test waits for the fetched name to reach the title. Helpers read and draw
 * the list's last row, search view trees for a text and check dialogs and button rows. login,
 * logout and route are static so other tests can share them.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.im.CustomMessage;
import com.cyralor.ppw.bean.im.CustomMessageParamsBean;
import com.cyralor.ppw.bean.im.Message;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.ui.ChatInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The direct chat with a manager against the IM stand-in: sending, receiving and a refused send.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {

    /** An investor (link type 1; managers are 2) with an IM identity; identity authed. */
    static final String USER = "{\"status\":0,\"data\":{\"token\":\"tk-7\",\"account_dic\":{\"account_id\":\"7\","
            + "\"account_phone\":\"13800000007\",\"account_link_type\":1},"
            + "\"auth_dic\":{\"status_dic\":{\"identity_status\":1},\"info_dic\":{\"identity_name\":\"Zhang\"}},"
            + "\"signal_dic\":{\"identifier\":\"me-7\",\"user_sig\":\"sig-7\"}}}";

    /**
     * The chat_manager_info reply: user_name becomes the title and evaluation_score 4.5 is shown
     * under 评分; every relation flag is 0.
     */
    static final String MANAGER = "{\"status\":0,\"data\":{\"base_dic\":{\"user_name\":\"Manager Wu\",\"job\":\"PM\","
            + "\"company_name\":\"Fund Co\",\"evaluation_score\":4.5,\"user_key\":\"uk-1\","
            + "\"chat_count\":17,\"be_follow_count\":5,\"cumulative_income\":\"22.5\"},"
            + "\"relation_dic\":{\"follow_status\":0,\"mute_status\":0,\"blacklist_status\":0,\"exchange_card\":0}}}";

    @Rule
    public Backend backend = new Backend();

    /**
     * Holds the chat a test opened, so tearDown can take it down; it stays null in a test that
     * opens none.
     */
    private ActivityController<DirectChatActivity> controller;

    @Before
    public void setUp() {
        // A fresh TIMManager state, so counts of sent messages begin at zero in each test.
        TIMManager.reset();
        // Chats other tests left open stop listening.
        MessageEvent.getInstance().clear();
        // Observers registered by earlier tests are removed so they cannot react to this test's
        // events.
        RefreshEvent.getInstance().deleteObservers();
        // The splash's IM login hooks incoming messages up this way.
        MessageEvent.getInstance().init(new TIMUserConfig());
        login();
        backend.put(ApiUrls.DIRECT_URL, "chat_manager_info", MANAGER);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The chat is taken down before logout, so it is gone before the session it used is
            // cleared.
            controller.pause().stop().destroy();
        }
        logout();
        TIMManager.reset();
    }

    /**
     * The session a login leaves behind (stored user, token, auth state); the chat logs in to IM
     * from it by itself. UserUtils.onLoginSuccess is not used: it also starts the analytics SDKs.
     */
    static void login() {
        // The user is parsed and written back with toJson, so the stored string has the shape the
        // app writes itself.
        LoginUserInfo info = JsonManager.fromJson(USER, LoginUserInfo.class);
        SpUtil.setString("key_login_user_info", JsonManager.toJson(info));
        UserUtils.getLoginUserInfo();
        // The in-memory login state is synced from the same info as the stored user.
        UserState.syncFromLoginInfo(info);
        // The direct-placement rules were accepted before, so no rules dialog covers the chat.
        SpUtil.setBoolean("7", true);
    }

    /** Ends the session login() made (preferences are fresh in every test, the token is not). */
    static void logout() {
        // Only the channel is cleared here.
        AppConfig.channel = null;
    }

    /**
     * Follows a route code as a push or a page link does: from the screen on top (a route needs
     * one for its login check) to the intent it starts.
     */
    static Intent route(int state, String param) {
        // A plain Activity is set up to be the screen on top that the route starts from.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        RouteUtil.route(top, state, param);
        // The intent the route started; assertNotNull fails the test if the route started nothing.
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Opens the chat with manager uk-1 (IM peer peer-1) through the route code 1103. */
    private DirectChatActivity openChat() {
        controller = Robolectric.buildActivity(DirectChatActivity.class,
                route(1103, "{\"chat_key\":\"peer-1\",\"info_key\":\"uk-1\"}")).setup();
        DirectChatActivity chat = controller.get();
        TextView title = chat.findViewById(R.id.tv_title);
        // The title shows the manager's name only once the chat_manager_info reply is handled, so
        // this marks the chat as loaded.
        Backend.waitFor(() -> "Manager Wu".contentEquals(title.getText()));
        return chat;
    }

    private static Message lastRow(DirectChatActivity chat) {
        ListView list = chat.findViewById(R.id.list);
        // The list must not be empty: with count 0 the index would be -1.
        return (Message) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
    }

    /** Draws the list's last row, as the list does. */
    private static View lastRowView(DirectChatActivity chat) {
        ListView list = chat.findViewById(R.id.list);
        // Passing null as convertView makes the adapter build a fresh row view, as on first
        // display.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * Depth-first search that returns true at the first TextView whose characters equal text;
     * contentEquals compares the characters, so spans in the view's text do not matter.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void send(DirectChatActivity chat, String text) {
        ChatInput input = chat.findViewById(R.id.input_panel);
        // The text goes straight into the input and the send button's click sends it, as a user's
        // tap would.
        input.setText(text);
        input.getSendButton().performClick();
    }

    @Test
    public void aSentTextShowsInTheConversationAndReachesTheIm() {
        DirectChatActivity chat = openChat();
        // The header names the manager's score.
        String screen = AppFlow.screenText(chat);
        // Screen text puts each view's text on its own line, so 评分 and 4.5 must be adjacent lines.
        assertTrue(screen, screen.contains("评分\n4.5\n"));
        // The 关注 icon sits right beside its word.
        TextView follow = chat.findViewById(R.id.tv_attention);
        AppFlow.assertUsable(follow);
        // The space between icon and word is the drawable padding plus the left offset of the
        // text's first line; at density 2.0 the limit of 8 dp is 16 px.
        float gap = follow.getCompoundDrawablePadding() + follow.getLayout().getLineLeft(0);
        assertTrue(gap + " px", gap <= 8 * follow.getResources().getDisplayMetrics().density);

        send(chat, "hello");

        // Exactly one message reached the IM, addressed to the peer from the route and carrying
        // the typed text.
        assertEquals(1, TIMManager.getInstance().sent.size());
        TIMMessage sent = TIMManager.getInstance().sent.get(0);
        assertEquals("peer-1", sent.getConversation().getPeer());
        assertEquals("hello", ((TIMTextElem) sent.getElement(0)).getText());
        assertEquals("hello", lastRow(chat).getSummary());
        View row = lastRowView(chat);
        // The user's own message is drawn in the right panel, with no send-error mark.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rightPanel).getVisibility());
        assertTrue(showsText(row.findViewById(R.id.rightMessage), "hello"));
        assertEquals(View.GONE, row.findViewById(R.id.sendError).getVisibility());
        // A successful send empties the input.
        assertEquals("", ((ChatInput) chat.findViewById(R.id.input_panel)).getText().toString());
    }

    @Test
    public void anIncomingMessageFromThePeerAppearsOnTheLeft() {
        DirectChatActivity chat = openChat();
        TIMMessage incoming = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("good morning");
        incoming.addElement(elem);

        // The message is handed to the conversation with peer-1, the chat opened above.
        TIMManager.deliverIncoming("peer-1", incoming);

        assertEquals("good morning", lastRow(chat).getSummary());
        View row = lastRowView(chat);
        // A message from the peer is drawn in the left panel only.
        assertEquals(View.VISIBLE, row.findViewById(R.id.leftPanel).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rightPanel).getVisibility());
        assertTrue(showsText(row.findViewById(R.id.leftMessage), "good morning"));
    }

    /** The dialog opened last, after checking it shows each of the words. */
    private static Dialog dialogShowing(String... words) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (String word : words) {
            // Each word is searched in the dialog's whole window, buttons included.
            assertTrue(word, showsText(dialog.getWindow().getDecorView(), word));
        }
        return dialog;
    }

    /** Fails unless the two controls are usable, side by side in one row. */
    private static void assertUsableInOneRow(View left, View right) {
        AppFlow.assertUsable(left);
        AppFlow.assertUsable(right);
        int[] l = new int[2];
        int[] r = new int[2];
        left.getLocationOnScreen(l);
        right.getLocationOnScreen(r);
        // The right control starts at or beyond the left one's right edge, and both share the same
        // top.
        assertTrue(r[0] >= l[0] + left.getWidth());
        assertEquals(l[1], r[1]);
    }

    @Test
    public void aManagersFirstChatWithAClientShowsTheRulesUntilTheyAreAccepted() {
        // Marks the rules as not yet accepted, so the chat must show them.
        SpUtil.setBoolean("7", false);
        backend.put(ApiUrls.DIRECT_URL, "chat_inverstor_info", "{\"status\":0,\"data\":{\"base_dic\":{\"user_name\":\"Client Li\"},"
                + "\"relation_dic\":{\"follow_status\":0}}}");
        // The app starts at the main screen, which reads the screen's size the dialog is sized by.
        MainActivityTest.main("-1", "");
        controller = Robolectric.buildActivity(DirectChatActivity.class,
                route(1003, "{\"chat_key\":\"peer-9\",\"info_key\":\"uk-9\"}")).setup();
        DirectChatActivity chat = controller.get();
        TextView title = chat.findViewById(R.id.tv_title);
        Backend.waitFor(() -> "Client Li".contentEquals(title.getText()));

        Dialog rules = dialogShowing("直连守则", "不同意", "同意");
        TextView text = rules.findViewById(R.id.tv_content);
        AppFlow.assertUsable(text);
        assertTrue(text.getText().toString().startsWith("直连守则："));
        assertUsableInOneRow(rules.findViewById(R.id.btnLeft), rules.findViewById(R.id.btnRight));

        // 同意 is the right button; accepting closes the dialog, stores true under "7" and leaves
        // the chat open.
        Taps.tap(rules.findViewById(R.id.btnRight));
        assertFalse(rules.isShowing());
        assertTrue(SpUtil.getBoolean("7", false));
        assertFalse(chat.isFinishing());
    }

    @Test
    public void aPhoneExchangeAskedByThePeerIsAnsweredInItsDialog() {
        DirectChatActivity chat = openChat();
        CustomMessageParamsBean ask = new CustomMessageParamsBean();
        // Code 1000 with the peer's phone in msg asks this user to exchange phones.
        ask.setCode(1000);
        ask.setMsg("13900001111");
        ask.setUserKey("uk-1");

        TIMManager.deliverIncoming("peer-1", new CustomMessage(ask).getMessage());

        // The phone is masked to its first three and last four digits: 13900001111 shows as
        // 139****1111.
        Dialog exchange = dialogShowing("对方的电话：139****1111", "ta发起了交换电话，是否同意？", "拒绝", "同意");
        assertUsableInOneRow(exchange.findViewById(R.id.btnLeft), exchange.findViewById(R.id.btnRight));
        // The count is taken before the tap, so the check of two new messages does not depend on
        // earlier sends.
        int sent = TIMManager.getInstance().sent.size();
        Taps.tap(exchange.findViewById(R.id.btnRight));
        assertFalse(exchange.isShowing());
        // The acceptance and this user's own phone go to the peer.
        assertEquals(sent + 2, TIMManager.getInstance().sent.size());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void leavingAChatAsksForARatingWithEachScoreNamed() {
        DirectChatActivity chat = leaveAfterAReply();
        Dialog rating = dialogShowing("评价本次沟通", "服务态度", "服务质量", "描述相符");
        for (int bar : new int[]{R.id.rtb_manner, R.id.rtb_service, R.id.rtb_describ}) {
            AppFlow.assertUsable(rating.findViewById(bar));
        }
        AppFlow.assertUsable(rating.findViewById(R.id.iv_close));
        // Four stars for the manner, then 提交 sends the scores and leaves.
        Taps.tap(((ViewGroup) rating.findViewById(R.id.rtb_manner)).getChildAt(3));
        View submit = rating.findViewById(R.id.btn_save);
        AppFlow.assertUsable(submit);
        Taps.tap(submit);
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "save_score") != null);
        assertEquals("4.0", backend.stub().last("/" + ApiUrls.DIRECT_URL, "save_score").param("first_score"));
        Backend.waitFor(chat::isFinishing);
    }

    @Test
    public void aFrequentPhraseIsTypedInItsDialogAndSaved() {
        backend.put(ApiUrls.DIRECT_URL, "save_frequent_term", "{\"status\":0}");
        DirectChatActivity chat = openChat();

        // What the input's phrase panel asks for when its add entry is tapped.
        chat.adduserFulExpression("", null);
        Dialog add = dialogShowing("添加常用语", "取消", "保存");
        EditText phrase = add.findViewById(R.id.et_content);
        AppFlow.assertUsable(phrase);
        assertEquals("最多20个字", String.valueOf(phrase.getHint()));
        assertUsableInOneRow(add.findViewById(R.id.btn_cancel), add.findViewById(R.id.btn_save));
        phrase.setText("See you at ten");
        Taps.tap(add.findViewById(R.id.btn_save));
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "save_frequent_term") != null);
        assertEquals("See you at ten", backend.stub().last("/" + ApiUrls.DIRECT_URL, "save_frequent_term").param("save_value"));
    }

    @Test
    public void aRefusedSendShowsItsFailedStateAndTheSensitiveWordNotice() {
        DirectChatActivity chat = openChat();
        // These static fields make the next send fail with code 80001.
        TIMManager.sendErrorCode = 80001;
        TIMManager.sendErrorMsg = "sensitive";

        send(chat, "bad words");

        // The failed message still becomes the last row.
        assertEquals("bad words", lastRow(chat).getSummary());
        View row = lastRowView(chat);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendError).getVisibility());
        TextView desc = row.findViewById(R.id.rightDesc);
        assertEquals(View.VISIBLE, desc.getVisibility());
        // The row's description under the message shows the app's chat_content_bad text.
        assertEquals(chat.getString(R.string.chat_content_bad), desc.getText().toString());
    }

    @Test
    public void aRatingSentWithoutTouchingTheStarsGivesTheFiveStarsTheBarsShow() {
        leaveAfterAReply();
        Dialog rating = dialogShowing("评价本次沟通");
        // Stars are never touched, so each of the three scores is sent as "5.0".
        Taps.tap(rating.findViewById(R.id.btn_save));
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "save_score") != null);
        for (String score : new String[]{"first_score", "second_score", "third_score"}) {
            assertEquals(score, "5.0", backend.stub().last("/" + ApiUrls.DIRECT_URL, "save_score").param(score));
        }
    }

    /** A chat with a message each way, left by its back icon: what asks for a rating. */
    private DirectChatActivity leaveAfterAReply() {
        // The save_score reply is registered before the chat opens, so the rating's submit finds
        // it.
        backend.put(ApiUrls.DIRECT_URL, "save_score", "{\"status\":0}");
        DirectChatActivity chat = openChat();
        send(chat, "hello");
        TIMMessage reply = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("hi");
        reply.addElement(elem);
        // The reply follows the sent message, so the chat holds one message each way before it is
        // left.
        TIMManager.deliverIncoming("peer-1", reply);

        // Leaving by the back icon after this exchange is what opens the rating dialog.
        Taps.tap(chat.findViewById(R.id.iv_title_left_1));
        return chat;
    }
}
