package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.RouteUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The news screen the home entries open: its column tabs over the first column's articles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theNewsEntryShowsTheColumnsAndTheFirstColumnsArticles() {
        backend.put(ApiUrls.NEWS_TYPE_URL, "{\"status\":0,\"data\":{\"list\":["
                + "{\"column_key\":\"1\",\"column_title\":\"Markets\"},{\"column_key\":\"2\",\"column_title\":\"Reports\"}]}}");
        backend.put(ApiUrls.NEWS_LIST_URL, "{\"status\":0,\"data\":{\"list_dic\":{\"list\":["
                + "{\"article_id\":\"a1\",\"article_title\":\"Rates hold steady\"},"
                + "{\"article_id\":\"a2\",\"article_title\":\"Quant funds lead November\"},"
                + "{\"article_id\":\"a3\",\"article_title\":\"Bond yields ease\"}]}}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteUtil.route(from, 701, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        Activity news = AppFlow.open(intent);

        Backend.waitFor(() -> AppFlow.screenText(news).contains("Bond yields ease"));
        assertEquals("1", backend.last(ApiUrls.NEWS_LIST_URL).param("column_id"));
        assertEquals(3, AppFlow.rowsShown((ViewGroup) AppFlow.shownView(news, R.id.mRecyclerView)));
        AppFlow.assertUsable(news.findViewById(R.id.magicIndicator));
        AppFlow.assertUsable(news.findViewById(R.id.iv_search));
    }
}
