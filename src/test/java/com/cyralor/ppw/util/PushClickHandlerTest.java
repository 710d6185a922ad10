/*
 * Exercises two push click handlers by calling dealWithCustomAction directly with a UMessage built
 * from fixed JSON plus key/value extras, then reading the next activity started on the application
 * through Robolectric's shadow. The extras open_type, page_type and page_id choose the screen.
 * logIn writes or clears the stored login JSON first, because some pages redirect to login. Where
 * a screen loads data, the test builds it from the captured intent and checks the query the
 * Backend stub recorded.
 */
package com.cyralor.ppw.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeListActivity;
import com.cyralor.ppw.ui.activity.MyMsgActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stub.backend.BackendStub;

/**
 * A push message the user taps opens its screen: the current handler (PushClickHandler, set by
 * UmengPushUtils) and the old one (PushMsgTypeDealUtil, set by UmengPushUtil), called the way
 * Umeng calls them for a custom-action notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClickHandlerTest {

    /** Login and auth state live in static preference caches that outlast the test. */
    @After
    public void logOut() {
        SpUtil.setString("key_login_user_info", null);
        UserState.clearAuthInfo();
        AppConfig.channel = null;
    }

    @Rule
    public Backend backend = new Backend();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * true stores a login record with token t1 and account id 9; false stores null, so no user is
     * logged in.
     */
    private static void logIn(boolean loggedIn) {
        SpUtil.setString("key_login_user_info", loggedIn ? "{\"status\":0,\"token\":\"t1\",\"data\":{\"token\":\"t1\","
                + "\"account_id\":\"9\",\"account_dic\":{\"account_id\":\"9\",\"account_link_type\":1}}}" : null);
    }

    /**
     * Extras are read as alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException when it reads past the last key.
     */
    private static UMessage message(String... extras) throws Exception {
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"um1\",\"display_type\":\"notification\",\"body\":"
                + "{\"title\":\"New notice\",\"text\":\"tap\",\"after_open\":\"go_custom\"}}"));
        Map<String, String> extra = new HashMap<>();
        for (int i = 0; i < extras.length; i += 2) {
            extra.put(extras[i], extras[i + 1]);
        }
        message.extra = extra;
        return message;
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so successive calls see
     * starts in order and give null once none remain.
     */
    private static Intent opened() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void aNoticeColumnPushOpensTheNoticeListWithThatColumn() throws Exception {
        logIn(true);
        backend.put(ApiUrls.MSG_NOTICE_LIST_URL, "{\"status\":0,\"data\":{\"list_dic\":{\"total\":0,\"list\":[]}}}");

        // page_type 111 with page_id 4 opens the notice list and passes 4 as jump data, which the
        // list then sends as column_id.
        new PushClickHandler().dealWithCustomAction(app(), message("open_type", "page", "page_type", "111", "page_id", "4"));

        Intent intent = opened();
        assertEquals(MsgNoticeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("key_intent_jump_data"));
        Robolectric.buildActivity(MsgNoticeListActivity.class, intent).setup();
        Backend.waitFor(() -> backend.last(ApiUrls.MSG_NOTICE_LIST_URL) != null);
        assertEquals("4", backend.last(ApiUrls.MSG_NOTICE_LIST_URL).param("column_id"));
    }

    @Test
    public void pagesNeedLoginExceptTheMessageCenter() throws Exception {
        logIn(false);

        // While logged out, page_type 1 is sent to login, but page_type 102 opens MyMsgActivity
        // directly.
        new PushClickHandler().dealWithCustomAction(app(), message("open_type", "page", "page_type", "1", "page_id", "55"));
        assertEquals(LoginActivity.class.getName(), opened().getComponent().getClassName());

        new PushClickHandler().dealWithCustomAction(app(), message("open_type", "page", "page_type", "102", "page_id", "1"));
        assertEquals(MyMsgActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void theOldHandlerMarksTheNoticeReadAndOpensItsDetail() throws Exception {
        logIn(true);
        backend.put(URLConstant.NOTICE_READ, "{\"status\":0}");
        backend.put(ApiUrls.MSG_DETAIL_URL, "{\"status\":0,\"info\":{\"message_id\":\"55\",\"message_title\":\"Fund opens\","
                + "\"message_content\":\"<p>Monday</p>\",\"message_from_time\":\"2019-06-01\",\"message_image\":\"\"}}");

        // The old handler also reads notice_id: it reports 301 as read, with open_type notice and
        // quantity_type one, in addition to opening the detail.
        new PushMsgTypeDealUtil().dealWithCustomAction(app(),
                message("open_type", "page", "page_type", "1", "page_id", "55", "notice_id", "301"));

        Intent intent = opened();
        assertEquals(MsgNoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        Backend.waitFor(() -> backend.last(URLConstant.NOTICE_READ) != null);
        BackendStub.Recorded read = backend.last(URLConstant.NOTICE_READ);
        assertEquals("301", read.param("notice_id"));
        assertEquals("notice", read.param("open_type"));
        assertEquals("one", read.param("quantity_type"));

        // Building the detail from the captured intent checks that page_id 55 was carried through
        // and sent as message_id.
        MsgNoticeDetailActivity detail = Robolectric.buildActivity(MsgNoticeDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        Backend.waitFor(() -> "Fund opens".contentEquals(title.getText()));
        assertEquals("55", backend.last(ApiUrls.MSG_DETAIL_URL).param("message_id"));
        assertEquals("2019-06-01", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void aPagePushWithoutAPageTypeOpensTheMainScreen() throws Exception {
        logIn(true);

        // With no page_type among the extras, the click falls back to the main screen.
        new PushClickHandler().dealWithCustomAction(app(), message("open_type", "page", "page_id", "55"));

        assertEquals(com.cyralor.ppw.ui.activity.MainActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void theOldHandlerOpensTheHomeForAPushAfterAPagePush() throws Exception {
        logIn(true);
        PushMsgTypeDealUtil handler = new PushMsgTypeDealUtil();
        handler.dealWithCustomAction(app(), message("open_type", "page", "page_type", "1", "page_id", "55"));
        assertEquals(MsgNoticeDetailActivity.class.getName(), opened().getComponent().getClassName());

        // The same handler instance is reused, so this app push follows a page push and must still
        // open MainActivity.
        handler.dealWithCustomAction(app(), message("open_type", "app"));

        assertEquals(com.cyralor.ppw.ui.activity.MainActivity.class.getName(), opened().getComponent().getClassName());
    }
}
