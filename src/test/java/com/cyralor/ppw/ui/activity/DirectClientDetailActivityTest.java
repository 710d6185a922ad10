/*
 * Robolectric test for the investor detail page opened from route code 1002 with a user key. The
 * test serves one client document, builds the activity from the route, waits for the name, and
 * then checks each field's text, the placeholder for empty answers, the view log posted on
 * display, and the chat intent the communicate button starts. Login and the messaging SDK reset
 * run around each test as in the chat tests.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An investor's detail page opened by route code 1002, filled from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DirectClientDetailActivityTest {

    /**
     * Client reply with deliberately empty education and investment_term, a market asset of 120, a
     * book asset of "--" and follow_status 1, so formatting of numbers, dashes and blanks can all
     * be checked.
     */
    private static final String CLIENT = "{\"status\":0,\"data\":{"
            + "\"base_dic\":{\"user_key\":\"uk-9\",\"user_name\":\"Li Si\",\"phone\":\"138****0009\","
            + "\"profession\":\"Engineer\",\"age_range\":\"30-40\",\"education\":\"\",\"platform_name\":\"peer-9\","
            + "\"income_range\":\"8%-10%\",\"investment_term\":\"\",\"risk_status\":0,\"identity_status\":1},"
            + "\"asset_dic\":{\"market_asset\":\"120\",\"book_asset\":\"--\"},"
            + "\"relation_dic\":{\"follow_status\":1}}}";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        TIMManager.reset();
        DirectChatActivityTest.login();
    }

    @After
    public void tearDown() {
        DirectChatActivityTest.logout();
        TIMManager.reset();
    }

    /**
     * Reads a view's text by casting to TextView; an id whose view is not a TextView throws
     * ClassCastException here.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServedClientAndOpensTheChatWithHim() {
        // Only this document is registered for the detail page; other calls get no registered
        // reply.
        backend.put(ApiUrls.DIRECT_URL, "high_value_user_info", CLIENT);
        DirectClientDetailActivity detail = Robolectric.buildActivity(DirectClientDetailActivity.class,
                DirectChatActivityTest.route(1002, "uk-9")).setup().get();

        // Polls until the asynchronous reply has filled the name field.
        Backend.waitFor(() -> "Li Si".equals(text(detail, R.id.tvClientName)));
        // The route's payload uk-9 is what the request carries as user_key.
        assertEquals("uk-9", backend.stub().last("/" + ApiUrls.DIRECT_URL, "high_value_user_info").param("user_key"));
        assertEquals("138****0009", text(detail, R.id.tvPhoneNumber));
        assertEquals("Engineer", text(detail, R.id.tvClientJob));
        // Amounts get the 万 suffix; "--" stays bare. Each shows over its caption.
        assertEquals("120万", text(detail, R.id.tvAssets));
        assertEquals("--", text(detail, R.id.tvTally));
        String screen = AppFlow.screenText(detail);
        // The text dump lists each value followed by its caption, so this order checks that values
        // sit above their captions.
        assertTrue(screen, screen.contains("120万\n持有资产\n--\n台账资产"));
        // Each auth badge says what it stands for, authed or not.
        assertEquals("实名认证", text(detail, R.id.tvRealNameAuth));
        assertEquals("合格投资者", text(detail, R.id.tvQualifiedAuth));
        assertEquals("风险测评", text(detail, R.id.tvRiskAuth));
        for (int badge : new int[]{R.id.tvRealNameAuth, R.id.tvQualifiedAuth, R.id.tvRiskAuth}) {
            // assertUsable checks each badge can be seen and tapped, whatever its auth state.
            AppFlow.assertUsable(detail.findViewById(badge));
        }
        // Empty answers show "--" after their label.
        assertEquals(true, text(detail, R.id.tvInvestDuration).endsWith("--"));
        // income_range has a value, so it is shown as served.
        assertEquals(true, text(detail, R.id.tvExpectedProfit).endsWith("8%-10%"));
        // Showing the page logs a view of this user.
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_log") != null);
        // log_type view marks the log as a page view.
        assertEquals("view", backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_log").param("log_type"));

        // The chat is not opened for real; its intent is read back from the shadow after the
        // looper runs.
        detail.findViewById(R.id.btnCommunicate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(DirectChatActivity.class.getName(), chat.getComponent().getClassName());
        // identify carries the platform_name peer-9, and userKey the user_key from the document.
        assertEquals("peer-9", chat.getStringExtra("identify"));
        assertEquals("uk-9", chat.getStringExtra("userKey"));
        // userType 1 is the value this page puts in for a client; the default 0 is used only if
        // the extra is missing.
        assertEquals(1, chat.getIntExtra("userType", 0));
    }
}
