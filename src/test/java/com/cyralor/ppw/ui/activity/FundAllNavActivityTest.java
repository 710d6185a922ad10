/*
 * Robolectric test of the full NAV list screen, reached by tapping the all-NAV link on a fund
 * detail page that the detail test's helper sets up. The test reuses the intent that tap starts.
 * It covers an empty first page showing the empty state, and a tap on that state reloading page 1
 * into three shown rows.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The full NAV list, opened from the "all NAV" link of the fund detail page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundAllNavActivityTest {

    @Rule
    public Backend backend = new Backend();

    /** Opens the fund detail page and taps its "all NAV" link; returns the intent it starts. */
    private Intent fromDetailPage() {
        FundDetailActivity page = FundDetailActivityTest.openWithSections(backend);
        page.findViewById(R.id.tv_all_nav).performClick();
        // The intent is taken from the detail page rather than built by hand, so the extras this
        // screen reads are the ones the detail page really sends.
        Intent all = shadowOf(page).getNextStartedActivity();
        assertNotNull(all);
        assertEquals(FundAllNavActivity.class.getName(), all.getComponent().getClassName());
        return all;
    }

    @Test
    public void anEmptyNavListShowsTheEmptyState() {
        Intent intent = fromDetailPage();
        // The empty list is stubbed after the detail page's own requests but before the NAV screen
        // is built, so the screen's first request meets it.
        backend.put(ApiUrls.FUND_NAV_LIST, "{\"status\":0,\"list\":[]}");
        FundAllNavActivity activity = Robolectric.buildActivity(FundAllNavActivity.class, intent).setup().get();
        View noData = activity.mLayoutNoDataView;
        Backend.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        // fund_id F1 comes from the detail page's intent, and paging starts at 1.
        assertEquals("F1", backend.last(ApiUrls.FUND_NAV_LIST).param("fund_id"));
        assertEquals("1", backend.last(ApiUrls.FUND_NAV_LIST).param("page"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_data).getVisibility());
        assertEquals(activity.getString(R.string.hint_no_data),
                FundDetailActivityTest.hint(noData));

        // Its retry asks for the first page again, and served rows replace the empty state.
        StringBuilder rows = new StringBuilder();
        // Builds three rows dated the 11th through the 13th, joined by commas; the first row gets
        // no leading comma.
        for (int day = 11; day <= 13; day++) {
            rows.append(rows.length() > 0 ? "," : "").append("{\"fund_id\":\"F1\",\"date\":\"2020-09-").append(day)
                    .append("\",\"nav\":\"1.2345\",\"cumulative_nav\":\"1.3000\",\"rate_change\":\"0.52\"}");
        }
        backend.put(ApiUrls.FUND_NAV_LIST, "{\"status\":0,\"list\":[" + rows + "]}");
        // The empty state is itself the retry control, so a click on it reloads the first page
        // against the new stub.
        noData.performClick();
        Backend.waitFor(() -> noData.getVisibility() == View.GONE);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, AppFlow.rowsShown(list));
        AppFlow.assertUsable(activity.findViewById(R.id.view_has_tip));
        // Exactly two NAV requests went out, the empty first load and the retry, so the retry did
        // not page further.
        assertEquals(2, backend.stub().requests("/" + ApiUrls.FUND_NAV_LIST).size());
    }
}
