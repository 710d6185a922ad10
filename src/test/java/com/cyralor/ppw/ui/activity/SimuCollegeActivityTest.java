/*
 * Checks that route state 901 resolves to SimuCollegeActivity and that, once the activity has
 * asked the stub backend's about endpoint for its page address, a determinate progress bar spans
 * the content width directly beneath the title. The canned reply's data.url points back at the
 * stub's own /college path, so the page load stays inside the test.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The college (route state 901): while its page loads, a bar across the screen under the title shows how far. */
@RunWith(RobolectricTestRunner.class)
public class SimuCollegeActivityTest {

    /**
     * The rule owns the stub server: put registers a canned reply per endpoint, and last returns
     * the newest recorded request to it, or null before any.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theCollegeShowsHowFarItsPageHasLoaded() {
        backend.put(ApiUrls.ABOUT_URL, "{\"status\":0,\"data\":{\"url\":\"" + backend.stub().url() + "/college\"}}");
        Intent intent = FundDetailActivityTest.routed(901, "");
        assertEquals(SimuCollegeActivity.class.getName(), intent.getComponent().getClassName());
        SimuCollegeActivity college = Robolectric.buildActivity(SimuCollegeActivity.class, intent).setup().get();
        // Waiting for the recorded ABOUT_URL request makes sure the address was fetched before the
        // text, bar state and layout are checked.
        Backend.waitFor(() -> backend.last(ApiUrls.ABOUT_URL) != null);

        assertEquals("私募学院\n", AppFlow.screenText(college));
        assertFalse(college.isFinishing());
        ProgressBar loading = college.findViewById(R.id.pb_loading);
        assertTrue(loading.isShown());
        assertFalse("the bar spins instead of showing how far", loading.isIndeterminate());
        // A fixed 30 expects the bar to hold a partial value at this point, neither empty nor
        // full.
        assertEquals(30, loading.getProgress());
        View content = college.findViewById(android.R.id.content);
        assertEquals(content.getWidth(), loading.getWidth());
        View title = college.findViewById(R.id.tv_title);
        // Screen tops are compared so the bar must start exactly at the title's bottom edge, with
        // no gap and no overlap.
        assertEquals(AppFlow.screenTop(title) + title.getHeight(), AppFlow.screenTop(loading));
    }
}
