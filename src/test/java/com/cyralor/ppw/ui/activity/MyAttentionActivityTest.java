/*
 * Robolectric tests on the follows screens. MyAttentionActivity holds five tabs in a ViewPager.
 * CollectionAttentionActivity lists all follows together, and tapping a message row there opens
 * its detail. Each test logs in with logIn, serves its responses, opens the screen with a plain
 * intent, waits on an adapter, and checks rows by text and by screen geometry. logOut clears the
 * static login state after every test. row() lays a list out at a fixed size, or binds a row
 * directly when the pager has not laid that list out. tabTitled() finds a shown tab by its text,
 * and MyReservationActivityTest reuses it.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.backend.BackendStub;

/** The follows list (current tabs and the old all-in-one list) and unfollowing from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAttentionActivityTest {

    /** Login and auth state live in static preference caches that outlast the test. */
    @After
    public void logOut() {
        SpUtil.setString("key_login_user_info", null);
        UserState.clearAuthInfo();
        // The channel is a static too and is reset with the login so the next test starts without
        // one.
        AppConfig.channel = null;
    }

    /**
     * The same formatted path is used to serve the manager list and to read back its recorded
     * request.
     */
    private static final String MANAGERS = String.format(ApiUrls.COLLECT_LIST_URL, "myManagerCollectListRequest");

    @Rule
    public Backend backend = new Backend();

    /**
     * Writes the login record with a token, an account id and an account_link_type of linkType;
     * every test here passes 1.
     */
    private static void logIn(int linkType) {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\","
                + "\"account_dic\":{\"account_id\":\"9\",\"account_link_type\":" + linkType + "}}}");
    }

    /**
     * Measures the list at exactly 480 by 800 and lays it out, so the rows it can fit get holders.
     * If the list already holds a holder for a position, calling this again returns that same row
     * view.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Lists in pages the pager has not laid out: bind a row the way the list would.
            RecyclerView.Adapter adapter = list.getAdapter();
            // The holder made here is bound but never attached to the list, so it has no place on
            // screen; its listeners still fire when tapped.
            holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    @Test
    public void theManagerTabListsTheServedFollows() {
        logIn(1);
        backend.put(MANAGERS, "{\"status\":0,\"list\":[{\"manager_id\":\"m1\",\"manager_name\":\"Li Lei\","
                + "\"working_life\":\"8\",\"fund_count\":\"3\",\"cumulative_income\":\"20.5\",\"year_income\":\"6.1\"},"
                + "{\"manager_id\":\"m2\",\"manager_name\":\"Han Mei\",\"working_life\":\"\",\"fund_count\":\"0\"}]}");

        // The mine tab's entry opens it with a plain intent.
        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        // Five pages, one per tab title checked below.
        assertEquals(5, pager.getAdapter().getCount());
        // Every tab title reads whole, the long 私募大佬 too.
        View tabs = activity.findViewById(R.id.magicIndicator);
        for (String title : new String[] {"私募大佬", "经理", "公司", "资讯", "路演"}) {
            TextView tab = (TextView) tabTitled(tabs, title);
            AppFlow.assertUsable(tab);
            // Room is the width left once padding is taken off. For example, a tab 100 px wide
            // with 8 px on each side leaves 84 px, and the title must measure no more than that.
            float room = tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight();
            assertTrue(title + " needs " + tab.getPaint().measureText(title) + " px in " + room, tab.getPaint().measureText(title) <= room);
        }
        // The manager tab is second, so tapping it selects page 1; its first request must ask for
        // page "1".
        tap(tabTitled(activity.findViewById(R.id.magicIndicator), "经理"));
        assertEquals(1, pager.getCurrentItem());
        Backend.waitFor(() -> backend.last(MANAGERS) != null);
        assertEquals("1", backend.last(MANAGERS).param("page"));

        // The manager page is read as the pager's child at index 1, the page selected just above.
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.mRecyclerView);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The pager's smooth scroll moves when the screen is drawn, which computes its scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        assertEquals(2, AppFlow.rowsShown(list));
        assertEquals("Li Lei", ((TextView) list.getChildAt(0).findViewById(R.id.tv_manager_name)).getText().toString());
        // The second manager is served with fund_count "0", and its product count view is hidden
        // rather than showing a zero.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_product_num).getVisibility());
    }

    @Test
    public void thePrivatePlacementAndCompanyRowsShowEachFigureOverItsCaption() {
        logIn(1);
        // One person record repeated three times; the helper below expects exactly three rows.
        String person = "{\"base_dic\":{\"user_name\":\"Zhao Yun\",\"sex\":1,\"evaluation_score\":4.5,\"job\":\"基金经理\","
                + "\"company_name\":\"Alpha Capital\",\"chat_count\":8,\"be_follow_count\":120,\"cumulative_income\":\"35.2\"},"
                + "\"relation_dic\":{\"follow_status\":1,\"be_follow_status\":0}}";
        backend.put(ApiUrls.FOLLOW_MANAGER_LIST_URL, "{\"status\":0,\"data\":{\"list\":[" + person + "," + person + "," + person + "]}}");
        String company = "{\"company_id\":\"c1\",\"company_full_name\":\"Alpha Capital Management\",\"cumulative_income\":\"44.1\",\"year_income\":\"12.3\"}";
        backend.put(String.format(ApiUrls.COLLECT_API_FORMAT, "myCompanyCollectListRequest"),
                "{\"status\":0,\"list\":[" + company + "," + company + "," + company + "]}");
        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        // The private placement tab is page 0, shown on open, so its list loads without a tap.
        RecyclerView people = pager.getChildAt(0).findViewById(R.id.recyclerView);
        Backend.waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 3);
        assertFiguresOverCaptions(people, R.id.ivAvatar, new int[] {R.id.tvMark, R.id.tvServiceNum, R.id.tvBeFollowedNum, R.id.tvCumulativeIncome},
                "评分", "服务人数", "被关注", "累计收益");

        // The company tab is third, so its list is read from the pager's child at index 2.
        tap(tabTitled(activity.findViewById(R.id.magicIndicator), "公司"));
        RecyclerView companies = pager.getChildAt(2).findViewById(R.id.mRecyclerView);
        Backend.waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getItemCount() == 3);
        // As on the manager tab, the pager's scroll is settled before row positions are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        assertFiguresOverCaptions(companies, R.id.iv_logo, new int[] {R.id.tv_total_profit, R.id.tv_year_profit}, "累计收益", "今年以来");
    }

    /** Every row shows: its picture at a fixed size beside the rest, each figure with its caption right under it. */
    private static void assertFiguresOverCaptions(RecyclerView list, int picture, int[] figures, String... captions) {
        // Both callers serve three records, so every row is checked and none is left off screen.
        assertEquals(3, AppFlow.rowsShown(list));
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            View image = row.findViewById(picture);
            AppFlow.assertUsable(image);
            // The picture must stay under a quarter of the row: in a 480 px row it must be
            // narrower than 120 px.
            assertTrue("the picture is " + image.getWidth() + " px of " + row.getWidth(), image.getWidth() < row.getWidth() / 4);
            for (int c = 0; c < figures.length; c++) {
                TextView figure = row.findViewById(figures[c]);
                // Each figure must be shown, have height and hold text, so an empty figure fails
                // even when its caption is present.
                assertTrue(figure.isShown() && figure.getHeight() > 0 && figure.length() > 0);
                // The figure's left edge must lie at or past the picture's right edge, which keeps
                // figures beside the picture, not under it.
                assertTrue(captions[c] + " is not beside the picture", AppFlow.screenLeft(figure) >= AppFlow.screenLeft(image) + image.getWidth());
                TextView caption = CurrencyFundDetailActivityTest.shownText(row, captions[c]);
                CurrencyFundDetailActivityTest.assertUnder(figure, caption);
                // The caption must start within one figure height below the figure's bottom. For
                // example, a 40 px figure ending at 200 needs its caption to start above 240.
                assertTrue(captions[c] + " is far under its figure", AppFlow.screenTop(caption) < AppFlow.screenBottom(figure) + figure.getHeight());
            }
        }
    }

    /** The shown view under {@code group} whose text is {@code title}. */
    static View tabTitled(View group, String title) {
        // Matches only a shown TextView whose whole text equals the title, so a hidden duplicate
        // or a longer text does not count.
        if (group instanceof TextView && title.equals(((TextView) group).getText().toString()) && group.isShown()) {
            return group;
        }
        // Searches depth first in child order and returns the first match; it returns null when
        // nothing under group matches.
        for (int i = 0; group instanceof ViewGroup && i < ((ViewGroup) group).getChildCount(); i++) {
            View found = tabTitled(((ViewGroup) group).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFollowedMessageOpensWithItsDateNamedAndItsTextUnderIt() {
        logIn(1);
        // A message follow (type "1", dated by collect_date) and a manager follow (type "3", dated
        // by collect_time).
        backend.put(URLConstant.ALL_COLLECTION_ATTENTION_LIST, "{\"status\":0,\"list\":["
                + "{\"collect_page_type\":\"1\",\"collect_page_id\":\"55\",\"collect_title\":\"Fund opens\",\"collect_date\":\"2019-06-01\",\"collect_status\":1},"
                + "{\"collect_page_type\":\"3\",\"collect_page_id\":\"m1\",\"collect_title\":\"Li Lei\",\"collect_time\":\"2019-06-02\",\"collect_status\":1}]}");
        // The content is served as HTML and later expected as plain text, so the tags must not
        // show.
        backend.put(ApiUrls.MSG_DETAIL_URL, "{\"status\":0,\"info\":{\"message_id\":\"55\",\"message_title\":\"Fund opens\","
                + "\"message_content\":\"<p>Open on Monday.</p>\",\"message_from_time\":\"2019-06-01\",\"message_image\":\"\"}}");
        CollectionAttentionActivity activity = Robolectric.buildActivity(CollectionAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionAttentionActivity.class)).setup().get();
        // The list sits inside the refresh layout and is reached through it.
        RecyclerView list = (RecyclerView) ((RefreshLayout) activity.findViewById(R.id.layout_refresh)).getChildView();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Each row: its type badge beside the title, the date under the title.
        String rows = AppFlow.screenText(activity);
        // The message row reads 消息, its type label, before the title, then the date.
        assertTrue(rows, rows.contains("消息\nFund opens\n2019-06-01\n"));
        View badge = row(list, 0).findViewById(R.id.iv_icon);
        // The badge's right edge must not pass the title's left edge, so the two sit side by side
        // without overlap.
        assertTrue(AppFlow.screenLeft(badge) + badge.getWidth() <= AppFlow.screenLeft(row(list, 0).findViewById(R.id.tv_collection_title)));

        // The first row's collect_page_id, 55, becomes the message_id of the detail request
        // checked below.
        tap(row(list, 0));
        Activity message = AppFlow.follow(activity);
        assertEquals(MsgNoticeDetailActivity.class, message.getClass());
        TextView date = message.findViewById(R.id.tv_date);
        // The date text is set only once the detail response is bound, so the wait ensures the
        // request was made.
        Backend.waitFor(() -> "2019-06-01".contentEquals(date.getText()));
        assertEquals("55", backend.last(ApiUrls.MSG_DETAIL_URL).param("message_id"));
        // The title names it; 发布时间 stands before its date, the text follows under them.
        String text = AppFlow.screenText(message);
        // The label resource comes between the title and the date, and the HTML content follows as
        // plain text.
        assertTrue(text, text.contains("Fund opens\n" + message.getString(R.string.msg_detail_time) + "\n2019-06-01\nOpen on Monday."));
        // The content's top must be at or below the date's bottom, so the text starts under the
        // date line.
        assertTrue(AppFlow.screenTop(message.findViewById(R.id.tv_content)) >= AppFlow.screenTop(date) + date.getHeight());
        // Without a picture, none takes room.
        assertEquals(View.GONE, message.findViewById(R.id.iv_newsImg).getVisibility());
    }

    @Test
    public void aLongPressOnAFollowUnfollowsIt() {
        logIn(1);
        backend.put(URLConstant.ALL_COLLECTION_ATTENTION_LIST, "{\"status\":0,\"list\":["
                + "{\"collect_page_type\":\"3\",\"collect_page_id\":\"m1\",\"collect_title\":\"Li Lei\",\"collect_time\":\"2019-06-01\",\"collect_status\":1},"
                + "{\"collect_page_type\":\"6\",\"collect_page_id\":\"n7\",\"collect_title\":\"Weekly\",\"collect_time\":\"2019-06-02\",\"collect_status\":1}]}");
        // The follow endpoint answers with status 0, which the list treats as a completed
        // unfollow.
        backend.put(URLConstant.COLLECT, "{\"status\":0,\"msg\":\"ok\"}");

        CollectionAttentionActivity activity = Robolectric.buildActivity(CollectionAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionAttentionActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) ((RefreshLayout) activity.findViewById(R.id.layout_refresh)).getChildView();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Li Lei", ((TextView) row(list, 0).findViewById(R.id.tv_collection_title)).getText().toString());

        // The list is served again without the first follow before the long press, so the reload
        // after unfollowing returns one row.
        backend.put(URLConstant.ALL_COLLECTION_ATTENTION_LIST, "{\"status\":0,\"list\":["
                + "{\"collect_page_type\":\"6\",\"collect_page_id\":\"n7\",\"collect_title\":\"Weekly\",\"collect_time\":\"2019-06-02\",\"collect_status\":1}]}");
        // A long press opens a confirm dialog; in this dialog the negative button is the one that
        // unfollows.
        row(list, 0).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_negative));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The unfollow request carries the row's collect_page_type and collect_page_id with
        // collect_status "0".
        BackendStub.Recorded unfollow = backend.last(URLConstant.COLLECT);
        assertEquals("3", unfollow.param("collect_type"));
        assertEquals("m1", unfollow.param("collect_id"));
        assertEquals("0", unfollow.param("collect_status"));
    }

    @Test
    public void aFollowsListThatFailedToLoadIsPulledDownToLoadAgain() {
        logIn(1);
        // Nothing is served: the first page fails and the list stays empty.
        CollectionAttentionActivity activity = Robolectric.buildActivity(CollectionAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionAttentionActivity.class)).setup().get();
        // Waiting for the first request, then idling, lets the failure finish before the pull
        // begins.
        Backend.waitFor(() -> backend.last(URLConstant.ALL_COLLECTION_ATTENTION_LIST) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RefreshLayout refresh = activity.findViewById(R.id.layout_refresh);
        int x = refresh.getWidth() / 2;
        // Down at y 50, moves in 20 px steps to 650, then up: a 600 px pull down the middle. Event
        // times rise with y, so each move comes 20 ms after the last.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 70; y <= 650; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 660, MotionEvent.ACTION_UP, x, 650, 0));
        // Two requests means the initial load plus the one the pull started, and the pull starts
        // again from page "1".
        Backend.waitFor(() -> backend.stub().requests(URLConstant.ALL_COLLECTION_ATTENTION_LIST).size() == 2);
        assertEquals("1", backend.last(URLConstant.ALL_COLLECTION_ATTENTION_LIST).param("page"));
    }
}
