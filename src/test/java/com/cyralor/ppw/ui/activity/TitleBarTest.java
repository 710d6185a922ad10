/*
 * Checks the title row on two hand-built pages reached through routes: a fund's related-news list
 * and a manager's page. Each test serves canned JSON through the Backend rule, waits for the page
 * to fill, then uses assertTitleRowFirst to require a usable, drawn back button that is level with
 * a neighbouring control and wholly above the page content. The news test also renders the back
 * drawable in its normal and pressed states under native graphics, to show it has real artwork and
 * a pressed look, and taps it to close the page.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Hand-written pages open with their title row: back (drawn) beside the title or the right action, above the
 * page's content.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Rule
    public Backend backend = new Backend();

    /** Back is shown and drawn, on one line with {@code beside}, and above {@code content}. */
    static void assertTitleRowFirst(ImageView back, View beside, View content) {
        AppFlow.assertUsable(back);
        assertNotNull(back.getDrawable());
        FundDetailActivityTest.assertOneLine(back, beside);
        // getLocationOnScreen fills x at index 0 and y at index 1; back's bottom edge may touch
        // the content's top but must not pass it.
        int[] b = new int[2];
        int[] c = new int[2];
        back.getLocationOnScreen(b);
        content.getLocationOnScreen(c);
        assertTrue("back is not above the content", b[1] + back.getHeight() <= c[1]);
    }

    /**
     * Renders a drawable at its intrinsic size for the given state set; no arguments means an
     * empty state, the normal look. The state is set before drawing because a state list picks its
     * image from it. A drawable with no intrinsic size reports -1, and createBitmap then throws.
     */
    private static Bitmap drawn(Drawable art, int... state) {
        art.setState(state);
        Bitmap b = Bitmap.createBitmap(art.getIntrinsicWidth(), art.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        art.setBounds(0, 0, b.getWidth(), b.getHeight());
        art.draw(new Canvas(b));
        return b;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFundsRelatedNewsOpenUnderTheTitleRow() {
        backend.put(ApiUrls.FUND_DETAIL, FundDetailActivityTest.FULL);
        backend.put(ApiUrls.FUND_NAV_TREND, FundDetailActivityTest.TREND);
        backend.put(ApiUrls.RELATE_NEWS_URL, "{\"status\":0,\"list\":[{\"article_id\":\"a1\",\"article_title\":\"Alpha adds staff\"},"
                + "{\"article_id\":\"a2\",\"article_title\":\"Alpha Q3 letter\"},{\"article_id\":\"a3\",\"article_title\":\"Alpha on TV\"}]}");
        FundDetailActivity fund = Robolectric.buildActivity(FundDetailActivity.class,
                FundDetailActivityTest.routed(2001, "F1")).setup().get();
        // A filled fund name shows the detail reply has arrived, and it must be there before the
        // news block is tapped.
        Backend.waitFor(() -> FundDetailActivityTest.text(fund, R.id.tv_fund_name).length() > 0);
        FundDetailActivityTest.idle(100);

        // The news block's inner content view is the tap target; follow then returns the activity
        // the fund page started.
        MainActivityTest.tapShown(fund.findViewById(R.id.ll_news).findViewById(R.id.content));
        Activity news = AppFlow.follow(fund);
        RecyclerView rows = news.findViewById(R.id.recyclerView);
        // Three served articles must become three adapter items and three rows on screen, and the
        // request must carry F1, the fund id from the route.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("F1", backend.last(ApiUrls.RELATE_NEWS_URL).param("fund_id"));
        assertEquals(3, AppFlow.rowsShown(rows));
        assertTitleRowFirst(news.findViewById(R.id.iv_title_left_1), news.findViewById(R.id.tv_title), rows);
        Drawable art = news.<ImageView>findViewById(R.id.iv_title_left_1).getDrawable();
        Bitmap pressed = drawn(art, android.R.attr.state_pressed);
        Bitmap back = drawn(art);
        int[] px = new int[back.getWidth() * back.getHeight()];
        back.getPixels(px, 0, back.getWidth(), 0, 0, back.getWidth(), back.getHeight());
        // More than two distinct ARGB values rules out an empty or flat box, which would hold at
        // most a background and one fill colour.
        assertTrue("back draws a bare box, no word", java.util.Arrays.stream(px).distinct().count() > 2);
        // sameAs compares pixel data, so the pressed and normal renderings must differ in at least
        // one pixel.
        assertFalse("pressed back looks the same", back.sameAs(pressed));
        Taps.tap(news.findViewById(R.id.iv_title_left_1));
        assertTrue(news.isFinishing());
    }

    @Test
    public void aManagersPageHasBackAndShareInItsTitleRow() {
        backend.put(ApiUrls.DIRECT_URL, "manager_user_info", "{\"status\":0,\"data\":{"
                + "\"base_dic\":{\"user_key\":\"u9\",\"user_name\":\"Lin Qiao\",\"company_name\":\"Alpha Capital\",\"job\":\"PM\"},"
                + "\"relation_dic\":{\"follow_status\":0},"
                + "\"company_base_dic\":{\"fund_count\":\"3\",\"fund_name\":\"Alpha Growth\"}}}");
        // Route 1102 with u9 opens the manager page, whose request must then send u9 as user_key.
        Activity manager = AppFlow.open(FundDetailActivityTest.routed(1102, "u9"));
        TextView name = manager.findViewById(R.id.tv_name);
        Backend.waitFor(() -> name.length() > 0);
        assertEquals("u9", backend.last(ApiUrls.DIRECT_URL).param("user_key"));

        ImageView share = manager.findViewById(R.id.iv_share);
        AppFlow.assertUsable(share);
        assertNotNull(share.getDrawable());
        // The avatar is the content that must sit below back, and share is the control that must
        // be on the same line as back.
        assertTitleRowFirst(manager.findViewById(R.id.iv_back), share, manager.findViewById(R.id.iv_avatar));
    }
}
