/*
 * Robolectric tests of the manager detail screen and the screens it opens. Each test serves canned
 * JSON per API URL through the Backend rule and opens a screen with the manager id in the
 * key_intent_jump_data extra. It then waits for the served values to show and checks the request
 * parameters, the on-screen text order and the layout. Every screen goes through start, so the
 * After method can tear it down. follow builds whatever screen a tap asked for from the intent the
 * tapped screen started, so a second screen can be checked without real navigation.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ManagerDetailActivityTest {

    /**
     * Serves the canned response put for each URL and records each request, which tests read back
     * with last(url).param(name).
     */
    @Rule
    public Backend backend = new Backend();

    /** Started screens, destroyed after each test so none stays on the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * JUnit runs this after every test, including failed ones, so a screen left on the event bus
     * cannot receive events posted by the next test.
     */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            // Steps back through the lifecycle in order; setup left each screen resumed, so pause
            // must come before stop and stop before destroy.
            c.pause().stop().destroy();
        }
    }

    /**
     * Passes the manager id the same way other screens do, under key_intent_jump_data; the first
     * test checks that it reaches the detail request as manager_id.
     */
    private ManagerDetailActivity open(String managerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerDetailActivity.class)
                .putExtra("key_intent_jump_data", managerId);
        return start(Robolectric.buildActivity(ManagerDetailActivity.class, intent));
    }

    /**
     * Registers the controller before setup, so a screen is listed for teardown even if its setup
     * throws; setup runs create, start and resume, then the activity is returned.
     */
    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    /** Shows the screen {@code from} opened last. */
    @SuppressWarnings("unchecked")
    private android.app.Activity follow(android.app.Activity from) throws ClassNotFoundException {
        // The intent the screen asked to start, which must name an explicit component, or
        // getComponent returns null and the next line throws.
        Intent next = AppFlow.nextStarted(from);
        // Loads the target class by name from the intent; the unchecked cast holds because only
        // activities are started this way.
        return start(Robolectric.buildActivity(
                (Class<? extends android.app.Activity>) Class.forName(next.getComponent().getClassName()), next));
    }

    /**
     * One served payload fills every section: two funds (one with a negative return), two
     * articles, and a follow state of 1 with collect_id m9, so the button starts out followed.
     */
    @Test
    public void showsServedManagerAndFollowSendsRequest() {
        backend.put(ApiUrls.MANAGER_DETAIL_URL, "{\"status\":0,\"data\":{\"url\":\"\",\"is_empty\":false,"
                + "\"basic_dic\":{\"manager_name\":\"Li Wei\",\"fund_count\":\"7\",\"cumulative_income\":\"21.3\",\"year_income\":\"5.2\","
                + "\"company_short_name\":\"Alpha\","
                + "\"company_full_name\":\"Alpha Capital\",\"company_id\":\"c1\",\"manager_profile\":\"Li Wei runs bond funds.\"},"
                + "\"own_fund_dic\":{\"total\":2,\"list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\",\"cumulative_income\":\"21.3\",\"year_income\":\"5.2\"},"
                + "{\"fund_id\":\"f2\",\"fund_name\":\"Alpha Two\",\"cumulative_income\":\"-3\",\"year_income\":\"1\"}]},"
                + "\"relate_article_dic\":{\"total\":2,\"list\":[{\"article_id\":1,\"article_title\":\"Rates\"},{\"article_id\":2,\"article_title\":\"Credit\"}]},"
                + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"m9\",\"collect_status\":1}}}}");
        // A plain success reply, so the follow tap can complete without an error.
        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\",\"data\":{}}");

        ManagerDetailActivity activity = open("m9");
        TextView name = activity.findViewById(R.id.tv_manager_name);
        // The detail request finishes off the main thread, so nothing is checked until the name
        // shows.
        Backend.waitFor(() -> "Li Wei".contentEquals(name.getText()));

        // The id put in the intent must reach the server unchanged as manager_id.
        assertEquals("m9", backend.last(ApiUrls.MANAGER_DETAIL_URL).param("manager_id"));
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_its_fund)).getText().toString());
        // Each top figure has its name under it.
        assertTrue(AppFlow.screenText(activity).contains("7\n旗下基金\n21.30%\n平均累计收益\n5.20%\n今年以来平均收益\n"));
        // The company row and each list's rows show once scrolled to.
        View page = activity.findViewById(R.id.observableScrollView);
        AppFlow.assertUsable(activity.findViewById(R.id.item_belong_company));
        // Rows of a list below the fold may not be laid out yet, so each list is scrolled to its
        // top inside the scroll view before its rows are counted; each list was served two
        // entries.
        for (int id : new int[] {R.id.lv_its_funds, R.id.lv_news}) {
            ViewGroup rows = activity.findViewById(id);
            page.scrollTo(0, FundDetailActivityTest.top(rows, page));
            assertEquals(2, AppFlow.rowsShown(rows));
        }
        // The profile under its heading.
        String text = AppFlow.screenText(activity);
        assertTrue(text.contains("经理简介\nLi Wei runs bond funds.\n"));
        // Each fund's name and returns in one row, each under its head.
        assertTrue(text.contains("基金名称\n累计收益\n今年以来\nAlpha One\n+21.30%\n+5.20%\nAlpha Two\n-3.00%\n+1.00%\n"));
        // A layout check shared with the company screen tests: the fund rows line up under the
        // fund heads.
        CompanyDetailActivityTest.assertFundRowsUnderHeads(activity.findViewById(R.id.ll_funds), activity.findViewById(R.id.lv_its_funds));

        // Already followed: the tap asks to unfollow.
        activity.findViewById(R.id.btn_focus).performClick();
        // The follow request is sent asynchronously, so the test waits until one is recorded.
        Backend.waitFor(() -> backend.last(ApiUrls.COLLECT_URL) != null);
        BackendStub.Recorded follow = backend.last(ApiUrls.COLLECT_URL);
        // The collect type value this screen is expected to send for a manager.
        assertEquals("3", follow.param("collect_type"));
        assertEquals("m9", follow.param("collect_id"));
        // The served collect_status was 1, so the tap sends 0: the value flips rather than always
        // setting a follow.
        assertEquals("0", follow.param("collect_status"));
    }

    /**
     * The detail says six articles but lists two, so the full six can only come from the separate
     * manager news request.
     */
    @Test
    public void moreNewsOpenFromTheNewsSectionAsOneRowEach() {
        backend.put(ApiUrls.MANAGER_DETAIL_URL, "{\"status\":0,\"data\":{\"url\":\"\",\"is_empty\":false,"
                + "\"basic_dic\":{\"manager_name\":\"Li Wei\"},"
                + "\"relate_article_dic\":{\"total\":6,\"list\":[{\"article_id\":1,\"article_title\":\"Rates\"},{\"article_id\":2,\"article_title\":\"Credit\"}]}}}");
        StringBuilder page = new StringBuilder("{\"status\":0,\"data\":{\"total\":6,\"list\":[");
        for (int i = 1; i <= 6; i++) {
            // A comma goes before every entry except the first, giving valid JSON; ids are strings
            // from 1 to 6 and titles run Li note 1 to Li note 6.
            page.append(i > 1 ? "," : "").append("{\"article_id\":\"").append(i).append("\",\"article_title\":\"Li note ")
                    .append(i).append("\",\"article_from\":\"Wind\",\"article_timestamp\":1583409600}");
        }
        backend.put(ApiUrls.MANAGER_NEWS_URL, page.append("]}}").toString());
        ManagerDetailActivity activity = open("m9");
        // The news section stays hidden until the detail has loaded, so the tap waits for it.
        Backend.waitFor(() -> activity.findViewById(R.id.ll_news).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.it_relative_news).performClick();
        // Builds the list screen straight from the intent the news section click started.
        ManagerDetailMoreNewsActivity list = start(Robolectric.buildActivity(ManagerDetailMoreNewsActivity.class,
                shadowOf(activity).getNextStartedActivity()));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The adapter may be set only when the page arrives, so it is null-checked before its
        // count is read.
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        assertEquals("m9", backend.last(ApiUrls.MANAGER_NEWS_URL).param("manager_id"));
        // Each article is one row: its picture beside its title, source and date, so all six show.
        assertEquals(6, AppFlow.rowsShown(rows));
        for (int i = 0; i < 6; i++) {
            NewsActivityTest.assertNewsRow(rows.getChildAt(i), R.id.news_image, R.id.news_title, R.id.news_from, R.id.news_date);
        }
        // The source and the formatted timestamp follow each title on their own lines.
        assertTrue(AppFlow.screenText(list).contains("Li note 2\nWind\n2020-03-05\n"));
    }

    @Test
    public void profileAndMoreFundsOpenWithWholeTextAndNamedReturns() throws Exception {
        // Forty paragraph-tagged lines make a profile long enough to be cut on the detail screen;
        // the assertions expect the text without its tags.
        StringBuilder profile = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            profile.append("<p>Career step ").append(i).append(" of Li Wei.</p>");
        }
        // own_fund_dic reports three funds but lists one, so the full list has to come from the
        // separate funds request.
        backend.put(ApiUrls.MANAGER_DETAIL_URL, "{\"status\":0,\"data\":{\"url\":\"\",\"is_empty\":false,"
                + "\"basic_dic\":{\"manager_name\":\"Li Wei\",\"manager_profile\":\"" + profile + "\"},"
                + "\"own_fund_dic\":{\"total\":3,\"list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"}]}}}");
        backend.put(ApiUrls.MANAGER_FUNDS_URL, "{\"status\":0,\"data\":{\"total\":3,\"list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\",\"cumulative_income\":\"21.3\",\"year_income\":\"5.2\"},"
                + "{\"fund_id\":\"f2\",\"fund_name\":\"Alpha Two\",\"cumulative_income\":\"-3\",\"year_income\":\"1\"},"
                + "{\"fund_id\":\"f3\",\"fund_name\":\"Alpha Three\",\"cumulative_income\":\"8\",\"year_income\":\"-2\"}]}}");
        ManagerDetailActivity activity = open("m9");
        Backend.waitFor(() -> activity.findViewById(R.id.ll_person_intro).getVisibility() == View.VISIBLE);
        // The long profile under its heading, cut with its 查看更多 at the end of it.
        assertTrue(AppFlow.screenText(activity).contains("经理简介\nCareer step 1 of Li Wei."));
        View seeMore = activity.findViewById(R.id.tv_see_more_profile);
        View page = activity.findViewById(R.id.observableScrollView);
        page.scrollTo(0, FundDetailActivityTest.top(seeMore, page));
        AppFlow.assertUsable(seeMore);
        // Past half the parent's width means the see-more link sits at the end of the row, not at
        // its start.
        assertTrue("查看更多 is not at the end", seeMore.getLeft() > ((View) seeMore.getParent()).getWidth() / 2);

        // The whole profile under its title: its last line can be brought on screen.
        activity.findViewById(R.id.ll_person_intro).performClick();
        android.app.Activity about = follow(activity);
        assertTrue(AppFlow.screenText(about).contains("经理简介\nCareer step 1 of Li Wei."));
        AppFlow.assertUsable(about.findViewById(R.id.iv_title_left_1));
        TextView text = about.findViewById(R.id.info_desc);
        // A text layout no taller than the view minus its top padding means none of the laid-out
        // profile is clipped.
        assertTrue("the profile is cut", text.getLayout().getHeight() + text.getTotalPaddingTop() <= text.getHeight());
        // Asks for the last pixel row of the text to be brought on screen, then idles the main
        // looper so the resulting scroll actually runs.
        text.requestRectangleOnScreen(new android.graphics.Rect(0, text.getHeight() - 1, text.getWidth(), text.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        // The bottom of the text, in screen coordinates, must lie within the window's decor view.
        assertTrue(at[1] + text.getHeight() <= about.getWindow().getDecorView().getHeight());

        // Each fund's returns stand beside its name, each over its own name.
        activity.findViewById(R.id.it_its_funds).performClick();
        android.app.Activity more = follow(activity);
        RecyclerView funds = more.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> funds.getAdapter().getItemCount() == 3);
        assertEquals(3, AppFlow.rowsShown(funds));
        assertTrue(AppFlow.screenText(more).contains("+21.30%\n累计收益\n+5.20%\n今年以来\n"));
        // For each of the three rows, the name sits on one line with the total return, and the
        // total return on one line with the year's return.
        for (int i = 0; i < 3; i++) {
            View row = funds.getChildAt(i);
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.fund_title), row.findViewById(R.id.fund_profit_total));
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.fund_profit_total), row.findViewById(R.id.fund_profit_year));
        }
    }

    @Test
    public void aFailedPageOfMoreFundsKeepsTheShownFundsAndIsAskedForAgain() {
        backend.put(ApiUrls.MANAGER_FUNDS_URL, "{\"status\":0,\"data\":{\"total\":3,\"list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"},{\"fund_id\":\"f2\",\"fund_name\":\"Alpha Two\"}]}}");
        // Opens the more-funds screen directly; its first page holds two of the three funds
        // reported in total.
        ManagerDetailMoreFundActivity more = start(Robolectric.buildActivity(ManagerDetailMoreFundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerDetailMoreFundActivity.class)
                        .putExtra("key_intent_jump_data", "m9")));
        RecyclerView funds = more.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> funds.getAdapter().getItemCount() == 2);

        // The next page is refused: the funds already shown stay.
        backend.put(ApiUrls.MANAGER_FUNDS_URL, "{\"status\":1,\"msg\":\"系统繁忙\"}");
        SmartRefreshLayout pull = more.findViewById(R.id.refreshlayout);
        // Calls the load-more callback directly instead of simulating a drag.
        more.onLoadMore(pull);
        // The server's message is what the toast shows.
        Backend.waitFor(() -> "系统繁忙".equals(LoginTest.toastText()));
        // The refused request was for page 2.
        assertEquals("2", backend.last(ApiUrls.MANAGER_FUNDS_URL).param("page"));
        assertEquals(View.VISIBLE, more.findViewById(R.id.layout_data).getVisibility());
        assertEquals(2, AppFlow.rowsShown(funds));

        // Pulling up again asks for that page once more, and its fund joins the list.
        backend.put(ApiUrls.MANAGER_FUNDS_URL, "{\"status\":0,\"data\":{\"total\":3,\"list\":["
                + "{\"fund_id\":\"f3\",\"fund_name\":\"Alpha Three\"}]}}");
        more.onLoadMore(pull);
        Backend.waitFor(() -> funds.getAdapter().getItemCount() == 3);
        // Page 2 is asked for again, so the page counter did not move on when the earlier request
        // failed.
        assertEquals("2", backend.last(ApiUrls.MANAGER_FUNDS_URL).param("page"));
    }
}
