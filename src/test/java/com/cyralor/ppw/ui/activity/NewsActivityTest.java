/*
 * A Robolectric test that routes state 701 from a blank activity and checks that the started
 * intent opens NewsActivity. Once that screen is open, it requests the first column's articles.
 * The test then checks the column tabs, the search icon, the index head and four compact article
 * rows. assertNewsRow holds the per-row layout checks and is package-visible for reuse. article()
 * builds one article in which only the id and title vary.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // Two columns; the first, key "1", is the one whose articles load on open.
        backend.put(ApiUrls.NEWS_TYPE_URL, "{\"status\":0,\"data\":{\"list\":["
                + "{\"column_key\":\"1\",\"column_title\":\"Markets\"},{\"column_key\":\"2\",\"column_title\":\"Reports\"}]}}");
        backend.put(ApiUrls.NEWS_LIST_URL, "{\"status\":0,\"data\":{"
                + "\"remark_dic\":{\"remark_title\":\"私募指数\",\"remark_date\":\"2026-11\",\"remark_index\":\"1289.35\","
                + "\"remark_change\":\"1.26\",\"remark_status\":1},\"list_dic\":{\"list\":["
                + article("a1", "Rates hold steady") + "," + article("a2", "Quant funds lead November") + ","
                + article("a3", "Bond yields ease") + "," + article("a4", "Credit spreads narrow") + "]}}}");
        // A blank activity is the route's source, so the started intent can be read from its
        // shadow instead of being launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteUtil.route(from, 701, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        Activity news = AppFlow.open(intent);

        Backend.waitFor(() -> AppFlow.screenText(news).contains("Bond yields ease"));
        // The list request names the first column's key, so the screen opened on that column.
        assertEquals("1", backend.last(ApiUrls.NEWS_LIST_URL).param("column_id"));
        AppFlow.assertUsable(news.findViewById(R.id.magicIndicator));
        AppFlow.assertUsable(news.findViewById(R.id.iv_search));
        // The index head says what its figure is on the figure's line; each article is one compact
        // row, its picture beside its title, source and views, so all four show under the head.
        ViewGroup list = (ViewGroup) AppFlow.shownView(news, R.id.mRecyclerView);
        // Five rows: the index head plus the four served articles, all on screen at once.
        assertEquals(5, AppFlow.rowsShown(list));
        View head = list.getChildAt(0);
        // The head title is remark_title followed by the month from remark_date in brackets:
        // "2026-11" gives "私募指数(11月)".
        assertTrue(((TextView) head.findViewById(R.id.tv_index_title)).getText().toString().startsWith("私募指数(11月)"));
        // Checked in pairs, title with index and index with change, so all three share one line.
        FundDetailActivityTest.assertOneLine(head.findViewById(R.id.tv_index_title), head.findViewById(R.id.tv_remark_index));
        FundDetailActivityTest.assertOneLine(head.findViewById(R.id.tv_remark_index), head.findViewById(R.id.tv_remark_change));
        // Starts at 1 to skip the index head.
        for (int i = 1; i < list.getChildCount(); i++) {
            assertNewsRow(list.getChildAt(i), R.id.iv_news_image, R.id.tv_news_title, R.id.tv_news_source, R.id.tv_news_time);
        }
        // The source and the date shown for article_timestamp are joined by " · ", and the views
        // text takes the next line.
        assertTrue(AppFlow.screenText(news).contains("Wind · 2020-03-05\n1.2万阅读"));
    }

    /** An article's row: its picture usable and on the line of its title and of its source, the source on its date's line. */
    static void assertNewsRow(View row, int picture, int title, int source, int date) {
        AppFlow.assertUsable(row.findViewById(picture));
        FundDetailActivityTest.assertOneLine(row.findViewById(picture), row.findViewById(title));
        FundDetailActivityTest.assertOneLine(row.findViewById(picture), row.findViewById(source));
        FundDetailActivityTest.assertOneLine(row.findViewById(source), row.findViewById(date));
    }

    /**
     * Every article has the same source, timestamp and views, so any row's text can be checked
     * against the same line.
     */
    private static String article(String id, String title) {
        return "{\"article_id\":\"" + id + "\",\"article_title\":\"" + title + "\",\"article_from\":\"Wind\","
                + "\"article_timestamp\":" + 1583409600L + ",\"views_number\":\"1.2万阅读\"}";
    }
}
