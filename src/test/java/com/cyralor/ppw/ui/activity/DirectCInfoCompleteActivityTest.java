/*
 * Robolectric tests of the info-complete screen that the mine tab opens. The first test stores a
 * logged-in user and checks that each row is labelled and that the strategy row folds its list. It
 * then picks the third expected return in its dialog, saves, and reads income_range from the
 * recorded request. The second test destroys the screen while its tag request is still out. It
 * waits for the network to go quiet and then runs the main looper, so any late reply is handled
 * after the screen is gone.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.ui.activity.MainActivityTest.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.network.HttpClient;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's 理财标签: an expected return picked in its dialog is saved with the tags. */
@RunWith(RobolectricTestRunner.class)
public class DirectCInfoCompleteActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void thePickedReturnIsSaved() {
        // The user is stored and then loaded at once, so the screen opens over a logged-in
        // session.
        SpUtil.setString("key_login_user_info", LoginTest.USER);
        UserUtils.getLoginUserInfo();
        backend.put(ApiUrls.DIRECT_URL, "personal_extend_information", "{\"status\":0,\"data\":{}}");
        // Both the load reply and the save reply are registered before the screen opens, because
        // it fetches the tags on creation.
        backend.put(ApiUrls.DIRECT_URL, "apply_personal_extend_information", "{\"status\":0}");
        Activity info = MainActivityTest.openFrom(MainActivityTest.mineTab(), R.id.itemInfoComplete, DirectCInfoCompleteActivity.class);

        // each row says what it sets
        String screen = AppFlow.screenText(info);
        for (String label : new String[]{"预期收益率", "定投计划", "策略偏好", "投资品种偏好"}) {
            assertTrue(label, screen.contains(label));
        }
        // the strategy row folds its list
        View strategies = info.findViewById(R.id.strategyPreferMultiSelectLayout);
        // The check compares against the starting visibility, so it holds whether the list starts
        // folded or open.
        int shown = strategies.getVisibility();
        tapShown(info.findViewById(R.id.itemTitleStrategyPrefer));
        assertTrue(strategies.getVisibility() != shown);

        tapShown(info.findViewById(R.id.itemExpectProfit));
        // The third choice shows as "10%-15%" and is sent as income_range "3".
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.item3));
        assertTrue(AppFlow.screenText(info).contains("10%-15%"));
        tapShown(info.findViewById(R.id.tv_title_right_txt));
        // The save is sent asynchronously, so the test waits until it is recorded before reading
        // its parameters.
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_personal_extend_information") != null);
        assertEquals("3", backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_personal_extend_information").param("income_range"));
    }

    @Test
    public void leavingBeforeTheTagsArriveClosesTheScreenQuietly() {
        SpUtil.setString("key_login_user_info", LoginTest.USER);
        UserUtils.getLoginUserInfo();
        backend.put(ApiUrls.DIRECT_URL, "personal_extend_information", "{\"status\":0,\"data\":{}}");
        ActivityController<DirectCInfoCompleteActivity> info =
                Robolectric.buildActivity(DirectCInfoCompleteActivity.class).create().start().resume();
        info.pause().stop().destroy();

        // The tags arrive after the screen is gone; the app goes on.
        okhttp3.Dispatcher calls = HttpClient.getInstance().getOkHttpClient().dispatcher();
        // Both must hold: the request has been recorded, and OkHttp has no call running or queued,
        // so every reply has been processed.
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "personal_extend_information") != null
                && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Running the main looper delivers whatever the reply posted; an exception in it fails the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.get().isDestroyed());
    }
}
