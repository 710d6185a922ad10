/*
 * Robolectric tests on MyReservationActivity, opened with a plain intent. One test serves three
 * reservations and checks that they are listed with their captions and that each row's time sits
 * beside its title. It then switches tabs. The other test serves nothing at first, so the first
 * load fails. It then serves a list and taps the error view, and the list loads.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The reservations screen the mine tab opens: two tabs over the served reservations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyReservationActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theReservationsAreListedUnderTheirTabs() {
        // Three reservations, each with a title and a creation timestamp shown as the row's date
        // and time.
        backend.put(ApiUrls.MY_RESERVATION_LIST, "{\"status\":0,\"data\":{\"list\":["
                + "{\"title\":\"Harbor Value Fund No.1\",\"create_timestamp\":1765000000},"
                + "{\"title\":\"Northwind Macro Fund\",\"create_timestamp\":1765100000},"
                + "{\"title\":\"Delta Quant No.3\",\"create_timestamp\":1765200000}]}}");
        // The mine tab's entry opens it with a plain intent.
        MyReservationActivity activity = Robolectric.buildActivity(MyReservationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReservationActivity.class)).setup().get();

        Backend.waitFor(() -> AppFlow.screenText(activity).contains("Delta Quant No.3"));
        ViewGroup list = (ViewGroup) AppFlow.shownView(activity, R.id.listUI);
        assertEquals(3, AppFlow.rowsShown(list));
        // Each row: the title, and beside it 预约时间 over the reservation's date and time.
        String text = AppFlow.screenText(activity);
        // Only the prefix shared by the served timestamps is pinned, so the exact day and time are
        // not checked.
        assertTrue(text, text.contains("Harbor Value Fund No.1\n预约时间\n2025-12-0"));
        assertTrue(text, text.contains("Delta Quant No.3\n预约时间\n2025-12-0"));
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect title = new Rect();
            Rect when = new Rect();
            list.getChildAt(i).findViewById(R.id.title).getGlobalVisibleRect(title);
            list.getChildAt(i).findViewById(R.id.datetime).getGlobalVisibleRect(when);
            // The time's box must start at or past the title's right edge and overlap it
            // vertically, which puts the two on one line, side by side.
            assertTrue(title + " " + when, when.left >= title.right && when.top < title.bottom && title.top < when.bottom);
        }

        // 未回访 is the second tab, so tapping it selects page 1 of the pager.
        tap(MyAttentionActivityTest.tabTitled(activity.findViewById(R.id.indicator), "未回访"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.tabsContainer)).getCurrentItem());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorWhoseTapLoadsAgain() {
        // No document is served yet: the first page fails.
        MyReservationActivity activity = Robolectric.buildActivity(MyReservationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReservationActivity.class)).setup().get();
        // With nothing served the first load fails and shows the error text rather than the
        // empty-list message.
        Backend.waitFor(() -> AppFlow.shownView(activity, R.id.stateViewErrorTxt) != null);
        assertFalse(AppFlow.screenText(activity).contains("暂无预约"));

        // Served only after the failure, so the tap below is what fetches it.
        backend.put(ApiUrls.MY_RESERVATION_LIST, "{\"status\":0,\"data\":{\"list\":["
                + "{\"title\":\"Harbor Value Fund No.1\",\"create_timestamp\":1765000000}]}}");
        // The tap goes to the view two levels above the error text, the one tapped to load again.
        MainActivityTest.tapShown((View) AppFlow.shownView(activity, R.id.stateViewErrorTxt).getParent().getParent());
        Backend.waitFor(() -> AppFlow.screenText(activity).contains("Harbor Value Fund No.1"));
    }
}
