/*
 * Tests OptionAnalysisResultActivity's start paths: a new combination built on
 * OptionAnalysisCreateActivity, a saved combination opened by id, and a new analysis whose reply
 * fails. The jump data picks the path. A JSON fund list asks the analysis endpoint, and a
 * combination id asks the saved-detail endpoint. Information and chart replies share a path and
 * are told apart by interface type. The checks cover request parameters, the panels shown for
 * success, loading and failure, and the layout of the summary, ratio rows and charts.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class OptionAnalysisResultActivityTest {

    /**
     * Endpoint paths are formed by filling OPTION_ANALYSIS_URL's format with the request name.
     */
    private static final String ANALYSE = String.format(ApiUrls.OPTION_ANALYSIS_URL, "analysisCombinationRequest");
    private static final String CREATE_LIST = String.format(ApiUrls.OPTION_ANALYSIS_URL, "myCombinationFundListRequest");
    private static final String SAVED = String.format(ApiUrls.OPTION_ANALYSIS_URL, "combinationInfomationDetailRequest");
    /**
     * Jump data for a new analysis: fund ids with cost and holding date, the same fields the
     * create screen sends.
     */
    private static final String FUNDS = "[{\"fund_id\":\"f1\",\"fund_cost\":\"200\",\"holding_date\":\"2019-01-02\"},"
            + "{\"fund_id\":\"f2\",\"fund_cost\":\"300\",\"holding_date\":\"2019-03-04\"}]";
    /**
     * With fund_count 6 the see-all ratio button shows; the saved test swaps in 2 and expects it
     * hidden. stdev is -- so the no-unit rule is checked, and the empty total_text goes with
     * layoutComment hidden.
     */
    private static final String INFO = "{\"status\":0,\"data\":{\"combination_id\":\"c9\",\"combination_style\":\"稳健型\","
            + "\"total_asset\":\"500\",\"fund_count\":\"6\",\"start_date\":\"2019-01-02\",\"total_text\":\"\","
            + "\"year_income\":\"12.5\",\"cumulative_income\":\"30.1\",\"shape\":\"1.8\",\"stdev\":\"--\",\"max_drawdown\":\"-8.2\","
            + "\"fund_list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\",\"strategy_info\":\"股票\",\"cost_per\":\"40\",\"ret_1m\":\"1.2\"},"
            + "{\"fund_id\":\"f2\",\"fund_name\":\"Fund Two\",\"strategy_info\":\"债券\",\"cost_per\":\"60\",\"ret_1m\":\"0.4\"}]}}";
    /**
     * nav_list holds one series of three points, matching the line chart's entry count of 3; the
     * empty drawdown_text goes with retreatComment hidden.
     */
    private static final String CHART = "{\"status\":0,\"data\":{\"nav_text\":\"走势平稳\",\"drawdown_text\":\"\","
            + "\"nav_info\":{\"max_nav\":\"1.3\",\"min_nav\":\"0.9\",\"title_arr\":[\"我的组合\"],"
            + "\"date_arr\":[\"2019-01-02\",\"2019-02-01\",\"2019-03-01\"],\"nav_list\":[[1.0,1.1,1.2]]},"
            + "\"drawdown_info\":{\"max_drawdown\":\"0\",\"min_drawdown\":\"-8.2\",\"date_arr\":[\"2019-01-02\",\"2019-02-01\"],"
            + "\"drawdown_arr\":[0,-8.2]}}}";

    @Rule
    public Backend backend = new Backend();

    /**
     * The jump-data extra is either a combination id or a JSON fund list.
     */
    private static OptionAnalysisResultActivity open(String jumpData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionAnalysisResultActivity.class)
                .putExtra("key_intent_jump_data", jumpData);
        return Robolectric.buildActivity(OptionAnalysisResultActivity.class, intent).setup().get();
    }

    /**
     * The stub records paths with a leading slash, which is added here.
     */
    private BackendStub.Recorded last(String path, String interfaceType) {
        return backend.stub().last("/" + path, interfaceType);
    }

    private static String text(OptionAnalysisResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewCombinationShowsTheServedAnalysisAndCharts() {
        // Chosen at noon UTC: 2019-01-02, 2019-03-04 and 2019-05-06 wherever the test runs.
        backend.put(CREATE_LIST, "{\"status\":0,\"data\":{\"total_count\":3,\"list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\",\"choose_time\":1546430400},"
                + "{\"fund_id\":\"f2\",\"fund_name\":\"Fund Two\",\"choose_time\":1551700800},"
                + "{\"fund_id\":\"f3\",\"fund_name\":\"Fund Three\",\"choose_time\":1557144000}]}}");
        // Both replies share the ANALYSE path, keyed by interface type.
        backend.put(ANALYSE, "information", INFO);
        backend.put(ANALYSE, "chart", CHART);

        // Two funds are picked on the create screen, each amount set with its + and - buttons.
        OptionAnalysisCreateActivity create = Robolectric.buildActivity(OptionAnalysisCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OptionAnalysisCreateActivity.class)).setup().get();
        RecyclerView funds = create.findViewById(R.id.listUIAnalysisCreate);
        Backend.waitFor(() -> AppFlow.rowsShown(funds) == 3);
        View one = funds.getChildAt(0);
        View two = funds.getChildAt(1);
        // Ticking a checkbox adds the fund to the combination; its amount then moves with + and -.
        MainActivityTest.tapShown(one.findViewById(R.id.checkbox));
        MainActivityTest.tapShown(two.findViewById(R.id.checkbox));
        // From the starting amount of 100, one + takes f1 to 101, while f2 goes up and back down
        // to 100.
        tapButton(one, R.id.iv_add);
        tapButton(two, R.id.iv_add);
        tapButton(two, R.id.iv_reduce);
        assertEquals("101", ((TextView) one.findViewById(R.id.et_money)).getText().toString());
        assertEquals("100", ((TextView) two.findViewById(R.id.et_money)).getText().toString());
        // Confirming starts the result screen with the picked funds.
        MainActivityTest.tapShown(create.findViewById(R.id.btn_bottom_sure));

        OptionAnalysisResultActivity activity = (OptionAnalysisResultActivity) AppFlow.follow(create);
        Backend.waitFor(() -> last(ANALYSE, "chart") != null);
        // The nav comment comes from the chart reply, so this wait means both replies were
        // applied.
        Backend.waitFor(() -> ((TextView) activity.findViewById(R.id.navComment)).getText().toString().contains("走势平稳"));

        BackendStub.Recorded request = last(ANALYSE, "information");
        // fund_list is sent as a JSON array string in list order, each holding_date taken from the
        // fund's choose_time.
        JSONArray sent = JSON.parseArray(request.param("fund_list"));
        assertEquals(2, sent.size());
        assertFund(sent.getJSONObject(0), "f1", "101", "2019-01-02");
        assertFund(sent.getJSONObject(1), "f2", "100", "2019-03-04");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutSuccess).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutLoading).getVisibility());
        assertEquals("稳健型", text(activity, R.id.styleType));
        // Values get "%" or "万" unless they are "--"; six funds offer the full ratio list.
        assertTrue(text(activity, R.id.paramAssets).endsWith("500万"));
        assertTrue(text(activity, R.id.paramIncomeyear).endsWith("12.5%"));
        assertTrue(text(activity, R.id.paramIncometotal).endsWith("30.1%"));
        assertTrue(text(activity, R.id.paramMaxretreat).endsWith("-8.2%"));
        assertTrue(text(activity, R.id.paramStd).endsWith("--"));
        assertTrue(text(activity, R.id.paramSharpe).endsWith("1.8"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_see_all_fundratio).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutComment).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSave).getVisibility());
        ListView ratios = activity.findViewById(R.id.listUI);
        // Rows follow fund_list's two entries, not fund_count.
        assertEquals(2, ratios.getAdapter().getCount());
        // Each fund: its name over its strategy, then its month's income and its share, each over its caption.
        String[][] shown = {{"Fund One", "股票", "40%"}, {"Fund Two", "债券", "60%"}};
        for (int i = 0; i < 2; i++) {
            View row = ratios.getChildAt(i);
            TextView name = row.findViewById(R.id.name);
            TextView income = row.findViewById(R.id.income);
            TextView ratio = row.findViewById(R.id.ratio);
            assertEquals(shown[i][0], name.getText().toString());
            ProductTabTest.captionUnder(name, row.findViewById(R.id.policy), shown[i][1]);
            ProductTabTest.captionUnder(income, (TextView) ((ViewGroup) income.getParent()).getChildAt(1), "近一月收益");
            assertEquals(shown[i][2], ratio.getText().toString());
            ProductTabTest.captionUnder(ratio, (TextView) ((ViewGroup) ratio.getParent()).getChildAt(1), "持仓占比");
            ProductTabTest.sideBySide(name, income, ratio);
        }
        // One entry per point of the single nav series.
        assertEquals(3, ((LineChartLayoutView) activity.findViewById(R.id.lineChart)).getData().getEntryCount());
        assertEquals(View.GONE, activity.findViewById(R.id.retreatComment).getVisibility());
        // Each chart under its heading.
        assertHeaded(activity.findViewById(R.id.lineChart), "业绩走势");
        assertHeaded(activity.findViewById(R.id.invertedChart), "动态回撤");
    }

    @Test
    public void anAmountTooLargeForTheCreateScreenCountsAsTheLeast() {
        backend.put(CREATE_LIST, "{\"status\":0,\"data\":{\"total_count\":1,\"list\":["
                + "{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\",\"choose_time\":1546430400}]}}");
        OptionAnalysisCreateActivity create = Robolectric.buildActivity(OptionAnalysisCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OptionAnalysisCreateActivity.class)).setup().get();
        RecyclerView funds = create.findViewById(R.id.listUIAnalysisCreate);
        Backend.waitFor(() -> AppFlow.rowsShown(funds) == 1);
        View one = funds.getChildAt(0);
        MainActivityTest.tapShown(one.findViewById(R.id.checkbox));
        TextView amount = one.findViewById(R.id.et_money);
        // Eleven nines, more than the field takes; the + tap treats it as the least amount, 100,
        // and adds one.
        amount.setText("99999999999");
        tapButton(one, R.id.iv_add);
        assertEquals("101", amount.getText().toString());
    }

    /** The view just above the chart is a heading saying {@code words}, shown when scrolled to. */
    private static void assertHeaded(View chart, String words) {
        ViewGroup column = (ViewGroup) chart.getParent();
        // The heading is the chart's previous sibling, so it fails if the chart is its parent's
        // first child.
        View heading = column.getChildAt(column.indexOfChild(chart) - 1);
        assertTrue(heading instanceof TextView);
        assertEquals(words, ((TextView) heading).getText().toString());
        // immediate=true scrolls the heading into view at once, so assertUsable sees it on screen.
        heading.requestRectangleOnScreen(new Rect(0, 0, heading.getWidth(), heading.getHeight()), true);
        AppFlow.assertUsable(heading);
    }

    /** Taps a row's picture button once it is shown at a usable size with its picture. */
    private static void tapButton(View row, int id) {
        ImageView button = row.findViewById(id);
        // The button must have its picture before it is tapped.
        assertNotNull(button.getDrawable());
        MainActivityTest.tapShown(button);
    }

    private static void assertFund(JSONObject fund, String id, String cost, String date) {
        assertEquals(id, fund.getString("fund_id"));
        assertEquals(cost, fund.getString("fund_cost"));
        assertEquals(date, fund.getString("holding_date"));
    }

    @Test
    public void aSavedCombinationIsLoadedByIdWithoutSaveButton() {
        // fund_count 2 instead of 6, so the see-all button should stay hidden.
        backend.put(SAVED, "information", INFO.replace("\"fund_count\":\"6\"", "\"fund_count\":\"2\""));
        backend.put(SAVED, "chart", CHART);

        OptionAnalysisResultActivity activity = open("c9");
        Backend.waitFor(() -> last(SAVED, "chart") != null);
        Backend.waitFor(() -> View.VISIBLE == activity.findViewById(R.id.layoutSuccess).getVisibility());

        // Both requests must carry the combination id taken from the jump data.
        assertEquals("c9", last(SAVED, "information").param("combination_id"));
        assertEquals("c9", last(SAVED, "chart").param("combination_id"));
        // A saved combination offers no save button.
        assertEquals(View.GONE, activity.findViewById(R.id.btnSave).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_see_all_fundratio).getVisibility());
    }

    @Test
    public void aFailedNewAnalysisShowsTheRetryPanel() {
        backend.put(ANALYSE, "information", "{\"status\":1,\"msg\":\"fail\"}");

        OptionAnalysisResultActivity activity = open(FUNDS);
        // A status-1 information reply shows the failed panel.
        Backend.waitFor(() -> View.VISIBLE == activity.findViewById(R.id.layoutFailed).getVisibility());

        assertEquals(View.GONE, activity.findViewById(R.id.layoutSuccess).getVisibility());
        // The failure keeps the page open so the retry panel can be used.
        assertTrue(!activity.isFinishing());
    }
}
