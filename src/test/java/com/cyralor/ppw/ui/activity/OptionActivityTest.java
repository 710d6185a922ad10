/*
 * Exercises OptionActivity's tabbed product lists and its menu against a stubbed backend. The
 * first test serves a separate reply per tab, keyed by a second argument to backend.put, and makes
 * the first tab's load fail. It retries that load by tapping the error state, then checks row
 * layout against the column heads, the add-more footer, the second tab's recommendations and the
 * search screens they open. The second test logs in, opens the menu's history screen and deletes a
 * saved combination by long press. The recursive helpers walk the whole view tree because the
 * pager holds a page per tab, so ids repeat.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cyralor.ppw.view.stateview.StateViewError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The optional (自选) lists: own funds when there are any, recommendations otherwise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionActivityTest {

    /**
     * Instance-field rule, so each test gets its own Backend and replies.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aRefusedFirstLoadIsRetriedByATapThenOwnFundsAreListedAndAnEmptyListShowsRecommendations() {
        // sun_private is the first tab's key; its first reply is a status-5 refusal, which is
        // replaced before the retry.
        backend.put(ApiUrls.OPTION_LIST_GROUP_URL, "sun_private", "{\"status\":5,\"msg\":\"服务繁忙\"}");
        // The equity tab gets an empty own_list and one recommendation, so it shows the
        // recommendations view.
        backend.put(ApiUrls.OPTION_LIST_GROUP_URL, "equity_investment", "{\"status\":0,\"data\":{\"collect_type\":9,"
                + "\"own_list\":[],\"recommend_list\":[{\"fund_dic\":{\"fund_id\":\"e1\",\"fund_name\":\"Equity One\",\"title\":\"Equity One\","
                + "\"right_title\":\"起投金额\",\"right_value\":\"100万\"},"
                + "\"collect_dic\":{\"collect_id\":\"e1\",\"collect_type\":9,\"collect_status\":0}}]}}");

        OptionActivity activity = Robolectric.buildActivity(OptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OptionActivity.class)).setup().get();
        // Each tab requests its list with its own key; waiting for both means neither reply is
        // still pending during the later checks.
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.OPTION_LIST_GROUP_URL, "equity_investment") != null
                && backend.stub().last("/" + ApiUrls.OPTION_LIST_GROUP_URL, "sun_private") != null);

        // The refused first load shows the error state, which tells the user to tap to load again.
        Backend.waitFor(() -> shownError(activity.getWindow().getDecorView()) != null);
        // Looked up again after the wait, since the wait's lambda cannot hand its result out.
        View error = shownError(activity.getWindow().getDecorView());
        AppFlow.assertUsable(error);
        assertTrue(AppFlow.screenText(activity).contains(activity.getString(R.string.state_view_error)));
        // Same path and key as the refusal, so this success reply is what the tap's reload
        // receives.
        backend.put(ApiUrls.OPTION_LIST_GROUP_URL, "sun_private", "{\"status\":0,\"data\":{\"collect_type\":2,"
                + "\"own_list\":[{\"fund_dic\":{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\",\"nav\":\"1.05\","
                + "\"nav_date\":\"2019-06-28\",\"rate_change\":\"0.5\"}}],\"recommend_list\":[]}}");
        Taps.tap(error);

        View privatePage = activity.findViewById(R.id.layout_fragment_container);
        // One fund row plus the "add more" footer.
        Backend.waitFor(() -> count(privatePage, R.id.touch_callback_recycler_view) == 2);
        // recommendVisible searches the whole container. The only reply with exactly one
        // recommendation is the equity tab's, since sun_private's recommend_list is empty.
        Backend.waitFor(() -> recommendVisible(privatePage));
        // The first tab's list is laid out under the title bar and tabs: its fund row and footer show.
        ViewGroup funds = (ViewGroup) AppFlow.shownView(activity, R.id.touch_callback_recycler_view);
        assertEquals(2, AppFlow.rowsShown(funds));
        // The fund's name, net value and change sit in one row, each in the column of its head.
        View fund = funds.getChildAt(0);
        View heads = AppFlow.shownView(activity, R.id.layoutContentTitle);
        // Each pair is a head id and the row cell that must line up with it.
        int[][] columns = {{R.id.top_title_left, R.id.fund_name}, {R.id.top_title_middle, R.id.ll_middle_column},
                {R.id.top_title_right, R.id.tv_second_value}};
        for (int[] column : columns) {
            Rect head = ProductTabTest.shownAt(heads.findViewById(column[0]));
            Rect cell = ProductTabTest.shownAt(fund.findViewById(column[1]));
            // Exact equality of left and right edges, with no tolerance.
            assertEquals(head.left, cell.left);
            assertEquals(head.right, cell.right);
        }
        // The name, net value and change must not overlap and must sit left to right in one row.
        ProductTabTest.sideBySide(fund.findViewById(R.id.fund_name), fund.findViewById(R.id.ll_middle_column),
                fund.findViewById(R.id.tv_second_value));
        // The last row adds products: its picture and words, tapping it opens search.
        View add = funds.getChildAt(1);
        ImageView picture = add.findViewById(R.id.btn_add_more_product);
        assertTrue(picture.getDrawable() != null);
        AppFlow.assertUsable(picture);
        // The footer's picture and its text, the row's second child, sit side by side.
        ProductTabTest.sideBySide(picture, ((ViewGroup) add).getChildAt(1));
        assertEquals(activity.getString(R.string.misc_option_add), ((TextView) ((ViewGroup) add).getChildAt(1)).getText().toString());
        Taps.tap(add);
        // Tapping the footer must start search.
        assertEquals(SearchActivity.class.getName(), AppFlow.nextStarted(activity).getComponent().getClassName());
        AppFlow.assertUsable(activity.findViewById(R.id.titleSearch));
        AppFlow.assertUsable(activity.findViewById(R.id.magicIndicator));
        // The error view from the failed load must be hidden once the retry succeeded.
        assertFalse(error.isShown());

        // The equity tab, with no own products, recommends some: the name, its figure over its title, the star to add it.
        CommonNavigator tabs = (CommonNavigator) ((ViewGroup) AppFlow.shownView(activity, R.id.magicIndicator)).getChildAt(0);
        Taps.tap((View) tabs.getPagerTitleView(1));
        // Waits until the pager has slid, the views have settled, and a recommendation's star is
        // on screen.
        Backend.waitFor(() -> MainActivityTest.slid(activity) && ProductTabTest.settled(activity.getWindow().getDecorView())
                && ProductTabTest.onScreen(activity.getWindow().getDecorView(), R.id.iv_star) != null);
        // The star's parent is the recommendation row, used for the checks below.
        View recommended = (View) ProductTabTest.onScreen(activity.getWindow().getDecorView(), R.id.iv_star).getParent();
        // The recommendations are named so.
        View recommendations = ProductTabTest.onScreen(activity.getWindow().getDecorView(), R.id.recommend_recycler_view);
        ViewGroup page = (ViewGroup) recommendations.getParent();
        // The heading is the sibling just before the recommendations list in the same parent.
        View heading = page.getChildAt(page.indexOfChild(recommendations) - 1);
        assertEquals(activity.getString(R.string.misc_search_recommend), ((TextView) heading).getText().toString());
        AppFlow.assertUsable(heading);
        TextView figure = recommended.findViewById(R.id.manage_company);
        // The figure (the reply's right_value) must sit over the caption that shows the reply's
        // right_title.
        ProductTabTest.captionUnder(figure, recommended.findViewById(R.id.right_title), "起投金额");
        ImageView star = recommended.findViewById(R.id.iv_star);
        ProductTabTest.sideBySide(recommended.findViewById(R.id.fund_name), figure, star);
        assertTrue(star.getDrawable() != null);
        AppFlow.assertUsable(star);
        // Under the recommendations, 添加自选 opens search.
        View addOption = ProductTabTest.onScreen(activity.getWindow().getDecorView(), R.id.btn_add_option);
        assertTrue("添加自选 is on the screen", addOption != null);
        AppFlow.assertUsable(addOption);
        ProductTabTest.touch(addOption);
        Intent search = AppFlow.nextStarted(activity);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search opened from the equity page carries fund_pe as its jump data.
        assertEquals("fund_pe", search.getStringExtra("key_intent_jump_data"));
    }

    /** The error state view shown on the screen, or null. */
    private static View shownError(View view) {
        // Depth-first search for the first shown StateViewError; isShown is false when any
        // ancestor is hidden, so an off-screen tab's error view is skipped.
        if (view instanceof StateViewError && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownError(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMenuOffersEditCreateAndHistoryToAUserWhoIsLoggedIn() {
        // Login here is spread over three static stores, and the finally block resets all three
        // even when an assertion fails.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\"}}");
        AppConfig.channel = "t1";
        UserState.updateStatus(0, 1, 1, 1);
        try {
            OptionActivity activity = Robolectric.buildActivity(OptionActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OptionActivity.class)).setup().get();
            Taps.tap(activity.findViewById(R.id.iv_menu));
            // The menu is a popup window, read from the application's shadow as the latest one
            // shown.
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int id : new int[]{R.id.menu_edit_option, R.id.menu_create_group, R.id.menu_group_history}) {
                AppFlow.assertUsable(menu.findViewById(id));
            }
            // Put before the tap because the history screen loads on opening. Two combinations
            // plus the 创建组合 footer give the three rows awaited below.
            backend.put(String.format(ApiUrls.OPTION_ANALYSIS_URL, "myCombinationListRequest"), "{\"status\":0,\"data\":{"
                    + "\"fund_count\":3,\"list\":[{\"combination_id\":\"c1\",\"combination_name\":\"Steady mix\",\"cumulative_income\":\"12.5\"},"
                    + "{\"combination_id\":\"c2\",\"combination_name\":\"Growth mix\",\"cumulative_income\":\"-3.1\"}]}}");
            Taps.tap(menu.findViewById(R.id.menu_group_history));
            Intent next = AppFlow.nextStarted(activity);
            assertEquals(OptionAnalysisHistoryActivity.class.getName(), next.getComponent().getClassName());
            // The saved combinations: each name beside its income, the income over 累计收益; 创建组合 under them.
            Activity history = AppFlow.open(next);
            RecyclerView combinations = history.findViewById(R.id.recyclerView);
            Backend.waitFor(() -> AppFlow.rowsShown(combinations) == 3);
            // Only the two combination rows; row 2 is the footer.
            for (int i = 0; i < 2; i++) {
                View row = combinations.getChildAt(i);
                TextView income = row.findViewById(R.id.income);
                ProductTabTest.sideBySide(row.findViewById(R.id.name), income);
                ProductTabTest.captionUnder(income, (TextView) ((ViewGroup) income.getParent()).getChildAt(1), "累计收益");
            }
            AppFlow.assertUsable(combinations.getChildAt(2).findViewById(R.id.btn_add_more_product));
            assertEquals("创建组合", ((TextView) combinations.getChildAt(2).findViewById(R.id.btn_add_more_product)).getText().toString());
            // A long press offers 删除, which deletes that combination.
            backend.put(String.format(ApiUrls.COMBINATION_URL, "cancelMyCombinationRequest"), "{\"status\":0}");
            // Long-press on the second row, combination c2.
            combinations.getChildAt(1).performLongClick();
            // Idling the main looper runs any work the long press posted before the popup is read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup hint = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The delete label is the first child of the popup content's first child.
            TextView delete = (TextView) ((ViewGroup) hint.getChildAt(0)).getChildAt(0);
            assertEquals(activity.getString(R.string.misc_delete), delete.getText().toString());
            AppFlow.assertUsable(hint);
            // The hint takes the tap anywhere on it.
            Taps.tap(hint);
            Backend.waitFor(() -> backend.last(String.format(ApiUrls.COMBINATION_URL, "cancelMyCombinationRequest")) != null);
            // The deleted id must be that of the long-pressed row, c2.
            assertEquals("c2", backend.last(String.format(ApiUrls.COMBINATION_URL, "cancelMyCombinationRequest")).param("combination_id"));
        } finally {
            // Cleared here, not in an @After; only this test logs in.
            SpUtil.setString("key_login_user_info", null);
            AppConfig.channel = null;
            UserState.clearAuthInfo();
        }
    }

    /** The largest row count of the lists with this id (the pager holds one list per tab). */
    private static int count(View root, int id) {
        // Gives the largest adapter item count among RecyclerViews with that id anywhere under
        // root; for tab pages with 2 and 0 items, this gives 2. A list with no adapter counts 0.
        int max = 0;
        if (root.getId() == id && root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            max = ((RecyclerView) root).getAdapter().getItemCount();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                max = Math.max(max, count(group.getChildAt(i), id));
            }
        }
        return max;
    }

    /**
     * True when a visible layout_option_recommend panel holds a recommend list of exactly one
     * item. Only the panel's own visibility is checked, not that of its ancestors.
     */
    private static boolean recommendVisible(View root) {
        if (root.getId() == R.id.layout_option_recommend && root.getVisibility() == View.VISIBLE) {
            RecyclerView list = root.findViewById(R.id.recommend_recycler_view);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (recommendVisible(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
