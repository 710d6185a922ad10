package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        Taps.tap(((ViewGroup) kindsOfFund.getChildAt(0)).getChildAt(2));
        // The pick applies 200 ms after the popup closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitFor(() -> "2".equals(backend.last(ApiUrls.PRODUCT_LIST_URL).param("strategy_type")));
        Backend.waitFor(() -> onScreen(main.getWindow().getDecorView(), "Fund") == 3);
    }
}
