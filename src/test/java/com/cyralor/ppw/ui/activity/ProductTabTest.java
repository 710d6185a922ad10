package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.ui.fragment.ProductFixedFragment;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The main screen's products tab: its fixed-income pages and the private funds' filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTabTest {

    @Rule
    public Backend backend = new Backend();

    /** A product list of three rows, named {@code name} No.1 to No.3. */
    private static String products(String name) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            rows.append(i > 1 ? "," : "").append("{\"info_dic\":{\"title\":\"").append(name).append(" No.").append(i)
                    .append("\",\"tag_name\":\"Lin Qiao\"},\"tag_dic\":{},\"route_dic\":{\"route_port\":2,\"route_key\":\"P").append(i).append("\"}}");
        }
        return "{\"status\":0,\"data\":{\"total_count\":3,\"list\":[" + rows + "]}}";
    }

    /** The main screen on its products tab. */
    private static MainActivity productTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.ROUTE_STATE_GO_FROM_MAIN_KEY, "-1").putExtra("key_intent_jump_data", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.rg_tabs).findViewById(R.id.tab_product).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    /** How many texts starting with {@code prefix} are shown inside the screen. */
    private static int onScreen(View view, String prefix) {
        int count = view instanceof TextView && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().toString().startsWith(prefix) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += onScreen(((ViewGroup) view).getChildAt(i), prefix);
        }
        return count;
    }

    private static Fragment find(FragmentManager manager, Class<?> kind) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = kind.isInstance(f) ? f : find(f.getChildFragmentManager(), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theFixedIncomeTabsAreNamedByWhatTheirPagesList() {
        backend.put(ApiUrls.PRODUCT_LIST_URL, "regular_product", products("Regular"));
        backend.put(ApiUrls.PRODUCT_LIST_URL, "current_product", products("Current"));
        MainActivity main = productTab();
        CommonNavigator kinds = (CommonNavigator) ((ViewGroup) main.findViewById(R.id.topIndicator)).getChildAt(0);
        Taps.tap((View) kinds.getPagerTitleView(1));

        View page = find(main.getSupportFragmentManager(), ProductFixedFragment.class).getView();
        View indicator = page.findViewById(R.id.magicIndicator);
        Rect tabs = new Rect();
        Rect pages = new Rect();
        Backend.waitFor(() -> {
            MainActivityTest.slid(main);
            return indicator.getGlobalVisibleRect(tabs) && page.findViewById(R.id.viewPager).getGlobalVisibleRect(pages);
        });
        assertTrue("tabs above the pages", tabs.bottom <= pages.top);
        CommonNavigator titles = (CommonNavigator) ((ViewGroup) indicator).getChildAt(0);
        String[][] listed = {{"定期", "Regular"}, {"活期", "Current"}};
        for (int i = 0; i < 2; i++) {
            TextView title = (TextView) titles.getPagerTitleView(i);
            assertEquals(listed[i][0], title.getText().toString());
            AppFlow.assertUsable(title);
            Taps.tap(title);
            String kind = listed[i][1];
            String other = listed[1 - i][1];
            Backend.waitFor(() -> {
                MainActivityTest.slid(main);
                return onScreen(main.getWindow().getDecorView(), kind) == 3 && onScreen(main.getWindow().getDecorView(), other) == 0;
            });
        }
    }

    /** A product list of {@code count} rows, each {@code name} No.N with the fields {@code info} (JSON members). */
    private static String products(String name, int count, String info, String adsense) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"info_dic\":{\"title\":\"").append(name).append(" No.").append(i)
                    .append("\",").append(info).append("},\"tag_dic\":{\"hot_tag\":1},\"route_dic\":{\"route_port\":2,\"route_key\":\"P")
                    .append(i).append("\"}}");
        }
        return "{\"status\":0,\"data\":{\"total_count\":" + count + ",\"list\":[" + rows + "]" + adsense + "}}";
    }

    /** The first view with this id that is shown inside the screen, or null. */
    static View onScreen(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        View found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = onScreen(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    /** Where the view is shown on the screen; fails if it is not shown. */
    static Rect shownAt(View view) {
        Rect at = new Rect();
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is shown", view.isShown() && view.getGlobalVisibleRect(at) && at.width() > 0 && at.height() > 0);
        return at;
    }

    /** A finger's tap on the middle of the view, given to the window as a user's touch is. */
    static void touch(View view) {
        Rect at = shownAt(view);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless the views are shown in one line, each beside the one before it (left to right). */
    static void sideBySide(View... views) {
        for (int i = 1; i < views.length; i++) {
            Rect before = shownAt(views[i - 1]);
            Rect next = shownAt(views[i]);
            assertTrue("beside each other: " + before + " " + next, before.right <= next.left
                    && next.top < before.bottom && before.top < next.bottom);
        }
    }

    /** Fails unless the caption is shown right under its value, in the value's column, saying {@code words}. */
    static void captionUnder(View value, TextView caption, String words) {
        Rect above = shownAt(value);
        Rect under = shownAt(caption);
        assertEquals(words, caption.getText().toString());
        float gap = 12 * value.getResources().getDisplayMetrics().density;
        assertTrue("caption " + words + " under its value: " + above + " " + under, under.top >= above.bottom
                && under.top - above.bottom <= gap && under.left < above.right && above.left < under.right);
    }

    /** Each figure of the row shown over its caption, the figures beside each other. */
    private static void figuresOverCaptions(View row, String... captions) {
        int[][] ids = {{R.id.tv_left_upper, R.id.tv_left_lower}, {R.id.tv_middle_upper, R.id.tv_middle_lower},
                {R.id.tv_right_upper, R.id.tv_right_lower}};
        View[] values = new View[captions.length];
        for (int i = 0; i < captions.length; i++) {
            int[] pair = ids[captions.length == 2 && i == 1 ? 2 : i];
            values[i] = row.findViewById(pair[0]);
            captionUnder(values[i], row.findViewById(pair[1]), captions[i]);
        }
        sideBySide(values);
    }

    /** True once every pager on the screen rests on its page (the screen is drawn to move them). */
    static boolean settled(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view;
            if (pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return false;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!settled(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The list row holding the first shown view with this id. */
    private static View rowOf(MainActivity main, int id) {
        View view = onScreen(main.getWindow().getDecorView(), id);
        assertTrue("a row is shown", view != null);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void eachProductRowShowsItsFiguresOverTheirCaptionsAndTheAdAcrossTheList() {
        backend.put(ApiUrls.PRODUCT_LIST_URL, "preferred_product", products("Harbor", 4, "\"tag_name\":\"Lin Qiao\","
                + "\"upper_label\":\"38.20\",\"label_type\":1,\"lower_label\":\"成立以来\",\"nav\":\"1.3820\",\"nav_date\":\"2026-12-11\","
                + "\"nav_type\":1", ",\"adsense_dic\":{\"ad_image\":\"https://img.example/ad.png\",\"route_port\":2,\"route_key\":\"A\"}"));
        backend.put(ApiUrls.PRODUCT_LIST_URL, "equity_investment", products("Summit", 3, "\"tag_name\":\"募集中\","
                + "\"term_type\":1,\"term_value\":\"90\",\"purchase_amount\":\"100\",\"amount_unit\":2,\"amount_currency_code\":\"CNY\","
                + "\"right_title\":\"业绩基准\",\"right_value\":\"8%\"", ""));
        backend.put(ApiUrls.PRODUCT_LIST_URL, "regular_product", products("Regular", 3, "\"tag_name\":\"稳健\","
                + "\"income_title\":\"预期收益\",\"income_value\":\"4.5%\",\"cycle_num_str\":\"90天\",\"purchase_amount_str\":\"5万\"", ""));
        backend.put(ApiUrls.PRODUCT_LIST_URL, "current_product", products("Current", 3, "\"seven_days_income_rate\":\"2.1\","
                + "\"ten_thousand_income\":\"0.58\",\"purchase_amount_str\":\"1000元\"", ""));
        MainActivity main = productTab();

        // Private funds: the figure over 成立以来, the net value over 最新净值, side by side.
        Backend.waitFor(() -> MainActivityTest.slid(main) && settled(main.getWindow().getDecorView()) && onScreen(main.getWindow().getDecorView(), "Harbor") >= 2);
        View fund = rowOf(main, R.id.tv_left_upper);
        figuresOverCaptions(fund, "成立以来", "最新净值");
        sideBySide(fund.findViewById(R.id.tv_title), fund.findViewById(R.id.tv_tag_manager_name), fund.findViewById(R.id.layout_tag));
        // The ad after the third fund spans the list, at the height the adapter gives it.
        android.support.v7.widget.RecyclerView funds = (android.support.v7.widget.RecyclerView) fund.getParent();
        funds.scrollToPosition(4);
        Backend.waitFor(() -> MainActivityTest.slid(main) && onScreen(funds, R.id.iv_ad) != null);
        View ad = onScreen(funds, R.id.iv_ad);
        AppFlow.assertUsable(ad);
        assertEquals(funds.getWidth(), ad.getWidth());
        assertEquals(Math.round(main.getResources().getDisplayMetrics().widthPixels * 0.30769232f), ad.getHeight(), 1);

        // Equity: term, minimum and the right figure, each over its caption.
        CommonNavigator kinds = (CommonNavigator) ((ViewGroup) AppFlow.shownView(main, R.id.indicator_float)).getChildAt(0);
        Taps.tap((View) kinds.getPagerTitleView(1));
        Backend.waitFor(() -> MainActivityTest.slid(main) && settled(main.getWindow().getDecorView()) && onScreen(main.getWindow().getDecorView(), "Summit") >= 2);
        View equity = rowOf(main, R.id.tv_left_upper);
        figuresOverCaptions(equity, "存续期限(日)", "起投金额(万元)", "业绩基准");
        sideBySide(equity.findViewById(R.id.tv_title), equity.findViewById(R.id.tv_tag_strategy));

        // Fixed income: 定期 rows name their cycle and minimum, 活期 rows their three figures.
        CommonNavigator groups = (CommonNavigator) ((ViewGroup) main.findViewById(R.id.topIndicator)).getChildAt(0);
        Taps.tap((View) groups.getPagerTitleView(1));
        Backend.waitFor(() -> MainActivityTest.slid(main) && settled(main.getWindow().getDecorView()) && onScreen(main.getWindow().getDecorView(), "Regular") >= 2);
        figuresOverCaptions(rowOf(main, R.id.tv_left_upper), "预期收益", "投资周期", "起投金额");
        View page = find(main.getSupportFragmentManager(), ProductFixedFragment.class).getView();
        CommonNavigator fixed = (CommonNavigator) ((ViewGroup) page.findViewById(R.id.magicIndicator)).getChildAt(0);
        Taps.tap((View) fixed.getPagerTitleView(1));
        Backend.waitFor(() -> MainActivityTest.slid(main) && settled(main.getWindow().getDecorView()) && onScreen(main.getWindow().getDecorView(), "Current") >= 2);
        figuresOverCaptions(rowOf(main, R.id.tv_left_upper), "七日年化", "万份收益(元)", "起购金额(元)");
        // Under the last row the list says there is no more.
        TextView end = (TextView) onScreen(main.getWindow().getDecorView(), R.id.tv_hint);
        assertEquals(main.getString(R.string.hint_no_more_data), end.getText().toString());
        AppFlow.assertUsable(end);
    }

    /** The banner's current picture shown at a usable size, its dots over the picture's bottom. */
    static void assertDotsOverPicture(Activity activity, int bannerId) {
        // looked up again each time: the list may bind its banner anew when the served page comes
        View[] found = new View[1];
        Backend.waitFor(() -> (found[0] = AppFlow.shownView(activity, bannerId)) != null
                && dotRow(found[0]) != null && dotRow(found[0]).getChildCount() > 1);
        View banner = found[0];
        View picture = ((ViewGroup) banner.findViewById(R.id.mViewPager)).getChildAt(0);
        AppFlow.assertUsable(picture);
        Rect shown = shownAt(picture);
        ViewGroup row = dotRow(banner);
        Rect dots = shownAt(row);
        assertTrue("dots " + dots + " over the picture's bottom " + shown, shown.contains(dots) && dots.top > shown.centerY());
        assertNotSame("the chosen dot looks like the others", row.getChildAt(0).getBackground().getCurrent().getConstantState(),
                row.getChildAt(1).getBackground().getCurrent().getConstantState());
    }

    /** The banner's row of dots, or null before they are built. */
    private static ViewGroup dotRow(View banner) {
        View row = ((ViewGroup) banner.findViewById(R.id.mIndicactor)).getChildAt(0);
        return row instanceof ViewGroup ? (ViewGroup) row : null;
    }

    @Test
    public void theInsuranceBannerShowsItsPicture() {
        backend.put(ApiUrls.INSURANCE_URL, "home_page", "{\"status\":0,\"data\":{\"carousel_dic\":{\"list\":["
                + "{\"carousel_title\":\"Care\"},{\"carousel_title\":\"Trip\"}]},\"hotspot_dic\":{\"list\":[]},"
                + "\"column_dic\":{\"total\":0,\"list\":[]}}}");
        MainActivity main = productTab();
        CommonNavigator kinds = (CommonNavigator) ((ViewGroup) main.findViewById(R.id.topIndicator)).getChildAt(0);
        Taps.tap((View) kinds.getPagerTitleView(2));
        Backend.waitFor(() -> MainActivityTest.slid(main) && settled(main.getWindow().getDecorView())
                && main.findViewById(R.id.top_banner) != null
                && ((ViewGroup) main.findViewById(R.id.top_banner).findViewById(R.id.mViewPager)).getChildCount() > 0);
        assertDotsOverPicture(main, R.id.top_banner);
    }

    @Test
    public void theFilterPicksTheKindOfPrivateFunds() {
        backend.put(ApiUrls.PRODUCT_LIST_URL, products("Fund"));
        MainActivity main = productTab();
        Backend.waitFor(() -> onScreen(main.getWindow().getDecorView(), "Fund") == 3);

        // The filter says what it is, and opens the kinds of fund to pick from.
        TextView word = main.findViewById(R.id.btn_filter).findViewById(R.id.filter_tv);
        assertTrue(word.length() > 0);
        AppFlow.assertUsable(word);
        Taps.tap((View) word.getParent());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup kindsOfFund = popup.getContentView().findViewById(R.id.mFlowLayout0);
        // The two kinds of fund are tabs at the left, beside their choices; each is big enough to tap.
        View privateTab = popup.getContentView().findViewById(R.id.left_item_0);
        View choice = ((ViewGroup) kindsOfFund.getChildAt(0)).getChildAt(0);
        sideBySide(privateTab, choice);
        float tappable = 40 * main.getResources().getDisplayMetrics().density;
        assertTrue("tab " + privateTab.getHeight() + " px, choice " + choice.getHeight() + " px",
                privateTab.getHeight() >= tappable && choice.getHeight() >= tappable);
        Taps.tap(((ViewGroup) kindsOfFund.getChildAt(0)).getChildAt(2));
        // The pick applies 200 ms after the popup closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitFor(() -> "2".equals(backend.last(ApiUrls.PRODUCT_LIST_URL).param("strategy_type")));
        Backend.waitFor(() -> onScreen(main.getWindow().getDecorView(), "Fund") == 3);
    }

    @Test
    public void closingTheFilterOnTheOtherKindOfFundKeepsThatKindsOwnChoice() {
        backend.put(ApiUrls.PRODUCT_LIST_URL, products("Fund"));
        MainActivity main = productTab();
        Backend.waitFor(() -> onScreen(main.getWindow().getDecorView(), "Fund") == 3);
        View filter = (View) main.findViewById(R.id.btn_filter).findViewById(R.id.filter_tv).getParent();

        // The third kind of private fund is picked.
        Taps.tap(filter);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup privateKinds = popup.getContentView().findViewById(R.id.mFlowLayout0);
        Taps.tap(((ViewGroup) privateKinds.getChildAt(0)).getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitFor(() -> "2".equals(backend.last(ApiUrls.PRODUCT_LIST_URL).param("strategy_type")));

        // The filter opens again, turns to the equity funds and closes with nothing picked there.
        Taps.tap(filter);
        Taps.tap(popup.getContentView().findViewById(R.id.left_item_1));
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Then the second kind of equity fund is picked: the equity list asks for it alone.
        Taps.tap(filter);
        ViewGroup equityKinds = popup.getContentView().findViewById(R.id.mFlowLayout1);
        Taps.tap(((ViewGroup) equityKinds.getChildAt(0)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitFor(() -> "1".equals(backend.last(ApiUrls.PRODUCT_LIST_URL).param("project_type")));
        for (stub.backend.BackendStub.Recorded asked : backend.stub().requests("/" + ApiUrls.PRODUCT_LIST_URL)) {
            assertNotEquals(asked.toString(), "2", asked.param("project_type"));
        }
    }
}
