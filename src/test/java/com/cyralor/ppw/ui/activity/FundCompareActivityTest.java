package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.NameCodeCountEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.view.FundCompareItem;
import com.cyralor.ppw.view.FundCompareSearchView;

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
        assertTrue(a + " then " + b, b.left >= a.right && b.top < a.bottom && a.top < b.bottom);
    }

    @Test
    public void showsPickedFundsSideBySide() throws Exception {
        StringBuilder periods = new StringBuilder();
        for (int period = 0; period < 3; period++) {
            periods.append(period > 0 ? "," : "").append("{\"fund_list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"},"
                    + "{\"fund_id\":\"f2\",\"fund_name\":\"Beta Two\"}],\"trend_list\":[");
            for (int day = 1; day <= 3; day++) {
                periods.append(day > 1 ? "," : "").append("{\"fund_id\":\"f1\",\"nav_income\":\"").append(day)
                        .append("\",\"price_date\":\"2020-09-0").append(day).append("\"},{\"fund_id\":\"f2\",\"nav_income\":\"")
                        .append(day * 2).append("\",\"price_date\":\"2020-09-0").append(day).append("\"}");
            }
            periods.append("]}");
        }
        backend.put(ApiUrls.NAV_TREND, "nav_trend", "{\"status\":0,\"list\":[" + periods + "]}");
        backend.put(ApiUrls.FUND_COMPARE, "{\"status\":0,\"data\":{\"element_list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\",\"fund_type\":\"Stock\"},"
                + "{\"fund_id\":\"f2\",\"fund_name\":\"Beta Two\",\"fund_type\":\"Bond\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCompareActivity.class)
                .putExtra(FundCompareActivity.EXTRA_FUND_ID, "f1")
                .putExtra(FundCompareActivity.EXTRA_FUND_NAME, "Alpha One");
        FundCompareActivity activity = Robolectric.buildActivity(FundCompareActivity.class, intent).setup().get();
        Backend.waitFor(() -> backend.last(ApiUrls.FUND_COMPARE) != null);
        assertEquals("[\"f1\"]", backend.last(ApiUrls.FUND_COMPARE).param("fund_list"));

        // The empty slots say how to fill them; the second one's text opens the fund search.
        String slot = activity.getString(R.string.fund_compare_default_text) + "\n" + activity.getString(R.string.add_compare_optional) + "\n";
        assertTrue(AppFlow.screenText(activity).contains(slot + slot));
        // Each slot is one row: its text, and at its end the 从自选添加 (or 删除) button; the third slot's opens
        // the optional list.
        for (FundCompareSearchView search : new FundCompareSearchView[]{activity.searchBtn1, activity.searchBtn2, activity.searchBtn3}) {
            assertSideBySide(search.getTextView(), search.findViewById(R.id.btn_add_select));
        }
        Taps.tap(activity.searchBtn3.findViewById(R.id.btn_add_select));
        assertEquals(FundCompareOptionalListActivity.class.getName(), AppFlow.nextStarted(activity).getComponent().getClassName());
        Taps.tap(activity.searchBtn2.getTextView());
        assertEquals(FundCompareSearchActivity.class, AppFlow.follow(activity).getClass());
        // A fund picked for the second slot (search or optional list) joins the comparison.
        EventManager.post(new NameCodeCountEvent("f2", "Beta Two", 1));
        Backend.waitFor(() -> backend.stub().requests(ApiUrls.FUND_COMPARE).size() == 2);
        assertEquals("[\"f1\",\"f2\"]", backend.last(ApiUrls.FUND_COMPARE).param("fund_list"));

        ViewGroup title = activity.findViewById(R.id.title_element);
        Backend.waitFor(() -> title.getChildCount() == 3);
        assertEquals("Alpha One|Beta Two", titles(title));
        ListView rows = activity.findViewById(R.id.measure_list_element);
        FundCompareItem type = (FundCompareItem) rows.getAdapter().getView(1, null, rows);
        assertEquals("Stock", type.getColumnView(1).getText().toString());
        assertEquals("Bond", type.getColumnView(2).getText().toString());

        // Past the chart bind: the served trends reach the period pages, whose chart and legend show.
        // The chart asks for the trends 500 ms after the comparison arrives, and binds them 100 ms after they do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.waitFor(() -> backend.last(ApiUrls.NAV_TREND) != null);
        // The trends' reply arrives on its own time: the clock moves on while waiting for the bind.
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return activity.findViewById(R.id.ll_chart_content).getVisibility() == View.VISIBLE
                    && AppFlow.shownView(activity, R.id.ll_lengent) != null
                    && ((ViewGroup) AppFlow.shownView(activity, R.id.ll_lengent)).getChildCount() == 2;
        });
        AppFlow.assertUsable(activity.findViewById(R.id.magic_fund_compare_chart));
        AppFlow.assertUsable(AppFlow.shownView(activity, R.id.chart_profit));
        // The legend names each fund in full on one line.
        ViewGroup legend = (ViewGroup) AppFlow.shownView(activity, R.id.ll_lengent);
        for (int i = 0; i < 2; i++) {
            TextView name = legend.getChildAt(i).findViewById(R.id.title);
            assertEquals(i == 0 ? "Alpha One" : "Beta Two", name.getText().toString());
            AppFlow.assertUsable(name);
            assertEquals(1, name.getLineCount());
        }
    }

    @Test
    public void withoutFundTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCompareActivity.class);
        ActivityController<FundCompareActivity> controller = Robolectric.buildActivity(FundCompareActivity.class, intent).setup();

        assertTrue(controller.get().isFinishing());
        assertTrue(backend.stub().requests(ApiUrls.FUND_COMPARE).isEmpty());
        controller.destroy();
    }
}
