package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cyralor.ppw.util.SpUtil;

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

    /** The shown view whose text is {@code text}, or null. */
    private static View shownText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shownText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Draws the screen, which moves a pager sliding to a picked page; true. */
    private static boolean slid(MainActivity main) {
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The most rows any list on the screen shows. */
    private static int rowsShown(View view) {
        int most = view instanceof RecyclerView ? AppFlow.rowsShown((ViewGroup) view) : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            most = Math.max(most, rowsShown(((ViewGroup) view).getChildAt(i)));
        }
        return most;
    }

    @Test
    public void eachTabShowsWhatTheBackendServed() throws IOException {
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument());
        StringBuilder products = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            products.append(i > 1 ? "," : "").append("{\"info_dic\":{\"title\":\"Harbor Value Fund No.").append(i)
                    .append("\",\"tag_name\":\"Lin Qiao\",\"lower_label\":\"Since inception\",\"upper_label\":\"38.20\",")
                    .append("\"nav\":\"1.3820\",\"nav_date\":\"2026-12-11\",\"nav_type\":1},")
                    .append("\"tag_dic\":{},\"route_dic\":{\"route_port\":2,\"route_key\":\"F000").append(i).append("\"}}");
        }
        // Every product list (preferred, equity, current, regular) gets the same three rows.
        backend.put(ApiUrls.PRODUCT_LIST_URL, "{\"status\":0,\"data\":{\"total_count\":3,\"list\":[" + products + "]}}");
        backend.put(ApiUrls.INSURANCE_URL, "home_page", "{\"status\":0,\"data\":{\"carousel_dic\":{\"list\":[]},"
                + "\"hotspot_dic\":{\"list\":[]},\"column_dic\":{\"total\":1,\"list\":[{\"column_key\":5,\"column_title\":\"Health\"}]}}}");
        backend.put(ApiUrls.INSURANCE_URL, "column_product", "{\"status\":0,\"data\":{\"type\":\"1\",\"list\":["
                + "{\"title\":\"Care Plan A\"},{\"title\":\"Care Plan B\"},{\"title\":\"Care Plan C\"}]}}");
        backend.put(ApiUrls.ROADSHOW_HOME_API, "{\"status\":0,\"data\":{"
                + "\"subject_dic\":{\"first_id\":\"S1\",\"list\":[{\"subject_id\":1,\"subject_title\":\"Healthcare after the cycle\","
                + "\"subject_remark\":\"Three managers compare notes\"}]},"
                + "\"first_recommend_dic\":{\"title\":\"Picked\",\"list\":[]},\"second_recommend_dic\":{\"title\":\"Macro\",\"list\":[]},"
                + "\"third_recommend_dic\":{\"title\":\"Equity\",\"list\":[]},"
                + "\"column_dic\":{\"count\":1,\"total\":1,\"list\":[{\"column_id\":7,\"column_title\":\"Macro talks\"}]}}}");
        backend.put(ApiUrls.ROADSHOW_COLUMN_URL, "column_list", "{\"status\":0,\"data\":{\"roadshow_dic\":{\"list\":["
                + "{\"room_id\":\"R1\",\"room_title\":\"Rates in 2027\"},{\"room_id\":\"R2\",\"room_title\":\"Credit cycles\"},"
                + "{\"room_id\":\"R3\",\"room_title\":\"China equities\"}]}}}");
        backend.put(ApiUrls.NEWS_TYPE_URL, "{\"status\":0,\"data\":{\"list\":[{\"column_key\":\"3\",\"column_title\":\"Macro\"}]}}");
        backend.put(ApiUrls.NEWS_LIST_URL, "{\"status\":0,\"data\":{\"list_dic\":{\"list\":["
                + "{\"article_id\":\"A1\",\"article_title\":\"Rates\"},{\"article_id\":\"A2\",\"article_title\":\"Credit\"},"
                + "{\"article_id\":\"A3\",\"article_title\":\"Equities\"}]}}}");
        backend.put(ApiUrls.MINE_CENTER_URL, "personal_user", "{\"status\":0,\"data\":{\"account_dic\":"
                + "{\"account_name\":\"Wei Chen\",\"account_phone\":\"13812345678\"}}}");
        AppConfig.channel = "tok-1";

        MainActivity main = main("-1", "");
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Northwind Macro Fund"));

        tab(main, R.id.tab_product);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Harbor Value Fund No.1")
                && !AppFlow.screenText(main).contains("Northwind Macro Fund"));
        assertTrue(rowsShown(main.getWindow().getDecorView()) >= 2);
        // The fixed-income page, picked from the products tab's top titles, shows its rows too.
        CommonNavigator titles = (CommonNavigator) ((ViewGroup) main.findViewById(R.id.topIndicator)).getChildAt(0);
        Taps.tap((View) titles.getPagerTitleView(1));
        Backend.waitFor(() -> ((ViewPager) main.findViewById(R.id.mTabContainer)).getCurrentItem() == 1);
        Backend.waitFor(() -> rowsShown(main.getWindow().getDecorView()) >= 2);
        // So does the insurance page's first column.
        Taps.tap((View) titles.getPagerTitleView(2));
        Backend.waitFor(() -> slid(main) && AppFlow.screenText(main).contains("Care Plan A")
                && rowsShown(main.getWindow().getDecorView()) >= 2);

        tab(main, R.id.tab_roadshow);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("# Healthcare after the cycle"));
        assertTrue(AppFlow.screenText(main).contains("Three managers compare notes"));
        // The topic opens its list of roadshows.
        backend.put(ApiUrls.ROADSHOW_API, "subject_list", "{\"status\":0,\"data\":{\"roadshow_dic\":{\"list\":["
                + "{\"room_id\":\"R4\",\"room_title\":\"Biotech\"},{\"room_id\":\"R5\",\"room_title\":\"Devices\"},"
                + "{\"room_id\":\"R6\",\"room_title\":\"Hospitals\"}]}}}");
        Taps.tap(AppFlow.shownView(main, R.id.ll_topic_position1));
        Activity topic = AppFlow.follow(main);
        RecyclerView roadshows = topic.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> roadshows.getAdapter().getItemCount() == 3);
        assertEquals("1", backend.last(ApiUrls.ROADSHOW_API).param("subject_id"));
        assertEquals(3, AppFlow.rowsShown(roadshows));
        // The column's title opens its page, which lists the column's roadshows.
        Taps.tap(shownText(main.getWindow().getDecorView(), "Macro talks"));
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Credit cycles"));
        assertEquals("7", backend.last(ApiUrls.ROADSHOW_COLUMN_URL).param("column_id"));
        Backend.waitFor(() -> slid(main) && rowsShown(main.getWindow().getDecorView()) == 3);
        // The roadshow tab's second title opens the news, whose first kind lists its articles.
        CommonNavigator kinds = (CommonNavigator) ((ViewGroup) AppFlow.shownView(main, R.id.magicIndicator)).getChildAt(0);
        Taps.tap((View) kinds.getPagerTitleView(1));
        Backend.waitFor(() -> slid(main) && AppFlow.screenText(main).contains("Equities")
                && rowsShown(main.getWindow().getDecorView()) == 3);

        tab(main, R.id.tab_mine);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("138****5678"));
        assertEquals("personal_user", backend.last(ApiUrls.MINE_CENTER_URL).interfaceType());

        tab(main, R.id.tab_home);
        assertTrue(AppFlow.screenText(main).contains("Northwind Macro Fund"));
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
    public void theDirectTabListsTheServedManagersOrClients() {
        String row = "{\"base_dic\":{},\"relation_dic\":{},\"route_dic\":{}}";
        String rows = "{\"status\":0,\"data\":{\"total\":3,\"list\":[" + row + "," + row + "," + row + "]}}";
        backend.put(ApiUrls.DIRECT_URL, "recommend_manager_list", rows);
        backend.put(ApiUrls.DIRECT_URL, "high_value_user_list", rows);
        // A client account (link type 1) sees the managers, a manager's (2) the clients.
        for (int type = 1; type <= 2; type++) {
            SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\","
                    + "\"account_dic\":{\"account_id\":\"9\",\"account_link_type\":" + type + "}}}");
            MainActivity main = main("-1", "");
            tab(main, R.id.tab_option);
            Backend.waitFor(() -> rowsShown(main.getWindow().getDecorView()) >= 2);
        }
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
