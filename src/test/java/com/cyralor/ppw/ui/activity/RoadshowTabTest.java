/*
 * Checks the main screen's 路演 tab against one served home answer. The areas checked are the two
 * page titles 路演 and 资讯, the hot managers / organisations pager and its second page, and a
 * column's rows with their view counts. It also checks the live previews when the topic section is
 * left out, and that the live preview and hot manager rows fit on screen. roadshowTab builds the
 * answer with three live previews, three managers and three companies. It then starts
 * MainActivity, taps the tab and waits until Manager 1 is on screen. page() finds a pager page by
 * its left edge, because a child's index in the pager need not match its page index.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The 路演 tab: its page titles, and the picks page's side-by-side lists of live previews and hot managers / organisations. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowTabTest {

    @Rule
    public Backend backend = new Backend();

    /** The main screen on its 路演 tab, the picks page showing what the backend served. */
    private MainActivity roadshowTab() {
        // The default topic section has a first_id but an empty list.
        return roadshowTab("\"subject_dic\":{\"first_id\":\"S1\",\"list\":[]},");
    }

    /** The same, the home data's topic section being {@code subjects} (empty: none). */
    private MainActivity roadshowTab(String subjects) {
        StringBuilder managers = new StringBuilder();
        StringBuilder companies = new StringBuilder();
        StringBuilder lives = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            // Commas go before every item but the first, so each list is valid JSON: for i = 1..3
            // the managers read M1, M2, M3 joined by commas.
            String comma = i > 1 ? "," : "";
            managers.append(comma).append("{\"hot_title\":\"Manager ").append(i).append("\",\"hot_route_port\":3,\"hot_route_key\":\"M").append(i).append("\"}");
            companies.append(comma).append("{\"hot_title\":\"Company ").append(i).append("\",\"hot_route_port\":4,\"hot_route_key\":\"C").append(i).append("\"}");
            lives.append(comma).append("{\"live_title\":\"Live ").append(i).append("\",\"live_status\":0,\"live_route_key\":\"R").append(i)
                    .append("\",\"live_start_timestamp\":\"1600000000\"}");
        }
        // The subjects text is inserted as is, so it must end with its own comma or be empty, as
        // aHomeWithoutTopicsStillShowsItsOtherSections passes it.
        backend.put(ApiUrls.ROADSHOW_HOME_API, "{\"status\":0,\"data\":{"
                + subjects
                + "\"live_preview_dic\":{\"list\":[" + lives + "]},"
                + "\"hot_dic\":{\"hot_manager_dic\":{\"list\":[" + managers + "]},\"hot_company_dic\":{\"list\":[" + companies + "]}},"
                + "\"first_recommend_dic\":{\"title\":\"Picked\",\"list\":[]},\"second_recommend_dic\":{\"title\":\"Macro\",\"list\":[]},"
                + "\"third_recommend_dic\":{\"title\":\"Equity\",\"list\":[]},"
                + "\"column_dic\":{\"count\":1,\"total\":1,\"list\":[{\"column_id\":7,\"column_title\":\"Talks\"}]}}}");
        // setup() runs create, start, resume and visible before the tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Taps.tap(main.findViewById(R.id.tab_roadshow));
        // Waits until a served manager reaches the screen, which shows the home answer has been
        // bound.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Manager 1"));
        return main;
    }

    /** The list of the pager's page at {@code index}. */
    private static ViewGroup page(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // A page's left edge is its index times the pager width: in a 1080 px pager, page 1
            // starts at 1080.
            if (child.getLeft() == index * pager.getWidth()) {
                // Returns the page's list, or null when the matching page has no recyclerView.
                return child.findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void eachTitleNamesItsPage() {
        MainActivity main = roadshowTab();
        ViewPager pages = (ViewPager) AppFlow.shownView(main, R.id.vp);
        assertEquals(Arrays.asList("路演", "资讯"), RoadshowTesting.texts(AppFlow.shownView(main, R.id.magicIndicator)));
        assertEquals(2, pages.getAdapter().getCount());

        ViewPager hot = (ViewPager) AppFlow.shownView(main, R.id.managerAndOrganizeVp);
        View hotTitles = AppFlow.shownView(main, R.id.managerAndOrganizeMagicIndicator);
        assertEquals(Arrays.asList("热门基金经理", "热门机构"), RoadshowTesting.texts(hotTitles));
        assertEquals(2, hot.getAdapter().getCount());
        assertTrue(RoadshowTesting.texts(page(hot, 0)).contains("Manager 1"));
        // The navigator is the indicator's first child; tapping its title at index 1 selects the
        // organisations page.
        Taps.tap((View) ((CommonNavigator) ((ViewGroup) hotTitles).getChildAt(0)).getPagerTitleView(1));
        // The pager switch happens through posted work, so the test waits for the current item
        // instead of checking at once.
        Backend.waitFor(() -> hot.getCurrentItem() == 1);
        // The companies served under hot_company_dic show on page 1.
        assertTrue(RoadshowTesting.texts(page(hot, 1)).contains("Company 1"));
    }

    @Test
    public void aColumnsRowsNameTheirViewCounts() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            rows.append(i > 1 ? "," : "").append("{\"room_title\":\"Talk ").append(i).append("\",\"room_host_title\":\"Host ").append(i)
                    .append("\",\"views_number\":").append(i * 100).append("}");
        }
        // Registered before the tab opens, so the column page has its rows to show when its title
        // is tapped.
        backend.put(ApiUrls.ROADSHOW_COLUMN_URL, "column_list", "{\"status\":0,\"data\":{\"roadshow_dic\":{\"list\":[" + rows + "]}}}");
        MainActivity main = roadshowTab();
        View columns = AppFlow.shownView(main, R.id.vp).findViewById(R.id.magicIndicator);
        // Title index 1 of the inner indicator opens the column page.
        Taps.tap((View) ((CommonNavigator) ((ViewGroup) columns).getChildAt(0)).getPagerTitleView(1));
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Talk 3"));
        String screen = AppFlow.screenText(main);
        // A row reads its title, the 主讲人： label, the host, then views_number followed by 次观看: row
        // 2 has 2 * 100 = 200 views.
        assertTrue(screen, screen.contains("Talk 2\n主讲人：\nHost 2\n200次观看\n"));
    }

    @Test
    public void aHomeWithoutTopicsStillShowsItsOtherSections() {
        // An empty argument leaves subject_dic out of the home answer altogether.
        MainActivity main = roadshowTab("");
        assertTrue(RoadshowTesting.texts(AppFlow.shownView(main, R.id.rcy_living)).contains("Live 1"));
    }

    @Test
    public void livePreviewsAndHotManagersShowSideBySide() {
        MainActivity main = roadshowTab();
        ViewGroup living = (ViewGroup) AppFlow.shownView(main, R.id.rcy_living);
        // Scrolls the list fully into view first, so its rows are on screen when they are counted.
        living.requestRectangleOnScreen(new Rect(0, 0, living.getWidth(), living.getHeight()), true);
        // At least two live previews must be shown together.
        assertTrue(AppFlow.rowsShown(living) >= 2);
        AppFlow.assertUsable(living.getChildAt(1).findViewById(R.id.btn_roadshow_living));
        // Each title has room for its two lines.
        TextView title = living.getChildAt(1).findViewById(R.id.tv_roadshow_living_title);
        // The text area, the height less the top and bottom compound padding, must fit two lines:
        // at 40 px per line it needs at least 80 px.
        assertTrue(title.getHeight() - title.getCompoundPaddingTop() - title.getCompoundPaddingBottom() >= 2 * title.getLineHeight());

        ViewPager hot = (ViewPager) AppFlow.shownView(main, R.id.managerAndOrganizeVp);
        hot.requestRectangleOnScreen(new Rect(0, 0, hot.getWidth(), hot.getHeight()), true);
        // All three served managers fit on the first hot page at once.
        assertEquals(3, AppFlow.rowsShown(page(hot, 0)));
    }
}
