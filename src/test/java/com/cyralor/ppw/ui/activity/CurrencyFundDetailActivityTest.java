package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/**
 * The money-market fund page, opened by route state 2002.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyFundDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    static final String INFO = "{\"status\":0,\"data\":{\"information_dic\":{\"fund_id\":\"M1\","
            + "\"title\":\"Cash Plus\",\"name\":\"Cash Plus Money Fund\",\"code\":\"000001\","
            + "\"seven_days_income_rate\":\"2.3456\",\"ten_thousand_income\":\"0.6543\","
            + "\"ten_thousand_income_date\":\"2020-09-13\",\"purchase_amount_str\":\"100\"},"
            + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"M1\",\"collect_status\":1,\"collect_type\":3},"
            + "\"request_dic\":{\"request_status\":0,\"request_title\":\"Cash Plus\"}}}}";

    /** Scrolls the page to the view and checks a user can see and tap it there. */
    static void assertUsableOnPage(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppFlow.assertUsable(view);
    }

    @Test
    public void showsTheServedFund() {
        // The first reply is refused: the page says why, and a tap on its error state loads again.
        backend.put(ApiUrls.aR, "{\"status\":1,\"msg\":\"基金资料维护中\"}");
        Intent intent = FundDetailActivityTest.routed(2002, "M1");
        assertEquals(CurrencyFundDetailActivity.class.getName(), intent.getComponent().getClassName());

        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> "基金资料维护中".equals(LoginTest.toastText()));
        AppFlow.assertUsable(activity.llNoDate);
        backend.put(ApiUrls.aR, INFO);
        Taps.tap(activity.llNoDate);
        TextView name = activity.findViewById(R.id.tv_fund_name);
        Backend.waitFor(() -> name.length() > 0);
        assertEquals("M1", backend.last(ApiUrls.aR).param("fund_id"));
        assertEquals("Cash Plus", name.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_year_profit)).getText().toString().contains("2.3456"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_total_profit)).getText().toString().contains("0.6543"));
        assertEquals("万份收益（09-13）", ((TextView) activity.findViewById(R.id.tv_tens_of_thousands_profit_title)).getText().toString());
        assertEquals("已自选", ((TextView) activity.findViewById(R.id.tv_add_optional)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        // The rows name what they show, the bottom bar's actions say what they do.
        String screen = AppFlow.screenText(activity);
        assertTrue(screen, screen.contains("基金名称\nCash Plus Money Fund\n基金代码\n000001\n"));
        assertTrue(screen, screen.contains("已自选\n电话咨询\n"));

        // Its history row opens the income history, which shows the served days as rows.
        backend.put(ApiUrls.aR, "income_list", "{\"status\":0,\"data\":{\"list\":["
                + "{\"income_date\":\"2020-09-13\",\"seven_days_income_rate\":\"2.34\",\"ten_thousand_income\":\"0.65\"},"
                + "{\"income_date\":\"2020-09-12\",\"seven_days_income_rate\":\"2.31\",\"ten_thousand_income\":\"0.61\"},"
                + "{\"income_date\":\"2020-09-11\",\"seven_days_income_rate\":\"2.29\",\"ten_thousand_income\":\"0.60\"}]}}");
        assertUsableOnPage(activity.findViewById(R.id.ll_history_income));
        Taps.tap(activity.findViewById(R.id.ll_history_income));
        Activity history = AppFlow.follow(activity);
        RecyclerView days = history.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> days.getAdapter().getItemCount() == 3);
        assertEquals("M1", backend.last(ApiUrls.aR).param("fund_id"));
        assertEquals(3, AppFlow.rowsShown(days));
    }

    /** Opens fund M1's page and waits until its chart section has the served series. */
    private static CurrencyFundDetailActivity openWithChart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrencyFundDetailActivity.class)
                .putExtra("key_intent_jump_data", "M1");
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_fund_name);
        Backend.waitFor(() -> name.length() > 0);
        // The page hands the fund to its chart section 300 ms after the information arrives.
        FundDetailActivityTest.idle(300);
        Backend.waitFor(() -> FundDetailActivityTest.chartData(activity) != null);
        return activity;
    }

    @Test
    public void theTenThousandIncomeChartGetsTheServedSeries() {
        backend.put(ApiUrls.aR, INFO);
        backend.put(ApiUrls.FUND_URL, "{\"status\":0,\"data\":{\"seven_days_list\":[],\"ten_thousand_list\":["
                + "{\"tag_title\":\"近七日\",\"max_income\":\"0.70\",\"min_income\":\"0.60\",\"income_list\":["
                + "{\"publish_date\":\"09-11\",\"publish_income\":\"0.61\"},"
                + "{\"publish_date\":\"09-12\",\"publish_income\":\"0.65\"},"
                + "{\"publish_date\":\"09-13\",\"publish_income\":\"0.70\"}]}]}}");
        CurrencyFundDetailActivity activity = openWithChart();
        assertEquals("income", backend.last(ApiUrls.FUND_URL).interfaceType());
        assertEquals("M1", backend.last(ApiUrls.FUND_URL).param("fund_id"));
        LineData data = FundDetailActivityTest.chartData(activity);
        assertEquals(1, data.getDataSetCount());
        assertEquals(FundDetailActivityTest.points(0.61f, 0.65f, 0.70f), FundDetailActivityTest.ys(data.getDataSetByIndex(0)));
        assertEquals("Cash Plus", data.getDataSetByIndex(0).getLabel());
        // The chart pages show, and a tap on them opens the big chart.
        View section = activity.findViewById(R.id.fragment_currency_tens_of_thousands_profit);
        assertUsableOnPage(section.findViewById(R.id.vp));
        AppFlow.assertUsable(section.findViewById(R.id.llvp));
        Taps.tap(section.findViewById(R.id.llvp));
        assertEquals(CurrencyFundProfitBigChartActivity.class, AppFlow.follow(activity).getClass());
    }

    @Test
    public void theLastYearPeriodShowsItsServedSeries() {
        backend.put(ApiUrls.aR, INFO);
        String lastYear = "[{\"tag_title\":\"最近一年\",\"max_income\":\"0.70\",\"min_income\":\"0.50\",\"income_list\":["
                + "{\"publish_date\":\"2019-09-13\",\"publish_income\":\"0.52\"},"
                + "{\"publish_date\":\"2020-09-13\",\"publish_income\":\"0.70\"}]}]";
        backend.put(ApiUrls.FUND_URL, "{\"status\":0,\"data\":{\"seven_days_list\":" + lastYear
                + ",\"ten_thousand_list\":" + lastYear + "}}");
        CurrencyFundDetailActivity activity = openWithChart();

        ViewGroup periods = (ViewGroup) AppFlow.shownView(activity, R.id.split_button_layout).findViewById(R.id.rg);
        TextView choice = (TextView) periods.getChildAt(3);
        assertEquals("最近一年", choice.getText().toString());
        Taps.tap(choice);
        assertEquals(FundDetailActivityTest.points(0.52f, 0.70f),
                FundDetailActivityTest.ys(FundDetailActivityTest.chartData(activity).getDataSetByIndex(0)));
        // The 7-day yield section's chart pages show too, in the frame that opens its big chart.
        View section = activity.findViewById(R.id.fragment_currency_seven_day_year_profit);
        assertUsableOnPage(section.findViewById(R.id.vp));
        AppFlow.assertUsable(section.findViewById(R.id.ll_vp));
    }

    @Test
    public void aFundWithoutInformationShowsNoData() {
        backend.put(ApiUrls.aR, "{\"status\":0,\"data\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrencyFundDetailActivity.class)
                .putExtra("key_intent_jump_data", "M2");
        CurrencyFundDetailActivity activity = Robolectric.buildActivity(CurrencyFundDetailActivity.class, intent).setup().get();
        View noData = activity.llNoDate;
        Backend.waitFor(() -> backend.last(ApiUrls.aR) != null && activity.findViewById(R.id.ll_bottom).getVisibility() == View.GONE
                && noData.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.hint_no_data),
                FundDetailActivityTest.hint(noData));
    }
}
