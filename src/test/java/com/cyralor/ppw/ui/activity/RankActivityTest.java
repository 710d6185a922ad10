/*
 * Tests the ranking screen reached by route code 201. openFromRoute routes from a bare activity
 * and starts RankActivity from the recorded intent. It then advances the main looper 400 ms so
 * that the tabs' delayed first loads run. Answers are queued on the Backend rule under their
 * request paths and built by page or rankPage. The tests then read the recorded request parameters
 * back. Every controller goes through start, so destroyScreens can pause, stop and destroy it once
 * the test ends.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.ui.fragment.RankCompanyFragment;
import com.cyralor.ppw.ui.fragment.RankManagerFragment;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.hvscrollview.HVScrollerLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankActivityTest {

    /**
     * The fund ranking path, built from the shared format and the request name. It is used both to
     * queue answers and to look up the last recorded request.
     */
    private static final String FUND_LIST = String.format(ApiUrls.RANK_API_FORMAT, "fundRankListRequest");

    @Rule
    public Backend backend = new Backend();

    /** Started screens, destroyed after each test so none stays on the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Builds one page of a fund list answer. It has status 0, a total equal to the number of
     * names, and one row per name with id f<i>, sort_no i+1 and grade -1. For example, page("Alpha
     * One", "Beta Two") gives f0/Alpha One/1 and f1/Beta Two/2.
     */
    private static String page(String... names) {
        StringBuilder b = new StringBuilder("{\"status\":0,\"data\":{\"total\":" + names.length + ",\"page\":1,\"list\":[");
        for (int i = 0; i < names.length; i++) {
            // A comma goes before every row except the first, which keeps the JSON array valid.
            // With no names the list is empty and the total is 0.
            b.append(i > 0 ? "," : "").append("{\"fund_id\":\"f").append(i).append("\",\"fund_name\":\"")
                    .append(names[i]).append("\",\"sort_no\":").append(i + 1).append(",\"grade\":-1}");
        }
        // Closes the list, then the data object, then the outer object.
        return b.append("]}}").toString();
    }

    /**
     * Starts a plain Activity and routes code 201 from it. It checks that the recorded intent
     * names RankActivity, then starts that intent as a tracked screen.
     */
    private RankActivity openFromRoute() {
        Activity from = start(Robolectric.buildActivity(Activity.class));
        RouteUtil.route(from, 201, null);
        // Robolectric records started intents instead of launching them, so the next started
        // intent is read from the shadow.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), intent.getComponent().getClassName());
        RankActivity rank = start(Robolectric.buildActivity(RankActivity.class, intent));
        // The tabs load their first page 300 ms after their views are bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return rank;
    }

    /**
     * Adds the controller to started before setup, so destroyScreens tears it down after the test.
     */
    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    @Test
    public void leavingAtOnceBeforeTheTabsLoadIsSafe() {
        Activity from = start(Robolectric.buildActivity(Activity.class));
        RouteUtil.route(from, 201, null);
        // The controller is built outside start because this test destroys it itself; adding it to
        // started would destroy it twice.
        ActivityController<RankActivity> rank = Robolectric.buildActivity(RankActivity.class, shadowOf(from).getNextStartedActivity());
        // The title bar's left view is tapped right after setup, before the first loads are due at
        // 300 ms.
        Taps.tap(rank.setup().get().findViewById(R.id.iv_title_left_1));
        rank.pause().stop().destroy();
        // The tabs' first loads, due 300 ms after their views were bound, find the screen gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void theTabsAreTitled() {
        ViewGroup tabs = openFromRoute().findViewById(R.id.tabTitleRank);
        // Only children 0 and 2 are read as titles; child 1's text is not checked here.
        assertEquals("产品排行", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("公司排行", ((TextView) tabs.getChildAt(2)).getText().toString());
    }

    /** A page of a manager or company ranking: two rows with the same distinct value per column. */
    private static String rankPage(String nameKey, String values) {
        // row begins with a comma because it is appended after sort_no, and it closes the row
        // object. Both rows therefore share every value except the name and sort_no, so each
        // column expects the same text in both rows.
        String row = ",\"fund_cumulative_income\":\"22.22\",\"fund_nav\":\"3.3333\",\"fund_nav_date\":\"2020-09-13\","
                + "\"fund_count\":\"44\",\"fund_name\":\"Lead Fund\"," + values + "}";
        return "{\"status\":0,\"data\":{\"total\":2,\"page\":1,\"list\":[{\"" + nameKey + "\":\"Row One\",\"sort_no\":1" + row
                + ",{\"" + nameKey + "\":\"Row Two\",\"sort_no\":2" + row + "]}}";
    }

    /** The texts of a table cell (one text, or a column of them), run together. */
    private static String cellText(View cell) {
        // Recurses through groups in child order and joins their texts with no separator, so a
        // cell holding "3.3333" and "(2020-09-13)" reads "3.3333(2020-09-13)".
        if (cell instanceof TextView) {
            return ((TextView) cell).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) cell).getChildCount(); i++) {
            b.append(cellText(((ViewGroup) cell).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void managerAndCompanyRowsShowEachValueUnderItsHead() {
        // Saves FundDetailActivityTest's user under the login key and reads it back, so a user is
        // in place before the ranking screen opens.
        SpUtil.setString("key_login_user_info", FundDetailActivityTest.USER);
        UserUtils.getLoginUserInfo();
        // The manager list uses the manager URL format, while the company list below uses the
        // ranking format.
        backend.put(String.format(ApiUrls.MANAGER_URL_FORMAT, "managerRankListRequest"),
                rankPage("manager_name", "\"manager_id\":\"m\",\"income\":\"11.11\",\"working_life\":\"5\""));
        backend.put(String.format(ApiUrls.RANK_API_FORMAT, "companyRankListRequest"),
                rankPage("company_name", "\"company_id\":\"c\",\"cumulative_income\":\"11.11\",\"create_year\":\"2008\",\"city\":\"Shanghai\""));
        RankActivity activity = openFromRoute();
        ViewGroup tabs = activity.findViewById(R.id.tabTitleRank);
        // Heads: 收益, 代表产品累计收益, 代表产品净值, 产品数量, then 从业年限 and 代表产品 (managers) or 成立年份,
        // 所在城市 and 代表产品 (companies).
        String[][] values = {{"+11.11%", "+22.22%", "3.3333(2020-09-13)", "44只", "近5年", "Lead Fund"},
                {"+11.11%", "+22.22%", "3.3333(2020-09-13)", "44只", "2008年", "Shanghai", "Lead Fund"}};
        // Tab 1 expects 6 columns and tab 2 expects 7. The stub's 11.11 shows as +11.11%,
        // fund_count 44 as 44只, working_life 5 as 近5年 and create_year 2008 as 2008年.
        for (int tab = 1; tab <= 2; tab++) {
            Taps.tap(tabs.getChildAt(tab));
            Class<?> kind = tab == 1 ? RankManagerFragment.class : RankCompanyFragment.class;
            View page = null;
            // The loop keeps the last fragment of the wanted kind. If none matches, page stays
            // null.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                page = kind.isInstance(f) ? f.getView() : page;
            }
            HVScrollerLayout table = page.findViewById(R.id.hv_recycler_view);
            RecyclerView list = table.getRecyclerView();
            Backend.waitFor(() -> {
                MainActivityTest.slid(activity);
                return AppFlow.rowsShown(list) == 2;
            });
            // The pager has come to rest on the tab's page.
            Backend.waitFor(() -> MainActivityTest.slid(activity) && ProductTabTest.settled(activity.getWindow().getDecorView()));
            ViewGroup head = (ViewGroup) table.getHeadTitleRightMovedLayout();
            if (tab == 1) {
                // Each manager's name on one line, whole, after the rank badge and the avatar.
                for (int row = 0; row < 2; row++) {
                    View cells = list.getChildAt(row);
                    TextView name = cells.findViewById(R.id.item1);
                    // One line with no ellipsis on that line means the whole name fits.
                    assertEquals(1, name.getLineCount());
                    assertEquals(0, name.getLayout().getEllipsisCount(0));
                    ProductTabTest.sideBySide(cells.findViewById(R.id.sn), cells.findViewById(R.id.manager_avatar), name);
                }
            }
            // The sort heads hold their arrows beside their words, so the heads' row is no taller than a row.
            for (int column = 0; column < 2; column++) {
                // Only the first two head cells are checked for their arrows.
                View sort = head.getChildAt(column);
                ProductTabTest.sideBySide(sort.findViewById(R.id.title_text), sort.findViewById(R.id.icon_up));
                ProductTabTest.sideBySide(sort.findViewById(R.id.title_text), sort.findViewById(R.id.icon_down));
            }
            // Compared with the first data row's height.
            assertTrue(head.getHeight() <= list.getChildAt(0).getHeight());
            for (int row = 0; row < 2; row++) {
                ViewGroup cells = list.getChildAt(row).findViewById(R.id.layout_right_scroll);
                // Every cell has its head.
                assertEquals(values[tab - 1].length, head.getChildCount());
                assertEquals(head.getChildCount(), cells.getChildCount());
                for (int column = 0; column < head.getChildCount(); column++) {
                    // Equal left offsets put each cell under its head. The offsets are measured
                    // within each parent, not on the screen.
                    assertEquals(head.getChildAt(column).getLeft(), cells.getChildAt(column).getLeft());
                    assertEquals(values[tab - 1][column], cellText(cells.getChildAt(column)));
                }
            }
        }
    }

    @Test
    public void fundRankSortsAndFiltersByWhatTheUserPicks() {
        backend.put(FUND_LIST, page("Alpha One", "Beta Two"));
        RankActivity activity = openFromRoute();

        HVScrollerLayout table = activity.findViewById(R.id.hv_recycler_view);
        RecyclerView list = table.getRecyclerView();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first request is page 1, sorted by income.
        BackendStub.Recorded first = backend.last(FUND_LIST);
        assertEquals("1", first.param("page"));
        assertEquals("income", first.param("sort_key"));
        // City index 0 of Const.FUND_CITIES is sent by its name.
        assertEquals("不限", first.param("city"));
        // Laid out by the screen itself: the title bar and tabs leave the table its room.
        assertEquals(2, AppFlow.rowsShown(list));
        AppFlow.assertUsable(activity.findViewById(R.id.iv_title_right_1));
        // The filter tabs are tall enough to tap.
        for (int id : new int[] {R.id.filter0, R.id.filter1, R.id.filterOther}) {
            // 40 dp in pixels; at density 1.5, for example, each filter tab must be at least 60 px
            // tall.
            assertTrue(activity.findViewById(id).getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        }
        TextView firstName = list.getChildAt(0).findViewById(R.id.item1);
        assertEquals("Alpha One", firstName.getText().toString());

        // Sort by the second sortable column (unit value).
        backend.put(FUND_LIST, page("Beta Two", "Alpha One"));
        ViewGroup header = (ViewGroup) table.getHeadTitleRightMovedLayout();
        // Head child 2 is clicked; the wait ends once the last recorded request sorts by nav.
        header.getChildAt(2).performClick();
        Backend.waitFor(() -> "nav".equals(backend.last(FUND_LIST).param("sort_key")));

        // Pick the third strategy in the first filter tab.
        activity.findViewById(R.id.filter0).performClick();
        // Popup windows are not in the activity's view tree, so the latest one is read from the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ViewGroup tags = popup.getContentView().findViewById(R.id.layoutItems);
        // Child 2 is the third tag, so the request should carry the third entry of
        // AppConstants.TYPE_LIST_ALL.
        tags.getChildAt(2).performClick();
        // The pick is applied 200 ms after the popup closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String expected = String.valueOf(AppConstants.TYPE_LIST_ALL.get(2));
        Backend.waitFor(() -> expected.equals(backend.last(FUND_LIST).param("combination_condition")));
        // The sort chosen before the filter is kept in the filtered request.
        assertEquals("nav", backend.last(FUND_LIST).param("sort_key"));
        // The mask layer is hidden once the popup has closed.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_mask).getVisibility());

        // The more-filters tab shows its title and opens the other filter groups.
        AppFlow.assertUsable(activity.findViewById(R.id.filterOtherTitle));
        Taps.tap(activity.findViewById(R.id.filterOther));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        assertNotNull(more.getContentView().findViewById(R.id.btn_sure));
        // Closed by hand; only its showing state and its sure button are checked.
        more.dismiss();

        // The manager tab turns the pager to the manager ranking.
        View managerTab = ((ViewGroup) activity.findViewById(R.id.tabTitleRank)).getChildAt(1);
        AppFlow.assertUsable(managerTab);
        Taps.tap(managerTab);
        // Pager index 1 is the manager page, the same index as tab child 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
