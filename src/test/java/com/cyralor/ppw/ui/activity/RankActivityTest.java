package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.cyralor.ppw.util.RouteUtil;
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

    private static String page(String... names) {
        StringBuilder b = new StringBuilder("{\"status\":0,\"data\":{\"total\":" + names.length + ",\"page\":1,\"list\":[");
        for (int i = 0; i < names.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"fund_id\":\"f").append(i).append("\",\"fund_name\":\"")
                    .append(names[i]).append("\",\"sort_no\":").append(i + 1).append(",\"grade\":-1}");
        }
        return b.append("]}}").toString();
    }

    private RankActivity openFromRoute() {
        Activity from = start(Robolectric.buildActivity(Activity.class));
        RouteUtil.route(from, 201, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), intent.getComponent().getClassName());
        RankActivity rank = start(Robolectric.buildActivity(RankActivity.class, intent));
        // The tabs load their first page 300 ms after their views are bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return rank;
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    @Test
    public void theTabsAreTitled() {
        ViewGroup tabs = openFromRoute().findViewById(R.id.tabTitleRank);
        assertEquals("产品排行", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("公司排行", ((TextView) tabs.getChildAt(2)).getText().toString());
    }

    @Test
    public void fundRankSortsAndFiltersByWhatTheUserPicks() {
        backend.put(FUND_LIST, page("Alpha One", "Beta Two"));
        RankActivity activity = openFromRoute();

        HVScrollerLayout table = activity.findViewById(R.id.hv_recycler_view);
        RecyclerView list = table.getRecyclerView();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        BackendStub.Recorded first = backend.last(FUND_LIST);
        assertEquals("1", first.param("page"));
        assertEquals("income", first.param("sort_key"));
        // City index 0 of Const.FUND_CITIES is sent by its name.
        assertEquals("不限", first.param("city"));
        // Laid out by the screen itself: the title bar and tabs leave the table its room.
        assertEquals(2, AppFlow.rowsShown(list));
        AppFlow.assertUsable(activity.findViewById(R.id.iv_title_right_1));
        TextView firstName = list.getChildAt(0).findViewById(R.id.item1);
        assertEquals("Alpha One", firstName.getText().toString());

        // Sort by the second sortable column (unit value).
        backend.put(FUND_LIST, page("Beta Two", "Alpha One"));
        ViewGroup header = (ViewGroup) table.getHeadTitleRightMovedLayout();
        header.getChildAt(2).performClick();
        Backend.waitFor(() -> "nav".equals(backend.last(FUND_LIST).param("sort_key")));

        // Pick the third strategy in the first filter tab.
        activity.findViewById(R.id.filter0).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ViewGroup tags = popup.getContentView().findViewById(R.id.layoutItems);
        tags.getChildAt(2).performClick();
        // The pick is applied 200 ms after the popup closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String expected = String.valueOf(AppConstants.TYPE_LIST_ALL.get(2));
        Backend.waitFor(() -> expected.equals(backend.last(FUND_LIST).param("combination_condition")));
        assertEquals("nav", backend.last(FUND_LIST).param("sort_key"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_mask).getVisibility());

        // The manager tab turns the pager to the manager ranking.
        View managerTab = ((ViewGroup) activity.findViewById(R.id.tabTitleRank)).getChildAt(1);
        AppFlow.assertUsable(managerTab);
        Taps.tap(managerTab);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
