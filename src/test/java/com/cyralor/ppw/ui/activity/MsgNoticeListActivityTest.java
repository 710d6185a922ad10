/*
 * Robolectric tests of the notice list and the message center. Each test serves canned JSON
 * through the Backend rule, opens a screen, waits for its rows, then checks the request
 * parameters, row contents and layout. notices builds a list page from titles, with ids counting
 * up from 301 and the total set to the number of titles. row lays a list out at a fixed size
 * before fetching a row, and binds one by hand when that position was never laid out.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.CodeLabelEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStub;

/**
 * The notice list: a notice is marked read, a long press deletes one, the back button closes it. The message
 * center's banner asking to turn notifications on closes from its own icon.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgNoticeListActivityTest {

    /**
     * Builds one page of column 4, matching the column id the tests pass. For example,
     * notices("A", "B") gives ids 301 and 302 with total 2, and a call with no titles gives an
     * empty list with total 0.
     */
    private static String notices(String... titles) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            // A comma goes before every entry but the first, so the list stays valid JSON.
            list.append(i == 0 ? "" : ",").append("{\"notice_id\":").append(301 + i)
                    .append(",\"notice_profile\":\"").append(titles[i])
                    .append("\",\"notice_time\":\"2019-06-0").append(i + 1).append("\",\"notice_type\":0}");
        }
        return "{\"status\":0,\"data\":{\"column_dic\":{\"column_id\":4,\"column_title\":\"通知\"},"
                + "\"list_dic\":{\"total\":" + titles.length + ",\"list\":[" + list + "]}}}";
    }

    /**
     * Serves the response put for each URL; putting a new one replaces what later requests
     * receive, which is how the tests script reloads and failures.
     */
    @Rule
    public Backend backend = new Backend();

    private static View row(RecyclerView list, int position) {
        // An exact 480 by 800 size lets the list lay out and create holders for its visible
        // positions even when no window has sized it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Lists in pages the pager has not laid out: bind a row the way the list would.
            RecyclerView.Adapter adapter = list.getAdapter();
            // A hand-bound holder is not attached to the list, so it serves for reading a row's
            // views rather than for its placement in the list.
            holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    @Test
    public void aNoticeIsMarkedReadAndAnotherDeleted() {
        backend.put(ApiUrls.MSG_NOTICE_LIST_URL, notices("Fund opens", "NAV updated"));
        backend.put(ApiUrls.MSG_NOTICE_READ_URL, "{\"status\":0}");
        backend.put(ApiUrls.NOTICE_DELETE_URL, "{\"status\":0}");

        MsgNoticeListActivity activity = Robolectric.buildActivity(MsgNoticeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgNoticeListActivity.class)
                        .putExtra("key_intent_jump_data", "4")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first load asks for page 1 of the column id passed in the intent.
        assertEquals("4", backend.last(ApiUrls.MSG_NOTICE_LIST_URL).param("column_id"));
        assertEquals("1", backend.last(ApiUrls.MSG_NOTICE_LIST_URL).param("page"));
        assertEquals("Fund opens", ((TextView) row(list, 0).findViewById(R.id.tv_msg_title)).getText().toString());

        // Read: the list reloads after the server took it.
        EventManager.post(new CodeLabelEvent(MsgNoticeListActivity.noticeType, "301"));
        Backend.waitFor(() -> backend.last(ApiUrls.MSG_NOTICE_READ_URL) != null);
        assertEquals("301", backend.last(ApiUrls.MSG_NOTICE_READ_URL).param("notice_id"));
        // At least two list requests means the first load was followed by a reload; recorded paths
        // carry a leading slash.
        Backend.waitFor(() -> backend.stub().requests("/" + ApiUrls.MSG_NOTICE_LIST_URL).size() >= 2);

        // Delete: confirm, the server drops it, the reloaded list no longer has it.
        backend.put(ApiUrls.MSG_NOTICE_LIST_URL, notices("Fund opens"));
        // A long press opens a confirm dialog; only its positive button sends the delete.
        row(list, 1).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive));
        Backend.waitFor(() -> backend.last(ApiUrls.NOTICE_DELETE_URL) != null);
        BackendStub.Recorded delete = backend.last(ApiUrls.NOTICE_DELETE_URL);
        // The second row is notice 302, so that id is what the delete carries.
        assertEquals("302", delete.param("notice_id"));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Fund opens", ((TextView) row(list, 0).findViewById(R.id.tv_msg_title)).getText().toString());

        // The screen's own back button shows beside its title, above the list, and closes it.
        View back = activity.findViewById(R.id.iv_title_left_1);
        // Shared title-bar check: the back icon comes first in the title row, before the title and
        // above the list.
        TitleBarTest.assertTitleRowFirst((ImageView) back, activity.findViewById(R.id.tv_title), list);
        tap(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNoticeThatOpensSomethingSaysSoBesideItsTimeAndTheCloseIconSitsInTheTitleRow() {
        // Types 1 and 2 at positions 0 and 2 are expected to show the detail label, and type 0 at
        // position 1 is expected to hide it.
        backend.put(ApiUrls.MSG_NOTICE_LIST_URL, "{\"status\":0,\"data\":{\"column_dic\":{\"column_id\":4,"
                + "\"column_title\":\"通知\"},\"list_dic\":{\"total\":3,\"list\":["
                + "{\"notice_id\":301,\"notice_profile\":\"Report ready\",\"notice_time\":\"2019-06-01\",\"notice_type\":1,"
                + "\"notice_url\":\"https://example.invalid/r\"},"
                + "{\"notice_id\":302,\"notice_profile\":\"Fund opens\",\"notice_time\":\"2019-06-02\",\"notice_type\":0},"
                + "{\"notice_id\":303,\"notice_profile\":\"NAV updated\",\"notice_time\":\"2019-06-03\",\"notice_type\":2,"
                + "\"notice_page_type\":0,\"notice_page_id\":\"0\"}]}}}");
        MsgNoticeListActivity activity = Robolectric.buildActivity(MsgNoticeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgNoticeListActivity.class)
                        .putExtra("key_intent_jump_data", "4")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, AppFlow.rowsShown(list));

        // Notices that open something say 查看详情 on their time's line; the one that opens nothing does not.
        for (int position : new int[] {0, 2}) {
            View row = row(list, position);
            TextView detail = row.findViewById(R.id.tv_see_detail);
            assertEquals(View.VISIBLE, detail.getVisibility());
            assertEquals("查看详情", detail.getText().toString());
            FundDetailActivityTest.assertOneLine(row.findViewById(R.id.tv_time), detail);
        }
        // Hidden with GONE rather than INVISIBLE, so the row keeps no empty space where the label
        // would be.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_see_detail).getVisibility());

        // The close icon sits at the end of the title row, not alone under the list.
        View close = activity.findViewById(R.id.iv_close);
        AppFlow.assertUsable(close);
        FundDetailActivityTest.assertOneLine(activity.findViewById(R.id.tv_title), close);
        // A smaller top in screen coordinates puts the close icon above the list.
        assertTrue(AppFlow.screenTop(close) < AppFlow.screenTop(list));
    }

    @Test
    public void theMessageCenterRowsAndTheNavNoticesShowTheirValuesNamed() {
        // Only the first column carries column_total, so only it shows an unread badge; the third
        // carries a route value, and tapping it opens the net-value notice list.
        backend.put(ApiUrls.MSG_ONE_LIST_URL, "{\"status\":0,\"list\":["
                + "{\"column_id\":4,\"column_title\":\"通知\",\"column_time\":\"06-01\",\"column_content\":\"Report ready\","
                + "\"column_total\":3},"
                + "{\"column_id\":5,\"column_title\":\"活动\",\"column_time\":\"06-02\",\"column_content\":\"Roadshow soon\"},"
                + "{\"column_id\":6,\"column_title\":\"净值通知\",\"column_time\":\"06-03\",\"column_content\":\"NAV out\","
                + "\"column_route\":121}]}");
        // The two funds differ in is_market, 1 and 0; the first row's text includes 持有 between
        // name and time and the second's does not.
        backend.put(ApiUrls.LAST_NAV_NOTICE, "{\"status\":0,\"data\":{\"column_dic\":{\"column_id\":6,"
                + "\"column_title\":\"净值通知\"},\"list_dic\":{\"total\":2,\"list\":["
                + "{\"fund_id\":\"F1\",\"fund_name\":\"Harbor One\",\"last_date\":\"2019-06-28\",\"last_nav\":\"1.05\","
                + "\"rate_change\":\"1.2\",\"is_market\":1,\"send_time\":\"06-29 09:00\"},"
                + "{\"fund_id\":\"F2\",\"fund_name\":\"Harbor Two\",\"last_date\":\"2019-06-27\",\"last_nav\":\"0.98\","
                + "\"rate_change\":\"-0.5\",\"is_market\":0,\"send_time\":\"06-28 09:00\"}]}}}");
        MyMsgActivity center = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView columns = center.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> columns.getAdapter().getItemCount() == 3);
        assertEquals(3, AppFlow.rowsShown(columns));

        // A column's title with the time of its last message on one line, that message with the unread count on the next.
        View first = row(columns, 0);
        FundDetailActivityTest.assertOneLine(first.findViewById(R.id.tv_msg_title), first.findViewById(R.id.tv_time));
        TextView unread = first.findViewById(R.id.tv_red_point);
        assertEquals("3", unread.getText().toString());
        FundDetailActivityTest.assertOneLine(first.findViewById(R.id.tv_content), unread);
        // A column without a total hides its badge entirely.
        assertEquals(View.GONE, row(columns, 1).findViewById(R.id.tv_red_point).getVisibility());

        // The 净值通知 column opens its list: each fund's date, value and change under their captions.
        tap(row(columns, 2));
        // Builds the screen the tapped row started, from the center's last started intent.
        Activity navs = AppFlow.follow(center);
        RecyclerView notices = navs.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> notices.getAdapter().getItemCount() == 2);
        String text = AppFlow.screenText(navs);
        assertTrue(text, text.contains("Harbor One\n持有\n06-29 09:00\n净值日期\n2019-06-28\n单位净值\n1.05\n涨跌幅\n"));
        assertTrue(text, text.contains("Harbor Two\n06-28 09:00\n净值日期\n2019-06-27\n单位净值\n0.98\n涨跌幅\n"));
        assertEquals(2, AppFlow.rowsShown(notices));
    }

    @Test
    public void theMessageCenterErrorPictureKeepsItsSize() {
        // A non-zero status makes the center show its error picture and text.
        backend.put(ApiUrls.MSG_ONE_LIST_URL, "{\"status\":1,\"msg\":\"服务繁忙\"}");
        MyMsgActivity center = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        View picture = center.findViewById(R.id.layout_no_data_img_img);
        Backend.waitFor(picture::isShown);

        AppFlow.assertUsable(picture);
        float dp = picture.getResources().getDisplayMetrics().density;
        // Bounded in density-independent units: at density 2 the picture may be at most 320 px on
        // either side.
        assertTrue(picture.getWidth() + " px wide", picture.getWidth() <= 160 * dp);
        assertTrue(picture.getHeight() + " px high", picture.getHeight() <= 160 * dp);
        assertTrue(AppFlow.screenText(center).contains("出错了"));
    }

    @Test
    public void theMessageCenterBannerClosesFromItsIcon() throws Exception {
        // Served, so no error toast is left on the screen (with notifications off it shows as a dialog).
        backend.put(ApiUrls.MSG_ONE_LIST_URL, "{\"status\":0,\"list\":[{\"column_id\":4,\"column_title\":\"通知\"},"
                + "{\"column_id\":5,\"column_title\":\"活动\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        // The op constant is read by reflection, then set to ignored for this app's uid and
        // package, so notifications count as off and the center shows its banner.
        int notifications = AppOpsManager.class.getDeclaredField("OP_POST_NOTIFICATION").getInt(null);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(notifications, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MyMsgActivity center = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView columns = center.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> columns.getAdapter().getItemCount() == 2);

        View banner = center.findViewById(R.id.ll_notice);
        View close = center.findViewById(R.id.iv_close);
        AppFlow.assertUsable(close);
        Rect bannerArea = new Rect();
        Rect closeArea = new Rect();
        banner.getGlobalVisibleRect(bannerArea);
        close.getGlobalVisibleRect(closeArea);
        // Both rects are in window coordinates, so containment means the close icon lies within
        // the banner's visible area.
        assertTrue(bannerArea.contains(closeArea));
        tap(close);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * Opened without the column extra, the screen finishes itself during setup.
     */
    @Test
    public void withoutAColumnTheScreenCloses() {
        MsgNoticeListActivity activity = Robolectric.buildActivity(MsgNoticeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgNoticeListActivity.class)).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainAndTheShownNoticesStay() {
        backend.put(ApiUrls.MSG_NOTICE_LIST_URL, notices("Fund opens", "NAV updated"));
        MsgNoticeListActivity activity = Robolectric.buildActivity(MsgNoticeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgNoticeListActivity.class)
                        .putExtra("key_intent_jump_data", "4")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        RefreshLayout refresh = activity.findViewById(R.id.layout_refresh);

        // Page 2 fails: its error is told and the two notices stay on screen.
        backend.put(ApiUrls.MSG_NOTICE_LIST_URL, null);
        activity.onLoadMore(refresh);
        // The failure is reported in a toast; any toast counts.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("2", backend.last(ApiUrls.MSG_NOTICE_LIST_URL).param("page"));
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getItemCount());

        // Loading more again asks for page 2 once more and adds its notice.
        backend.put(ApiUrls.MSG_NOTICE_LIST_URL, notices("Dividend paid"));
        activity.onLoadMore(refresh);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Page 2 is requested again rather than page 3, and its one notice is added to the two
        // already shown.
        assertEquals("2", backend.last(ApiUrls.MSG_NOTICE_LIST_URL).param("page"));
    }
}
