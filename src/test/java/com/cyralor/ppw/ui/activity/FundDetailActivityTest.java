/*
 * Robolectric tests that open the fund detail page through the app's own routing, serve canned
 * JSON per API url through the Backend rule, and then check texts, chart series, dialogs,
 * on-screen geometry and the intents each control starts. The JSON constants feed the tests, and
 * FULL is built from DETAIL by text replacement. The helpers routed, openServed and
 * openWithSections log a user in and build the page. The assertion helpers compare screen
 * positions, and chartData with collect walk the view tree for line charts. Each reply is put
 * before the action that requests it, and Backend.waitFor polls until the page has applied a
 * reply.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.UserAuthBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.InnerBubbleLayout;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The private-fund detail page, opened the way the program opens it (route state 2001), against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FundDetailActivityTest {

    /**
     * Holds the replies put per url and records each request, which backend.last reads back. JUnit
     * creates a new test instance for every test, so no served reply or recorded request carries
     * over from another test.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The empty manager_list, child_list and rule_list are the exact texts that FULL's replace
     * calls look for. The risk test replaces "risk_status":0 in the same way. The nav,
     * cumulative_income and last_year_income values are the ones showsTheServedFundAndCharts finds
     * on screen.
     */
    static final String DETAIL = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"is_empty\":false,\"url\":\"\","
            + "\"basic_dic\":{\"fund_id\":\"F1\",\"fund_full_name\":\"Alpha Growth Fund No.1\","
            + "\"fund_short_name\":\"Alpha Growth\",\"fund_status\":\"运行中\",\"nav\":\"1.2345\","
            + "\"nav_timestamp\":\"1600000000\",\"cumulative_income\":\"23.45\",\"last_year_income\":\"12.30\","
            + "\"fund_remark\":\"\",\"risk_status\":0},"
            + "\"relate_dic\":{\"company_dic\":{\"company_id\":\"C1\",\"company_short_name\":\"Alpha Capital\"},"
            + "\"manager_list\":[],\"is_element\":true},"
            + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"F1\",\"collect_status\":0,\"collect_type\":1},"
            + "\"request_dic\":{\"request_status\":0,\"request_title\":\"Alpha Growth\"}},"
            + "\"nav_list\":[{\"date\":\"2020-09-13\",\"nav\":\"1.2345\",\"cumulative_nav\":\"1.3000\",\"rate_change\":\"0.52\"}],"
            + "\"child_list\":[],\"quiz_dic\":{\"rule_list\":[]}}}";

    /**
     * One period titled "1y" with three dates. Its fund_income values 0, 2.5 and 4 and
     * index_income values 0, 1.5 and -0.5 become the chart's two data sets. Other tests cut this
     * text at "{\"title\"", "\"trend_dic\"", "]}}" and "}]}}", so its shape has to stay as
     * written.
     */
    static final String TREND = "{\"status\":0,\"data\":{\"index_title\":\"CSI 300\",\"list\":["
            + "{\"title\":\"1y\",\"trend_dic\":{\"max_income\":\"4.0\",\"min_income\":\"-0.5\",\"list\":["
            + "{\"price_date\":\"2020-01-01\",\"fund_income\":\"0.0\",\"index_income\":\"0.0\"},"
            + "{\"price_date\":\"2020-02-01\",\"fund_income\":\"2.5\",\"index_income\":\"1.5\"},"
            + "{\"price_date\":\"2020-03-01\",\"fund_income\":\"4.0\",\"index_income\":\"-0.5\"}]}}]}}";

    /**
     * Each replace must find its anchor once in DETAIL. String.replace returns the text unchanged
     * when nothing matches, so an edited anchor would leave FULL equal to DETAIL with no error
     * here; the section tests would then fail on missing rows instead.
     */
    static final String FULL = DETAIL
            .replace("\"manager_list\":[]", "\"manager_list\":[{\"manager_id\":\"m1\",\"manager_name\":\"Lin Qiao\",\"working_life\":\"8\",\"fund_count\":\"3\",\"cumulative_income\":\"12.1\",\"year_income\":\"3.4\"}],"
                    + "\"rank_dic\":{\"this_year_rank_no\":\"5\",\"this_year_rank_rate\":\"80\",\"this_year_rank_total\":\"100\"},"
                    + "\"roadshow_dic\":{\"room_host\":\"Lin Qiao\",\"room_id\":\"r1\"},\"is_article\":true,\"is_notice\":true,\"is_drawdown_risk\":true")
            .replace("\"child_list\":[]", "\"child_list\":[{\"fund_id\":\"F2\",\"fund_name\":\"Alpha Child A\",\"cumulative_income\":\"3.2\",\"year_income\":\"1.1\"}],"
                    + "\"income_dic\":{\"title\":\"CSI\",\"list\":[{\"date\":\"2020-09\",\"self_income\":\"1.2\",\"similar_income\":\"0.8\",\"market_income\":\"0.5\"},{\"date\":\"2020-08\",\"self_income\":\"-1.2\",\"similar_income\":\"0.3\",\"market_income\":\"0.1\"}]}")
            .replace("\"rule_list\":[]", "\"rule_list\":[{\"title\":\"申购费率\",\"link_url\":\"\"},{\"title\":\"赎回费率\",\"link_url\":\"\"}]");

    /**
     * The login record, stored as the raw reply text under the preference key that routed writes.
     */
    static final String USER = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"token\":\"tk-7\","
            + "\"account_dic\":{\"account_id\":\"7\",\"account_phone\":\"13812345678\",\"account_name\":\"li\"}}}";

    /**
     * Logs a user in (the detail routes ask for a login) and follows a route state from a page
     * on screen, the way a push or a link does; returns the intent the route starts.
     */
    static Intent routed(int state, String param) {
        // The user is written as a JSON string in preferences and then read back, so that the
        // route finds a logged-in user.
        SpUtil.setString("key_login_user_info", USER);
        UserUtils.getLoginUserInfo();
        // AllDescShowActivity only serves as a live page for the route to start from. It is given
        // the title and content extras it reads.
        Intent hostIntent = new Intent(RuntimeEnvironment.getApplication(), AllDescShowActivity.class)
                .putExtra(AllDescShowActivity.TITLE_KEY, "host").putExtra(AllDescShowActivity.CONTENT_KEY, "host");
        // setup() runs create, start and resume, so the host is a resumed activity when the route
        // runs.
        Activity host = Robolectric.buildActivity(AllDescShowActivity.class, hostIntent).setup().get();
        RouteUtil.route(host, state, param);
        // Robolectric records started activities instead of launching them, and this call takes
        // the most recent one off that record.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // A null here means the route state started nothing from the host.
        assertNotNull("route " + state + " opened nothing", intent);
        return intent;
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due within the window.
     * For example, idle(100) covers a task posted 70 ms ahead.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the page of fund F1 with the data served at once: the stand-in's reply comes before
     * the lower sections, which the page adds 70 ms after it starts, and they show it then.
     */
    static FundDetailActivity openWithSections(Backend backend) {
        // Both replies are put before the page is built, because the page asks for them while it
        // starts.
        backend.put(ApiUrls.FUND_DETAIL, DETAIL);
        backend.put(ApiUrls.FUND_NAV_TREND, TREND);
        return openServed();
    }

    /** Opens the page of fund F1 with what the stand-in serves, once its name and lower sections show. */
    private static FundDetailActivity openServed() {
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, routed(2001, "F1")).setup().get();
        // The fund name is only filled once the detail reply has been applied, so a non-empty name
        // means the data has arrived.
        Backend.waitFor(() -> text(activity, R.id.tv_fund_name).length() > 0);
        // This 100 ms window passes the 70 ms delay, so the lower sections are added and shown
        // before the page is returned.
        idle(100);
        return activity;
    }

    /**
     * A missing view reads as "", so predicates passed to waitFor keep polling instead of throwing
     * while the layout is not there yet.
     */
    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    @Test
    public void showsTheServedFundAndCharts() {
        backend.put(ApiUrls.FUND_DETAIL, DETAIL);
        backend.put(ApiUrls.FUND_NAV_TREND, TREND);
        Intent intent = routed(2001, "F1");
        // Route state 2001 has to target this activity, and not just any page.
        assertEquals(FundDetailActivity.class.getName(), intent.getComponent().getClassName());
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> text(activity, R.id.tv_fund_name).length() > 0);
        // The detail request carries the routed id as fund_id and is sent with the "information"
        // interface type.
        assertEquals("F1", backend.last(ApiUrls.FUND_DETAIL).param("fund_id"));
        assertEquals("information", backend.last(ApiUrls.FUND_DETAIL).interfaceType());
        assertEquals("Alpha Growth Fund No.1", text(activity, R.id.tv_fund_name));
        assertTrue(text(activity, R.id.tv_new_income).contains("1.2345"));
        assertTrue(text(activity, R.id.tv_total_profit).contains("23.45"));
        assertTrue(text(activity, R.id.tv_year_profit).contains("12.30"));
        // The bottom button bar shows once detail data is in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fund_bottom_btn).getVisibility());

        // The chart section loads the trend and the first page's chart gets the served series:
        // the fund's returns first, the index's second, one point per served date.
        Backend.waitFor(() -> chartData(activity) != null);
        assertEquals("nav_trend", backend.last(ApiUrls.FUND_NAV_TREND).interfaceType());
        LineData data = chartData(activity);
        // Two data sets, built from TREND's fund_income and index_income columns, in that order.
        assertEquals(2, data.getDataSetCount());
        assertEquals(points(0f, 2.5f, 4f), ys(data.getDataSetByIndex(0)));
        assertEquals(points(0f, 1.5f, -0.5f), ys(data.getDataSetByIndex(1)));
        // The fund's line is labelled with fund_short_name, not with the full name shown in the
        // title.
        assertEquals("Alpha Growth", data.getDataSetByIndex(0).getLabel());
    }

    @Test
    public void theChartShowsOnTheFirstVisit() {
        // Every period has its lines, so no page turns to its no-data text after the pager's
        // first measure.
        String period = TREND.substring(TREND.indexOf("{\"title\""), TREND.lastIndexOf("]}}"));
        StringBuilder periods = new StringBuilder();
        for (String title : new String[] {"近1月", "近3月", "近6月", "近1年"}) {
            // Joins four copies of the period, each retitled, with commas. For example, the first
            // gets no leading comma because the builder is still empty.
            periods.append(periods.length() > 0 ? "," : "").append(period.replace("1y", title));
        }
        backend.put(ApiUrls.FUND_DETAIL, FULL);
        // The one period in TREND is swapped for the four built above, so every pager page has
        // three points per line.
        backend.put(ApiUrls.FUND_NAV_TREND, TREND.replace(period, periods));
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, routed(2001, "F1")).setup().get();
        Backend.waitFor(() -> chartData(activity) != null);
        idle(100);
        View pager = activity.findViewById(R.id.vp_profit_chart);
        // Scrolls the page so the pager's top, summed up to the scroll view, is at the top of the
        // screen before its usability is checked.
        activity.findViewById(R.id.my_scroll).scrollTo(0, top(pager, activity.findViewById(R.id.my_scroll)));
        // The pager is as high as its chart page, without a period being tapped.
        AppFlow.assertUsable(pager);
        // A pager shorter than its chart page would clip the chart. This only needs to hold on the
        // first layout, with no period tapped.
        assertTrue(pager.getHeight() >= activity.findViewById(R.id.chart_profit).getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tip is placed by its words' real width
    public void theChartTipPointsAtFullScreenWhichShowsTheChoicesInRowsAndTheLegend() {
        // Serves the chart-options reply with three indices and four intervals, and the same trend
        // as TREND. The substring starts at "trend_dic" and ends before the last "}]}}", which is
        // the period object's own close. It therefore keeps the whole trend_dic object, and the
        // "}}" added after it closes data and root.
        backend.put(ApiUrls.FUND_PROFIT_CHART_INIT, "{\"status\":0,\"data\":{\"index_key\":1,\"index_title\":\"沪深300\","
                + "\"interval_key\":12,\"index_list\":[{\"key\":1,\"title\":\"沪深300\"},{\"key\":2,\"title\":\"中证500\"},"
                + "{\"key\":3,\"title\":\"上证50\"}],\"interval_list\":[{\"key\":0,\"title\":\"成立以来\"},"
                + "{\"key\":1,\"title\":\"近1月\"},{\"key\":3,\"title\":\"近3月\"},{\"key\":12,\"title\":\"近1年\"}],"
                + TREND.substring(TREND.indexOf("\"trend_dic\""), TREND.lastIndexOf("}]}}")) + "}}");
        FundDetailActivity activity = openWithSections(backend);
        View page = activity.findViewById(R.id.my_scroll);
        page.scrollTo(0, top(activity.findViewById(R.id.vp_profit_chart), page));
        // On the first visit the chart's tip shows whole over the chart, pointing at 全屏 under it.
        InnerBubbleLayout bubble = (InnerBubbleLayout) AppFlow.shownView(activity, R.id.layout_data);
        for (int frame = 0; frame < 2; frame++) { // the bubble places its tip as it draws
            bubble.draw(new android.graphics.Canvas());
            idle(20);
        }
        View tip = bubble.getTipView();
        View full = bubble.findViewById(R.id.view_has_tip);
        AppFlow.assertUsable(tip);
        AppFlow.assertUsable(full);
        assertEquals("全屏查看可选择市场指数对比\n", AppFlow.shownText(tip));
        assertEquals("全屏\n", AppFlow.shownText(full));
        // white words on the bubble's red
        TextView words = tip.findViewById(R.id.tv_tip);
        assertTrue(tip.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) tip.getBackground()).getColor() == 0xFFE60012
                && words.getCurrentTextColor() == android.graphics.Color.WHITE);
        android.graphics.Rect seen = new android.graphics.Rect();
        tip.getGlobalVisibleRect(seen);
        // A visible area equal to the full area means no part of the tip is clipped by the screen
        // or by its parents.
        assertEquals(tip.getWidth() * tip.getHeight(), seen.width() * seen.height());
        // The horizontal middle of the 全屏 view must fall inside the tip's left-to-right span, and
        // the tip must end above that view's top.
        int middle = AppFlow.screenLeft(full) + full.getWidth() / 2;
        assertTrue(AppFlow.screenLeft(tip) < middle && middle < AppFlow.screenLeft(tip) + tip.getWidth()
                && AppFlow.screenBottom(tip) < AppFlow.screenTop(full));
        // The first tap puts the tip away, the next opens the chart full screen.
        Taps.tap(bubble);
        // The first tap only dismisses the bubble. The tap inside openFrom is the one that opens
        // the full-screen chart.
        assertFalse(bubble.isShowing());
        Activity big = MainActivityTest.openFrom(activity, R.id.layout_data, FundProfitChartBigActivity.class);
        ViewGroup legend = big.findViewById(R.id.ll_lengent);
        // Two legend entries, one for the fund and one for the chosen index, mean the full-screen
        // page has applied the chart-options reply.
        Backend.waitFor(() -> legend.getChildCount() == 2);
        String shown = AppFlow.screenText(big);
        // The title, then the three indices, the four intervals, and the two legend names, read
        // top to bottom.
        assertTrue(shown, shown.startsWith("收益走势\n沪深300\n中证500\n上证50\n成立以来\n近1月\n近3月\n近1年\nAlpha Growth\n沪深300\n"));
        // The indices in one row over the periods in one row.
        for (int id : new int[] {R.id.rg_params, R.id.rg_time}) {
            ViewGroup row = big.findViewById(id);
            // Every choice in the row is on screen, and none is clipped or wrapped out of view.
            assertEquals(row.getChildCount(), AppFlow.rowsShown(row));
            for (int i = 1; i < row.getChildCount(); i++) {
                // Each choice shares a vertical span with the first one, so the row does not wrap.
                assertOneLine(row.getChildAt(0), row.getChildAt(i));
            }
        }
        assertTrue(AppFlow.screenBottom(big.findViewById(R.id.rg_params)) <= AppFlow.screenTop(big.findViewById(R.id.rg_time)));
        // A finger on the chart shows each line's value in the legend, over the chart filling the rest.
        LineChartLayoutView chart = big.findViewById(R.id.fundDetailProfitChart);
        // Highlights x = 1 on data set 0, which is the second served date. At that x the fund is
        // at 2.5 and the index at 1.5, which the legend must then show.
        chart.highlightValues(new Highlight[] {new Highlight(1f, 2.5f, 0)});
        AppFlow.assertUsable(legend);
        assertEquals("Alpha Growth\n: 2.5%\n沪深300\n: 1.5%\n", AppFlow.shownText(legend));
        assertTrue(AppFlow.screenBottom(legend) <= AppFlow.screenTop(chart));
        // The chart fills more than half of the window, which is what "filling the rest" is
        // checked against.
        assertTrue(chart.getHeight() > big.getWindow().getDecorView().getHeight() / 2);
        MainActivityTest.tapShown(big.findViewById(R.id.iv_close));
        assertTrue(big.isFinishing());
    }

    @Test
    public void theFullScreenChartOfAFundWithoutTrendStillNamesItsLines() {
        // A fund too new for a trend: the full-screen chart shows its choices and its legend.
        backend.put(ApiUrls.FUND_PROFIT_CHART_INIT, "{\"status\":0,\"data\":{\"index_key\":1,\"index_title\":\"沪深300\","
                + "\"interval_key\":0,\"index_list\":[{\"key\":1,\"title\":\"沪深300\"}],\"interval_list\":["
                + "{\"key\":0,\"title\":\"成立以来\"},{\"key\":1,\"title\":\"近1月\"},{\"key\":3,\"title\":\"近3月\"},"
                + "{\"key\":12,\"title\":\"近1年\"}]}}");
        // Opens the full-screen chart directly with the extras the page passes. The timeinterval
        // of "0" matches the served interval_key 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundProfitChartBigActivity.class)
                .putExtra("fundId", "F1").putExtra("fundName", "Alpha Growth").putExtra("timeinterval", "0");
        Activity big = AppFlow.open(intent);
        ViewGroup legend = big.findViewById(R.id.ll_lengent);
        // The reply has no trend_dic, but the legend must still get its two names.
        Backend.waitFor(() -> legend.getChildCount() == 2);
        assertEquals("F1", backend.last(ApiUrls.FUND_PROFIT_CHART_INIT).param("fund_id"));
        String shown = AppFlow.screenText(big);
        // contains is used here rather than startsWith, because this page has a single index.
        assertTrue(shown, shown.contains("沪深300\n成立以来\n近1月\n近3月\n近1年\nAlpha Growth\n沪深300\n"));
    }

    @Test
    public void theShareBoardShowsItsTargetsAndCopiesTheLink() {
        backend.put(ApiUrls.FUND_DETAIL, DETAIL);
        // The share reply is needed only for the copy-link path. The board itself opens without a
        // request.
        backend.put(ApiUrls.SHARE_INFO, "{\"status\":0,\"data\":{\"share_title\":\"Alpha Growth\","
                + "\"share_content\":\"See it\",\"share_url\":\"http://127.0.0.1/s/F1\"}}");
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, routed(2001, "F1")).setup().get();
        Backend.waitFor(() -> text(activity, R.id.tv_fund_name).length() > 0);
        MainActivityTest.tapShown(activity.findViewById(R.id.iv_title_right_1));

        Dialog board = ShadowDialog.getLatestDialog();
        // The five share targets must all be visible and usable on the board.
        for (int id : new int[]{R.id.item_share_weixin, R.id.item_share_weixin_circle, R.id.item_share_qq,
                R.id.item_share_weibo, R.id.item_share_sms}) {
            AppFlow.assertUsable(board.findViewById(id));
        }
        // The quick-entry block is hidden on this board.
        assertEquals(View.GONE, board.findViewById(R.id.layout_share_quick_enter).getVisibility());
        // A bottom sheet without a title, closed by its cancel row.
        assertFalse(board.findViewById(R.id.cd_title_text).isShown());
        // The board's window is under half the page's height, which is how it is checked to be a
        // bottom sheet.
        assertTrue(board.getWindow().getDecorView().getHeight() < activity.getWindow().getDecorView().getHeight() / 2);
        MainActivityTest.tapShown(board.findViewById(R.id.cd_btn_negative));
        assertFalse(board.isShowing());
        // The cancel row closed the board, so it is opened again before the link row is tapped.
        MainActivityTest.tapShown(activity.findViewById(R.id.iv_title_right_1));
        MainActivityTest.tapShown(board.findViewById(R.id.item_share_link));
        // Copying the link first fetches the share info, with share_type "fund" and the fund id.
        Backend.waitFor(() -> backend.last(ApiUrls.SHARE_INFO) != null);
        assertEquals("fund", backend.last(ApiUrls.SHARE_INFO).param("share_type"));
        assertEquals("F1", backend.last(ApiUrls.SHARE_INFO).param("share_id"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set only after the share reply arrives, so the test waits for it instead of
        // reading the clipboard at once.
        Backend.waitFor(clipboard::hasPrimaryClip);
        assertEquals("http://127.0.0.1/s/F1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void addToOptionalSendsTheToggleAndShowsTheResult() {
        FundDetailActivity activity = openWithSections(backend);
        // The collect reply only has to be in place before the click, so it is put after the page
        // opens.
        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\"}");
        TextView optional = activity.findViewById(R.id.tvCollectionAttentionBtn);
        assertEquals("加自选", optional.getText().toString());

        optional.performClick();
        Backend.waitFor(() -> "已自选".contentEquals(optional.getText()));
        assertEquals("F1", backend.last(ApiUrls.COLLECT_URL).param("collect_id"));
        // The served collect_status is 0, and the toggle sends "1".
        assertEquals("1", backend.last(ApiUrls.COLLECT_URL).param("collect_status"));
        // The result hud shows the success string resource, which dialogText reads from the latest
        // dialog.
        assertEquals(activity.getString(R.string.add_optional_success), dialogText());
        assertHudReadable(ShadowDialog.getLatestDialog());
    }

    /** The action hud names its result in light words under its icon, both centred on its dark box. */
    static void assertHudReadable(Dialog hud) {
        // The hud's words are the view with id text. Its icon is taken as the first child of
        // layoutView.
        TextView words = hud.findViewById(R.id.text);
        View icon = ((android.view.ViewGroup) hud.findViewById(R.id.layoutView)).getChildAt(0);
        AppFlow.assertUsable(words);
        AppFlow.assertUsable(icon);
        // the hud draws no box of its own, so the words bring their dark box
        android.graphics.drawable.Drawable box = ((View) words.getParent()).getBackground();
        // A luminance below 0.3 counts as dark. Only a plain ColorDrawable passes this check.
        assertTrue("the hud words have no dark box", box instanceof android.graphics.drawable.ColorDrawable
                && android.graphics.Color.luminance(((android.graphics.drawable.ColorDrawable) box).getColor()) < 0.3f);
        // A text luminance above 0.6 counts as light, so there is a gap of at least 0.3 from the
        // box.
        assertTrue("the hud words are not light on their box", android.graphics.Color.luminance(words.getCurrentTextColor()) > 0.6f);
        int[] w = new int[2];
        int[] i = new int[2];
        words.getLocationOnScreen(w);
        icon.getLocationOnScreen(i);
        // The words start at or below the icon's bottom edge.
        assertTrue("words not under the icon", w[1] >= i[1] + icon.getHeight());
        float dp = words.getResources().getDisplayMetrics().density;
        // The two horizontal centres may differ by at most 4 dp. For example, at density 2 that
        // allows 8 px.
        assertTrue("icon not centred over the words",
                Math.abs((w[0] + words.getWidth() / 2) - (i[0] + icon.getWidth() / 2)) <= 4 * dp);
    }

    /**
     * The dialog shows a white card {@code card} with its title, then its text, then the buttons
     * in one row under them, each at least 40dp high with its word.
     */
    static void assertDialogCard(Dialog dialog, String title, String text, int... buttons) {
        // Runs pending main-looper work so the dialog is laid out before any positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        View card = dialog.findViewById(R.id.cd_dialog_instruct);
        assertTrue("the card has no white background", card.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) card.getBackground()).getColor() == android.graphics.Color.WHITE);
        TextView titleView = dialog.findViewById(R.id.tv_title);
        TextView content = dialog.findViewById(R.id.tv_content);
        AppFlow.assertUsable(titleView);
        AppFlow.assertUsable(content);
        assertEquals(title, titleView.getText().toString());
        // contains is used so the content may hold more than the checked phrase. The content is
        // passed as the message so a failure prints it.
        assertTrue(content.getText().toString(), content.getText().toString().contains(text));
        int[] t = new int[2];
        int[] c = new int[2];
        titleView.getLocationOnScreen(t);
        content.getLocationOnScreen(c);
        // The content's top must be at or below the title's bottom.
        assertTrue("the text is not under the title", c[1] >= t[1] + titleView.getHeight());
        float dp = card.getResources().getDisplayMetrics().density;
        // Null until the first button is seen. Each later button must have exactly the same top,
        // and with no ids passed the loop checks nothing.
        Integer rowTop = null;
        for (int id : buttons) {
            TextView button = dialog.findViewById(id);
            AppFlow.assertUsable(button);
            assertTrue(button.getText().length() > 0);
            // 40 dp is converted to pixels by the display density. For example, at density 3 the
            // minimum is 120 px.
            assertTrue(button.getText() + " is " + button.getHeight() + " px high", button.getHeight() >= 40 * dp);
            int[] b = new int[2];
            button.getLocationOnScreen(b);
            assertTrue(button.getText() + " is not under the text", b[1] >= c[1] + content.getHeight());
            if (rowTop != null) {
                assertEquals(button.getText() + " is not in the buttons' row", (int) rowTop, b[1]);
            }
            rowTop = b[1];
        }
    }

    @Test
    public void aFundAboveTheUsersRiskWarnsWithBothChoicesInOneRow() {
        // The user is stored as identity-checked with risk_status 2. The fund below is served with
        // risk_status 4, which is above it, so the page warns.
        UserState.saveAuthInfo(JsonManager.fromJson("{\"status_dic\":{\"identity_status\":1},"
                + "\"info_dic\":{\"check_status\":1,\"risk_status\":2}}", UserAuthBean.DataBean.class));
        backend.put(ApiUrls.FUND_DETAIL, DETAIL.replace("\"risk_status\":0", "\"risk_status\":4"));
        backend.put(ApiUrls.FUND_NAV_TREND, TREND);
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, routed(2001, "F1")).setup().get();
        // The latest dialog may be another one that has no btnRight. Waiting for btnRight makes
        // sure the warning itself is the one on screen.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnRight) != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertDialogCard(warning, "风险承受能力提示", "超出你的风险承受能力", R.id.btnLeft, R.id.btnRight);
        assertEquals("继续浏览", ((TextView) warning.findViewById(R.id.btnLeft)).getText().toString());
        assertEquals("重新评测", ((TextView) warning.findViewById(R.id.btnRight)).getText().toString());

        // The right choice leads to the risk assessment page.
        Taps.tap(warning.findViewById(R.id.btnRight));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RiskAssessmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void reserveSendsNameAndPhoneAndMarksTheButton() {
        FundDetailActivity activity = openWithSections(backend);
        // Put after the page opens, since only the submit tap requests it.
        backend.put(ApiUrls.subscribeApply, "{\"status\":0,\"msg\":\"预约成功\"}");
        TextView reserve = activity.findViewById(R.id.tv_subscribe_Btn);
        assertEquals("预约", reserve.getText().toString());

        MainActivityTest.tapShown(reserve);
        Dialog form = ShadowDialog.getLatestDialog();
        // The form (the same for currency and equity) shows its title, each field beside its
        // label with a hint, and 提交.
        String shown = shownTexts(form.getWindow().getDecorView());
        // Each word must end a shown text line. The label texts and the title are checked this
        // way.
        for (String word : new String[] {"预约", "姓名", "手机号", "提交"}) {
            assertTrue(word + " is not shown in:\n" + shown, shown.contains(word + "\n"));
        }
        EditText name = form.findViewById(R.id.et_name);
        EditText phone = form.findViewById(R.id.et_phonenumber);
        // Both fields are usable and carry a hint, which shownTexts would also list while they are
        // empty.
        for (EditText field : new EditText[] {name, phone}) {
            AppFlow.assertUsable(field);
            assertTrue(field.getHint().length() > 0);
        }
        name.setText("张三");
        phone.setText("13812345678");
        MainActivityTest.tapShown(form.findViewById(R.id.btn_submit));

        Backend.waitFor(() -> backend.last(ApiUrls.subscribeApply) != null && dialogText().equals("预约成功"));
        // The request carries the typed name and phone. Its title is the request_title from
        // DETAIL's request_dic.
        assertEquals("张三", backend.last(ApiUrls.subscribeApply).param("user_name"));
        assertEquals("13812345678", backend.last(ApiUrls.subscribeApply).param("phone"));
        assertEquals("Alpha Growth", backend.last(ApiUrls.subscribeApply).param("title"));
        idle(2500); // the result dialog closes after 2 s and then the button is marked
        assertEquals("已预约", reserve.getText().toString());
    }

    @Test
    public void compareOpensTheComparePageWithTheFund() {
        FundDetailActivity activity = openWithSections(backend);
        // Compare opens the compare page with the fund's id and short name as extras.
        activity.findViewById(R.id.tv_compare).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FundCompareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("F1", intent.getStringExtra("fundId"));
        assertEquals("Alpha Growth", intent.getStringExtra("fundName"));
    }

    @Test
    public void theElementRowOpensTheFundElementsPage() {
        FundDetailActivity activity = openWithSections(backend);
        View elementRow = activity.findViewById(R.id.ll_element);
        // The element row shows because DETAIL has is_element true.
        assertEquals(View.VISIBLE, elementRow.getVisibility());
        Taps.tap(elementRow.findViewById(R.id.content)); // the row's inflated content
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FundAllElementActivity.class.getName(), intent.getComponent().getClassName());

        // The element reply is put after the intent is taken and before the elements page is
        // built, which sends the request.
        backend.put(ApiUrls.FUND_ELEMENT, "{\"status\":0,\"data\":{\"fund_id\":\"F1\",\"fund_name\":\"Alpha Growth Fund No.1\","
                + "\"register_number\":\"SX1234\",\"create_date\":\"2019-05-06\",\"administrant\":\"Some Admin\","
                + "\"custodian\":\"Some Bank\",\"initial_scale\":\"1亿\",\"investment_adviser\":\"Alpha Capital\","
                + "\"duration\":\"5年\",\"performance_fee\":\"20%\",\"management_fee\":\"1.5%\","
                + "\"investment_strategy\":\"股票策略\",\"fund_type\":\"私募证券\",\"child_strategy\":\"股票多头\","
                + "\"classify\":\"契约型\",\"umbrella\":\"否\",\"parent_fund_dic\":{\"fund_id\":\"F0\","
                + "\"fund_name\":\"Alpha Mother\",\"fund_status\":\"1\"}}}");
        FundAllElementActivity elements = Robolectric.buildActivity(FundAllElementActivity.class, intent).setup().get();
        // Each element row is an included layout whose tv_item_value holds the value. Register
        // number is the one waited on.
        TextView register = elements.findViewById(R.id.tv_register_number).findViewById(R.id.tv_item_value);
        Backend.waitFor(() -> register.length() > 0);
        assertEquals("F1", backend.last(ApiUrls.FUND_ELEMENT).param("fund_id"));
        // Each element shows its name beside its value.
        String[][] rows = {{"基金名称", "Alpha Growth Fund No.1"}, {"母基金", "Alpha Mother"}, {"登记编号", "SX1234"},
                {"成立日期", "2019-05-06"}, {"基金类型", "私募证券"}, {"投资策略", "股票策略"}, {"子策略", "股票多头"},
                {"基金分类", "契约型"}, {"伞形结构", "否"}, {"初始规模", "1亿"}, {"存续期限", "5年"},
                {"投资顾问", "Alpha Capital"}, {"基金托管人", "Some Bank"}, {"行政管理人", "Some Admin"},
                {"管理费", "1.5%"}, {"业绩报酬", "20%"}};
        String shown = AppFlow.screenText(elements);
        // The parent of layout_data is the view that scrolls, so rows are scrolled into view
        // through it.
        View page = (View) elements.findViewById(R.id.layout_data).getParent();
        for (String[] row : rows) {
            // The name and its value must be consecutive shown lines.
            assertTrue(row[0] + " is not shown with its value in:\n" + shown, shown.contains(row[0] + "\n" + row[1] + "\n"));
        }
        for (int id : new int[] {R.id.tv_fund_name, R.id.tv_mother_fund, R.id.tv_register_number, R.id.tv_create_date,
                R.id.tv_fund_type, R.id.tv_investment_strategy, R.id.tv_child_strategy, R.id.tv_classify, R.id.tv_umbrella,
                R.id.tv_initial_scale, R.id.tv_duration, R.id.tv_investment_adviser, R.id.tv_custodian,
                R.id.tv_administrant, R.id.tv_administrant_fee, R.id.tv_performance_reward}) {
            View row = elements.findViewById(id);
            // Each row is scrolled to the top first, because assertUsable needs the view on
            // screen.
            page.scrollTo(0, top(row, page));
            AppFlow.assertUsable(row.findViewById(R.id.tv_item_name));
            assertOneLine(row.findViewById(R.id.tv_item_name), row.findViewById(R.id.tv_item_value));
        }
        MainActivityTest.tapShown(elements.findViewById(R.id.tv_i_know));
        assertTrue(elements.isFinishing());
    }

    @Test
    public void theBuyNoticeRowShowsEachTermBesideItsName() {
        backend.put(ApiUrls.FUND_DETAIL, FULL);
        FundDetailActivity activity = openServed();
        // The buy-notice row shows because FULL sets rule_list. Tapping its content starts the
        // terms page.
        Taps.tap(activity.findViewById(R.id.ll_buy_notice).findViewById(R.id.content));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfferToBuyActivity.class.getName(), intent.getComponent().getClassName());

        // Put before the terms page is built, because that page requests it when it starts.
        backend.put(ApiUrls.OFFER_TO_BUY_URL, "{\"status\":0,\"data\":{\"fund_id\":\"F1\",\"buy_point\":\"100万\","
                + "\"add_point\":\"10万\",\"open_date\":\"每月15日\",\"close_date\":\"6个月\",\"buy_fee_rate\":\"1%\","
                + "\"ransom_fee_rate\":\"0.5%\",\"ransom_fee_rate_note\":\"持有满1年免收\",\"warn_point\":\"0.9\",\"cut_point\":\"0.8\"}}");
        OfferToBuyActivity terms = Robolectric.buildActivity(OfferToBuyActivity.class, intent).setup().get();
        TextView cut = terms.findViewById(R.id.tv_cut_point).findViewById(R.id.tv_item_value);
        Backend.waitFor(() -> cut.length() > 0);
        String shown = AppFlow.screenText(terms);
        String[][] rows = {{"起购金额", "100万"}, {"追加金额", "10万"}, {"开放日", "每月15日"}, {"封闭期", "6个月"},
                {"认购费率", "1%"}, {"赎回费率", "0.5%\n持有满1年免收"}, {"预警线", "0.9"}, {"止损线", "0.8"}};
        for (String[] row : rows) {
            assertTrue(row[0] + " is not shown with its value in:\n" + shown, shown.contains(row[0] + "\n" + row[1] + "\n"));
        }
        View row = terms.findViewById(R.id.tv_cut_point);
        assertOneLine(row.findViewById(R.id.tv_item_name), row.findViewById(R.id.tv_item_value));
        MainActivityTest.tapShown(terms.findViewById(R.id.tv_i_know));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void theRiskRowShowsEachRatioUnderItsName() {
        backend.put(ApiUrls.FUND_DETAIL, FULL);
        FundDetailActivity activity = openServed();
        // Three periods and a drawdown series, put before the risk page opens.
        backend.put(ApiUrls.RISK_PARAMS_URL, "{\"status\":0,\"data\":{\"risk_data_list\":["
                + "{\"date\":\"近1年\",\"sharp\":\"1.20\",\"sortino\":\"1.50\",\"stddev\":\"12.30\"},"
                + "{\"date\":\"近2年\",\"sharp\":\"0.90\",\"sortino\":\"1.10\",\"stddev\":\"14.10\"},"
                + "{\"date\":\"近3年\",\"sharp\":\"0.70\",\"sortino\":\"0.80\",\"stddev\":\"15.20\"}],"
                + "\"drawdown_dic\":{\"max_drawdown\":\"0\",\"min_drawdown\":\"-8.5\",\"end_date\":\"2020-09-30\","
                + "\"date_arr\":[\"2020-07-31\",\"2020-08-31\",\"2020-09-30\"],\"drawdown_arr\":[0,-8.5,-3.2]}}}");
        Activity risk = MainActivityTest.openFrom(activity, R.id.ll_riskParams_DynamicBack, RiskParamsAndDynamicBackActivity.class);
        android.widget.ListView rows = risk.findViewById(R.id.lv_fund_risk_params);
        // Three adapter rows, one for each served period.
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertEquals("F1", backend.last(ApiUrls.RISK_PARAMS_URL).param("fund_id"));
        // Each period's row shows its ratios side by side, each value over its name.
        assertEquals(3, AppFlow.rowsShown(rows));
        String shown = AppFlow.screenText(risk);
        // The stddev is served as "12.30" and shown with a "%" added. Each value comes before its
        // name.
        assertTrue(shown, shown.contains("近1年\n日期\n1.20\n夏普比率\n1.50\n索提诺比率\n12.30%\n年化波动率\n"));
        View row = rows.getChildAt(2);
        // In the third row, the period and its volatility share a line.
        assertOneLine(row.findViewById(R.id.tv_rist_time), row.findViewById(R.id.tv_risk_year_ratio));
        // The heads over the rows name the ratios; a tap on one explains it.
        assertTrue(shown, shown.contains("日期\n夏普比率\n索提诺比率\n年化波动率\n近1年"));
        View head = risk.findViewById(R.id.ll_fund_risk_strb);
        MainActivityTest.tapShown(head);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The explanation dialog is closed before the drawdown chart is opened.
        ShadowDialog.getLatestDialog().dismiss();
        // The drawdown chart opens full screen: its title and legend over the chart filling the screen, its end date.
        Activity big = MainActivityTest.openFrom(risk, R.id.fl_chart, FundDynamicBackChartBigActivity.class);
        String bigText = AppFlow.screenText(big);
        // The title and the legend head the full-screen drawdown page.
        assertTrue(bigText, bigText.startsWith("动态回撤\n历史最大回撤\n"));
        // The end_date from drawdown_dic is shown.
        assertTrue(bigText, bigText.contains("2020-09-30"));
        View chart = big.findViewById(R.id.fundDetailDynamicBackChart);
        assertTrue(chart.getHeight() > big.getWindow().getDecorView().getHeight() / 2);
        MainActivityTest.tapShown(big.findViewById(R.id.iv_close));
        assertTrue(big.isFinishing());
    }

    @Test
    public void everySectionShowsItsRowsAndControls() {
        backend.put(ApiUrls.FUND_DETAIL, FULL);
        backend.put(ApiUrls.FUND_NAV_TREND, TREND);
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, routed(2001, "F1")).setup().get();
        Backend.waitFor(() -> chartData(activity) != null);
        idle(100);
        View page = activity.findViewById(R.id.my_scroll);
        // Latest nav and last-year profit sit side by side in the head.
        assertOneLine(activity.findViewById(R.id.tv_new_income), activity.findViewById(R.id.tv_year_profit));
        // Each section is scrolled to the top and then checked as usable. These sections show
        // because FULL adds managers, rank, roadshow, child funds and income.
        for (int id : new int[] {R.id.tv_go_company, R.id.split_button_layout, R.id.vp_profit_chart, R.id.mag_income_netWorth,
                R.id.child_item_title_layout, R.id.ll_rank, R.id.ll_roadShow, R.id.ll_company, R.id.trade_item_layout}) {
            View v = activity.findViewById(id);
            page.scrollTo(0, top(v, page));
            AppFlow.assertUsable(v);
        }
        for (int id : new int[] {R.id.lv_fund_income, R.id.lv_children_fund, R.id.manager_list, R.id.measure_list_trade}) {
            android.widget.ListView rows = activity.findViewById(id);
            page.scrollTo(0, top(rows, page));
            // Every adapter row is on screen, so no list is cut short by a fixed height.
            assertEquals(rows.getAdapter().getCount(), AppFlow.rowsShown(rows));
        }
        // Rows lay their values side by side.
        View manager = ((android.view.ViewGroup) activity.findViewById(R.id.manager_list)).getChildAt(0);
        assertOneLine(manager.findViewById(R.id.tv_manager_name), manager.findViewById(R.id.tv_total_profit));
        View child = ((android.view.ViewGroup) activity.findViewById(R.id.lv_children_fund)).getChildAt(0);
        assertOneLine(child.findViewById(R.id.tv_fund_name), child.findViewById(R.id.tv_year_profit));
        // The child-fund section's head, column names and first row, in order.
        assertTrue(AppFlow.screenText(activity).contains("子基金\n查看更多\n基金名称\n成立以来收益\n近一年收益\nAlpha Child A\n"));
        View company = activity.findViewById(R.id.ll_company);
        assertOneLine(company.findViewById(R.id.tv_left), company.findViewById(R.id.tv_right));
    }

    static void assertOneLine(View a, View b) {
        int[] p = new int[2];
        int[] q = new int[2];
        a.getLocationOnScreen(p);
        b.getLocationOnScreen(q);
        // The two vertical spans must overlap, with strict bounds. For example, a at top 100 and
        // height 40 with b at top 120 and height 30 gives 100 < 150 and 120 < 140, so they pass.
        // Spans that only touch do not pass.
        assertTrue("not on one line", p[1] < q[1] + b.getHeight() && q[1] < p[1] + a.getHeight());
    }

    /** The view's top in the scrolled page. */
    static int top(View v, View page) {
        int top = 0;
        // Adds each view's top up to, but not including, page. page must be an ancestor of v, or
        // the walk would run past the view tree's root. For example, a row at top 30 in a block at
        // top 200 gives 230.
        for (View p = v; p != page; p = (View) p.getParent()) {
            top += p.getTop();
        }
        return top;
    }

    @Test
    public void anEmptyFundShowsTheNoDataText() {
        // is_empty true makes the page show its no-data view.
        backend.put(ApiUrls.FUND_DETAIL, "{\"status\":0,\"data\":{\"is_empty\":true,\"url\":\"\"}}");
        // Route state 2 with id F3 supplies the extras, and FundDetailActivity is built from them
        // directly.
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, routed(2, "F3")).setup().get();
        Backend.waitFor(() -> activity.mLayoutNoDataView.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.fund_hint_nodata), hint(activity.mLayoutNoDataView));
        // With no fund shown, the share button in the title bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_title_right_1).getVisibility());
    }

    @Test
    public void withoutAFundIdThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundDetailActivity.class);
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, intent).setup().get();
        // With no extras there is no fund id, and the page finishes during setup.
        assertTrue(activity.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The hint of a no-data state view (the page and each section have their own). */
    static String hint(View noDataView) {
        return ((TextView) noDataView.findViewById(R.id.layout_no_data_layout_hint_msg)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog, window or text view, so waitFor predicates calling
        // equals on the result never throw.
        if (d == null || d.getWindow() == null) {
            return "";
        }
        TextView t = d.getWindow().getDecorView().findViewById(R.id.text);
        return t == null ? "" : t.getText().toString();
    }

    /** The texts shown under the view, one a line (hints of empty fields included). */
    static String shownTexts(View v) {
        StringBuilder out = new StringBuilder();
        // isShown is false if the view or any ancestor is hidden, so hidden subtrees add nothing.
        if (v.isShown() && v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field contributes its hint instead, so labels and hints of a fresh form
            // both appear.
            CharSequence text = t.length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (v.isShown() && v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children are appended depth first, in child order, which gives the top-to-bottom
                // reading the contains checks rely on.
                out.append(shownTexts(g.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Data of the first chart on screen that has any. */
    static LineData chartData(Activity activity) {
        List<View> charts = new ArrayList<>();
        // Gathers every LineChartLayoutView in the window, depth first.
        collect(activity.getWindow().getDecorView(), charts);
        for (View v : charts) {
            LineData d = ((LineChartLayoutView) v).getData();
            // A chart with no data sets is skipped. null is returned when none has data, which
            // keeps waitFor polling.
            if (d != null && d.getDataSetCount() > 0) {
                return d;
            }
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        // A chart is added and then its children are also searched, so nested charts are found
        // too.
        if (v instanceof LineChartLayoutView) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static List<Float> points(float... ys) {
        List<Float> l = new ArrayList<>();
        for (float y : ys) {
            // Boxes each float so the list can be compared with equals against ys.
            l.add(y);
        }
        return l;
    }

    static List<Float> ys(ILineDataSet set) {
        List<Float> l = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Only y values are kept, in entry order. For example, TREND's fund set gives 0, 2.5
            // and 4.
            l.add(e.getY());
        }
        return l;
    }

    @Test
    public void aReservationTheServerDoesNotTakeLeavesTheButtonUnreserved() {
        FundDetailActivity activity = openWithSections(backend);
        TextView reserve = activity.findViewById(R.id.tv_subscribe_Btn);
        assertEquals("预约", reserve.getText().toString());

        // The reservation request finds no service (nothing is served for it).
        MainActivityTest.tapShown(reserve);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phonenumber)).setText("13812345678");
        MainActivityTest.tapShown(form.findViewById(R.id.btn_submit));
        // No reply is put for subscribeApply, yet the request is still recorded. A toast stands
        // for the page's handling of the failed request.
        Backend.waitFor(() -> backend.last(ApiUrls.subscribeApply) != null && LoginTest.toastText() != null);
        assertEquals("Alpha Growth", backend.last(ApiUrls.subscribeApply).param("title"));
        // The button keeps its unreserved text after the failure.
        assertEquals("预约", reserve.getText().toString());
    }
}
