/*
 * Tests the fund-locating search opened from the ranking screen. The ranking screen's list request
 * fixes the filters, and the search sends them along with the typed name. Picking a result then
 * asks the backend for that fund's position. Screens are started through start and destroyed after
 * each test by destroyScreens. A second test opens the search with only a jump path extra and
 * expects it to finish at once.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.view.InputEditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class RankLocationSearchActivityTest {

    /**
     * The three request paths share one format and differ only in the request name; answers are
     * queued and recorded under them.
     */
    private static final String FUND_LIST = String.format(ApiUrls.RANK_API_FORMAT, "fundRankListRequest");
    private static final String FUND_SEARCH = String.format(ApiUrls.RANK_API_FORMAT, "fundRankSearchRequest");
    private static final String FUND_POSITION = String.format(ApiUrls.RANK_API_FORMAT, "fundRankPositionRequest");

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

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    @Test
    public void locatingAFundSearchesWithTheRankFiltersAndShowsItsPage() {
        // One result row is reused in both the search answer and the position answer, so the
        // picked id f7 can be matched in the position request.
        String row = "{\"fund_id\":\"f7\",\"fund_name\":\"Gamma Seven\",\"sort_no\":57,\"grade\":-1}";
        backend.put(FUND_LIST, "{\"status\":0,\"data\":{\"total\":1,\"page\":1,\"list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha\",\"sort_no\":1,\"grade\":-1}]}}");
        backend.put(FUND_SEARCH, "{\"status\":0,\"data\":{\"list\":[" + row + "]}}");
        // The position answer reports page 3 of a 60-fund total, holding the row.
        backend.put(FUND_POSITION, "{\"status\":0,\"data\":{\"total\":60,\"page\":3,\"list\":[" + row + "]}}");
        RankActivity rank = start(Robolectric.buildActivity(RankActivity.class));
        // Lets the tabs' 300 ms delayed first load run. The test then waits for the list request,
        // whose parameters are compared later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Backend.waitFor(() -> backend.last(FUND_LIST) != null);

        // The location entry of the fund tab opens the search with the tab's filters.
        rank.findViewById(R.id.layout_location).performClick();
        // The search screen is started from the intent the ranking screen recorded, so it gets the
        // filters that intent carries.
        Intent intent = shadowOf(rank).getNextStartedActivity();
        assertEquals(RankLocationSearchActivity.class.getName(), intent.getComponent().getClassName());
        RankLocationSearchActivity search = start(Robolectric.buildActivity(RankLocationSearchActivity.class, intent));

        ((InputEditText) search.findViewById(R.id.search_input)).getEditText().setText(" gamma ");
        RecyclerView results = search.findViewById(R.id.list_search);
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 1);
        BackendStub.Recorded query = backend.last(FUND_SEARCH);
        // The typed " gamma " is sent with its spaces trimmed.
        assertEquals("gamma", query.param("fund_name"));
        // The cycle and sort key must equal those the ranking list last sent.
        assertEquals(backend.last(FUND_LIST).param("rank_cycle"), query.param("rank_cycle"));
        assertEquals(backend.last(FUND_LIST).param("sort_key"), query.param("sort_key"));

        // The results list has no row children until it is measured and laid out by hand; a 1000
        // by 1000 box is enough for the one row.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.getChildAt(0).performClick();
        // Picking a result closes the search. The position request that follows carries the picked
        // fund's id.
        assertTrue(search.isFinishing());
        Backend.waitFor(() -> backend.last(FUND_POSITION) != null);
        assertEquals("f7", backend.last(FUND_POSITION).param("fund_id"));
    }

    @Test
    public void withoutFiltersTheSearchCloses() {
        // The intent carries only jump path 0 and none of the ranking filters.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("key_intent_jump_path", 0);
        intent.setClassName("com.cyralor.ppw", RankLocationSearchActivity.class.getName());
        RankLocationSearchActivity search = start(Robolectric.buildActivity(RankLocationSearchActivity.class, intent));
        assertTrue(search.isFinishing());
    }
}
