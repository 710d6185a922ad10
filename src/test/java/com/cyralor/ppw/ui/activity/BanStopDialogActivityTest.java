/*
 * Checks the ban and stop notices: the title chosen by the jump type, the server's stop message,
 * finger-sized buttons, and acknowledging a ban logging the user out and clearing the ban flag.
 * Login state comes from a JSON string stored under key_login_user_info. loggedOut resets that
 * entry and AppConfig.channel before and after each test, so no session passes between tests.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ban notice: it tells a banned user, and acknowledging it logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class BanStopDialogActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    @After
    public void loggedOut() {
        AppConfig.channel = null;
        SpUtil.setString("key_login_user_info", null);
    }

    @Test
    public void aBannedUserIsToldAndLoggedOutOnAcknowledging() {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"tok-1\"}}");
        // Reading the stored user info loads the session, which is what makes UserState report
        // logged in.
        UserUtils.getLoginUserInfo();
        assertTrue(UserState.isLoggedIn());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanStopDialogActivity.class)
                .putExtra("key_intent_jump_data", BanStopDialogActivity.TYPE_BAN);
        BanStopDialogActivity notice = Robolectric.buildActivity(BanStopDialogActivity.class, intent).setup().get();
        assertEquals("封号提示", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());

        assertButton(notice.findViewById(R.id.btnCall));
        assertButton(notice.findViewById(R.id.btnIKnow));
        // Acknowledging must both close the notice and end the session.
        Taps.tap(notice.findViewById(R.id.btnIKnow));
        assertTrue(notice.isFinishing());
        assertFalse(UserState.isLoggedIn());
    }

    /** Shown with its word at a size a finger hits: at least 40 dp tall. */
    private static void assertButton(View button) {
        AppFlow.assertUsable(button);
        assertTrue(button.getHeight() >= 40 * button.getResources().getDisplayMetrics().density);
    }

    @Test
    public void aStoppedAccountIsShownTheServersMessage() {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"tok-1\"}}");
        backend.put(ApiUrls.ACCOUNT_AUDIT_STATUS_URL,
                "{\"status\":0,\"data\":{\"error_code\":4082,\"error_message\":\"多次发送广告\"}}");
        // Error code 4082 in the audit reply is what marks the account as banned here; its
        // error_message is the text the stop notice must show.
        EasyActionManager.queryAccountAuditStatus();
        Backend.waitFor(UserState::isAccountBanned);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanStopDialogActivity.class)
                .putExtra("key_intent_jump_data", BanStopDialogActivity.TYPE_STOP);
        BanStopDialogActivity notice = Robolectric.buildActivity(BanStopDialogActivity.class, intent).setup().get();
        assertEquals("停号提示", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.tvContent)).getText().toString().contains("多次发送广告"));
    }

    @Test
    public void aBanAcknowledgedByLoggingOutIsNotKeptForTheNextLogin() {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"tok-1\"}}");
        backend.put(ApiUrls.ACCOUNT_AUDIT_STATUS_URL,
                "{\"status\":0,\"data\":{\"error_code\":4082,\"error_message\":\"多次发送广告\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanStopDialogActivity.class)
                .putExtra("key_intent_jump_data", BanStopDialogActivity.TYPE_BAN);
        BanStopDialogActivity notice = Robolectric.buildActivity(BanStopDialogActivity.class, intent).setup().get();
        // The audit query is not called here, yet the ban flag becomes set while the notice is
        // open.
        Backend.waitFor(UserState::isAccountBanned);

        Taps.tap(notice.findViewById(R.id.btnIKnow));
        // After logging out through the notice the ban flag is cleared, so it does not carry over
        // to a later login.
        assertFalse(UserState.isAccountBanned());
    }
}
