package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.manager.EventManager;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The main screen: its five tabs with what the backend serves, the route it is handed, leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    @After
    public void loggedOut() {
        AppConfig.channel = null;
        SpUtil.setString("key_login_user_info", null);
    }

    private static MainActivity main(String routeState, String jumpData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.ROUTE_STATE_GO_FROM_MAIN_KEY, routeState)
                .putExtra("key_intent_jump_data", jumpData);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(R.id.rg_tabs).findViewById(id).performClick();
    }

    @Test
    public void eachTabShowsWhatTheBackendServed() throws IOException {
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument());
        backend.put(ApiUrls.PRODUCT_LIST_URL, "preferred_product", "{\"status\":0,\"data\":{\"total_count\":1,\"list\":["
                + "{\"info_dic\":{\"title\":\"Harbor Value Fund No.1\",\"tag_name\":\"Lin Qiao\",\"lower_label\":\"Since inception\","
                + "\"upper_label\":\"38.20\",\"nav\":\"1.3820\",\"nav_date\":\"2026-12-11\",\"nav_type\":1},"
                + "\"tag_dic\":{},\"route_dic\":{\"route_port\":2,\"route_key\":\"F0001\"}}]}}");
        backend.put(ApiUrls.ROADSHOW_HOME_API, "{\"status\":0,\"data\":{"
                + "\"subject_dic\":{\"first_id\":\"S1\",\"list\":[{\"subject_id\":1,\"subject_title\":\"Healthcare after the cycle\","
                + "\"subject_remark\":\"Three managers compare notes\"}]},"
                + "\"first_recommend_dic\":{\"title\":\"Picked\",\"list\":[]},\"second_recommend_dic\":{\"title\":\"Macro\",\"list\":[]},"
                + "\"third_recommend_dic\":{\"title\":\"Equity\",\"list\":[]}}}");
        backend.put(ApiUrls.MINE_CENTER_URL, "personal_user", "{\"status\":0,\"data\":{\"account_dic\":"
                + "{\"account_name\":\"Wei Chen\",\"account_phone\":\"13812345678\"}}}");
        AppConfig.channel = "tok-1";

        MainActivity main = main("-1", "");
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Northwind Macro Fund"));

        tab(main, R.id.tab_product);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Harbor Value Fund No.1")
                && !AppFlow.screenText(main).contains("Northwind Macro Fund"));

        tab(main, R.id.tab_roadshow);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("# Healthcare after the cycle"));
        assertTrue(AppFlow.screenText(main).contains("Three managers compare notes"));

        tab(main, R.id.tab_mine);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("138****5678"));
        assertEquals("personal_user", backend.last(ApiUrls.MINE_CENTER_URL).interfaceType());

        tab(main, R.id.tab_home);
        assertTrue(AppFlow.screenText(main).contains("Northwind Macro Fund"));
    }

    /** The main screen on its 我的 tab, for the user logged in before (if any). */
    static MainActivity mineTab() {
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Scrolls the view into the screen, fails unless a user can see and tap it there, taps it. */
    static void tapShown(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppFlow.assertUsable(view);
        Taps.tap(view);
    }

    /** Taps the entry shown on the screen and opens the page it starts (at once or after a request), which must be {@code page}. */
    static Activity openFrom(Activity screen, int entry, Class<? extends Activity> page) {
        while (AppFlow.nextStarted(screen) != null) {
            // screens the start opened on its own
        }
        View view = AppFlow.shownView(screen, entry);
        assertNotNull(screen.getResources().getResourceEntryName(entry) + " is not shown", view);
        tapShown(view);
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = AppFlow.nextStarted(screen)) != null);
        assertEquals(page.getName(), next[0].getComponent().getClassName());
        return AppFlow.open(next[0]);
    }

    @Test
    public void eachEntryOfTheMineTabIsShownAndOpensItsPage() {
        openFrom(mineTab(), R.id.btnLogin, LoginActivity.class);

        SpUtil.setString("key_login_user_info", LoginTest.USER);
        UserUtils.getLoginUserInfo();
        backend.put(ApiUrls.MINE_CENTER_URL, "personal_user", "{\"status\":0,\"data\":{\"account_dic\":"
                + "{\"account_phone\":\"13812345678\",\"reservation_count\":3}}}");
        backend.put(ApiUrls.WEB_URL, "{\"status\":0,\"data\":{\"url\":\"" + backend.stub().url() + "/faq.html\"}}");
        MainActivity main = mineTab();
        Backend.waitFor(() -> AppFlow.screenText(main).contains("3笔"));
        assertNull(AppFlow.shownView(main, R.id.btnLogin));

        openFrom(main, R.id.layoutUserInfo, MineAccountActivity.class);
        openFrom(main, R.id.layoutMsg, MyMsgActivity.class);
        openFrom(main, R.id.itemOrder, MyReservationActivity.class);
        openFrom(main, R.id.itemFeedback, AdviceActivity.class);
        openFrom(main, R.id.itemAboutPPW, AboutUsActivity.class);
        Activity faq = openFrom(main, R.id.itemQuestion, FAQActivity.class);
        assertEquals("common_question", backend.last(ApiUrls.WEB_URL).param("url_type"));
        assertFalse(faq.isFinishing());
        assertEquals(faq.getString(R.string.mine_faq), ((TextView) faq.findViewById(R.id.tv_title)).getText().toString());
        tapShown(faq.findViewById(R.id.iv_title_left_1));
        assertTrue(faq.isFinishing());
    }

    @Test
    public void theDirectTabAsksAGuestToLogInAndOpensThroughItsEvent() {
        MainActivity main = main("-1", "");
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);

        // A guest touching the direct tab is sent to log in; the tab stays unselected.
        View direct = tabs.findViewById(R.id.tab_option);
        float x = direct.getLeft() + direct.getWidth() / 2f;
        float y = direct.getTop() + direct.getHeight() / 2f;
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(LoginActivity.class.getName(), AppFlow.nextStarted(main).getComponent().getClassName());
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());

        // Other screens switch tabs by posting the tab's tag.
        EventManager.post(new MessageEvent2(MainActivity.ROADSHOW_TAG));
        assertEquals(R.id.tab_roadshow, tabs.getCheckedRadioButtonId());
        EventManager.post(new MessageEvent2(MainActivity.DIRECT_TAG));
        assertEquals(R.id.tab_option, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void aManagerRowOnTheDirectTabOpensTheChatWithHim() {
        DirectChatActivityTest.login();
        backend.put(ApiUrls.DIRECT_URL, "recommend_manager_list", "{\"status\":0,\"data\":{\"list\":[{"
                + "\"base_dic\":{\"user_name\":\"Manager Wu\"},\"relation_dic\":{},\"route_dic\":{\"chat_route_port\":1103,"
                + "\"chat_route_key\":{\"chat_key\":\"peer-1\",\"info_key\":\"uk-1\"}}}]}}");
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_option);
        RecyclerView[] list = new RecyclerView[1];
        Backend.waitFor(() -> (list[0] = main.findViewById(R.id.recyclerView)) != null && list[0].getAdapter().getItemCount() == 1);

        // The list's own row, bound and tapped as the list does it.
        RecyclerView.Adapter adapter = list[0].getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list[0], adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        Taps.tap(row.itemView);

        Intent chat = AppFlow.nextStarted(main);
        assertEquals(DirectChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("peer-1", chat.getStringExtra("identify"));
        assertEquals("uk-1", chat.getStringExtra("userKey"));
    }

    @Test
    public void aRouteStateHandedToMainOpensItsScreen() {
        MainActivity main = main("201", "");
        assertEquals(RankActivity.class.getName(), AppFlow.nextStarted(main).getComponent().getClassName());

        // A news page needs a login: a guest is sent to log in first.
        MainActivity guest = main("6", "N0001");
        assertEquals(LoginActivity.class.getName(), AppFlow.nextStarted(guest).getComponent().getClassName());

        MainActivity plain = main("-1", "");
        assertNull(AppFlow.nextStarted(plain));
    }

    @Test
    public void aNewerVersionOnTheBackendOpensTheUpdateDialog() {
        backend.put(ApiUrls.CHECK_UPDATE, "{\"status\":0,\"data\":{\"version_id\":99,\"version_name\":\"9.9.0\","
                + "\"remark\":\"Faster charts\",\"download_url\":\"http://downloads.example/app.apk\",\"is_forced\":0}}");
        MainActivity main = main("-1", "");

        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = AppFlow.nextStarted(main)) != null);
        assertEquals(UpdateDialogActivity.class.getName(), next[0].getComponent().getClassName());
        AppFlow.open(next[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theInstalledVersionServedAgainOpensNoUpdateDialog() {
        backend.put(ApiUrls.CHECK_UPDATE, "{\"status\":0,\"data\":{\"version_id\":1,\"version_name\":\"1.0\","
                + "\"remark\":\"\",\"download_url\":\"http://downloads.example/app.apk\",\"is_forced\":0}}");
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"tok-1\"}}");
        MainActivity main = main("-1", "");

        // The update check's answer is handled before the gesture-lock query it leads to.
        Backend.waitFor(() -> backend.last(ApiUrls.GESTURE_PASSWORD_OPERATE_URL) != null);
        for (Intent next; (next = AppFlow.nextStarted(main)) != null; ) {
            assertFalse(UpdateDialogActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void aLoggedInUserWhoMustStillAuthenticateIsPromptedAtStart() {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"tok-1\"}}");
        // Risk test forced, identity not yet verified.
        UserState.updateStatus(1, 0, 0, 0);

        MainActivity main = main("-1", "");

        // The gesture-lock query finds nothing to do, then the qualification prompt opens.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.last(ApiUrls.GESTURE_PASSWORD_OPERATE_URL) != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).isShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = main("-1", "");

        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
