/*
 * Robolectric tests drive the money-market fund detail page against the stub backend held by the
 * Backend rule. Each test puts JSON replies for API URLs, opens the page from a routed or direct
 * intent, and waits until a reply is rendered. It then checks the text, layout and screens a user
 * reaches by tapping. Each test puts its replies before the step that sends the request, such as
 * building the activity, a tap or a refresh. The static helpers here find a shown text view by its
 * text, check that one view sits under another, and find a showing dialog by its negative button.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.github.mikephil.charting.data.LineData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The money-market fund page, opened by route state 2002.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyFundDetailActivityTest {

    /**
     * Rule-managed stub backend: put registers the reply for an API URL, and last(url) returns the
     * most recent request sent to it, with its params and interface type.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Successful info reply with collect_status 1 (the tests expect 已自选) and request_status 0 (the
     * reserve button reads 预约); its income date 2020-09-13 is shown as 09-13.
     */
    static final String INFO = "{\"status\":0,\"data\":{\"information_dic\":{\"fund_id\":\"M1\","
            + "\"title\":\"Cash Plus\",\"name\":\"Cash Plus Money Fund\",\"code\":\"000001\","
            + "\"seven_days_income_rate\":\"2.3456\",\"ten_thousand_income\":\"0.6543\","
            + "\"ten_thousand_income_date\":\"2020-09-13\",\"purchase_amount_str\":\"100\"},"
            + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"M1\",\"collect_status\":1,\"collect_type\":3},"
            + "\"request_dic\":{\"request_status\":0,\"request_title\":\"Cash Plus\"}}}}";

    /** Scrolls the page to the view and checks a user can see and tap it there. */
    static void assertUsableOnPage(View view) {
        // The rectangle is in the view's own coordinates and covers the whole view; immediate=true
        // asks the scrolling ancestors to bring it on screen without animating, so the check below
        // does not fail for a view below the fold.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppFlow.assertUsable(view);
    }

    @Test
    public void showsTheServedFund() {
        // The first reply is refused: the page says why, and a tap on its error state loads again.
        backend.put(ApiUrls.fundInfo, "{\"status\":1,\"msg\":\"基金资料维护中\"}");
        // Route state 2002 must resolve to this activity, which the next line asserts before the
        // intent is used.
        Intent intent = FundDetailActivityTest.routed(2002, "M1");
        assertEquals(CurrencyFundDetailActivity.class.getName(), intent.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, which sends the first info
        // request and gets the refused status 1 reply.
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class, intent).setup().get();
        // A refused reply's msg is shown as a toast.
        Backend.waitFor(() -> "基金资料维护中".equals(LoginTest.toastText()));
        // After the refusal, the error state must be visible and tappable, since it is the only
        // way to reload here.
        AppFlow.assertUsable(activity.llNoDate);
        // The reply is swapped before the tap, so the reload gets the full information.
        backend.put(ApiUrls.fundInfo, INFO);
        Taps.tap(activity.llNoDate);
        TextView name = activity.findViewById(R.id.tv_fund_name);
        // The name stays empty until the reply is rendered, so waiting on its length keeps the
        // asserts from running too early.
        Backend.waitFor(() -> name.length() > 0);
        // The reload still sends the routed fund id.
        assertEquals("M1", backend.last(ApiUrls.fundInfo).param("fund_id"));
        assertEquals("Cash Plus", name.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_year_profit)).getText().toString().contains("2.3456"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_total_profit)).getText().toString().contains("0.6543"));
        // The income date 2020-09-13 is cut to its month and day in the title, giving 09-13.
        assertEquals("万份收益（09-13）", ((TextView) activity.findViewById(R.id.tv_tens_of_thousands_profit_title)).getText().toString());
        assertEquals("已自选", ((TextView) activity.findViewById(R.id.tv_add_optional)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        // The rows name what they show, the bottom bar's actions say what they do.
        String screen = AppFlow.screenText(activity);
        // In the screen text every shown string is followed by a newline, so this checks that each
        // label directly precedes its value.
        assertTrue(screen, screen.contains("基金名称\nCash Plus Money Fund\n基金代码\n000001\n"));
        assertTrue(screen, screen.contains("已自选\n电话咨询\n"));

        // Its history row opens the income history, which shows the served days as rows.
        backend.put(ApiUrls.fundInfo, "income_list", "{\"status\":0,\"data\":{\"list\":["
                + "{\"income_date\":\"2020-09-13\",\"seven_days_income_rate\":\"2.34\",\"ten_thousand_income\":\"0.65\"},"
                + "{\"income_date\":\"2020-09-12\",\"seven_days_income_rate\":\"2.31\",\"ten_thousand_income\":\"0.61\"},"
                + "{\"income_date\":\"2020-09-11\",\"seven_days_income_rate\":\"2.29\",\"ten_thousand_income\":\"0.60\"}]}}");
        // The history reply is put before the tap because the history screen requests its list
        // when it opens.
        assertUsableOnPage(activity.findViewById(R.id.ll_history_income));
        Taps.tap(activity.findViewById(R.id.ll_history_income));
        // follow returns the activity that the page started.
        Activity history = AppFlow.follow(activity);
        RecyclerView days = history.findViewById(R.id.recycler_view);
        // The adapter fills asynchronously; three items means every served day has arrived.
        Backend.waitFor(() -> days.getAdapter().getItemCount() == 3);
        // The history request carries the same fund id as the page.
        assertEquals("M1", backend.last(ApiUrls.fundInfo).param("fund_id"));
        // Rows actually shown must match the served count, not just the adapter's count.
        assertEquals(3, AppFlow.rowsShown(days));
        // Each day is one row under the heads naming its three values.
        String list = AppFlow.screenText(history);
        // The three column heads precede the rows, and the newest day comes first.
        assertTrue(list, list.contains("日期\n七日年化收益率\n万份收益\n2020-09-13\n2.34\n0.65\n2020-09-12\n"));
        // First row, holding 2020-09-13.
        View day = days.getChildAt(0);
        String[] heads = {"日期", "七日年化收益率", "万份收益"};
        int[] values = {R.id.tv_date, R.id.tv_year_profit, R.id.tv_tens_of_thousands_profit};
        // For each column i, the head text is found anywhere in the window, and the first row's
        // value must share a line with the date and sit under that head.
        for (int i = 0; i < values.length; i++) {
            View head = shownText(history.getWindow().getDecorView(), heads[i]);
            View value = day.findViewById(values[i]);
            FundDetailActivityTest.assertOneLine(day.findViewById(R.id.tv_date), value);
            assertUnder(head, value);
        }
    }

    /** The shown text view saying exactly {@code text} under {@code root}, or a failure. */
    static TextView shownText(View root, String text) {
        // A match needs a shown view whose whole text equals text.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Hidden groups are not searched, so a head that only sits in a hidden subtree fails.
        if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                try {
                    // A child with no match throws, and that throw is caught so the search moves
                    // to the next child; the first match in depth-first order wins.
                    return shownText(((ViewGroup) root).getChildAt(i), text);
                } catch (AssertionError notHere) {
                    // look on
                }
            }
        }
        // Reached for a hidden root, a non-matching leaf, or a group with no match; the recursion
        // above relies on this throw to mean "not here".
        throw new AssertionError("no shown " + text);
    }

    /** Fails unless {@code value} sits below {@code head}, in the same column. */
    static void assertUnder(View head, View value) {
        // getLocationOnScreen fills x at index 0 and y at index 1.
        int[] h = new int[2];
        int[] v = new int[2];
        head.getLocationOnScreen(h);
        value.getLocationOnScreen(v);
        // The value's top must be at or below the head's bottom; for example, a head at y 100 with
        // height 40 needs the value at y 140 or more.
        assertTrue("not below its head", v[1] >= h[1] + head.getHeight());
        // The horizontal spans must overlap: a head at x 0 to 120 and a value at x 100 to 180
        // pass, since 100 < 120 and 0 < 180.
        assertTrue("not in its head's column", v[0] < h[0] + head.getWidth() && h[0] < v[0] + value.getWidth());
    }

    /**
     * The full reply adds the rows hidden until 查看更多 is tapped, six rates in rate_dic, and two
     * trading rules with links in quiz_dic.
     */
    static final String FULL = "{\"status\":0,\"data\":{\"information_dic\":{\"fund_id\":\"M1\","
            + "\"title\":\"Cash Plus\",\"name\":\"Cash Plus Money Fund\",\"code\":\"000001\",\"fund_type\":\"货币型\","
            + "\"create_date\":\"2015-01-05\",\"initial_scale\":\"120亿\",\"manager_name\":\"华夏基金\","
            + "\"administarnt\":\"招商证券\",\"custodian\":\"工商银行\",\"investment_scope\":\"现金、银行存款\","
            + "\"investment_strategy\":\"稳健配置短期资产\",\"dividend_rule\":\"每日分配收益\","
            + "\"rate_dic\":{\"managementfee_trust\":\"0.33%\",\"managementfee_bank\":\"0.10%\",\"sale_service_fee\":\"0.25%\","
            + "\"subscription_fee\":\"0.01%\",\"apply_fee\":\"0.02%\",\"redemption_fee\":\"0.03%\"},"
            + "\"seven_days_income_rate\":\"2.3456\",\"ten_thousand_income\":\"0.6543\",\"ten_thousand_income_date\":\"2020-09-13\"},"
            + "\"quiz_dic\":{\"more_link\":\"https://rules.test/all\",\"rule_list\":[{\"title\":\"申购规则\",\"link_url\":\"https://rules.test/a\"},"
            + "{\"title\":\"赎回规则\",\"link_url\":\"https://rules.test/b\"}]},"
            + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"M1\",\"collect_status\":1,\"collect_type\":3},"
            + "\"request_dic\":{\"request_status\":0,\"request_title\":\"Cash Plus\"}}}}";

    @Test
    public void seeMoreUnfoldsTheFundsOtherRows() {
        // The reply is put before the build, because setup sends the info request.
        backend.put(ApiUrls.fundInfo, FULL);
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class,
                FundDetailActivityTest.routed(2002, "M1")).setup().get();
        TextView name = activity.findViewById(R.id.tv_fund_name);
        Backend.waitFor(() -> name.length() > 0);
        // The first rows show; the others wait under 查看更多.
        String screen = AppFlow.screenText(activity);
        // Only the first four rows show before the 查看更多 button.
        assertTrue(screen, screen.contains("基金名称\nCash Plus Money Fund\n基金代码\n000001\n基金类型\n货币型\n成立日期\n2015-01-05\n查看更多\n"));
        // The labels of the folded rows must not be on screen yet.
        assertFalse(screen, screen.contains("基金规模") || screen.contains("行政管理人") || screen.contains("投资策略"));
        View more = activity.findViewById(R.id.btn_more_element);
        assertUsableOnPage(more);
        Taps.tap(more);
        screen = AppFlow.screenText(activity);
        // After the tap, the folded rows follow 成立日期 in this order; rows with long text show only
        // their label here.
        assertTrue(screen, screen.contains("成立日期\n2015-01-05\n基金规模\n120亿\n基金管理人\n华夏基金\n行政管理人\n招商证券\n"
                + "基金托管人\n工商银行\n投资策略\n分红政策\n投资范围\n费率说明\n"));
        // The button hides itself once it has unfolded the rows.
        assertEquals(View.GONE, more.getVisibility());
        // The trading rules follow under their heading, whose 查看更多 opens them all.
        assertTrue(screen, screen.contains("费率说明\n交易规则\n查看更多\n申购规则\n赎回规则\n"));
        View rules = activity.findViewById(R.id.trade_item_layout);
        assertUsableOnPage(rules);

        // 投资策略 opens its text under its name; 费率说明 names each rate.
        View strategy = activity.findViewById(R.id.ll_investment_strategy);
        assertUsableOnPage(strategy);
        // The tap goes to the row's content child, which opens an explanation screen.
        Taps.tap(strategy.findViewById(R.id.content));
        Activity explain = AppFlow.follow(activity);
        // The explanation screen shows exactly its title, the served strategy text and its close
        // button.
        assertEquals("投资策略\n稳健配置短期资产\n我知道了\n", AppFlow.screenText(explain));
        AppFlow.assertUsable(explain.findViewById(R.id.tv_i_know));
        View rates = activity.findViewById(R.id.ll_rate_exlain);
        assertUsableOnPage(rates);
        Taps.tap(rates.findViewById(R.id.content));
        Activity fees = AppFlow.follow(activity);
        // Each rate_dic field comes under its own label, in this order: managementfee_trust,
        // managementfee_bank, sale_service_fee, subscription_fee, apply_fee, redemption_fee.
        assertEquals("费率说明\n管理费\n0.33%\n托管费\n0.10%\n销售服务费\n0.25%\n最高认购费率\n0.01%\n"
                + "最高申购费率\n0.02%\n最高赎回费率\n0.03%\n我知道了\n", AppFlow.screenText(fees));
        AppFlow.assertUsable(fees.findViewById(R.id.tv_i_know));
    }

    /** Opens fund M1's page and waits until its chart section has the served series. */
    private static CurrencyFundDetailActivity openWithChart() {
        // A direct intent that skips routing: the fund id goes in the key_intent_jump_data extra,
        // and the tests that use it later find M1 in the chart request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrencyFundDetailActivity.class)
                .putExtra("key_intent_jump_data", "M1");
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_fund_name);
        Backend.waitFor(() -> name.length() > 0);
        // The page hands the fund to its chart section 300 ms after the information arrives.
        FundDetailActivityTest.idle(300);
        // The chart data stays null until the series reply is drawn.
        Backend.waitFor(() -> FundDetailActivityTest.chartData(activity) != null);
        return activity;
    }

    @Test
    public void theTenThousandIncomeChartGetsTheServedSeries() {
        backend.put(ApiUrls.fundInfo, INFO);
        // There is no seven-day series and one ten-thousand income period, 近七日, with three points
        // in date order.
        backend.put(ApiUrls.FUND_URL, "{\"status\":0,\"data\":{\"seven_days_list\":[],\"ten_thousand_list\":["
                + "{\"tag_title\":\"近七日\",\"max_income\":\"0.70\",\"min_income\":\"0.60\",\"income_list\":["
                + "{\"publish_date\":\"09-11\",\"publish_income\":\"0.61\"},"
                + "{\"publish_date\":\"09-12\",\"publish_income\":\"0.65\"},"
                + "{\"publish_date\":\"09-13\",\"publish_income\":\"0.70\"}]}]}}");
        CurrencyFundDetailActivity activity = openWithChart();
        // The chart request is sent to FUND_URL with interface type income.
        assertEquals("income", backend.last(ApiUrls.FUND_URL).interfaceType());
        assertEquals("M1", backend.last(ApiUrls.FUND_URL).param("fund_id"));
        LineData data = FundDetailActivityTest.chartData(activity);
        // One period served gives one data set.
        assertEquals(1, data.getDataSetCount());
        // The y values keep the served order: 0.61, 0.65, 0.70.
        assertEquals(FundDetailActivityTest.points(0.61f, 0.65f, 0.70f), FundDetailActivityTest.ys(data.getDataSetByIndex(0)));
        // The data set is labelled with the fund title from the info reply, not with the period.
        assertEquals("Cash Plus", data.getDataSetByIndex(0).getLabel());
        // The chart pages show, and a tap on them opens the big chart.
        View section = activity.findViewById(R.id.fragment_currency_tens_of_thousands_profit);
        assertUsableOnPage(section.findViewById(R.id.vp));
        AppFlow.assertUsable(section.findViewById(R.id.llvp));
        // Tapping the frame around the chart pages opens the big chart screen.
        Taps.tap(section.findViewById(R.id.llvp));
        Activity big = AppFlow.follow(activity);
        assertEquals(CurrencyFundProfitBigChartActivity.class, big.getClass());
        // The big chart: its title and close on top, the periods in one row, the legend, the chart below them.
        TextView title = big.findViewById(R.id.tv_fund_title);
        assertEquals("万份收益", title.getText().toString());
        AppFlow.assertUsable(title);
        AppFlow.assertUsable(big.findViewById(R.id.iv_close));
        ViewGroup periods = big.findViewById(R.id.rg_time);
        // There are four period buttons, even though only one period was served.
        assertEquals(4, periods.getChildCount());
        AppFlow.assertUsable(periods);
        // 16 dp in pixels: 16 at density 1, or 32 at density 2.
        float min = 16 * big.getResources().getDisplayMetrics().density;
        Rect onScreen = new Rect();
        for (int i = 0; i < periods.getChildCount(); i++) {
            // The buttons' ids are their indexes (not resources), so their size is checked here.
            View period = periods.getChildAt(i);
            // getGlobalVisibleRect returns false when the button is wholly clipped, and otherwise
            // fills onScreen with its visible part.
            assertTrue(i + " hidden", period.isShown() && period.getGlobalVisibleRect(onScreen));
            // A visible width equal to the full width means the button is not cut at either side.
            assertTrue(i + " at " + onScreen, onScreen.width() >= min && onScreen.height() >= min
                    && onScreen.width() == period.getWidth());
            // Every button must sit on the same line as the first one.
            FundDetailActivityTest.assertOneLine(periods.getChildAt(0), period);
        }
        View legend = big.findViewById(R.id.ll_lengent);
        AppFlow.assertUsable(legend);
        // The legend must show the fund title; shownText throws if it does not.
        shownText(legend, "Cash Plus");
        View chart = big.findViewById(R.id.fundDetailProfitChart);
        AppFlow.assertUsable(chart);
        assertUnder(legend, chart);
        // The chart must take more than half the window; with an 800 px window it needs more than
        // 400 px.
        assertTrue("chart " + chart.getHeight() + " px", chart.getHeight() > big.getWindow().getDecorView().getHeight() / 2);
        // A period the fund has no series for says so where the chart was; the served one draws it again.
        Taps.tap(periods.getChildAt(1));
        AppFlow.assertUsable(big.findViewById(R.id.layout_no_data));
        // Back on the served period, the chart is usable again.
        Taps.tap(periods.getChildAt(0));
        AppFlow.assertUsable(chart);
    }

    @Test
    public void theLastYearPeriodShowsItsServedSeries() {
        backend.put(ApiUrls.fundInfo, INFO);
        String lastYear = "[{\"tag_title\":\"最近一年\",\"max_income\":\"0.70\",\"min_income\":\"0.50\",\"income_list\":["
                + "{\"publish_date\":\"2019-09-13\",\"publish_income\":\"0.52\"},"
                + "{\"publish_date\":\"2020-09-13\",\"publish_income\":\"0.70\"}]}]";
        // The same single 最近一年 period is served for both series, so the list each section reads
        // has it.
        backend.put(ApiUrls.FUND_URL, "{\"status\":0,\"data\":{\"seven_days_list\":" + lastYear
                + ",\"ten_thousand_list\":" + lastYear + "}}");
        CurrencyFundDetailActivity activity = openWithChart();

        // shownView resolves the id to the shown instance, so the lookup does not land on a hidden
        // copy.
        ViewGroup periods = AppFlow.shownView(activity, R.id.split_button_layout).findViewById(R.id.rg);
        // The fourth period button, at index 3.
        TextView choice = (TextView) periods.getChildAt(3);
        assertEquals("最近一年", choice.getText().toString());
        Taps.tap(choice);
        // After the tap, the chart holds the two yearly points in their served order.
        assertEquals(FundDetailActivityTest.points(0.52f, 0.70f),
                FundDetailActivityTest.ys(FundDetailActivityTest.chartData(activity).getDataSetByIndex(0)));
        // The 7-day yield section's chart pages show too, in the frame that opens its big chart.
        View section = activity.findViewById(R.id.fragment_currency_seven_day_year_profit);
        assertUsableOnPage(section.findViewById(R.id.vp));
        AppFlow.assertUsable(section.findViewById(R.id.ll_vp));
    }

    @Test
    public void withNotificationsOffIgnoreClosesTheNoticeAndShowsAddedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // OP_POST_NOTIFICATION is not public API, so it is read by reflection; the static field is
        // read with a null target.
        int notifications = AppOpsManager.class.getDeclaredField("OP_POST_NOTIFICATION").getInt(null);
        // Setting MODE_IGNORED for this app's uid and package makes the app see its notifications
        // as turned off.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(notifications, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // collect_status 0 makes the button offer to add the fund, so the tap sends a collect
        // request, which the next reply accepts.
        backend.put(ApiUrls.fundInfo, INFO.replace("\"collect_status\":1", "\"collect_status\":0"));
        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\"}");
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class,
                FundDetailActivityTest.routed(2002, "M1")).setup().get();
        TextView optional = activity.findViewById(R.id.tv_add_optional);
        Backend.waitFor(() -> optional.isShown());

        MainActivityTest.tapShown(optional);
        // Adding with notifications off shows a notice whose negative button reads 忽略.
        Backend.waitFor(() -> shown("忽略") != null);
        Dialog notice = shown("忽略");
        Taps.tap(notice.findViewById(R.id.cd_btn_negative));
        assertFalse(notice.isShowing());
        // 忽略 ran the page's callback once: one 已加入自选 notice.
        int added = 0;
        // getShownDialogs also includes dialogs already dismissed, so a second 已加入自选 notice would
        // be counted even after it closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.text);
            // contentEquals compares the CharSequence directly; a dialog without a text view
            // counts as zero.
            added += text != null && "已加入自选".contentEquals(text.getText()) ? 1 : 0;
        }
        assertEquals(1, added);
    }

    /** The dialog on screen whose negative button reads {@code word}, or null. */
    private static Dialog shown(String word) {
        // Only a dialog still showing can match, and the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView negative = dialog.findViewById(R.id.cd_btn_negative);
            if (dialog.isShowing() && negative != null && word.contentEquals(negative.getText())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aFundWithoutInformationShowsNoData() {
        // Status 0 with empty data: the request succeeds but there is nothing to show.
        backend.put(ApiUrls.fundInfo, "{\"status\":0,\"data\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrencyFundDetailActivity.class)
                .putExtra("key_intent_jump_data", "M2");
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class, intent).setup().get();
        View noData = activity.llNoDate;
        // The wait ends only after the request was sent, the bottom bar was hidden and the no-data
        // layout became visible, so the empty reply is known to be handled.
        Backend.waitFor(() -> backend.last(ApiUrls.fundInfo) != null && activity.findViewById(R.id.ll_bottom).getVisibility() == View.GONE
                && noData.getVisibility() == View.VISIBLE);
        // The no-data hint must be the app's standard hint_no_data string.
        assertEquals(activity.getString(R.string.hint_no_data),
                FundDetailActivityTest.hint(noData));
    }

    @Test
    public void aRefusedReservationLeavesTheButtonToReserve() {
        backend.put(ApiUrls.fundInfo, INFO);
        // A non-zero status rejects the reservation, and its msg is the text to show.
        backend.put(ApiUrls.subscribeApply, "{\"status\":4000,\"msg\":\"预约已满\"}");
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class,
                FundDetailActivityTest.routed(2002, "M1")).setup().get();
        TextView reserve = activity.findViewById(R.id.tv_subscribe_Btn);
        Backend.waitFor(() -> reserve.isShown());
        // request_status 0 in INFO leaves the button offering to reserve.
        assertEquals("预约", reserve.getText().toString());

        MainActivityTest.tapShown(reserve);
        // The reservation form is the newest dialog after the tap.
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_phonenumber)).setText("13812345678");
        MainActivityTest.tapShown(form.findViewById(R.id.btn_submit));
        // The refusal is shown, and the fund is not marked as reserved.
        Backend.waitFor(() -> {
            // The wait ends once the newest dialog's text shows the server's msg.
            TextView said = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.text);
            return said != null && "预约已满".contentEquals(said.getText());
        });
        // The refusal must not switch the button to a reserved state.
        assertEquals("预约", reserve.getText().toString());
    }

    @Test
    public void aReloadLackingAPeriodShowsNoDataForItNotTheEarlierSeries() {
        backend.put(ApiUrls.fundInfo, INFO);
        // The first series has only the seven-day period, so its page draws a chart.
        backend.put(ApiUrls.FUND_URL, "{\"status\":0,\"data\":{\"seven_days_list\":[],\"ten_thousand_list\":["
                + "{\"tag_title\":\"近七日\",\"max_income\":\"0.70\",\"min_income\":\"0.60\",\"income_list\":["
                + "{\"publish_date\":\"09-12\",\"publish_income\":\"0.65\"},"
                + "{\"publish_date\":\"09-13\",\"publish_income\":\"0.70\"}]}]}}");
        CurrencyFundDetailActivity activity = openWithChart();
        View section = activity.findViewById(R.id.fragment_currency_tens_of_thousands_profit);
        // The no-data layout on the first chart page, kept so it can be checked after the reload.
        View noData = ((ViewGroup) section.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.layout_no_data);
        // It is hidden while the seven-day series is present.
        assertFalse(noData.isShown());

        // The page is pulled again and the served income now lacks the last seven days.
        backend.put(ApiUrls.FUND_URL, "{\"status\":0,\"data\":{\"seven_days_list\":[],\"ten_thousand_list\":["
                + "{\"tag_title\":\"最近一年\",\"max_income\":\"0.70\",\"min_income\":\"0.50\",\"income_list\":["
                + "{\"publish_date\":\"2019-09-13\",\"publish_income\":\"0.52\"},"
                + "{\"publish_date\":\"2020-09-13\",\"publish_income\":\"0.70\"}]}]}}");
        // The refresh handler is called directly with the refresh layout, which reloads the chart
        // request with the new reply.
        activity.onRefresh(activity.findViewById(R.id.smartRefresh));

        // The seven-day period says it has no data, and a tap opens no big chart of the old series.
        Backend.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so delayed posts from the reload get
            // to run.
            FundDetailActivityTest.idle(100);
            return noData.isShown();
        });
        AppFlow.assertUsable(noData);
        Taps.tap(section.findViewById(R.id.llvp));
        // A tap on the empty period must start no activity at all, so the old series cannot open
        // in a big chart.
        assertEquals(null, AppFlow.nextStarted(activity));
    }
}
