/*
 * Drives MainActivity under Robolectric with native graphics against a stubbed backend. It checks
 * that the five tabs show what the stubs serve and that their entries open the right pages. It
 * also covers a route handed in through the intent, update checks, start-up prompts, back presses
 * and recreation. Each test stubs answers with the Backend rule, builds the screen through main(),
 * then polls with Backend.waitFor for text, rows or recorded requests, because loading finishes
 * after setup. Helpers walk the view tree recursively or drain and follow started intents. Login
 * and channel live in shared static or stored state, which loggedOut clears around every test.
 */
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
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.CommonNavigator;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The main screen: its five tabs with what the backend serves, the route it is handed, leaving it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Serves the answers each test puts, keyed by URL and sometimes by interface type, and records
     * the requests made, which tests read back with last(...) and param(...); JUnit makes a new
     * one for each test.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Runs both before and after each test so that a saved login or a channel set by one test
     * never reaches the next, since both outlive the activity.
     */
    @Before
    @After
    public void loggedOut() {
        AppConfig.channel = null;
        // A null under the login key is what these tests take as logged out; tests that need a
        // user write it again after this has run.
        SpUtil.setString("key_login_user_info", null);
    }

    /**
     * Builds the screen from an intent carrying a route state and jump data; "-1" with empty data
     * is the plain start, which aRouteStateHandedToMainOpensItsScreen shows starts nothing.
     */
    static MainActivity main(String routeState, String jumpData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.ROUTE_STATE_GO_FROM_MAIN_KEY, routeState)
                .putExtra("key_intent_jump_data", jumpData);
        // setup() runs create, start, resume and makes the window visible, so the returned screen
        // is laid out and tappable; backend answers may still arrive later and must be waited for.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void tab(MainActivity main, int id) {
        // performClick goes through the radio button's click path without a touch event, so
        // touch-level handling such as the guest check on the direct tab is not exercised here.
        main.findViewById(R.id.rg_tabs).findViewById(id).performClick();
    }

    /** The shown view whose text is {@code text}, or null. */
    private static View shownText(View view, String text) {
        // A match needs the view and all its ancestors visible and attached, and its whole text
        // equal to text; contentEquals compares the CharSequence, so styled text matches too.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        // Depth-first over the children, stopping at the first hit because the condition checks
        // found; a view that is not a group skips the loop and returns null.
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shownText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Lets the clock run and draws the screen, which moves a pager sliding to a picked page; true. */
    static boolean slid(Activity main) {
        // The main looper is paused in these tests, so time must be advanced for queued frames and
        // scroll steps to run; 50 ms lets a few frames pass per call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View decor = main.getWindow().getDecorView();
        // the whole screen: a view drawn outside the canvas is skipped, its scroll with it
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // Returns true only so it can be chained with && inside a waitFor condition, which then
        // advances time and redraws on every poll until the rest holds.
        return true;
    }

    /** What the popup window opened last shows. */
    static View popup() {
        // Reads the popup last shown anywhere in the application, so it must be called after the
        // tap that opens the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The most rows any list on the screen shows. */
    private static int rowsShown(View view) {
        // A RecyclerView counts its own shown rows, and its children are visited too, so a list
        // nested in another is seen; the larger count wins. Example: a page list showing 3 inside
        // a pager list showing 1 gives 3.
        int most = view instanceof RecyclerView ? AppFlow.rowsShown((ViewGroup) view) : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            most = Math.max(most, rowsShown(((ViewGroup) view).getChildAt(i)));
        }
        return most;
    }

    @Test
    public void eachTabShowsWhatTheBackendServed() throws IOException {
        // The home document comes from SplashActivityTest; its fund title is what the test waits
        // for to know home has loaded.
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument());
        StringBuilder products = new StringBuilder();
        // Three rows joined by commas: the comma comes before every entry but the first, so i=1
        // adds none and i=2 and i=3 each add one; route keys end in 1, 2 and 3.
        for (int i = 1; i <= 3; i++) {
            products.append(i > 1 ? "," : "").append("{\"info_dic\":{\"title\":\"Harbor Value Fund No.").append(i)
                    .append("\",\"tag_name\":\"Lin Qiao\",\"lower_label\":\"Since inception\",\"upper_label\":\"38.20\",")
                    .append("\"nav\":\"1.3820\",\"nav_date\":\"2026-12-11\",\"nav_type\":1},")
                    .append("\"tag_dic\":{},\"route_dic\":{\"route_port\":2,\"route_key\":\"F000").append(i).append("\"}}");
        }
        // Every product list (preferred, equity, current, regular) gets the same three rows.
        backend.put(ApiUrls.PRODUCT_LIST_URL, "{\"status\":0,\"data\":{\"total_count\":3,\"list\":[" + products + "]}}");
        // One topic with subject_id 1 and one column with column_id 7; later asserts require these
        // ids to come back as parameters when the topic and the column are tapped.
        backend.put(ApiUrls.ROADSHOW_HOME_API, "{\"status\":0,\"data\":{"
                + "\"subject_dic\":{\"first_id\":\"S1\",\"list\":[{\"subject_id\":1,\"subject_title\":\"Healthcare after the cycle\","
                + "\"subject_remark\":\"Three managers compare notes\"}]},"
                + "\"first_recommend_dic\":{\"title\":\"Picked\",\"list\":[]},\"second_recommend_dic\":{\"title\":\"Macro\",\"list\":[]},"
                + "\"third_recommend_dic\":{\"title\":\"Equity\",\"list\":[]},"
                + "\"column_dic\":{\"count\":1,\"total\":1,\"list\":[{\"column_id\":7,\"column_title\":\"Macro talks\"}]}}}");
        // Keyed by the interface type column_list, so it answers the column page the roadshow tab
        // opens, not the roadshow home request.
        backend.put(ApiUrls.ROADSHOW_COLUMN_URL, "column_list", "{\"status\":0,\"data\":{\"roadshow_dic\":{\"list\":["
                + "{\"room_id\":\"R1\",\"room_title\":\"Rates in 2027\"},{\"room_id\":\"R2\",\"room_title\":\"Credit cycles\"},"
                + "{\"room_id\":\"R3\",\"room_title\":\"China equities\"}]}}}");
        // One news kind; its list answer below has three articles, which the news page must show
        // as three rows.
        backend.put(ApiUrls.NEWS_TYPE_URL, "{\"status\":0,\"data\":{\"list\":[{\"column_key\":\"3\",\"column_title\":\"Macro\"}]}}");
        backend.put(ApiUrls.NEWS_LIST_URL, "{\"status\":0,\"data\":{\"list_dic\":{\"list\":["
                + "{\"article_id\":\"A1\",\"article_title\":\"Rates\"},{\"article_id\":\"A2\",\"article_title\":\"Credit\"},"
                + "{\"article_id\":\"A3\",\"article_title\":\"Equities\"}]}}}");
        // A plain phone number here must show masked on the mine tab, keeping its first three and
        // last four digits.
        backend.put(ApiUrls.MINE_CENTER_URL, "personal_user", "{\"status\":0,\"data\":{\"account_dic\":"
                + "{\"account_name\":\"Wei Chen\",\"account_phone\":\"13812345678\"}}}");
        // Set before the screen is built so its start sees a channel; loggedOut clears it
        // afterwards.
        AppConfig.channel = "tok-1";

        MainActivity main = main("-1", "");
        // Home must have loaded before switching tabs, or the later check that its text is gone
        // would pass trivially.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Northwind Macro Fund"));

        tab(main, R.id.tab_product);
        // The products tab counts as shown only when its first product appears and the home text
        // is gone, proving home was hidden and not merely covered.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Harbor Value Fund No.1")
                && !AppFlow.screenText(main).contains("Northwind Macro Fund"));
        // At least two of the three stubbed rows must be shown by some list on screen.
        assertTrue(rowsShown(main.getWindow().getDecorView()) >= 2);
        // The fixed-income page, picked from the products tab's top titles, shows its rows too.
        CommonNavigator titles = (CommonNavigator) ((ViewGroup) main.findViewById(R.id.topIndicator)).getChildAt(0);
        Taps.tap((View) titles.getPagerTitleView(1));
        // Waits for the pager to settle on page 1 before counting, so the counted rows come after
        // the switch.
        Backend.waitFor(() -> ((ViewPager) main.findViewById(R.id.mTabContainer)).getCurrentItem() == 1);
        Backend.waitFor(() -> rowsShown(main.getWindow().getDecorView()) >= 2);

        tab(main, R.id.tab_roadshow);
        // The topic title is matched with a leading "# ", the form the roadshow tab shows it in,
        // not the raw subject_title.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("# Healthcare after the cycle"));
        assertTrue(AppFlow.screenText(main).contains("Three managers compare notes"));
        // The topic opens its list of roadshows.
        backend.put(ApiUrls.ROADSHOW_API, "subject_list", "{\"status\":0,\"data\":{\"roadshow_dic\":{\"list\":["
                + "{\"room_id\":\"R4\",\"room_title\":\"Biotech\"},{\"room_id\":\"R5\",\"room_title\":\"Devices\"},"
                + "{\"room_id\":\"R6\",\"room_title\":\"Hospitals\"}]}}}");
        // The topic list is stubbed before this tap so the topic page finds it on its first
        // request.
        Taps.tap(AppFlow.shownView(main, R.id.ll_topic_position1));
        // Takes the screen main started from the tap and opens it, so its own requests run.
        Activity topic = AppFlow.follow(main);
        RecyclerView roadshows = topic.findViewById(R.id.recyclerView);
        // The adapter's count is awaited first; rows shown are checked after, once all three items
        // have arrived.
        Backend.waitFor(() -> roadshows.getAdapter().getItemCount() == 3);
        // The last roadshow request must carry the stubbed topic's subject_id 1.
        assertEquals("1", backend.last(ApiUrls.ROADSHOW_API).param("subject_id"));
        assertEquals(3, AppFlow.rowsShown(roadshows));
        // The column's title opens its page, which lists the column's roadshows.
        Taps.tap(shownText(main.getWindow().getDecorView(), "Macro talks"));
        // The column page's rows are read from main's own screen text, so the column opens inside
        // the main screen.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Credit cycles"));
        // 7 is the column_id stubbed on the roadshow home.
        assertEquals("7", backend.last(ApiUrls.ROADSHOW_COLUMN_URL).param("column_id"));
        // slid redraws on each poll so a sliding pager reaches its new page; exactly three rows,
        // the three rooms stubbed for the column.
        Backend.waitFor(() -> slid(main) && rowsShown(main.getWindow().getDecorView()) == 3);
        // The roadshow tab's second title opens the news, whose first kind lists its articles.
        CommonNavigator kinds = (CommonNavigator) ((ViewGroup) AppFlow.shownView(main, R.id.magicIndicator)).getChildAt(0);
        Taps.tap((View) kinds.getPagerTitleView(1));
        // The third article showing together with exactly three rows means the whole news list has
        // loaded on the now visible page.
        Backend.waitFor(() -> slid(main) && AppFlow.screenText(main).contains("Equities")
                && rowsShown(main.getWindow().getDecorView()) == 3);

        tab(main, R.id.tab_mine);
        // The mine answer's phone appears masked, as noted where it was stubbed.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("138****5678"));
        // Logged out, the mine request goes under personal_user;
        // aManagersMineTabOpensItsServiceWeekReport stubs manager_user for a manager account
        // instead.
        assertEquals("personal_user", backend.last(ApiUrls.MINE_CENTER_URL).interfaceType());

        tab(main, R.id.tab_home);
        // Checked without waiting, so the home content must have stayed loaded while the other
        // tabs were shown.
        assertTrue(AppFlow.screenText(main).contains("Northwind Macro Fund"));
    }

    @Test
    public void theHomeNewsBlockShowsTheArticlesOfItsFirstTag() throws IOException {
        // A templete_6 module whose body_data is itself a JSON string, hence the escaped quotes:
        // two tags, the first with two articles, the second with one.
        String news = "{\"module_type\":\"templete_6\",\"header_dic\":{\"title\":\"Articles\",\"remark\":\"More\"},"
                + "\"body_data\":\"[{\\\"tag_title\\\":\\\"Macro\\\",\\\"list\\\":[{\\\"title\\\":\\\"Rates\\\"},{\\\"title\\\":\\\"Credit\\\"}]},"
                + "{\\\"tag_title\\\":\\\"Equity\\\",\\\"list\\\":[{\\\"title\\\":\\\"Tech\\\"}]}]\"}";
        // Inserted as the first home element by replacing the list opening with itself plus the
        // module, keeping the rest of the shared document.
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument().replace("\"element_list\": [", "\"element_list\": [" + news + ","));
        MainActivity main = main("-1", "");
        // The awaited title is in the first tag's list only, so its showing means the first tag's
        // articles are on screen.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Credit"));
        // the pager takes its page's height on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View pager = AppFlow.shownView(main, R.id.vp);
        // Scrolls the whole pager into the window so no row is missed for being off screen.
        pager.requestRectangleOnScreen(new Rect(0, 0, pager.getWidth(), pager.getHeight()), true);
        // Exactly the first tag's two articles; the second tag's single article must not be among
        // the shown rows.
        assertEquals(2, rowsShown(pager));
    }

    @Test
    public void theHomeBannersDotsLieOverItsPicture() throws IOException {
        // Puts one carousel subject at the front of the list so the top banner has a page to show.
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument().replace("\"carouse_subject_list\": [",
                "\"carouse_subject_list\": [{\"subject_title\":\"Spring outlook\"},"));
        MainActivity main = main("-1", "");
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Northwind Macro Fund"));
        // The dots-over-picture check is shared with ProductTabTest.
        ProductTabTest.assertDotsOverPicture(main, R.id.mTopBanner);
    }

    @Test
    public void theHomeEquityCornerShowsEachFigureOverItsTitle() throws IOException {
        // A templete_4 module with two products, each carrying a left and a right figure with
        // their titles; body_data is again JSON inside a string.
        String equity = "{\"module_type\":\"templete_4\",\"header_dic\":{\"title\":\"Equity picks\",\"remark\":\"All equity\","
                + "\"route_port\":2,\"route_key\":\"E\"},\"body_data\":\"["
                + "{\\\"title\\\":\\\"Summit One\\\",\\\"slogan\\\":\\\"Late stage\\\",\\\"left_title\\\":\\\"存续期限\\\","
                + "\\\"left_value\\\":\\\"5年\\\",\\\"right_title\\\":\\\"起投金额\\\",\\\"right_value\\\":\\\"100万\\\"},"
                + "{\\\"title\\\":\\\"Summit Two\\\",\\\"slogan\\\":\\\"Growth\\\",\\\"left_title\\\":\\\"存续期限\\\","
                + "\\\"left_value\\\":\\\"7年\\\",\\\"right_title\\\":\\\"起投金额\\\",\\\"right_value\\\":\\\"300万\\\"}]\"}";
        backend.put(ApiUrls.HOME_URL, SplashActivityTest.homeDocument().replace("\"element_list\": [", "\"element_list\": [" + equity + ","));
        MainActivity main = main("-1", "");
        // The awaited title belongs to the second product, the last served, so both have arrived.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Summit Two"));
        // The heading and its remark in one row a user can tap.
        View heading = AppFlow.shownView(main, R.id.rl_equity_invest_ment);
        AppFlow.assertUsable(heading);
        ProductTabTest.sideBySide(heading.findViewById(R.id.tv_equity_investment_title), heading.findViewById(R.id.tv_equity_investment_desc));
        // The product list is looked up under the heading's parent, so only the list beside this
        // heading matches, not another recyclerView elsewhere.
        RecyclerView products = ((View) heading.getParent()).findViewById(R.id.recyclerView);
        products.requestRectangleOnScreen(new Rect(0, 0, products.getWidth(), products.getHeight()), true);
        assertEquals(2, AppFlow.rowsShown(products));
        // Expected figures by row, in served order: row 0 holds the first product's two values.
        String[][] figures = {{"5年", "100万"}, {"7年", "300万"}};
        for (int row = 0; row < 2; row++) {
            View product = products.getChildAt(row);
            TextView left = product.findViewById(R.id.tv_left_value);
            TextView right = product.findViewById(R.id.tv_right_value);
            assertEquals(figures[row][0], left.getText().toString());
            assertEquals(figures[row][1], right.getText().toString());
            // Each figure must have its caption under it, with the caption text that was served.
            ProductTabTest.captionUnder(left, product.findViewById(R.id.tv_left_title), "存续期限");
            ProductTabTest.captionUnder(right, product.findViewById(R.id.tv_right_title), "起投金额");
            // And the two figures of a row must sit side by side.
            ProductTabTest.sideBySide(left, right);
        }
    }

    /** The main screen on its 我的 tab, for the user logged in before (if any). */
    static MainActivity mineTab() {
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_mine);
        // idle runs what the tab switch posted, so the mine page is laid out before callers look
        // for its entries.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Scrolls the view into the screen, fails unless a user can see and tap it there, taps it. */
    static void tapShown(View view) {
        // Asks the parents to bring the whole view into sight at once (true) before the usability
        // check, so entries lower on a scrolling page can be reached.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppFlow.assertUsable(view);
        Taps.tap(view);
    }

    /** Taps the entry shown on the screen and opens the page it starts (at once or after a request), which must be {@code page}. */
    static Activity openFrom(Activity screen, int entry, Class<? extends Activity> page) {
        // Drains intents already started, such as those the screen's start or an earlier openFrom
        // launched, so the one awaited after the tap is the tap's; the loop ends only because each
        // nextStarted call takes its intent off the queue.
        while (AppFlow.nextStarted(screen) != null) {
            // screens the start opened on its own
        }
        View view = AppFlow.shownView(screen, entry);
        // Names the missing entry by its resource name in the failure message.
        assertNotNull(screen.getResources().getResourceEntryName(entry) + " is not shown", view);
        tapShown(view);
        // A one-element array lets the lambda hand back the intent it saw, as locals it captures
        // must be effectively final.
        Intent[] next = new Intent[1];
        // Waited for because some entries start their page only after a request answers, as the
        // FAQ entry does.
        Backend.waitFor(() -> (next[0] = AppFlow.nextStarted(screen)) != null);
        assertEquals(page.getName(), next[0].getComponent().getClassName());
        // Opens the page so the caller can inspect or close it.
        return AppFlow.open(next[0]);
    }

    @Test
    public void eachEntryOfTheMineTabIsShownAndOpensItsPage() {
        // First as a guest: the login button opens the login page.
        openFrom(mineTab(), R.id.btnLogin, LoginActivity.class);

        SpUtil.setString("key_login_user_info", LoginTest.USER);
        // Reads the saved user back so it is in place before the screen below is built.
        UserUtils.getLoginUserInfo();
        backend.put(ApiUrls.MINE_CENTER_URL, "personal_user", "{\"status\":0,\"data\":{\"account_dic\":"
                + "{\"account_phone\":\"13812345678\",\"reservation_count\":3}}}");
        // The FAQ page gets its address from the web-url answer, a page on the stub server.
        backend.put(ApiUrls.WEB_URL, "{\"status\":0,\"data\":{\"url\":\"" + backend.stub().url() + "/faq.html\"}}");
        MainActivity main = mineTab();
        // The served reservation_count 3 shows as 3笔 once the mine answer is in.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("3笔"));
        // With a user logged in the login button is not shown.
        assertNull(AppFlow.shownView(main, R.id.btnLogin));

        // Each entry is opened from the same main screen; openFrom drains whatever the previous
        // page started before tapping.
        openFrom(main, R.id.layoutUserInfo, MineAccountActivity.class);
        openFrom(main, R.id.layoutMsg, MyMsgActivity.class);
        openFrom(main, R.id.itemOrder, MyReservationActivity.class);
        openFrom(main, R.id.itemFeedback, AdviceActivity.class);
        openFrom(main, R.id.itemAboutPPW, AboutUsActivity.class);
        Activity faq = openFrom(main, R.id.itemQuestion, FAQActivity.class);
        // The FAQ address was asked for with url_type common_question.
        assertEquals("common_question", backend.last(ApiUrls.WEB_URL).param("url_type"));
        assertFalse(faq.isFinishing());
        assertEquals(faq.getString(R.string.mine_faq), ((TextView) faq.findViewById(R.id.tv_title)).getText().toString());
        // The title bar's left icon finishes the FAQ page.
        tapShown(faq.findViewById(R.id.iv_title_left_1));
        assertTrue(faq.isFinishing());
    }

    @Test
    public void aManagersMineTabOpensItsServiceWeekReport() {
        // Link type 2 is the account type the manager tests save.
        directUser(2);
        // Stubbed under manager_user, the interface type the mine tab asks with for this account.
        backend.put(ApiUrls.MINE_CENTER_URL, "manager_user", "{\"status\":0,\"data\":{\"account_dic\":"
                + "{\"account_phone\":\"13812345678\"}}}");
        MainActivity main = mineTab();
        // The report entry is awaited because it shows only after the mine answer is in.
        Backend.waitFor(() -> AppFlow.shownView(main, R.id.itemServiceWeekReport) != null);

        openFrom(main, R.id.itemServiceWeekReport, DirectServiceWeekReportActivity.class);
    }

    @Test
    public void theDirectTabAsksAGuestToLogInAndOpensThroughItsEvent() {
        MainActivity main = main("-1", "");
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);

        // A guest touching the direct tab is sent to log in; the tab stays unselected.
        View direct = tabs.findViewById(R.id.tab_option);
        // The tab's centre in the group's coordinates, since getLeft and getTop are relative to
        // the parent that receives the event.
        float x = direct.getLeft() + direct.getWidth() / 2f;
        float y = direct.getTop() + direct.getHeight() / 2f;
        // Dispatched through the group like a real touch, so the tab's touch handling runs, unlike
        // performClick in tab().
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The touch down alone starts the login page, and the group keeps home checked.
        assertEquals(LoginActivity.class.getName(), AppFlow.nextStarted(main).getComponent().getClassName());
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());

        // Other screens switch tabs by posting the tab's tag.
        EventManager.post(new MessageEvent2(MainActivity.ROADSHOW_TAG));
        // Read right after the post with no idling, so the tab switch takes effect as the event is
        // posted.
        assertEquals(R.id.tab_roadshow, tabs.getCheckedRadioButtonId());
        EventManager.post(new MessageEvent2(MainActivity.DIRECT_TAG));
        // The direct tag selects the direct tab even for this guest, unlike the touch above.
        assertEquals(R.id.tab_option, tabs.getCheckedRadioButtonId());
    }

    private static void directUser(int linkType) {
        // Saves a user with the given account_link_type and a token, read at the next screen
        // start.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\","
                + "\"account_dic\":{\"account_id\":\"9\",\"account_link_type\":" + linkType + "}}}");
    }

    /** A page of the direct tab's manager list; the n-th manager's chat is with peer-n. */
    private static String managers(String... names) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // The n-th manager gets chat_key peer-n and info_key uk-n, counting from 1, so the
            // first row's chat expects peer-1 and uk-1.
            list.append(i > 0 ? "," : "").append("{\"base_dic\":{\"user_name\":\"").append(names[i])
                    .append("\",\"company_name\":\"Harbor Capital\"},\"relation_dic\":{},\"route_dic\":{\"chat_route_port\":1103,")
                    .append("\"chat_route_key\":{\"chat_key\":\"peer-").append(i + 1).append("\",\"info_key\":\"uk-").append(i + 1).append("\"}}}");
        }
        // The list is wrapped in the status and data envelope the other stubbed answers share.
        return "{\"status\":0,\"data\":{\"list\":[" + list + "]}}";
    }

    /**
     * Turns the direct tab to its interact page and taps 查看我 there; returns the list page it opens,
     * once its three rows are shown, after checking a row's avatar is a picture beside the row's texts.
     */
    private static Activity viewedMe(MainActivity main) {
        View interact = AppFlow.shownView(main, R.id.ll_interact);
        AppFlow.assertUsable(interact);
        Taps.tap(interact);
        // The pager's smooth scroll moves when the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        slid(main);
        // The notice entry of the interact page must be usable, showing the pager has landed
        // there.
        AppFlow.assertUsable(AppFlow.shownView(main, R.id.ll_notice));
        tapShown(AppFlow.shownView(main, R.id.ll_view_me));
        // The viewer list page started by the 查看我 tap, opened so its request runs.
        Activity viewers = AppFlow.follow(main);
        RecyclerView list = viewers.findViewById(R.id.mListUI);
        Backend.waitFor(() -> AppFlow.rowsShown(list) == 3);
        View avatar = list.getChildAt(0).findViewById(R.id.ivAvatar);
        AppFlow.assertUsable(avatar);
        // The avatar must be narrower than a quarter of the list, so it is a small picture and not
        // stretched across the row.
        assertTrue(avatar.getWidth() < list.getWidth() / 4);
        return viewers;
    }

    @Test
    public void theDirectTabShowsTheManagersServedAndItsInteractPage() {
        // Logs in through DirectChatActivityTest's helper.
        DirectChatActivityTest.login();
        backend.put(ApiUrls.DIRECT_URL, "recommend_manager_list", managers("Lin Qiao", "Mei Zhou", "Tao Wen"));
        // be_view_count 3 matches the three viewers stubbed below.
        backend.put(ApiUrls.DIRECT_URL, "personal_notice_and_history", "{\"status\":0,\"data\":{\"notice_dic\":{\"be_view_count\":3}}}");
        StringBuilder viewers = new StringBuilder();
        for (String name : new String[]{"Viewer A", "Viewer B", "Viewer C"}) {
            // A comma goes before each viewer but the first, tested by the builder already holding
            // text.
            viewers.append(viewers.length() > 0 ? "," : "").append("{\"base_dic\":{\"user_name\":\"").append(name)
                    .append("\",\"company_name\":\"Harbor Capital\",\"job\":\"PM\",\"chat_count\":4},\"relation_dic\":{\"be_follow_status\":1}}");
        }
        backend.put(ApiUrls.DIRECT_URL, "personal_be_view_list", "{\"status\":0,\"data\":{\"list\":[" + viewers + "]}}");
        MainActivity main = main("-1", "");

        tab(main, R.id.tab_option);
        // The third manager's name showing means the whole recommended list has arrived.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Tao Wen"));
        ViewGroup rows = (ViewGroup) AppFlow.shownView(main, R.id.recyclerView);
        assertEquals(3, AppFlow.rowsShown(rows));
        // A manager's row opens the chat with him.
        tapShown(rows.getChildAt(0));
        // The tap on the first row starts the chat, carrying that manager's keys as the extras
        // identify and userKey.
        Intent chat = AppFlow.nextStarted(main);
        assertEquals(DirectChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("peer-1", chat.getStringExtra("identify"));
        assertEquals("uk-1", chat.getStringExtra("userKey"));

        // The interact tab in the title bar turns the pager to the interact page; 查看我 lists the viewers.
        assertTrue(AppFlow.screenText(viewedMe(main)).contains("Viewer C"));
    }

    @Test
    public void theDirectTitleSwitchesToTheFollowedManagers() {
        directUser(1);
        // The recommended and followed lists hold different names, so the switch shows when the
        // third followed name appears.
        backend.put(ApiUrls.DIRECT_URL, "recommend_manager_list", managers("Lin Qiao", "Mei Zhou", "Tao Wen"));
        backend.put(ApiUrls.DIRECT_URL, "follow_manager_list", managers("An Lu", "Bo Xu", "Cai Yi"));
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_option);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Tao Wen"));

        // The title opens the list switch; its second entry shows the followed managers.
        TextView title = (TextView) AppFlow.shownView(main, R.id.tv_title_left);
        tapShown(title);
        // Read after the title tap, which shows the switch popup.
        View popup = popup();
        AppFlow.assertUsable(popup.findViewById(R.id.tv_switch_flag1));
        TextView followed = popup.findViewById(R.id.tv_switch_flag2);
        AppFlow.assertUsable(followed);
        // 已关注 is the second entry's text and, after the tap, becomes the title's text.
        assertEquals("已关注", followed.getText().toString());
        Taps.tap(followed);
        // The third followed name on screen means the followed list replaced the recommended one.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Cai Yi"));
        assertEquals("已关注", title.getText().toString());
        assertEquals(3, AppFlow.rowsShown((ViewGroup) AppFlow.shownView(main, R.id.recyclerView)));
    }

    @Test
    public void aManagerAccountsDirectTabListsTheRecommendedClients() {
        directUser(2);
        StringBuilder clients = new StringBuilder();
        for (String name : new String[]{"Client A", "Client B", "Client C"}) {
            clients.append(clients.length() > 0 ? "," : "").append("{\"base_dic\":{\"user_name\":\"").append(name)
                    .append("\",\"city\":\"Shanghai\"},\"relation_dic\":{},\"route_dic\":{\"chat_route_key\":{}}}");
        }
        // Three clients for the recommended list of a manager account.
        backend.put(ApiUrls.DIRECT_URL, "high_value_user_list", "{\"status\":0,\"data\":{\"list\":[" + clients + "]}}");
        backend.put(ApiUrls.DIRECT_URL, "company_notice_and_history", "{\"status\":0,\"data\":{\"notice_dic\":{\"be_view_count\":3}}}");
        backend.put(ApiUrls.DIRECT_URL, "company_be_view_list", "{\"status\":0,\"data\":{\"list\":["
                + clients.toString().replace("base_dic", "account_type\":1,\"personal_dic\":{},\"common_dic") + "]}}");
        MainActivity main = main("-1", "");

        tab(main, R.id.tab_option);
        // The third client showing means the whole list arrived.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Client C"));
        assertEquals(3, AppFlow.rowsShown((ViewGroup) AppFlow.shownView(main, R.id.recyclerView)));
        // The filter icon is shown and usable for this account.
        AppFlow.assertUsable(AppFlow.shownView(main, R.id.iv_sel));
        // 查看我 of the interact page lists the clients who viewed him.
        assertTrue(AppFlow.screenText(viewedMe(main)).contains("Client C"));
    }

    /** Fails unless {@code right} is shown beside {@code left}, in the same row after it. */
    private static void assertOneRow(View left, View right) {
        // getLocationOnScreen fills each array with x, then y.
        int[] l = new int[2];
        int[] r = new int[2];
        left.getLocationOnScreen(l);
        right.getLocationOnScreen(r);
        // Right must start at or past left's right edge, with no overlap.
        assertTrue(r[0] >= l[0] + left.getWidth());
        // Vertical centres must differ by less than left's height. Example: left at y 100 with
        // height 40 has centre 120; a right centre at 150 passes, at 160 fails.
        assertTrue(Math.abs((l[1] + left.getHeight() / 2) - (r[1] + right.getHeight() / 2)) < left.getHeight());
    }

    @Test
    public void theInteractEntriesShowTheirArtAndTheNoticesAreListedUnderTheirDates() {
        DirectChatActivityTest.login();
        backend.put(ApiUrls.DIRECT_URL, "recommend_manager_list", managers("Lin Qiao"));
        backend.put(ApiUrls.DIRECT_URL, "personal_notice_and_history", "{\"status\":0,\"data\":{\"notice_dic\":{\"notice_count\":3}}}");
        // Seconds, as last_timestamp is given here; the third notice is 40 days of 86400 s
        // earlier, so it falls under a different date.
        long now = System.currentTimeMillis() / 1000;
        backend.put(ApiUrls.DIRECT_URL, "personal_be_notice_list", "{\"status\":0,\"data\":{\"list\":["
                + "{\"base_dic\":{\"last_timestamp\":" + now + ",\"title\":\"Warning\",\"notice_type\":1}},"
                + "{\"base_dic\":{\"last_timestamp\":" + now + ",\"title\":\"Client\",\"notice_type\":10,\"user_name\":\"Zhao\","
                + "\"risk_status\":3,\"income_range\":\"5%-10%\",\"investment_term\":\"1-3\"}},"
                + "{\"base_dic\":{\"last_timestamp\":" + (now - 86400 * 40) + ",\"title\":\"Stopped\",\"notice_type\":2}}]}}");
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_option);
        // A manager's row names his score.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Lin Qiao\n评分\n"));
        Taps.tap(AppFlow.shownView(main, R.id.ll_interact));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Redraws so the pager's scroll to the interact page takes effect.
        slid(main);

        // 查看我, 关注我 and 通知 each show a picture over their word.
        for (int icon : new int[]{R.id.iv_view_me, R.id.iv_attention_me, R.id.iv_notice}) {
            // Each art is an ImageView that must be usable and hold a drawable.
            android.widget.ImageView art = (android.widget.ImageView) AppFlow.shownView(main, icon);
            AppFlow.assertUsable(art);
            assertNotNull(art.getDrawable());
        }

        // 通知 lists the notices under their dates; a date's count is beside it, a notice's time beside its title.
        Backend.waitFor(() -> AppFlow.shownView(main, R.id.ll_notice).hasOnClickListeners()); // set once the counts came
        // Tapped only after the listener exists, or the tap would do nothing.
        tapShown(AppFlow.shownView(main, R.id.ll_notice));
        Activity notices = AppFlow.follow(main);
        Backend.waitFor(() -> AppFlow.screenText(notices).contains("Stopped"));
        android.widget.ExpandableListView list = notices.findViewById(R.id.mListUI);
        // Five rows: the first date with its two recent notices, then the older date with its one
        // notice, both groups open.
        assertEquals(5, AppFlow.rowsShown(list));
        String screen = AppFlow.screenText(notices);
        // The first date's count 2 and 条 come right before the first notice's title.
        assertTrue(screen, screen.contains("2\n条\nWarning\n"));
        View date = list.getChildAt(0);
        assertOneRow(date.findViewById(R.id.tv_group_name), date.findViewById(R.id.tv_children_size));
        // Rows 1, 2 and 4 are notices; rows 0 and 3 are dates.
        for (int row : new int[]{1, 2, 4}) {
            View notice = list.getChildAt(row);
            assertOneRow(notice.findViewById(R.id.tv_notice_title), notice.findViewById(R.id.tv_notice_time));
        }
        // The client notice shows the name it carried.
        assertTrue(screen, screen.contains("Zhao"));
    }

    /** How many check boxes the view shows. */
    private static int checkBoxesShown(View view) {
        // Counts a box only when shown, then adds each descendant's count, so hidden boxes add
        // nothing.
        int shown = view instanceof android.widget.CheckBox && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += checkBoxesShown(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    @Test
    public void aManagersDirectTabFiltersItsClientsAndSavesItsServiceTags() {
        directUser(2);
        // An empty client list; this test looks at the filter and the tags, not at rows.
        backend.put(ApiUrls.DIRECT_URL, "high_value_user_list", "{\"status\":0,\"data\":{\"list\":[]}}");
        // Here list sits directly under the root, not under data; label 11 starts ticked
        // (label_status 1), the other two unticked.
        backend.put(ApiUrls.DIRECT_URL, "company_label_list", "{\"status\":0,\"list\":["
                + "{\"label_id\":\"11\",\"label_status\":1,\"label_title\":\"Allocation\"},"
                + "{\"label_id\":\"12\",\"label_status\":0,\"label_title\":\"Stocks\"},"
                + "{\"label_id\":\"13\",\"label_status\":0,\"label_title\":\"Overseas\"}]}");
        backend.put(ApiUrls.DIRECT_URL, "change_company_label", "{\"status\":0}");
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_option);
        // The more icon is awaited as the sign that the direct tab is ready.
        Backend.waitFor(() -> AppFlow.shownView(main, R.id.iv_more) != null);

        // The filter names each group of labels and holds 重置 and 确定 in one row; 确定 asks for the picked return.
        tapShown(AppFlow.shownView(main, R.id.iv_sel));
        View filter = popup();
        for (String group : new String[]{"风险等级", "预期收益", "投资期限"}) {
            assertNotNull(group, shownText(filter, group));
        }
        View commit = filter.findViewById(R.id.tv_commit);
        AppFlow.assertUsable(filter.findViewById(R.id.tv_reset));
        AppFlow.assertUsable(commit);
        assertOneRow(filter.findViewById(R.id.tv_reset), commit);
        // Child 1 of the expected-return group, its second label.
        Taps.tap(((ViewGroup) filter.findViewById(R.id.labs_view_profit)).getChildAt(1));
        Taps.tap(commit);
        // The client request after 确定 must carry income_range 2 for the second label.
        Backend.waitFor(() -> "2".equals(backend.stub().last("/" + ApiUrls.DIRECT_URL, "high_value_user_list").param("income_range")));

        // The more menu's 服务标签 opens the tags, two a row, each with its one check box.
        tapShown(AppFlow.shownView(main, R.id.iv_more));
        TextView entry = popup().findViewById(R.id.tv_switch_flag1);
        assertEquals("服务标签", entry.getText().toString());
        tapShown(entry);
        Activity tags = AppFlow.follow(main);
        Backend.waitFor(() -> AppFlow.screenText(tags).contains("Overseas"));
        RecyclerView rows = tags.findViewById(R.id.recycler_view);
        assertEquals(3, AppFlow.rowsShown(rows));
        // One shown box per tag, three in all, across the whole screen.
        assertEquals(3, checkBoxesShown(tags.getWindow().getDecorView()));

        // A tap on a row ticks its box; 保存 sends the ticked tags.
        Taps.tap(rows.getChildAt(1));
        // Row 1 is tag 12, which started unticked.
        assertTrue(((android.widget.CheckBox) rows.getChildAt(1).findViewById(R.id.cb)).isChecked());
        tapShown(tags.findViewById(R.id.tv_title_right_txt));
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "change_company_label") != null);
        String sent = backend.stub().last("/" + ApiUrls.DIRECT_URL, "change_company_label").param("label_list");
        // 11 was ticked by the stub and 12 by the tap; 13 was never ticked and must be left out.
        assertTrue(sent, sent.contains("11") && sent.contains("12") && !sent.contains("13"));
    }

    @Test
    public void theProductsInsurancePageShowsItsEntriesAndItsFirstColumnsProducts() {
        // Two hotspot entries and two columns; the product answer below serves the first column.
        backend.put(ApiUrls.INSURANCE_URL, "home_page", "{\"status\":0,\"data\":{\"carousel_dic\":{\"list\":[]},"
                + "\"hotspot_dic\":{\"list\":[{\"hot_title\":\"Health\"},{\"hot_title\":\"Travel\"}]},\"column_dic\":{\"total\":2,"
                + "\"list\":[{\"column_key\":1,\"column_title\":\"Popular\"},{\"column_key\":2,\"column_title\":\"Family\"}]}}}");
        backend.put(ApiUrls.INSURANCE_URL, "column_product", "{\"status\":0,\"data\":{\"type\":\"common\",\"list\":["
                + "{\"title\":\"Care Plus\",\"price\":\"120\"},{\"title\":\"Trip Safe\",\"price\":\"35\"}]}}");
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_product);
        // The insurance title is the third entry of product_big_categories, so it is found by that
        // text rather than by position.
        String insurance = main.getResources().getStringArray(R.array.product_big_categories)[2];
        Backend.waitFor(() -> MyAttentionActivityTest.tabTitled(main.findViewById(R.id.topIndicator), insurance) != null);
        Taps.tap(MyAttentionActivityTest.tabTitled(main.findViewById(R.id.topIndicator), insurance));
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Trip Safe"));
        // The pager's smooth scroll moves when the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        slid(main);

        View page = main.findViewById(R.id.fl_root);
        // One quick-nav row per hotspot entry.
        assertEquals(2, AppFlow.rowsShown((ViewGroup) page.findViewById(R.id.listUIQuickNav)));
        assertTrue(AppFlow.rowsShown((ViewGroup) page.findViewById(R.id.recycler_view)) >= 2);
        AppFlow.assertUsable(AppFlow.shownView(main, R.id.tv_goto_insurance));
        // Each product's price says what it is and in what: 起购金额 120 元, in one line.
        String text = AppFlow.screenText(main);
        for (String price : new String[]{"120", "35"}) {
            // Caption, price and unit come as consecutive lines of the screen text for both served
            // prices.
            assertTrue(text, text.contains("起购金额\n" + price + "\n元\n"));
        }
        TextView price = (TextView) AppFlow.shownView(main, R.id.tv_buy_amount);
        ViewGroup line = (ViewGroup) price.getParent();
        int at = line.indexOfChild(price);
        // The price needs a view before and after it in its parent; this guards both getChildAt
        // calls below.
        assertTrue("caption and unit beside the price", at > 0 && at + 1 < line.getChildCount());
        ProductTabTest.sideBySide(line.getChildAt(at - 1), price, line.getChildAt(at + 1));
    }

    @Test
    public void theRoadshowPicksShowTheirGroupsAndChangeABatch() {
        StringBuilder rooms = new StringBuilder();
        for (String title : new String[]{"Room A", "Room B", "Room C", "Room D"}) {
            // Room A has room_status 4, the others 5; the view count check below covers A and B,
            // one of each status.
            rooms.append(rooms.length() > 0 ? "," : "").append("{\"room_title\":\"").append(title).append("\",\"room_host\":\"Harbor\",\"views_number\":20,\"room_status\":")
                    .append(title.endsWith("A") ? 4 : 5).append("}");
        }
        // column_id 7 on the first group is what 换一批 must send back.
        backend.put(ApiUrls.ROADSHOW_HOME_API, "{\"status\":0,\"data\":{\"subject_dic\":{\"first_id\":\"S1\",\"list\":[]},"
                + "\"first_recommend_dic\":{\"title\":\"Picked\",\"column_id\":7,\"list\":[" + rooms + "]},"
                + "\"second_recommend_dic\":{\"title\":\"Macro\",\"list\":[]},\"third_recommend_dic\":{\"title\":\"Equity\",\"list\":[]}}}");
        MainActivity main = main("-1", "");
        tab(main, R.id.tab_roadshow);
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Room D"));
        // At least two rooms of the picked group are shown as rows.
        assertTrue(AppFlow.rowsShown((ViewGroup) AppFlow.shownView(main, R.id.rc_roadshow_position1)) >= 2);
        // A replay's and a finished roadshow's view counts say what they count.
        String picks = AppFlow.screenText(main);
        assertTrue(picks, picks.contains("Room A\nHarbor\n20人看过\n") && picks.contains("Room B\nHarbor\n20人看过\n"));

        // "换一批" of the group asks for the next batch of its column.
        View group = AppFlow.shownView(main, R.id.rc_roadshow_title1);
        View change = group.findViewById(R.id.tv_detail_enter);
        assertEquals("换一批", ((TextView) change).getText().toString());
        AppFlow.assertUsable(change);
        Taps.tap(change);
        // Waited for because the batch is requested after the tap is handled.
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.ROADSHOW_API, "column_recommend") != null);
        // The next-batch request carries the group's column_id.
        assertEquals("7", backend.stub().last("/" + ApiUrls.ROADSHOW_API, "column_recommend").param("column_id"));
    }

    @Test
    public void aRouteStateHandedToMainOpensItsScreen() {
        MainActivity main = main("201", "");
        // Route 201 starts the rank page at once, read with no waiting.
        assertEquals(RankActivity.class.getName(), AppFlow.nextStarted(main).getComponent().getClassName());

        // A news page needs a login: a guest is sent to log in first.
        MainActivity guest = main("6", "N0001");
        // Route 6 with jump data, for a guest, starts the login page first.
        assertEquals(LoginActivity.class.getName(), AppFlow.nextStarted(guest).getComponent().getClassName());

        MainActivity plain = main("-1", "");
        // Route -1 starts nothing.
        assertNull(AppFlow.nextStarted(plain));
    }

    @Test
    public void aNewerVersionOnTheBackendOpensTheUpdateDialog() {
        // version_id 99 with is_forced 0, the non-forced case whose close button is tested below.
        backend.put(ApiUrls.CHECK_UPDATE, "{\"status\":0,\"data\":{\"version_id\":99,\"version_name\":\"9.9.0\","
                + "\"remark\":\"Faster charts\",\"download_url\":\"http://downloads.example/app.apk\",\"is_forced\":0}}");
        MainActivity main = main("-1", "");

        // A one-element array so the lambda can hand back the intent it saw.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = AppFlow.nextStarted(main)) != null);
        assertEquals(UpdateDialogActivity.class.getName(), next[0].getComponent().getClassName());
        Activity update = AppFlow.open(next[0]);
        // The screen under the dialog is bare: no stray field without a word.
        assertEquals("", AppFlow.screenText(update));
        assertNull(AppFlow.shownView(update, R.id.input));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppFlow.assertUsable(dialog.findViewById(R.id.mBtnAction));

        // The update is not forced: the close button shows its art and closes the dialog and its screen.
        android.widget.ImageView close = dialog.findViewById(R.id.mBtnClose);
        AppFlow.assertUsable(close);
        assertNotNull(close.getDrawable());
        Taps.tap(close);
        assertFalse(dialog.isShowing());
        // Closing the dialog also finishes its screen.
        assertTrue(update.isFinishing());
    }

    @Test
    public void theInstalledVersionServedAgainOpensNoUpdateDialog() {
        // version_id 1, not forced; with this answer no update dialog may open.
        backend.put(ApiUrls.CHECK_UPDATE, "{\"status\":0,\"data\":{\"version_id\":1,\"version_name\":\"1.0\","
                + "\"remark\":\"\",\"download_url\":\"http://downloads.example/app.apk\",\"is_forced\":0}}");
        // A saved token makes the start query the gesture lock, the request awaited below.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"tok-1\"}}");
        MainActivity main = main("-1", "");

        // The update check's answer is handled before the gesture-lock query it leads to.
        Backend.waitFor(() -> backend.last(ApiUrls.GESTURE_PASSWORD_OPERATE_URL) != null);
        // Drains every intent started so far; none may be the update dialog.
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
        // The gesture-lock query was made before the prompt showed.
        assertTrue(backend.last(ApiUrls.GESTURE_PASSWORD_OPERATE_URL) != null);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        // The checkbox sits beside the agreement it accepts; 立即认证 is a drawn button; the close shows.
        TextView agreement = prompt.findViewById(R.id.protocolText);
        View box = prompt.findViewById(R.id.checkbox);
        assertEquals("我已阅读并同意《用户协议》", agreement.getText().toString());
        AppFlow.assertUsable(box);
        int[] boxAt = new int[2];
        int[] textAt = new int[2];
        box.getLocationOnScreen(boxAt);
        agreement.getLocationOnScreen(textAt);
        // The text starts at or past the box's right edge, and their vertical spans overlap.
        assertTrue("the agreement is not beside its checkbox", textAt[0] >= boxAt[0] + box.getWidth()
                && textAt[1] < boxAt[1] + box.getHeight() && boxAt[1] < textAt[1] + agreement.getHeight());
        TextView action = prompt.findViewById(R.id.btnAction);
        assertEquals("立即认证", action.getText().toString());
        AppFlow.assertUsable(action);
        // A background drawable is what gives 立即认证 its drawn button.
        assertNotNull("立即认证 has no button drawn under it", action.getBackground());
        AppFlow.assertUsable(prompt.findViewById(R.id.btnClose));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = main("-1", "");

        main.onBackPressed();
        // The first press alone does not leave.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second press right after, well within two seconds, finishes the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void startsWhereThePhoneIdMayNotBeRead() {
        // Android 10 and later refuse the IMEI to ordinary apps.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        // Cleared so the start must fill it again.
        DeviceInfo.deviceModel = null;

        MainActivity main = main("-1", "");

        // Refused phone-state access must not stop the start.
        assertFalse(main.isFinishing());
        // The model is filled from Build.MODEL even without that permission.
        assertEquals(Build.MODEL, DeviceInfo.deviceModel);
    }

    @Test
    public void aRebuiltMainScreenShowsOnlyTheTabItHadOpen() {
        // Built without route extras, unlike main().
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.tab_product);
        // Lets the tab switch finish before the rebuild.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate tears the activity down and builds a new one from its saved state, restoring
        // the fragments it held.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments tagged FRAGMENT_MAIN_ count, and only those not hidden; other
            // fragments, such as pager pages, fail the prefix test.
            if (fragment.getTag() != null && fragment.getTag().startsWith("FRAGMENT_MAIN_") && !fragment.isHidden()) {
                shown.add(fragment.getTag());
            }
        }
        // Exactly one main fragment is shown after the rebuild, the products one.
        assertEquals(Collections.singletonList(MainActivity.PRODUCT_TAG), shown);
    }
}
