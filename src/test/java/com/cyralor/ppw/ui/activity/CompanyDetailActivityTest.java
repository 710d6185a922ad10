/*
 * Checks the company detail screen and the screens it opens: the detail and trend loads, the
 * section lists and their layout, following the company, the more-news and more-funds lists, the
 * company-count dialog, the more-info page, the enlarged trend and a roadshow's description.
 * DETAIL is a minimal reply with one fund and a collect id; tests splice extra sections or totals
 * into it with string replacements before stubbing companyDetail. Each test opens screens through
 * start, which records the controllers so they are destroyed afterwards. follow builds whatever
 * screen was started last. The static layout helpers assert positions on screen: the same line,
 * under a head.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class CompanyDetailActivityTest {

    /**
     * Base detail reply: one fund, collect id 88 and collect status 0, so the follow button starts
     * unfollowed. Every replace in the tests depends on the exact "total":1 list text and the
     * "oper_dic" key here.
     */
    private static final String DETAIL = "{\"status\":0,\"data\":{\"url\":\"\",\"is_empty\":false,"
            + "\"basic_dic\":{\"company_full_name\":\"Alpha Capital\",\"fund_count\":\"12\","
            + "\"cumulative_income\":\"35.2\",\"year_income\":\"4.1\"},"
            + "\"own_fund_dic\":{\"total\":1,\"list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"}]},"
            + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"88\",\"collect_status\":0}}}}";

    @Rule
    public Backend backend = new Backend();

    /** Started screens, destroyed after each test so none stays on the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Destroying each started screen takes it off the event bus, so it cannot react to events
        // from later tests.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private CompanyDetailActivity open(String companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("key_intent_jump_data", companyId);
        return start(Robolectric.buildActivity(CompanyDetailActivity.class, intent));
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    /** Shows the screen {@code from} opened last. */
    @SuppressWarnings("unchecked")
    private android.app.Activity follow(android.app.Activity from) throws ClassNotFoundException {
        // Builds the started screen's class from the component name in the intent; the unchecked
        // cast holds as long as the started component is an Activity.
        Intent next = AppFlow.nextStarted(from);
        return start(Robolectric.buildActivity(
                (Class<? extends android.app.Activity>) Class.forName(next.getComponent().getClassName()), next));
    }

    @Test
    public void showsServedCompanyAndFollowSendsRequest() {
        // The fund list becomes two funds with returns, and managers, the profile, articles and
        // roadshows, two of each, are inserted before oper_dic.
        backend.put(ApiUrls.companyDetail, DETAIL.replace("\"total\":1,\"list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"}",
                        "\"total\":2,\"list\":[{\"fund_id\":\"f2\",\"fund_name\":\"Alpha Two\",\"cumulative_income\":\"-3.5\",\"year_income\":\"1.2\"},"
                        + "{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\",\"cumulative_income\":\"35.2\",\"year_income\":\"4.1\"}")
                .replace("\"oper_dic\"", "\"more_dic\":{\"company_profile\":\"Alpha invests in bonds.\"},"
                        + "\"own_manager_dic\":{\"total\":2,\"list\":[{\"manager_id\":\"m1\",\"manager_name\":\"Lin Qiao\","
                        + "\"working_life\":\"5\",\"fund_count\":\"3\",\"cumulative_income\":\"22.5\",\"year_income\":\"-1.5\"},"
                        + "{\"manager_id\":\"m2\",\"manager_name\":\"Wei Chen\",\"working_life\":\"12\",\"fund_count\":\"10\","
                        + "\"cumulative_income\":\"105.25\",\"year_income\":\"3\"}]},\"relate_article_dic\":{\"total\":2,\"list\":["
                        + "{\"article_id\":\"a1\",\"article_title\":\"Rates\"},{\"article_id\":\"a2\",\"article_title\":\"Credit\"}]},"
                        + "\"relate_roadshow_dic\":{\"total\":2,\"list\":[{\"room_id\":\"r1\",\"room_title\":\"Spring outlook\",\"room_status\":4},"
                        + "{\"room_id\":\"r2\",\"room_title\":\"Credit cycles\",\"room_status\":2}]},\"oper_dic\""));
        // COLLECT status 1 refuses the follow, checked before it is swapped for success.
        backend.put(ApiUrls.COLLECT_URL, "{\"status\":1,\"msg\":\"请先登录\"}");
        // No trend: its section hides without a toast that would hold back the follow's.
        backend.put(ApiUrls.companyTrend, "{\"status\":0,\"data\":{}}");

        CompanyDetailActivity activity = open("c1");
        TextView name = activity.findViewById(R.id.mName);
        Backend.waitFor(() -> "Alpha Capital".contentEquals(name.getText()));
        // The empty trend's section has folded away before the sections are looked at.
        Backend.waitFor(() -> activity.findViewById(R.id.mLayoutTrendContent) != null
                && activity.findViewById(R.id.mLayoutTrendContent).getVisibility() == View.GONE);

        BackendStub.Recorded detail = backend.last(ApiUrls.companyDetail);
        assertEquals("c1", detail.param("company_id"));
        // The detail request is sent with the "information" interface type.
        assertEquals("information", detail.interfaceType());
        assertEquals("12", ((TextView) activity.findViewById(R.id.mFundCount)).getText().toString());
        assertEquals("35.2%", ((TextView) activity.findViewById(R.id.mIncomeTotal)).getText().toString());
        assertEquals("4.1%", ((TextView) activity.findViewById(R.id.mIncomeThisyear)).getText().toString());
        // Each top figure has its name under it.
        assertTrue(AppFlow.screenText(activity).contains("12\n旗下基金\n35.2%\n累计收益\n4.1%\n今年以来\n"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mLayoutFunds).getVisibility());
        // Each section shows its rows once scrolled to (the page's end stays under its bottom bar).
        View page = activity.findViewById(R.id.layoutScrollView);
        for (int id : new int[] {R.id.mListUIFund, R.id.mListUIManager, R.id.mListUIRoadshow, R.id.mListUINews}) {
            RecyclerView rows = activity.findViewById(id);
            // Scrolls so each section's container top is in view, since rows are only shown once
            // scrolled to.
            page.scrollTo(0, ((View) rows.getParent()).getTop());
            assertEquals(2, rows.getChildCount());
            AppFlow.assertUsable(rows.getChildAt(0));
            // Both rows must be on screen except in the news section, which is only checked for
            // its row count.
            assertTrue(id == R.id.mListUINews || AppFlow.rowsShown(rows) == 2);
            if (id == R.id.mListUIRoadshow) {
                RoadshowDetailSeeActivityTest.assertPicturesBeside(rows);
            }
        }
        // The profile under its heading, its 查看更多 at the end of it.
        String text = AppFlow.screenText(activity);
        assertTrue(text.contains("公司简介\nAlpha invests in bonds.\n查看更多\n"));
        View seeMore = activity.findViewById(R.id.mBtnSeeMoreInfoInDesc);
        page.scrollTo(0, FundDetailActivityTest.top(seeMore, page));
        AppFlow.assertUsable(seeMore);
        // The link's left edge past the middle of its parent puts it in the right half.
        assertTrue("查看更多 is not at the end", seeMore.getLeft() > ((View) seeMore.getParent()).getWidth() / 2);
        // Each fund's name and returns in one row, each under its head.
        assertTrue(text.contains("基金名称\n累计收益\n今年以来\nAlpha Two\n-3.50%\n1.20%\nAlpha One\n35.20%\n4.10%\n"));
        assertFundRowsUnderHeads(activity.findViewById(R.id.mLayoutFunds), activity.findViewById(R.id.mListUIFund));
        // Each manager in one row: the returns on the name's line, each over its caption, beside the years and fund count.
        assertTrue(text.contains("Lin Qiao\n从业5年   旗下3只产品\n22.50%\n累计收益\n-1.50%\n今年以来\n"
                + "Wei Chen\n从业12年   旗下10只产品\n105.25%\n累计收益\n3.00%\n今年以来\n"));
        for (int i = 0; i < 2; i++) {
            View manager = ((RecyclerView) activity.findViewById(R.id.mListUIManager)).getChildAt(i);
            View who = manager.findViewById(R.id.name);
            int[] values = {R.id.incomeTotal, R.id.incomeYear};
            String[] captions = {"累计收益", "今年以来"};
            // For each manager row and each figure: the value sits on the name's line, its caption
            // under it, and the caption on the years and fund-count line.
            for (int c = 0; c < values.length; c++) {
                View value = manager.findViewById(values[c]);
                assertSameTop(who, value);
                View caption = CurrencyFundDetailActivityTest.shownText(manager, captions[c]);
                CurrencyFundDetailActivityTest.assertUnder(value, caption);
                FundDetailActivityTest.assertOneLine(manager.findViewById(R.id.worklife_fundcount), caption);
            }
        }

        TextView focus = activity.findViewById(R.id.mBtnFocus);
        tap(focus);
        // A refused follow says so and leaves the button as it was.
        Backend.waitFor(() -> activity.getString(R.string.collection_fail).equals(LoginTest.toastText()));
        assertEquals("关注", focus.getText().toString());
        BackendStub.Recorded follow = backend.last(ApiUrls.COLLECT_URL);
        // Collect type 4 is a company follow; status 1 asks to follow, since the served status is
        // 0.
        assertEquals("4", follow.param("collect_type"));
        assertEquals("88", follow.param("collect_id"));
        assertEquals("1", follow.param("collect_status"));

        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\"}");
        tap(focus);
        // The same button, after the stub switches to success, turns to 已关注.
        Backend.waitFor(() -> "已关注".contentEquals(focus.getText()));
    }

    /** Fails unless {@code b} starts on {@code a}'s line, not lower. */
    private static void assertSameTop(View a, View b) {
        // Compares the screen tops of the two views. Example: a 40 px tall, tops 100 and 115 gives
        // 15 < 20, so it passes.
        int[] p = new int[2];
        int[] q = new int[2];
        a.getLocationOnScreen(p);
        b.getLocationOnScreen(q);
        assertTrue("not on the same line", Math.abs(p[1] - q[1]) < a.getHeight() / 2);
    }

    /** Fails unless each of the first two fund rows shows its name and returns on one line, each under its head. */
    static void assertFundRowsUnderHeads(View heads, ViewGroup rows) {
        // Static so other screens' tests can check their fund lists the same way. It needs at
        // least two rows, and each cell must share a line with the name.
        String[] words = {"基金名称", "累计收益", "今年以来"};
        int[] cells = {R.id.fund_name, R.id.fund_profit_total, R.id.fund_profit_year};
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            for (int c = 0; c < cells.length; c++) {
                CurrencyFundDetailActivityTest.assertUnder(CurrencyFundDetailActivityTest.shownText(heads, words[c]), row.findViewById(cells[c]));
                FundDetailActivityTest.assertOneLine(row.findViewById(R.id.fund_name), row.findViewById(cells[c]));
            }
        }
    }

    @Test
    public void withoutIdNothingIsRequested() {
        backend.put(ApiUrls.companyDetail, DETAIL);

        // With no company id the screen sends no detail request and the name stays empty.
        CompanyDetailActivity activity = open(null);
        Backend.waitFor(() -> true);

        assertNull(backend.last(ApiUrls.companyDetail));
        assertEquals("", ((TextView) activity.findViewById(R.id.mName)).getText().toString());
    }

    @Test
    public void moreNewsOpenFromTheNewsSectionAsOneRowEach() {
        // The detail says six articles but lists two, so the section is shown; the more-news page
        // serves all six.
        backend.put(ApiUrls.companyDetail, DETAIL.replace("\"oper_dic\"", "\"relate_article_dic\":{\"total\":6,\"list\":["
                + "{\"article_id\":\"a1\",\"article_title\":\"Rates\"},{\"article_id\":\"a2\",\"article_title\":\"Credit\"}]},\"oper_dic\""));
        StringBuilder page = new StringBuilder("{\"status\":0,\"data\":{\"list\":[");
        for (int i = 1; i <= 6; i++) {
            page.append(i > 1 ? "," : "").append("{\"article_id\":\"a").append(i).append("\",\"article_title\":\"Alpha note ")
                    .append(i).append("\",\"article_from\":\"Wind\",\"article_timestamp\":1583409600}");
        }
        backend.put(ApiUrls.COMPANY_MORE_NEWS_URL, page.append("]}}").toString());
        CompanyDetailActivity activity = open("c1");
        Backend.waitFor(() -> activity.findViewById(R.id.mLayoutNews).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.mItemTitleLayoutNews).performClick();
        CompanyDetailMoreNewsActivity list = start(Robolectric.buildActivity(CompanyDetailMoreNewsActivity.class,
                shadowOf(activity).getNextStartedActivity()));
        RecyclerView rows = list.findViewById(R.id.listUI);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 6);
        assertEquals("c1", backend.last(ApiUrls.COMPANY_MORE_NEWS_URL).param("company_id"));
        // Each article is one row: its picture beside its title, source and date, so all six show.
        assertEquals(6, AppFlow.rowsShown(rows));
        for (int i = 0; i < 6; i++) {
            NewsActivityTest.assertNewsRow(rows.getChildAt(i), R.id.img, R.id.content, R.id.author, R.id.time);
        }
        assertTrue(AppFlow.screenText(list).contains("Alpha note 2\nWind\n2020-03-05\n"));
    }

    @Test
    public void moreFundsOpenFromTheFundSectionWithTheServedPage() {
        // A total of 8 on the detail; the more-fund page returns two rows with counts of 6 running
        // and 2 cleared.
        backend.put(ApiUrls.companyDetail, DETAIL.replace("\"total\":1", "\"total\":8"));
        backend.put(ApiUrls.COMPANY_MORE_FUND_URL, "{\"status\":0,\"data\":{\"total\":8,\"list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"},{\"fund_id\":\"f2\",\"fund_name\":\"Alpha Two\"}],"
                + "\"count_dic\":{\"total_count\":8,\"run_count\":\"6\",\"over_count\":\"2\",\"child_count\":0}}}");
        CompanyDetailActivity activity = open("c1");
        Backend.waitFor(() -> activity.findViewById(R.id.mLayoutFunds).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.mItemTitleLayoutFund).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyDetailMoreFundActivity.class.getName(), more.getComponent().getClassName());
        CompanyDetailMoreFundActivity list = start(Robolectric.buildActivity(CompanyDetailMoreFundActivity.class, more));

        RecyclerView funds = list.findViewById(R.id.listUI);
        Backend.waitFor(() -> funds.getAdapter().getItemCount() == 2);
        assertEquals(2, AppFlow.rowsShown(funds));
        assertEquals("c1", backend.last(ApiUrls.COMPANY_MORE_FUND_URL).param("company_id"));
        // The list begins at page 1.
        assertEquals("1", backend.last(ApiUrls.COMPANY_MORE_FUND_URL).param("page"));
        // The company page's heads stand over the rows' columns.
        String[] heads = {"基金名称", "累计收益", "今年以来"};
        int[] cells = {R.id.fund_name, R.id.fund_profit_total, R.id.fund_profit_year};
        for (int c = 0; c < cells.length; c++) {
            CurrencyFundDetailActivityTest.assertUnder(CurrencyFundDetailActivityTest.shownText(list.getWindow().getDecorView(), heads[c]),
                    funds.getChildAt(0).findViewById(cells[c]));
        }

        // The total opens the count of the company's funds: a white card with its title, the counts and 我知道了.
        tap(list.findViewById(R.id.fundTotalDesc));
        android.app.Dialog counts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog title and lines come from count_dic: total_count 8, run_count 6 and
        // over_count 2.
        FundDetailActivityTest.assertDialogCard(counts, "该公司旗下共8只基金", "6只运行中\n2只已清算", R.id.btnIKnow);
        assertEquals("我知道了", ((TextView) counts.findViewById(R.id.btnIKnow)).getText().toString());
        tap(counts.findViewById(R.id.btnIKnow));
        assertTrue(!counts.isShowing());
    }

    @Test
    public void moreInfoAndTheEnlargedTrendShowEachFigureWithItsName() throws Exception {
        backend.put(ApiUrls.companyDetail, DETAIL.replace("\"oper_dic\"", "\"more_dic\":{\"company_short_name\":\"Alpha\","
                + "\"register_number\":\"P1000123\",\"location_city\":\"上海\",\"register_assets\":\"1000万\","
                + "\"create_date\":\"2015-06-01\",\"company_profile\":\"Alpha invests in bonds.\"},\"oper_dic\""));
        backend.put(ApiUrls.companyTrend, "{\"status\":0,\"data\":{\"date_arr\":[\"2020-01\",\"2020-02\",\"2020-03\",\"2020-04\"],"
                + "\"max_trend\":\"30\",\"min_trend\":\"10\",\"trend\":[\"10\",\"18\",\"25\",\"30\"]}}");
        CompanyDetailActivity activity = open("c1");
        // The trend's 查看更多 opens the enlarged chart once the trend has come.
        Backend.waitFor(() -> activity.findViewById(R.id.mTrendChart) != null
                && ((com.cyralor.ppw.view.chartwrap.TrendChartLayoutView) activity.findViewById(R.id.mTrendChart)).getData() != null);

        activity.findViewById(R.id.mBtnSeeMoreInfo).performClick();
        android.app.Activity info = follow(activity);
        // Each figure beside its name, the profile under its heading.
        assertTrue(AppFlow.screenText(info).contains("Alpha\n登记编号\nP1000123\n所在地区\n上海\n注册资本\n1000万\n"
                + "成立时间\n2015-06-01\n公司简介\nAlpha invests in bonds.\n我知道了\n"));
        TextView icp = info.findViewById(R.id.mICP);
        // The ICP value shares a line with the first child of its parent.
        FundDetailActivityTest.assertOneLine(((android.view.ViewGroup) icp.getParent()).getChildAt(0), icp);
        AppFlow.assertUsable(info.findViewById(R.id.tv_i_know));
        tap(info.findViewById(R.id.tv_i_know));
        assertTrue(info.isFinishing());

        // The enlarged trend: the chart takes the screen under its title, not a strip.
        activity.findViewById(R.id.mTrendChartDetail).performClick();
        android.app.Activity trend = follow(activity);
        assertTrue(AppFlow.screenText(trend).contains("Alpha Capital\n业绩走势\n"));
        View chart = trend.findViewById(R.id.mTrendChart);
        AppFlow.assertUsable(chart);
        // The chart must take more than half the window height.
        assertTrue(chart.getHeight() * 2 > trend.getWindow().getDecorView().getHeight());
        AppFlow.assertUsable(trend.findViewById(R.id.iv_title_left_1));
    }

    @Test
    public void aRoadshowOfTheCompanyShowsItsWholeDescriptionUnderItsTitle() throws Exception {
        backend.put(ApiUrls.companyDetail, DETAIL.replace("\"oper_dic\"", "\"relate_roadshow_dic\":{\"total\":1,\"list\":["
                + "{\"room_id\":\"R1\",\"room_title\":\"Spring outlook\",\"room_status\":5}]},\"oper_dic\""));
        StringBuilder profile = new StringBuilder();
        // Forty paragraphs make the description longer than the screen, so being whole and
        // scrollable is tested.
        for (int i = 1; i <= 40; i++) {
            profile.append("<p>Market point ").append(i).append(".</p>");
        }
        backend.put(String.format(ApiUrls.ROADSHOW_DETAIL_URL, "roadshowDetailRequest"), "{\"status\":0,\"data\":"
                + RoadshowTesting.detailData(5, 0, null, 1600000000L).replace("<p>About the market</p>", profile) + "}");
        CompanyDetailActivity activity = open("c1");
        Backend.waitFor(() -> activity.findViewById(R.id.mLayoutRoadshow).getVisibility() == View.VISIBLE);

        ((RecyclerView) activity.findViewById(R.id.mListUIRoadshow)).getChildAt(0).performClick();
        android.app.Activity dispatcher = follow(activity);
        // The roadshow row first starts a screen that finishes on its own and then starts the
        // roadshow page, so two follows are needed.
        Backend.waitFor(dispatcher::isFinishing);
        android.app.Activity page = follow(dispatcher);
        tap(page.findViewById(R.id.mItemTitleLayoutRoadshowDesc));

        // The description over the page: its title beside the close icon, the text whole once scrolled.
        View over = page.findViewById(R.id.allContentLayout);
        Backend.waitFor(() -> over.getVisibility() == View.VISIBLE);
        assertEquals("路演简介", ((TextView) over.findViewById(R.id.tv_title)).getText().toString());
        AppFlow.assertUsable(over.findViewById(R.id.iv_title_left_1));
        TextView text = over.findViewById(R.id.content);
        // The text's laid-out height plus its top padding must fit inside the view, or lines are
        // cut off.
        assertTrue("the description is cut", text.getLayout().getHeight() + text.getTotalPaddingTop() <= text.getHeight());
        // Asks the containers to scroll the description's last pixel row into view, then idles so
        // the scroll is applied before its position is read.
        text.requestRectangleOnScreen(new android.graphics.Rect(0, text.getHeight() - 1, text.getWidth(), text.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        assertTrue(at[1] + text.getHeight() <= page.getWindow().getDecorView().getHeight());
        tap(over.findViewById(R.id.iv_title_left_1));
        Backend.waitFor(() -> over.getVisibility() == View.GONE);
    }
}
