/*
 * Robolectric tests of the fund comparison screen, which starts from one fund id and name and asks
 * the compare API for that list of funds. The list grows as picks arrive on the EventManager bus.
 * The main test covers the empty slots, the optional list and search screens that fill them, the
 * compare table, the delayed trend chart and the full-screen chart. The other two tests cover an
 * intent without a fund and a failed optional list that reloads on a tap. The helpers compare
 * global visible rectangles to check that views sit side by side.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.R;
import android.support.v7.widget.RecyclerView;

import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.NameCodeCountEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.view.FundCompareItem;
import com.cyralor.ppw.view.FundCompareSearchView;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundCompareActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Joins the texts of the title row's children with |, starting from index 1 so child 0 is left
     * out; two fund columns give Alpha One|Beta Two.
     */
    private static String titles(ViewGroup title) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i < title.getChildCount(); i++) {
            b.append(i > 1 ? "|" : "").append(((TextView) title.getChildAt(i)).getText());
        }
        return b.toString();
    }

    /** Both shown at a usable size, the second at the end of the first's row. */
    private static void assertSideBySide(View first, View second) {
        AppFlow.assertUsable(first);
        AppFlow.assertUsable(second);
        Rect a = new Rect();
        Rect b = new Rect();
        first.getGlobalVisibleRect(a);
        second.getGlobalVisibleRect(b);
        // The second view must start at or after the first one's right edge, and their vertical
        // spans must overlap; for example, left-right 0-100 and top-bottom 10-50, then 100-180 and
        // 20-60, passes.
        assertTrue(a + " then " + b, b.left >= a.right && b.top < a.bottom && a.top < b.bottom);
    }

    /** Every row shows, its name first and 添加 at its end; the first row names the fund. */
    private static void assertRowsNameThenAdd(RecyclerView rows, int add, String first) {
        // All adapter items must be on screen, so the loop over the laid-out children below checks
        // every row.
        assertEquals(rows.getAdapter().getItemCount(), AppFlow.rowsShown(rows));
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView button = rows.getChildAt(i).findViewById(add);
            assertEquals("添加", button.getText().toString());
            assertSideBySide(rows.getChildAt(i).findViewById(R.id.name), button);
        }
        assertEquals(first, ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void showsPickedFundsSideBySide() throws Exception {
        StringBuilder periods = new StringBuilder();
        for (int period = 0; period < 3; period++) {
            // Each of three periods names f1 and f2 and holds three days of trend points, with
            // f2's nav_income twice f1's; day 2, for example, gives 2 and 4.
            periods.append(period > 0 ? "," : "").append("{\"fund_list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"},"
                    + "{\"fund_id\":\"f2\",\"fund_name\":\"Beta Two\"}],\"trend_list\":[");
            for (int day = 1; day <= 3; day++) {
                periods.append(day > 1 ? "," : "").append("{\"fund_id\":\"f1\",\"nav_income\":\"").append(day)
                        .append("\",\"price_date\":\"2020-09-0").append(day).append("\"},{\"fund_id\":\"f2\",\"nav_income\":\"")
                        .append(day * 2).append("\",\"price_date\":\"2020-09-0").append(day).append("\"}");
            }
            periods.append("]}");
        }
        // The trend reply is stubbed before the screen is built because the chart requests it
        // later on a timer of its own.
        backend.put(ApiUrls.NAV_TREND, "nav_trend", "{\"status\":0,\"list\":[" + periods + "]}");
        backend.put(ApiUrls.FUND_COMPARE, "{\"status\":0,\"data\":{\"element_list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\",\"fund_type\":\"Stock\"},"
                + "{\"fund_id\":\"f2\",\"fund_name\":\"Beta Two\",\"fund_type\":\"Bond\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCompareActivity.class)
                .putExtra(FundCompareActivity.EXTRA_FUND_ID, "f1")
                .putExtra(FundCompareActivity.EXTRA_FUND_NAME, "Alpha One");
        FundCompareActivity activity = Robolectric.buildActivity(FundCompareActivity.class, intent).setup().get();
        Backend.waitFor(() -> backend.last(ApiUrls.FUND_COMPARE) != null);
        // fund_list is sent as a JSON array of ids and holds only the intent's fund at first.
        assertEquals("[\"f1\"]", backend.last(ApiUrls.FUND_COMPARE).param("fund_list"));

        // The empty slots say how to fill them; the second one's text opens the fund search.
        String slot = activity.getString(R.string.fund_compare_default_text) + "\n" + activity.getString(R.string.add_compare_optional) + "\n";
        // Each empty slot shows its default text and then its add hint, so that pair appearing
        // twice in a row proves two slots are still empty.
        assertTrue(AppFlow.screenText(activity).contains(slot + slot));
        // Each slot is one row: its text, and at its end the 从自选添加 (or 删除) button; the third slot's opens
        // the optional list.
        for (FundCompareSearchView search : new FundCompareSearchView[]{activity.searchBtn1, activity.searchBtn2, activity.searchBtn3}) {
            assertSideBySide(search.getTextView(), search.findViewById(R.id.btn_add_select));
        }
        // The third slot's button starts the optional list; that screen is then opened from the
        // captured intent.
        Taps.tap(activity.searchBtn3.findViewById(R.id.btn_add_select));
        Intent optional = AppFlow.nextStarted(activity);
        assertEquals(FundCompareOptionalListActivity.class.getName(), optional.getComponent().getClassName());
        // The optional list shows each fund as a row: its name, and 添加 at the row's end.
        backend.put(String.format(ApiUrls.REQUEST_FORMAT, "myCombinationFundListRequest"), "{\"status\":0,\"data\":{\"total_count\":3,"
                + "\"list\":[{\"fund_id\":\"f2\",\"fund_name\":\"Beta Two\"},{\"fund_id\":\"f3\",\"fund_name\":\"Gamma Three\"},"
                + "{\"fund_id\":\"f4\",\"fund_name\":\"Delta Four\"}]}}");
        // The optional list is stubbed just before its screen opens, so the first request gets
        // three funds.
        RecyclerView optionalRows = AppFlow.open(optional).findViewById(R.id.refreshlayout);
        Backend.waitFor(() -> optionalRows.getAdapter().getItemCount() == 3);
        assertRowsNameThenAdd(optionalRows, R.id.tv_add_optional, "Beta Two");
        // Tapping the second slot's text, rather than its button, starts the search screen.
        Taps.tap(activity.searchBtn2.getTextView());
        Activity search = AppFlow.follow(activity);
        assertEquals(FundCompareSearchActivity.class, search.getClass());
        // The search's results likewise: each found fund's name, and 添加 at the row's end.
        backend.put(String.format(ApiUrls.SEARCH_QUERY_URL, "searchQueryRequest"), "{\"status\":0,\"total\":3,\"matches\":["
                + "{\"query_id\":\"f2\",\"query_type\":\"fund\",\"query_name\":\"Beta Two\"},"
                + "{\"query_id\":\"f3\",\"query_type\":\"fund\",\"query_name\":\"Beta Three\"},"
                + "{\"query_id\":\"f4\",\"query_type\":\"fund\",\"query_name\":\"Beta Four\"}]}");
        ((InputEditText) search.findViewById(R.id.search_input)).getEditText().setText("beta");
        // Typing into the search field sends the query; the results list is the RefreshLayout's
        // child view.
        RecyclerView found = (RecyclerView) ((RefreshLayout) search.findViewById(R.id.layout_refresh)).getChildView();
        Backend.waitFor(() -> found.getAdapter().getItemCount() == 3);
        assertRowsNameThenAdd(found, R.id.tv_add_compare, "Beta Two");
        // A fund picked for the second slot (search or optional list) joins the comparison.
        EventManager.post(new NameCodeCountEvent("f2", "Beta Two", 1));
        // Two compare requests: the first load and the one the pick triggers.
        Backend.waitFor(() -> backend.stub().requests(ApiUrls.FUND_COMPARE).size() == 2);
        assertEquals("[\"f1\",\"f2\"]", backend.last(ApiUrls.FUND_COMPARE).param("fund_list"));

        ViewGroup title = activity.findViewById(R.id.title_element);
        // The title row holds one leading child plus one per fund, so two funds give 3 children.
        Backend.waitFor(() -> title.getChildCount() == 3);
        assertEquals("Alpha One|Beta Two", titles(title));
        ListView rows = activity.findViewById(R.id.measure_list_element);
        // getView(1, null, rows) builds the table's second row straight from the adapter; columns
        // 1 and 2 hold each fund's type in fund order.
        FundCompareItem type = (FundCompareItem) rows.getAdapter().getView(1, null, rows);
        assertEquals("Stock", type.getColumnView(1).getText().toString());
        assertEquals("Bond", type.getColumnView(2).getText().toString());

        // Past the chart bind: the served trends reach the period pages, whose chart and legend show.
        // The chart asks for the trends 500 ms after the comparison arrives, and binds them 100 ms after they do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Idling 600 ms passes the 500 ms request delay with 100 ms to spare, so the trend request
        // has been sent by now.
        Backend.waitFor(() -> backend.last(ApiUrls.NAV_TREND) != null);
        // The trends' reply arrives on its own time: the clock moves on while waiting for the bind.
        Backend.waitFor(() -> {
            // Each poll moves the main looper on by 50 ms, so the 100 ms bind fires within a few
            // polls once the reply is in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return activity.findViewById(R.id.ll_chart_content).getVisibility() == View.VISIBLE
                    && AppFlow.shownView(activity, R.id.ll_lengent) != null
                    && ((ViewGroup) AppFlow.shownView(activity, R.id.ll_lengent)).getChildCount() == 2;
        });
        AppFlow.assertUsable(activity.findViewById(R.id.magic_fund_compare_chart));
        AppFlow.assertUsable(AppFlow.shownView(activity, R.id.chart_profit));
        // The legend names each fund in full on one line.
        ViewGroup legend = (ViewGroup) AppFlow.shownView(activity, R.id.ll_lengent);
        // The two legend entries follow fund order, and each name must fit on one line.
        for (int i = 0; i < 2; i++) {
            TextView name = legend.getChildAt(i).findViewById(R.id.title);
            assertEquals(i == 0 ? "Alpha One" : "Beta Two", name.getText().toString());
            AppFlow.assertUsable(name);
            assertEquals(1, name.getLineCount());
        }
        // Under the comparison, the risk notice shows its icon beside its words.
        View notice = activity.findViewById(R.id.bottom_notice);
        // The scroll container is the grandparent of the manager compare section; scrolling it to
        // the notice's top brings the notice on screen for the rectangle check.
        View page = (View) activity.findViewById(R.id.ll_manager_compare).getParent().getParent();
        page.scrollTo(0, FundDetailActivityTest.top(notice, page));
        assertSideBySide(notice.findViewById(R.id.icon), notice.findViewById(R.id.hintRisk));
        assertTrue(AppFlow.screenText(activity).contains(activity.getString(R.string.fund_compare_risk_notice)));

        // A tap on the chart opens it big: the period buttons in one row over the legend and the chart.
        Taps.tap((View) AppFlow.shownView(activity, R.id.chart_profit).getParent());
        Activity big = AppFlow.follow(activity);
        assertEquals(FundCompareBigChartActivity.class, big.getClass());
        ViewGroup buttons = big.findViewById(R.id.rg_time);
        assertTrue(buttons.getChildCount() > 1);
        AppFlow.assertUsable(buttons);
        // Each adjacent pair of period buttons must not overlap, must share a top, must fit the
        // group's width and must stand at least 16 dp tall; for example, 32 px at density 2.
        for (int i = 1; i < buttons.getChildCount(); i++) {
            View before = buttons.getChildAt(i - 1);
            View button = buttons.getChildAt(i);
            assertTrue(before.getLeft() + "-" + before.getRight() + "," + before.getTop() + " then " + button.getLeft() + "-"
                    + button.getRight() + "," + button.getTop(), before.getRight() <= button.getLeft()
                    && button.getRight() <= buttons.getWidth() && before.getTop() == button.getTop()
                    && button.getHeight() >= 16 * big.getResources().getDisplayMetrics().density);
        }
        AppFlow.assertUsable(big.findViewById(R.id.fundDetailProfitChart));
        // The big chart must take more than half of the window's height.
        assertTrue(big.findViewById(R.id.fundDetailProfitChart).getHeight() > big.getWindow().getDecorView().getHeight() / 2);
        String bigText = AppFlow.screenText(big);
        assertTrue(bigText, bigText.contains(big.getString(R.string.title_fund_compare) + "\n"));
        assertTrue(bigText, bigText.contains("Alpha One") && bigText.contains("Beta Two"));
        Taps.tap(big.findViewById(R.id.iv_close));
        assertTrue(big.isFinishing());
    }

    @Test
    public void withoutFundTheScreenCloses() {
        // Without any extras the screen finishes during setup and never sends a compare request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCompareActivity.class);
        ActivityController<FundCompareActivity> controller = Robolectric.buildActivity(FundCompareActivity.class, intent).setup();

        assertTrue(controller.get().isFinishing());
        assertTrue(backend.stub().requests(ApiUrls.FUND_COMPARE).isEmpty());
        // Destroying the controller ends the finished activity's lifecycle within the test.
        controller.destroy();
    }

    @Test
    public void aFailedOptionalListSaysSoAndATapLoadsItAgain() {
        backend.put(ApiUrls.FUND_COMPARE, "{\"status\":0,\"data\":{\"element_list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\",\"fund_type\":\"Stock\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCompareActivity.class)
                .putExtra(FundCompareActivity.EXTRA_FUND_ID, "f1")
                .putExtra(FundCompareActivity.EXTRA_FUND_NAME, "Alpha One");
        FundCompareActivity activity = Robolectric.buildActivity(FundCompareActivity.class, intent).setup().get();
        Taps.tap(activity.searchBtn3.findViewById(R.id.btn_add_select));
        // The optional list is not served: its page says so, and a tap loads it again.
        String list = String.format(ApiUrls.REQUEST_FORMAT, "myCombinationFundListRequest");
        Activity optional = AppFlow.open(AppFlow.nextStarted(activity));
        View failed = optional.findViewById(R.id.layout_no_data);
        Backend.waitFor(() -> backend.last(list) != null && failed.isShown());
        AppFlow.assertUsable(failed);
        // The failure hint is compared in full, both lines in order.
        assertEquals("出错了\n轻触屏幕刷新", FundDetailActivityTest.hint(failed));
        // The stub is set before the tap, so the reload returns one fund.
        backend.put(list, "{\"status\":0,\"data\":{\"total_count\":1,\"list\":[{\"fund_id\":\"f2\",\"fund_name\":\"Beta Two\"}]}}");
        Taps.tap(failed);
        RecyclerView rows = optional.findViewById(R.id.refreshlayout);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertRowsNameThenAdd(rows, R.id.tv_add_optional, "Beta Two");
    }
}
