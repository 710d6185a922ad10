/*
 * Drives NewsDetailActivity under Robolectric against a stubbed backend. Each test puts canned
 * JSON replies for API paths on the Backend rule, then opens the activity, either directly by
 * article id or by tapping a row of the news list. It waits for the screen to reflect the reply,
 * then checks both the UI and the parameters the activity sent. The collect tests share the DETAIL
 * reply. They set login state through static preference and UserState calls before the activity
 * opens, which is why logOut resets that state after every test.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.SpUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /** Login and auth state live in static preference caches that outlast the test. */
    @After
    public void logOut() {
        SpUtil.setString("key_login_user_info", null);
        UserState.clearAuthInfo();
        // AppConfig.channel is static as well, and OptionActivityTest sets it, so it is cleared
        // here too.
        AppConfig.channel = null;
    }

    /**
     * Canned detail reply: article_url is about:blank so the page loads nothing real. collect_dic
     * carries the collect_id n5 and collect_type 6 that the collect request is expected to echo
     * back. With collect_status 0, the tests expect the button to read 收藏 at first.
     */
    private static final String DETAIL = "{\"status\":0,\"data\":{"
            + "\"base_dic\":{\"is_report\":true,\"article_url\":\"about:blank\"},"
            + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"n5\",\"collect_status\":0,\"collect_type\":6},"
            + "\"request_dic\":{\"request_status\":0}},"
            + "\"post_dic\":{\"uid\":\"9\",\"specialstr\":\"x\",\"random\":3,\"timestamp\":9,\"signature\":\"s\",\"source\":\"app\"}}}";

    /**
     * Instance-field rule: JUnit builds a fresh test object per test, so replies put in one test
     * never reach another.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Launches the activity as an article-id open; setup() runs it through create, start and
     * resume, so callers must put the detail reply on the backend first.
     */
    private static NewsDetailActivity open(String newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.NEWS_ID_EXTRA, newsId)
                .putExtra(NewsDetailActivity.NEWS_TYPE_EXTRA, NewsDetailActivity.TYPE_NEWS_ID);
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aLoggedInReaderCollectsTheNewsItem() {
        // Stored login with token t1, which the collect request must carry; without a login,
        // tapping collect opens login instead.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\","
                + "\"account_dic\":{\"account_id\":\"9\",\"account_link_type\":1}}}");
        UserState.updateStatus(0, 1, 1, 1);
        backend.put(ApiUrls.NEWS_DETAIL_URL, DETAIL);
        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\"}");

        NewsDetailActivity activity = open("n5");
        TextView collect = activity.findViewById(R.id.tv_collect_btn);
        // The label reads 收藏 only after the detail reply has been applied, so this wait ensures
        // the detail load finished before the tap.
        Backend.waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertEquals("n5", backend.last(ApiUrls.NEWS_DETAIL_URL).param("article_id"));

        // The tap sends the collect request; the label turns to 已收藏 once its status-0 reply is
        // handled.
        tap(collect);
        Backend.waitFor(() -> "已收藏".contentEquals(collect.getText()));
        BackendStub.Recorded request = backend.last(ApiUrls.COLLECT_URL);
        // collect_type and collect_id come from the detail reply's collect_dic, the token from the
        // stored login.
        assertEquals("6", request.param("collect_type"));
        assertEquals("n5", request.param("collect_id"));
        assertEquals("t1", request.param("token"));
    }

    @Test
    public void anArticleSentWithoutItsDataLeavesThePageOpen() {
        // A status-0 reply with no data object at all; the page must survive it rather than close.
        backend.put(ApiUrls.NEWS_DETAIL_URL, "{\"status\":0}");

        NewsDetailActivity activity = open("n6");
        // Waits until the latest dialog is no longer showing, so the request has been handled
        // before the checks run.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("n6", backend.last(ApiUrls.NEWS_DETAIL_URL).param("article_id"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aUrlArticleOfTheNewsListOpensItsPage() {
        // Only the middle article, a1, has article_type 1, an article_url and article_is_import
        // true; its row is the large-picture layout checked below and the one tapped.
        backend.put(ApiUrls.NEWS_TYPE_URL, "{\"status\":0,\"data\":{\"list\":[{\"column_key\":\"3\",\"column_title\":\"Macro\"}]}}");
        backend.put(ApiUrls.NEWS_LIST_URL, "{\"status\":0,\"data\":{\"list_dic\":{\"list\":[{\"article_id\":\"a0\","
                + "\"article_title\":\"Week ahead\",\"article_from\":\"Wind\",\"views_number\":\"860阅读\"},{\"article_id\":\"a1\","
                + "\"article_type\":1,\"article_url\":\"about:blank#a1\",\"article_title\":\"Rates outlook\",\"article_is_open\":true,"
                + "\"article_is_import\":true,\"article_from\":\"Wind\",\"views_number\":\"1.2万阅读\"},{\"article_id\":\"a2\","
                + "\"article_title\":\"Credit notes\",\"article_from\":\"Wind\",\"views_number\":\"530阅读\"}]}}}");
        // The news list opens from its route code as a push or a banner does.
        NewsActivity news = (NewsActivity) AppFlow.open(DirectChatActivityTest.route(701, null));
        // shownView gives null until the list is on screen, hence the null check before the cast;
        // the wait also needs all three rows laid out.
        Backend.waitFor(() -> AppFlow.shownView(news, R.id.mRecyclerView) != null
                && ((ViewGroup) AppFlow.shownView(news, R.id.mRecyclerView)).getChildCount() == 3);
        ViewGroup list = (ViewGroup) AppFlow.shownView(news, R.id.mRecyclerView);
        assertEquals(3, AppFlow.rowsShown(list));
        // The marked article's row: its picture across the row, its title under it, then its source
        // and views on one line.
        View big = list.getChildAt(1);
        View picture = big.findViewById(R.id.iv_news_image);
        AppFlow.assertUsable(picture);
        // Picture width must match row width within a tenth of it; for a 1080-pixel row, that
        // allows 108 pixels either way.
        assertEquals(big.getWidth(), picture.getWidth(), big.getWidth() / 10f);
        assertTrue(big.findViewById(R.id.tv_news_title).getTop() >= picture.getBottom());
        FundDetailActivityTest.assertOneLine(big.findViewById(R.id.tv_news_source), big.findViewById(R.id.tv_news_time));
        MainActivityTest.tapShown(big);

        NewsDetailActivity article = (NewsDetailActivity) AppFlow.follow(news);
        assertFalse(article.isFinishing());
        // The WebView's last load must be a1's own article_url from the list reply.
        assertEquals("about:blank#a1", shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
        ImageView back = article.findViewById(R.id.iv_title_left_1);
        AppFlow.assertUsable(back);
        assertNotNull(back.getDrawable());
    }

    @Test
    public void collectingWithoutLoginOpensLogin() {
        // No stored login: the detail still loads and the button still shows, but collecting must
        // not reach the backend.
        SpUtil.setString("key_login_user_info", null);
        backend.put(ApiUrls.NEWS_DETAIL_URL, DETAIL);

        NewsDetailActivity activity = open("n5");
        TextView collect = activity.findViewById(R.id.tv_collect_btn);
        Backend.waitFor(() -> "收藏".contentEquals(collect.getText()));
        tap(collect);
        // The condition is already true, so this call adds no waiting of its own before the
        // asserts read what the tap caused.
        Backend.waitFor(() -> true);

        // last gives null when no request reached that path, so this proves the collect request
        // was never sent.
        assertNull(backend.last(ApiUrls.COLLECT_URL));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
