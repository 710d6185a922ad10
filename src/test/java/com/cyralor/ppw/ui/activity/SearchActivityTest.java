/*
 * Checks the search screens against answers served by Backend. On SearchActivity it covers the 综合
 * results by type, what picked results leave in the local history, the layout of the box and
 * result rows, empty-result recommendations, the 股权 and 资讯 hot rows, and the verification prompt.
 * It also covers paging on ClassifiedSearchActivity, FundCompareSearchActivity and
 * ClassifiedSearchHelper. Every screen is started through start(), which records its controller so
 * destroyScreens ends each one. Several tests open the search once so SearchCacher keeps its hot
 * or recommend answers, then open it again to see them shown. showTab and settle move the pager
 * and wait until it has scrolled to the picked tab.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.SearchHotAllBean;
import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.ui.helper.ClassifiedSearchHelper;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.cyralor.ppw.view.search.SearchLayoutAllEmpty;
import com.cyralor.ppw.view.search.SearchLayoutAllHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutCompanyDataList;
import com.cyralor.ppw.view.search.SearchLayoutFundDataList;
import com.cyralor.ppw.view.search.SearchLayoutFundEmpty;
import com.cyralor.ppw.view.search.SearchLayoutManagerDataList;
import com.cyralor.ppw.view.search.SearchLayoutManagerEmpty;
import com.cyralor.ppw.view.search.SearchLayoutManagerHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutNewsHotHistory;
import com.cyralor.ppw.view.search.SearchLayoutStockDataList;
import com.cyralor.ppw.view.search.SearchLayoutStockHotHistory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Texts are measured as drawn (NATIVE), so a caption's width is its words'. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    /**
     * The 综合 search URL. Its answer is a JSON array of six groups; these tests put funds first,
     * equity second, managers third and companies fourth.
     */
    private static final String SEARCH_ALL = String.format(ApiUrls.SEARCH_API_FORMAT, "searchMoreQueryRequest");

    @Rule
    public Backend backend = new Backend();

    /** Started screens, destroyed after each test so none stays on the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Each started screen is paused, stopped and destroyed, whichever test started it.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private static String group(int total, String matches) {
        // total is the group's count as served; these tests keep it equal to the number of matches
        // listed.
        return "{\"total\":" + total + ",\"matches\":[" + matches + "]}";
    }

    private static String match(String id, String type, String name) {
        return "{\"query_id\":\"" + id + "\",\"query_type\":\"" + type + "\",\"query_name\":\"" + name + "\"}";
    }

    private SearchActivity open() {
        // Every SearchActivity test here opens the search with the jump data "all".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("key_intent_jump_data", "all");
        SearchActivity activity = start(Robolectric.buildActivity(SearchActivity.class, intent));
        Backend.waitFor(() -> true);
        return activity;
    }

    private static EditText input(SearchActivity activity) {
        // The search box is an InputEditText wrapping the EditText the tests type into.
        return ((InputEditText) activity.findViewById(R.id.search_input)).getEditText();
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        // Recorded so destroyScreens can end the screen after the test.
        started.add(controller);
        return controller.setup().get();
    }

    @Test
    public void searchShowsResultsByTypeKeepsThePickedOnesInHistoryAndClearingRemovesThem() {
        // Kept under SearchCacher.HOT_ALL: three hot keys and three hot funds, the first being
        // Alpha One.
        backend.put(ApiUrls.SEARCH_HOT, SearchCacher.HOT_ALL, "{\"status\":0,\"data\":{\"hot_key_list\":["
                + "{\"title\":\"量化\",\"route_port\":-1},{\"title\":\"宏观\",\"route_port\":-1},"
                + "{\"title\":\"债券\",\"route_port\":-1}],\"hot_fund_list\":[" + hotFund("Alpha One") + ","
                + hotFund("Beta Two") + "," + hotFund("Gamma Three") + "]}}");
        // Six groups: one fund, no equity, two managers, then three empty ones.
        backend.put(SEARCH_ALL, "[" + group(1, match("f1", "fund", "Alpha One")) + "," + group(0, "") + ","
                + group(2, match("m1", "manager", "Alpha Li") + "," + match("m2", "manager", "Alpha Wu")) + ","
                + group(0, "") + "," + group(0, "") + "," + group(0, "") + "]");
        SearchActivity activity = open();

        // Typing alone starts the search; no search action is pressed.
        input(activity).setText("alpha");
        Backend.waitFor(() -> backend.last(SEARCH_ALL) != null);
        String option = backend.last(SEARCH_ALL).param("search_option");
        // The keyword travels inside search_option, a JSON object whose p.keyword holds it.
        assertEquals("alpha", JSON.parseObject(option).getJSONObject("p").getString("keyword"));

        Backend.waitFor(() -> activity.findViewById(R.id.listUIManager) != null);
        RecyclerView funds = activity.findViewById(R.id.listUIFund);
        RecyclerView managers = activity.findViewById(R.id.listUIManager);
        // The lists show as many rows as each group holds: two managers and one fund.
        assertEquals(2, managers.getAdapter().getItemCount());
        assertEquals(1, funds.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFund).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutManager).getVisibility());
        // The company group is empty in this answer, so its section is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutCompany).getVisibility());

        // measure(0, 0) gives an UNSPECIFIED spec, and the fixed 1000x1000 layout then makes the
        // list bind its row so it can be clicked.
        funds.measure(0, 0);
        funds.layout(0, 0, 1000, 1000);
        funds.getChildAt(0).performClick();
        // Clicking a fund result stores it in the fund history with its query name and id.
        List<?> history = LocalStore.getHistory("fund");
        assertEquals(1, history.size());
        assertEquals("Alpha One", ((SearchHistory) history.get(0)).getSearchName());
        assertEquals("f1", ((SearchHistory) history.get(0)).getSearchId());
        managers.measure(0, 0);
        managers.layout(0, 0, 1000, 1000);
        managers.getChildAt(0).performClick();
        // Both manager results are picked, so the manager history holds two entries.
        managers.getChildAt(1).performClick();

        // Searching again, the empty box shows the hot keys and the history under their headings
        // (two rows, the rest folded); clearing the history takes its rows off the screen.
        Backend.waitFor(() -> hotFundsAre("Alpha One"));
        // A second screen reads the hot answer the first one kept.
        SearchActivity again = open();
        // The page gets the empty keyword 300 ms after it is selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitFor(() -> shown(again, SearchLayoutAllHotHistory.class) != null);
        View hotHistory = shown(again, SearchLayoutAllHotHistory.class);
        RecyclerView rows = hotHistory.findViewById(R.id.listUIHistory);
        // Three picks are stored (one fund and two managers), yet only two rows show on 综合.
        Backend.waitFor(() -> AppFlow.rowsShown(rows) == 2);
        assertShows(hotHistory, R.id.itemTitleHistory, R.string.misc_search_history);
        assertShows(hotHistory, R.id.itemTitleHot, R.string.misc_search_hot);
        AppFlow.assertUsable(hotHistory.findViewById(R.id.btnExpandMore));
        // its arrow beside its words, not at the screen's edge
        assertTrue(hotHistory.findViewById(R.id.btnExpandMore).getWidth() < hotHistory.getWidth() / 2);
        assertShows(hotHistory, R.id.historyBtnClearAll, R.string.misc_search_clear_history);
        // Under the hot keys, the hot funds.
        assertFundRows(hotHistory.findViewById(R.id.listUIHotFund));

        // A type's tab shows that type's history under its heading; its 清空 takes the rows off.
        showTab(again, "经理");
        Backend.waitFor(() -> shown(again, SearchLayoutManagerHotHistory.class) != null);
        View managerHistory = shown(again, SearchLayoutManagerHotHistory.class);
        RecyclerView managerRows = managerHistory.findViewById(R.id.listUIHistory);
        Backend.waitFor(() -> AppFlow.rowsShown(managerRows) == 2);
        assertShows(managerHistory, R.id.itemTitleHistory, R.string.misc_search_history);
        // Each history row has a usable delete button of its own.
        AppFlow.assertUsable(managerRows.getChildAt(1).findViewById(R.id.btnDelete));
        assertShows(managerHistory, R.id.historyBtnClearAll, R.string.misc_search_clear_history);
        Taps.tap(managerHistory.findViewById(R.id.historyBtnClearAll));
        // Clearing takes the rows off at once with no wait, and the stored manager history is
        // emptied too.
        assertEquals(0, AppFlow.rowsShown(managerRows));
        assertTrue(LocalStore.getHistory("manager").isEmpty());
        showTab(again, "综合");
        // Back on 综合, only the fund pick remains: three entries minus the two managers leaves one
        // row.
        Backend.waitFor(() -> AppFlow.rowsShown(rows) == 1);

        Taps.tap(hotHistory.findViewById(R.id.historyBtnClearAll));
        assertEquals(0, AppFlow.rowsShown(rows));
        // getHistories(null) reads every type, and after clearing on 综合 none remain.
        assertTrue(LocalStore.getHistories(null).isEmpty());
        // The hot keys stay shown after the history is cleared.
        assertTrue(hotHistory.findViewById(R.id.listUIHotKey).isShown());
    }

    /**
     * The list shows three fund rows, each one row: its name, then its income over the income's
     * name, then the follow button.
     */
    private static void assertFundRows(RecyclerView funds) {
        View page = funds;
        while (!(page instanceof NestedScrollView)) {
            page = (View) page.getParent();
        }
        // Scrolls the enclosing NestedScrollView to the list's top so all three rows can be shown
        // and measured.
        page.scrollTo(0, FundDetailActivityTest.top(funds, page));
        assertEquals(3, AppFlow.rowsShown(funds));
        for (int i = 0; i < 3; i++) {
            View row = funds.getChildAt(i);
            // Each hot fund row puts its income over the 近一年收益 caption, the income on the title's
            // line.
            assertFigureOverItsName(row, R.id.income, R.id.incomeUnit, "近一年收益");
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.title), row.findViewById(R.id.focusUI));
            AppFlow.assertUsable(row.findViewById(R.id.focusUI));
        }
    }

    /**
     * The box shows its hint whole beside the search icon (here and on the search the rank page opens). The
     * results, on 综合 and on the type tabs: each fund's 成立以来收益 over that name, each row's follow button with its
     * picture, each manager's company beside the name and 从业年限 / 代表产品 before their values; the result count
     * whole on its strip.
     */
    @Test
    public void theBoxShowsItsHintWholeAndTheResultsNameEachValue() {
        // Three funds and two equity matches (fund_pe), plus two managers where the second has no
        // company: seven results in all.
        String funds = found("f1", "fund", "Alpha One", "Harbor") + "," + found("f2", "fund", "Alpha Two", "Harbor")
                + "," + found("f3", "fund", "Alpha Three", "Harbor");
        String stocks = found("s1", "fund_pe", "Alpha Seed", "Harbor") + "," + found("s2", "fund_pe", "Alpha Growth", "Harbor");
        String managers = found("m1", "manager", "Alpha Li", "Harbor") + "," + found("m2", "manager", "Alpha Wu", "");
        backend.put(SEARCH_ALL, "[" + group(3, funds) + "," + group(2, stocks) + "," + group(2, managers) + ","
                + group(0, "") + "," + group(0, "") + "," + group(0, "") + "]");
        // The type tabs are answered from searchQueryRequest, which is replaced before each tab is
        // shown so every tab gets its own matches.
        backend.put(String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest"), group(2, managers));
        SearchActivity activity = open();

        assertBoxShows(activity.findViewById(R.id.search_input), "搜基金 | 股权 | 经理 | 公司 | 路演 | 资讯");

        // 综合: the count, then each section's rows.
        input(activity).setText("alpha");
        Backend.waitFor(() -> activity.findViewById(R.id.listUIManager) != null
                && AppFlow.rowsShown((RecyclerView) activity.findViewById(R.id.listUIManager)) == 2);
        TextView count = (TextView) AppFlow.shownView(activity, R.id.totalCount);
        // The count reads the seven results served, 3 + 2 + 2.
        assertEquals("为您找到7个结果", count.getText().toString());
        assertWhole(count);
        // An alpha of 255 makes the count's strip fully opaque.
        assertEquals(255, ((ColorDrawable) count.getBackground()).getAlpha());
        String text = AppFlow.screenText(activity);
        // The income shows 登录可见 in place of the served ret_incep.
        assertTrue(text, text.contains("Alpha One\n登录可见\n成立以来收益\n"));
        // investment_experience "7" is shown as 从业近10年, and the product is the served
        // fund_short_name.
        assertTrue(text, text.contains("Alpha Li\nHarbor\n从业年限\n从业近10年\n代表产品\nHarbor Growth\n"));
        // Alpha Wu's company_short_name is empty, so no company line appears between the name and
        // 从业年限.
        assertTrue(text, text.contains("Alpha Wu\n从业年限\n从业近10年\n代表产品\nHarbor Growth\n"));
        assertResultFunds(activity.findViewById(R.id.listUIFund), 3);
        assertFollowButtons(activity.findViewById(R.id.listUIStock), 2);
        assertResultManagers(activity.findViewById(R.id.listUIManager));

        // The 经理 tab lists the managers so; the 基金 and 股权 tabs list their rows with their follow buttons.
        showTab(activity, "经理");
        // settle waits for the slide; the tab's list then loads from searchQueryRequest.
        settle(activity);
        Backend.waitFor(() -> shown(activity, SearchLayoutManagerDataList.class) != null
                && AppFlow.rowsShown((RecyclerView) shown(activity, SearchLayoutManagerDataList.class).findViewById(R.id.listUI)) == 2);
        assertResultManagers(shown(activity, SearchLayoutManagerDataList.class).findViewById(R.id.listUI));
        // The 基金 and 股权 tabs ask the same URL, so its answer is swapped before each is shown.
        backend.put(String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest"), group(3, funds));
        showTab(activity, "基金");
        settle(activity);
        Backend.waitFor(() -> shown(activity, SearchLayoutFundDataList.class) != null
                && AppFlow.rowsShown((RecyclerView) shown(activity, SearchLayoutFundDataList.class).findViewById(R.id.listUI)) == 3);
        assertResultFunds(shown(activity, SearchLayoutFundDataList.class).findViewById(R.id.listUI), 3);
        backend.put(String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest"), group(2, stocks));
        showTab(activity, "股权");
        settle(activity);
        Backend.waitFor(() -> shown(activity, SearchLayoutStockDataList.class) != null
                && AppFlow.rowsShown((RecyclerView) shown(activity, SearchLayoutStockDataList.class).findViewById(R.id.listUI)) == 2);
        assertFollowButtons(shown(activity, SearchLayoutStockDataList.class).findViewById(R.id.listUI), 2);

        // The search the rank and watch-list pages open has the same box.
        SearchAllActivity all = start(Robolectric.buildActivity(SearchAllActivity.class));
        Backend.waitFor(() -> true);
        assertBoxShows(all.findViewById(R.id.search_input), all.getString(R.string.hint_input_search_home));
    }

    /** The box: a shape, the icon, then the hint on one line, as high as its words. */
    private static void assertBoxShows(InputEditText box, String hint) {
        // The icon is the box's first child; it must differ from the EditText and carry a
        // background.
        EditText edit = box.getEditText();
        AppFlow.assertUsable(box);
        assertEquals(hint, edit.getHint().toString());
        assertWhole(edit);
        assertNotNull(box.getBackground());
        View icon = box.getChildAt(0);
        assertTrue(icon != edit && icon.getBackground() != null);
        AppFlow.assertUsable(icon);
        FundDetailActivityTest.assertOneLine(icon, edit);
        // The hint's drawn width must fit inside the compound padding: a 600 px field with 20 px
        // padding on each side leaves at most 560 px.
        assertTrue(edit.getPaint().measureText(hint)
                <= edit.getWidth() - edit.getCompoundPaddingLeft() - edit.getCompoundPaddingRight());
    }

    /** The text is as high as its words (and its padding): none of them is cut. */
    private static void assertWhole(TextView text) {
        AppFlow.assertUsable(text);
        // The height must hold at least one line plus the top and bottom padding.
        assertTrue(text.getHeight() + " px high", text.getHeight()
                >= text.getCompoundPaddingTop() + text.getCompoundPaddingBottom() + text.getLineHeight());
    }

    /** Each fund row: the name, its income over 成立以来收益 on the name's line, then the follow button. */
    private static void assertResultFunds(RecyclerView funds, int rows) {
        assertEquals(rows, AppFlow.rowsShown(funds));
        for (int i = 0; i < rows; i++) {
            View row = funds.getChildAt(i);
            // The income cell shows 登录可见 on every fund row.
            assertEquals("登录可见", ((TextView) row.findViewById(R.id.income)).getText().toString());
            assertFigureOverItsName(row, R.id.income, R.id.incomeName, "成立以来收益");
        }
        assertFollowButtons(funds, rows);
    }

    /** The row's figure on its title's line, with its name, saying {@code words}, shown under it. */
    private static void assertFigureOverItsName(View row, int figure, int name, String words) {
        TextView caption = row.findViewById(name);
        assertEquals(words, caption.getText().toString());
        AppFlow.assertUsable(caption);
        // The caption's top at or below the figure's bottom places the caption under the figure.
        assertTrue(caption.getTop() >= row.findViewById(figure).getBottom());
        FundDetailActivityTest.assertOneLine(row.findViewById(R.id.title), row.findViewById(figure));
    }

    /** Each row's follow button shows its picture at a size to tap, on the row's name line. */
    private static void assertFollowButtons(RecyclerView list, int rows) {
        assertEquals(rows, AppFlow.rowsShown(list));
        for (int i = 0; i < rows; i++) {
            ImageView follow = list.getChildAt(i).findViewById(R.id.focusUI);
            // A follow button without its drawable fails even when the view itself is sized to
            // tap.
            assertNotNull(follow.getDrawable());
            assertTallEnoughToTap(follow);
            FundDetailActivityTest.assertOneLine(list.getChildAt(i).findViewById(R.id.title), follow);
        }
    }

    /** Each manager row: the company beside the name, 从业年限 and 代表产品 each beside its value. */
    private static void assertResultManagers(RecyclerView managers) {
        assertEquals(2, AppFlow.rowsShown(managers));
        for (int i = 0; i < 2; i++) {
            View row = managers.getChildAt(i);
            // The company must sit on the name's line.
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.title), row.findViewById(R.id.company));
            TextView worklife = row.findViewById(R.id.worklifeName);
            assertEquals("从业年限", worklife.getText().toString());
            AppFlow.assertUsable(worklife);
            FundDetailActivityTest.assertOneLine(worklife, row.findViewById(R.id.worklife));
            assertProductNamed(row);
        }
    }

    /** 代表产品 shown before the row's representative product, on its line. */
    private static void assertProductNamed(View row) {
        TextView product = row.findViewById(R.id.productName);
        assertEquals("代表产品", product.getText().toString());
        AppFlow.assertUsable(product);
        FundDetailActivityTest.assertOneLine(product, row.findViewById(R.id.product));
    }

    @Test
    public void companyRowsNameTheirRepresentativeProduct() {
        String companies = found("c1", "company", "Alpha Capital", "") + "," + found("c2", "company", "Alpha Partners", "");
        // Only the fourth group, the companies, has matches.
        backend.put(SEARCH_ALL, "[" + group(0, "") + "," + group(0, "") + "," + group(0, "") + "," + group(2, companies) + ","
                + group(0, "") + "," + group(0, "") + "]");
        // The 公司 tab's request gets the same two companies.
        backend.put(String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest"), group(2, companies));
        SearchActivity activity = open();
        input(activity).setText("alpha");
        Backend.waitFor(() -> activity.findViewById(R.id.listUICompany) != null
                && AppFlow.rowsShown((RecyclerView) activity.findViewById(R.id.listUICompany)) == 2);
        RecyclerView all = activity.findViewById(R.id.listUICompany);
        assertProductNamed(all.getChildAt(0));
        assertProductNamed(all.getChildAt(1));

        showTab(activity, "公司");
        settle(activity);
        Backend.waitFor(() -> shown(activity, SearchLayoutCompanyDataList.class) != null
                && AppFlow.rowsShown((RecyclerView) shown(activity, SearchLayoutCompanyDataList.class).findViewById(R.id.listUI)) == 2);
        RecyclerView tab = shown(activity, SearchLayoutCompanyDataList.class).findViewById(R.id.listUI);
        assertProductNamed(tab.getChildAt(0));
        assertProductNamed(tab.getChildAt(1));
    }

    /** A match carrying every field the result rows show. */
    private static String found(String id, String type, String name, String company) {
        // Every match carries the same ret_incep, investment_experience and fund_short_name; only
        // the company varies, and an empty one drops the company line from manager rows.
        return "{\"query_id\":\"" + id + "\",\"query_type\":\"" + type + "\",\"query_name\":\"" + name
                + "\",\"ret_incep\":\"0.125\",\"company_short_name\":\"" + company + "\","
                + "\"investment_experience\":\"7\",\"fund_short_name\":\"Harbor Growth\"}";
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndShowsTheRecommendations() {
        String funds = hotFund("Alpha One") + "," + hotFund("Beta Two") + "," + hotFund("Gamma Three");
        // The recommend answers are kept under SearchCacher.ALL and FUND before typing, and the
        // test waits until both are kept.
        backend.put(ApiUrls.SEARCH_RECOMMEND, SearchCacher.ALL, "{\"status\":0,\"data\":{\"adsense_dic\":{\"ad_image\":\"\","
                + "\"route_port\":-1},\"hot_fund_list\":[" + funds + "]}}");
        backend.put(ApiUrls.SEARCH_RECOMMEND, SearchCacher.FUND, "{\"status\":0,\"data\":{\"list\":[" + funds + "]}}");
        // An empty 综合 array and a zero-total tab answer leave both the 综合 and 基金 views with no
        // results.
        backend.put(SEARCH_ALL, "[]");
        backend.put(String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest"), group(0, ""));
        SearchActivity activity = open();
        Backend.waitFor(() -> cached(SearchCacher.ALL) && cached(SearchCacher.FUND));

        // Nothing matches: the page says so, then shows the recommended banner and the hot funds
        // under their headings.
        input(activity).setText("zeta");
        Backend.waitFor(() -> shown(activity, SearchLayoutAllEmpty.class) != null);
        View all = shown(activity, SearchLayoutAllEmpty.class);
        String noResult = activity.getString(R.string.misc_search_no_result);
        // The no-result text is directly followed by the recommend heading in screen order.
        assertTrue(AppFlow.screenText(activity).contains(noResult + "\n" + activity.getString(R.string.misc_search_recommend) + "\n"));
        AppFlow.assertUsable(all.findViewById(R.id.recommendBanner));
        assertShows(all, R.id.itemTitleHot, R.string.misc_search_hot_fund);
        assertFundRows(all.findViewById(R.id.listUI));

        // The 基金 tab finds nothing either: it says so over the related funds.
        showTab(activity, "基金");
        settle(activity);
        Backend.waitFor(() -> shown(activity, SearchLayoutFundEmpty.class) != null);
        View fund = shown(activity, SearchLayoutFundEmpty.class);
        // The 基金 tab sends the typed keyword as search_query.
        assertEquals("zeta", backend.last(String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest")).param("search_query"));
        // On the tab, the no-result text is followed by the related-funds heading.
        assertTrue(AppFlow.screenText(activity).contains(noResult + "\n" + activity.getString(R.string.misc_search_related_fund) + "\n"));
        assertShows(fund, R.id.itemTitleFund, R.string.misc_search_related_fund);
        assertFundRows(fund.findViewById(R.id.listUI));
    }

    /** The 经理 tab finding nothing recommends managers, each with its company and its representative product. */
    @Test
    public void theManagerTabsRecommendationsNameTheirProducts() {
        backend.put(ApiUrls.SEARCH_RECOMMEND, SearchCacher.MANAGER, "{\"status\":0,\"data\":{\"list\":["
                + "{\"manager_name\":\"Li Lei\",\"company_name\":\"Harbor Capital\",\"working_life\":\"--\","
                + "\"product_title\":\"代表产品\",\"product_value\":\"Harbor Growth\",\"route_port\":-1}]}}");
        backend.put(SEARCH_ALL, "[]");
        backend.put(String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest"), group(0, ""));
        SearchActivity activity = open();
        Backend.waitFor(() -> cached(SearchCacher.MANAGER));

        input(activity).setText("zeta");
        showTab(activity, "经理");
        settle(activity);
        Backend.waitFor(() -> shown(activity, SearchLayoutManagerEmpty.class) != null);
        String text = AppFlow.screenText(activity);
        // The row reads name, company, the working life as served, 代表产品 with a colon added, then
        // the product.
        assertTrue(text, text.contains("Li Lei\nHarbor Capital\n--\n代表产品:\nHarbor Growth\n"));
    }

    /**
     * The fund search pages (the roadshow tab's search, the compare page's search): each match is a row tall
     * enough to tap, and after the last page the compare search's feedback row is too.
     */
    @Test
    public void theFundSearchPagesRowsAreTallEnoughToTap() {
        // Four matches against a total of 9, so more remain after the first page.
        String matches = "";
        for (int i = 1; i <= 4; i++) {
            matches += (i > 1 ? "," : "") + "{\"query_id\":\"f" + i + "\",\"query_name\":\"Alpha Fund " + i
                    + "\",\"company_short_name\":\"Harbor\"}";
        }
        String query = String.format(ApiUrls.SEARCH_QUERY_URL, "searchQueryRequest");
        backend.put(query, "{\"status\":0,\"total\":9,\"matches\":[" + matches + "]}");
        ClassifiedSearchActivity search = start(Robolectric.buildActivity(ClassifiedSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassifiedSearchActivity.class).putExtra("KEY_TYPE", "luyan")));
        ((InputEditText) search.findViewById(R.id.search_input)).getEditText().setText("alpha");
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(4, AppFlow.rowsShown(rows));
        for (int i = 0; i < 4; i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.name);
            // Each row joins query_name and company_short_name as Name(Company).
            assertEquals("Alpha Fund " + (i + 1) + "(Harbor)", name.getText().toString());
            assertTallEnoughToTap(name);
        }

        FundCompareSearchActivity compare = start(Robolectric.buildActivity(FundCompareSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundCompareSearchActivity.class)
                        .putExtra("key_intent_jump_data", "1").putExtra(FundCompareSearchActivity.EXTRA_WORD, "alpha")));
        RefreshLayout refresh = compare.findViewById(R.id.layout_refresh);
        RecyclerView found = (RecyclerView) refresh.getChildView();
        // Waits for the compare search, opened with the word alpha, to list the four matches.
        Backend.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 4);
        // Pulling up finds no more: the feedback row follows the matches.
        backend.put(query, "{\"status\":0,\"total\":9,\"matches\":[]}");
        refresh.autoLoadMore();
        // Each check advances the main looper by 100 ms, so delayed work after the pull can run
        // between checks.
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Four matches plus one feedback row make five items.
            return found.getAdapter().getItemCount() == 5;
        });
        // One more second of the clock before the feedback row is read and measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView feedback = (TextView) AppFlow.shownView(compare, R.id.search_feedback);
        assertNotNull(feedback);
        assertEquals(compare.getString(R.string.rank_location_hint_nothing_4), feedback.getText().toString());
        assertTallEnoughToTap(feedback);
    }

    /** A pull for more while a new search is under way asks nothing; the next pull gets the page after the first. */
    @Test
    public void aPullForMoreDuringASearchSkipsNoPage() {
        String query = String.format(ApiUrls.SEARCH_QUERY_URL, "searchQueryRequest");
        // A total of 90 leaves more pages, so a pull for more does ask for one.
        backend.put(query, "{\"status\":0,\"total\":90,\"matches\":[" + match("f1", "fund", "Alpha One") + "]}");
        ClassifiedSearchActivity search = start(Robolectric.buildActivity(ClassifiedSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassifiedSearchActivity.class).putExtra("KEY_TYPE", "luyan")));
        EditText box = ((InputEditText) search.findViewById(R.id.search_input)).getEditText();
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = search.findViewById(R.id.layout_refresh);
        box.setText("alpha");
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        backend.put(query, "{\"status\":0,\"total\":90,\"matches\":[" + match("f2", "fund", "Alpha Two") + ","
                + match("f3", "fund", "Alpha Three") + "]}");
        // Changing the text starts a new search, and the pull made right after must not send its
        // own request.
        box.setText("alph");
        search.onLoadMore(refresh);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Two requests, the first search and the new one; the pull added none.
        assertEquals(2, backend.stub().requests(query).size());

        search.onLoadMore(refresh);
        Backend.waitFor(() -> backend.stub().requests(query).size() == 3);
        // limits[0] is 30 on the next pull: the page after the first, with pages of 30 here
        // against 15 in the older helper.
        assertEquals(30, JSON.parseObject(backend.last(query).param("search_option")).getJSONArray("limits").getIntValue(0));
    }

    /** After a pull for more finds nothing, the end row shows no earlier result and opens nothing, once scrolled back to. */
    @Test
    public void theEndRowAfterTheLastPageIsBlank() {
        String query = String.format(ApiUrls.SEARCH_QUERY_URL, "searchQueryRequest");
        String matches = "";
        // Twenty matches fill the first page of results.
        for (int i = 1; i <= 20; i++) {
            matches += (i > 1 ? "," : "") + match("f" + i, "fund", "Alpha " + i);
        }
        backend.put(query, "{\"status\":0,\"total\":90,\"matches\":[" + matches + "]}");
        ClassifiedSearchActivity search = start(Robolectric.buildActivity(ClassifiedSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassifiedSearchActivity.class).putExtra("KEY_TYPE", "luyan")));
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        ((InputEditText) search.findViewById(R.id.search_input)).getEditText().setText("alpha");
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        backend.put(query, "{\"status\":0,\"total\":90,\"matches\":[]}");
        rows.scrollToPosition(19);
        search.onLoadMore(search.findViewById(R.id.layout_refresh));
        // The 21st item is the end row added after the empty page.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 21);
        // Up to the top and down to the end again, as a finger scrolls.
        for (int step : new int[]{-400, 400}) {
            for (int i = 0; i < 8; i++) {
                // Eight steps of 400 px make 3200 px each way, so the list is scrolled up and back
                // down before the end row is read.
                rows.scrollBy(0, step);
            }
        }
        View end = rows.getLayoutManager().findViewByPosition(20);
        // The end row, once rebound, must not keep a name from an earlier result.
        assertEquals("", ((TextView) end.findViewById(R.id.name)).getText().toString());
        Taps.tap(end);
        // Tapping the end row starts no activity.
        assertEquals(null, AppFlow.nextStarted(search));
    }

    /** The same through the older search helper (pages of 15), which no screen starts yet. */
    @Test
    public void aPullForMoreDuringASearchSkipsNoPageInTheOlderHelper() {
        // The helper asks a different URL, built from URLConstant.SEARCH_API with searchQuery.
        String query = String.format(URLConstant.SEARCH_API, "searchQuery");
        backend.put(query, "{\"status\":0,\"total\":90,\"matches\":[" + match("f1", "fund", "Alpha One") + "]}");
        ClassifiedSearchActivity search = start(Robolectric.buildActivity(ClassifiedSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassifiedSearchActivity.class).putExtra("KEY_TYPE", "luyan")));
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        ClassifiedSearchHelper helper = new ClassifiedSearchHelper(search);
        helper.search("alpha", "fund");
        // loadMore right after search, before the first answer has arrived, sends nothing, so only
        // one request is counted until the next pull.
        helper.loadMore("alpha", "fund");
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        helper.loadMore("alpha", "fund");
        Backend.waitFor(() -> backend.stub().requests(query).size() == 2);
        // With pages of 15, the next page starts at 15.
        assertEquals(15, JSON.parseObject(backend.last(query).param("search_option")).getJSONArray("limits").getIntValue(0));
    }

    private static void assertTallEnoughToTap(View view) {
        AppFlow.assertUsable(view);
        float dp = view.getResources().getDisplayMetrics().density;
        // At least 40 dp: at a density of 2.0 that is 80 px.
        assertTrue(view.getHeight() + " px high", view.getHeight() >= 40 * dp);
    }

    @Test
    public void anUnverifiedUserTappingAHotFundIsAskedToAgreeAndVerify() {
        // A stored login answer with a token and an account id.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\"}}");
        // Read as the splash reads it at the app's start.
        assertTrue(UserUtils.getLoginUserInfo() != null && UserState.isLoggedIn());
        // Verification is forced and the identity is not verified yet.
        UserState.updateStatus(2, 0, 0, 0);
        backend.put(ApiUrls.SEARCH_HOT, SearchCacher.HOT_ALL, "{\"status\":0,\"data\":{\"hot_key_list\":[],\"hot_fund_list\":["
                + hotFund("Delta Four").replace("\"route_port\":-1", "\"route_port\":2,\"route_key\":\"f4\"") + "]}}");
        // The first open keeps the hot answer, and the second shows it.
        open();
        Backend.waitFor(() -> hotFundsAre("Delta Four"));
        SearchActivity again = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitFor(() -> shown(again, SearchLayoutAllHotHistory.class) != null);
        RecyclerView funds = shown(again, SearchLayoutAllHotHistory.class).findViewById(R.id.listUIHotFund);
        Backend.waitFor(() -> AppFlow.rowsShown(funds) == 1);

        // The prompt: the agreement with its checkbox before it, 立即认证 and 关闭.
        Taps.tap(funds.getChildAt(0));
        // Tapping the fund shows the prompt as the latest dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        TextView agreement = prompt.findViewById(R.id.protocolText);
        assertEquals(again.getString(R.string.protocol_auth_hint), agreement.getText().toString());
        AppFlow.assertUsable(agreement);
        AppFlow.assertUsable(prompt.findViewById(R.id.checkbox));
        // The checkbox and the agreement text share one line.
        FundDetailActivityTest.assertOneLine(prompt.findViewById(R.id.checkbox), agreement);
        TextView action = prompt.findViewById(R.id.btnAction);
        AppFlow.assertUsable(action);
        // The same 40 dp rule as assertTallEnoughToTap.
        assertTrue(action.getHeight() >= 40 * action.getResources().getDisplayMetrics().density);
        assertEquals("立即认证", action.getText().toString());
        AppFlow.assertUsable(prompt.findViewById(R.id.btnClose));
        Taps.tap(prompt.findViewById(R.id.btnClose));
        // 关闭 dismisses the prompt.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void theEquityAndNewsTabsShowTheirHotRowsWithTheirNames() {
        StringBuilder equity = new StringBuilder();
        StringBuilder news = new StringBuilder();
        for (String title : new String[] {"Alpha Seed", "Beta Growth", "Gamma Buyout"}) {
            // Three equity rows, each with the same figure and its 近一年收益 caption.
            equity.append(equity.length() > 0 ? "," : "").append("{\"title\":\"").append(title)
                    .append("\",\"right_value\":\"8.6%\",\"right_title\":\"近一年收益\",\"route_port\":-1}");
            news.append(news.length() > 0 ? "," : "").append("{\"title\":\"").append(title)
                    .append(" report\",\"article_type_title\":\"研报\",\"article_timestamp\":1583409600,\"route_port\":-1}");
        }
        backend.put(ApiUrls.SEARCH_HOT, SearchCacher.HOT_EQUITY, "{\"status\":0,\"data\":{\"list\":[" + equity + "]}}");
        backend.put(ApiUrls.SEARCH_HOT, SearchCacher.HOT_ARTICLE, "{\"status\":0,\"data\":{\"list\":[" + news + "]}}");
        open();
        // The answers are kept (the lists read from them) before the page that shows them opens.
        Backend.waitFor(() -> cached(SearchCacher.HOT_EQUITY) && cached(SearchCacher.HOT_ARTICLE));
        SearchActivity again = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // 股权: each row holds the name, the figure over its name, and the follow button.
        showTab(again, "股权");
        settle(again);
        Backend.waitFor(() -> shown(again, SearchLayoutStockHotHistory.class) != null);
        RecyclerView stocks = shown(again, SearchLayoutStockHotHistory.class).findViewById(R.id.listUIHot);
        Backend.waitFor(() -> AppFlow.rowsShown(stocks) == 3);
        for (int i = 0; i < 3; i++) {
            View row = stocks.getChildAt(i);
            // Each equity row puts shoutName over the desc caption, the figure on the title's
            // line.
            assertFigureOverItsName(row, R.id.shoutName, R.id.desc, "近一年收益");
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.title), row.findViewById(R.id.focusUI));
            AppFlow.assertUsable(row.findViewById(R.id.focusUI));
        }

        // 资讯: the hot tag beside each title, the column beside the date under it.
        showTab(again, "资讯");
        settle(again);
        Backend.waitFor(() -> shown(again, SearchLayoutNewsHotHistory.class) != null);
        RecyclerView articles = shown(again, SearchLayoutNewsHotHistory.class).findViewById(R.id.listUIHot);
        Backend.waitFor(() -> AppFlow.rowsShown(articles) == 3);
        for (int i = 0; i < 3; i++) {
            View row = articles.getChildAt(i);
            AppFlow.assertUsable(row.findViewById(R.id.hotTagLogo));
            // The hot tag sits on the title's line and the column source on the date's line.
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.hotTagLogo), row.findViewById(R.id.title));
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.newsFrom), row.findViewById(R.id.newsDate));
        }
        assertTrue(AppFlow.screenText(again).contains("Beta Growth report\n研报\n2020-03-05\n"));
    }

    /** The search answer of this interface_type is kept. */
    private static boolean cached(String interfaceType) {
        // The kept answers live in SpUtil's search_cache_data store, keyed by interface type; null
        // means nothing is kept.
        return SpUtil.getString("search_cache_data", interfaceType, null) != null;
    }

    /** The kept hot answer (which the search pages show) starts with this fund. */
    private static boolean hotFundsAre(String first) {
        // Reads the kept answer only when one exists; a null or empty list counts as not yet kept.
        SearchHotAllBean.DataBean hot = cached(SearchCacher.HOT_ALL) ? SearchCacher.getCachedHotAll() : null;
        return hot != null && hot.getHot_fund_list() != null && !hot.getHot_fund_list().isEmpty()
                && first.equals(hot.getHot_fund_list().get(0).getTitle());
    }

    /** Draws the screen until the pager has slid to its picked page. */
    private static void settle(SearchActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Done when the screen reports it has slid and the scroll equals the page's left edge:
        // page 2 of a 1080 px pager at scrollX 2160.
        Backend.waitFor(() -> MainActivityTest.slid(activity) && pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
    }

    private static String hotFund(String title) {
        return "{\"title\":\"" + title + "\",\"income_title\":\"近一年收益\",\"income_value\":\"12.5\",\"route_port\":-1}";
    }

    /** The shown hot keys and history of a search page. */
    private static View shown(SearchActivity activity, Class<? extends View> page) {
        return find(activity.getWindow().getDecorView(), page);
    }

    private static View find(View view, Class<? extends View> page) {
        // Only a shown instance counts, so hidden pages of the same class are skipped; the search
        // is depth-first and the first match wins.
        if (page.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), page);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab titled {@code word}; the page gets the empty keyword 300 ms later. */
    private static void showTab(SearchActivity activity, String word) {
        // The tab is found by its title in the indicator.
        Taps.tap(MyAttentionActivityTest.tabTitled(activity.findViewById(R.id.indicactor), word));
        // One second of clock covers the 300 ms before the page gets the empty keyword.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager's smooth scroll moves when the screen is drawn, which computes its scroll.
        activity.findViewById(R.id.viewPager).computeScroll();
    }

    /** The text is shown at a usable size with its word. */
    private static void assertShows(View layout, int id, int word) {
        TextView text = layout.findViewById(id);
        AppFlow.assertUsable(text);
        // The text must equal the resource string, read through the view's own resources.
        assertEquals(text.getResources().getString(word), text.getText().toString());
    }

    @Test
    public void afterTheScreenIsRebuiltTypingStillShowsTheResults() {
        backend.put(SEARCH_ALL, "[" + group(1, match("f1", "fund", "Alpha One")) + "]");
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("key_intent_jump_data", "all"));
        start(controller);
        Backend.waitFor(() -> true);
        // Turning the phone rebuilds the screen; its pages come back from the saved state.
        SearchActivity activity = controller.recreate().get();
        Backend.waitFor(() -> true);

        input(activity).setText("alpha");
        Backend.waitFor(() -> activity.findViewById(R.id.listUIFund) != null
                && ((RecyclerView) activity.findViewById(R.id.listUIFund)).getAdapter().getItemCount() == 1);
        // The fund section is shown after the recreated screen searches.
        assertTrue(activity.findViewById(R.id.layoutFund).isShown());
    }

    @Test
    public void emptyQueryIsNotSent() {
        backend.put(SEARCH_ALL, "[" + group(1, match("f1", "fund", "Alpha One")) + "]");
        SearchActivity activity = open();
        EditText input = input(activity);

        // Spaces only, then the search action, then empty text: none of these may send a request.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("");
        Backend.waitFor(() -> true);

        // No request reached the 综合 URL at all.
        assertTrue(backend.stub().requests(SEARCH_ALL).isEmpty());
    }
}
