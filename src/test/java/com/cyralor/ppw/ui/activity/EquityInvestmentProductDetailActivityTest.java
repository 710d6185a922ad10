/*
 * Robolectric tests of the equity product detail screen, each opened through the shared routing
 * helper with 2003 and the id E1. Each test stubs the Backend rule's replies for the equity
 * product API before the step that sends the request. The first test starts from a refused load
 * and its retry, then covers the header, the question preview and the bottom bar, the question and
 * article lists, and the record screen's organisation tab. The second drives the record page's
 * script bridge by reflection into the picture viewer dialog. The third submits a reservation with
 * no reply stubbed and checks that the button label does not change.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/**
 * The equity product page, opened by route state 2003.
 */
@RunWith(RobolectricTestRunner.class)
public class EquityInvestmentProductDetailActivityTest {

    /**
     * Three article objects without their brackets, spliced into both the detail reply's
     * article_dic list and the article_list reply, so the preview and the full list agree on three
     * rows.
     */
    private static final String ARTICLES = "{\"article_id\":1,\"article_title\":\"Exit plans\"},"
            + "{\"article_id\":2,\"article_title\":\"Fund terms\"},{\"article_id\":3,\"article_title\":\"Portfolio news\"}";

    /**
     * JUnit builds a fresh test instance, and so a fresh Backend, for each test method, so stubs
     * never carry over between tests.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheServedProduct() {
        // The first reply is refused: the page says why, and a tap on its error state loads again.
        backend.put(ApiUrls.EQUITY_PRODUCT, "{\"status\":1,\"msg\":\"产品资料维护中\"}");
        // The component check proves that route 2003 lands on this activity before the activity is
        // built from the same intent.
        Intent intent = FundDetailActivityTest.routed(2003, "E1");
        assertEquals(EquityInvestmentProductDetailActivity.class.getName(), intent.getComponent().getClassName());

        // setup drives the activity through create, start and resume, which sends the first detail
        // request while the refusal stub is still in place.
        EquityInvestmentProductDetailActivity activity =
                Robolectric.buildActivity(EquityInvestmentProductDetailActivity.class, intent).setup().get();
        // A status 1 reply is toasted with its msg; waiting on that exact text ties the toast to
        // this reply and not to some earlier one.
        Backend.waitFor(() -> "产品资料维护中".equals(LoginTest.toastText()));
        View error = activity.findViewById(R.id.layout_no_data);
        // The error layout must be shown at a usable size, because the retry below is a tap on it.
        AppFlow.assertUsable(error);
        // The stub is swapped before the tap, so the reload gets a status 0 reply: five questions
        // with total 5, three documents, two organisations, two cases and three articles.
        backend.put(ApiUrls.EQUITY_PRODUCT, "{\"status\":0,\"data\":{"
                + "\"information_dic\":{\"title\":\"Growth Equity I\",\"type_str\":\"VC\",\"term_type\":365,\"term_value\":\"5\","
                + "\"remark\":\"Closed-end\"},\"case_list\":[\"Case A\",\"Case B\"],"
                + "\"answer_question_dic\":{\"total\":5,\"list\":["
                + "{\"question\":\"Q1\",\"answer\":\"A1\"},{\"question\":\"Q2\",\"answer\":\"A2\"},"
                + "{\"question\":\"Q3\",\"answer\":\"A3\"},{\"question\":\"Q4\",\"answer\":\"A4\"},"
                + "{\"question\":\"Q5\",\"answer\":\"A5\"}]},"
                + "\"archive_dic\":{\"introduce_list\":[{\"title\":\"Fund contract\"},{\"title\":\"Risk disclosure\"},"
                + "{\"title\":\"Annual report\"}],\"mechanism_list\":[{\"title\":\"North Capital\"},{\"title\":\"East Trust\"}]},"
                + "\"article_dic\":{\"total\":3,\"list\":[" + ARTICLES + "]}}}");
        // Tapping the error state sends the detail request again, this time meeting the success
        // stub.
        Taps.tap(error);
        TextView name = activity.findViewById(R.id.tv_equity_investment_product_fund_name);
        // The name view has no text until the reply binds, so a non-empty name marks the end of
        // the bind.
        Backend.waitFor(() -> name.length() > 0);
        // The retried request still carries the routed id as fund_id and the information interface
        // type, so it asks for the same product.
        assertEquals("E1", backend.last(ApiUrls.EQUITY_PRODUCT).param("fund_id"));
        assertEquals("information", backend.last(ApiUrls.EQUITY_PRODUCT).interfaceType());
        assertEquals("Growth Equity I", name.getText().toString());
        assertEquals("VC", ((TextView) activity.findViewById(R.id.tv_equity_investment_product_fund_type_value)).getText().toString());
        // The type and the term sit side by side over their names; the remark and the success
        // cases show in their sections.
        FundDetailActivityTest.assertOneLine(activity.findViewById(R.id.tv_equity_investment_product_fund_type_value),
                activity.findViewById(R.id.tv_equity_investment_product_term));
        // The expected texts are newline-separated in reading order, so each contains check pins
        // both the values and their order: title, type, type label, term, term label, remark.
        String head = AppFlow.screenText(activity);
        // The term shows the served term_value 5 as it is; term_type 365 does not change the
        // number shown.
        assertTrue(head, head.contains("Growth Equity I\nVC\n产品类型\n5\n产品期限（年）\nClosed-end\n"));
        assertTrue(head, head.contains("成功案例\nCase A\nCase B\n"));
        // More questions than the preview holds: the preview and the "more" link show.
        RecyclerView fqa = activity.findViewById(R.id.rcl_equity_investment_product_fqa);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_equity_investment_product_query_more).getVisibility());
        // The reply lists five questions but the preview adapter holds 3, which is why the more
        // link above must be visible.
        assertEquals(3, fqa.getAdapter().getItemCount());
        // The bottom bar's three actions sit side by side.
        View optional = activity.findViewById(R.id.tvCollectionAttentionBtn);
        // Equal tops across the three actions prove they share one row; each action must also be
        // usable on its own.
        for (int id : new int[] {R.id.tvCollectionAttentionBtn, R.id.tv_subscribe_Btn, R.id.tv_telephone_counseling}) {
            AppFlow.assertUsable(activity.findViewById(id));
            assertEquals(optional.getTop(), activity.findViewById(id).getTop());
        }

        // "More" opens all questions, and the news section's "more" all articles, each as rows under
        // the title row.
        backend.put(ApiUrls.EQUITY_PRODUCT, "question_list", "{\"status\":0,\"data\":{\"list\":["
                + "{\"question\":\"Q1\",\"answer\":\"A1\"},{\"question\":\"Q2\",\"answer\":\"A2\"},"
                + "{\"question\":\"Q3\",\"answer\":\"A3\"}]}}");
        // Both list replies are keyed by interface type on the same equity URL and hold three rows
        // each, so the loop below can expect 3 for either link.
        backend.put(ApiUrls.EQUITY_PRODUCT, "article_list", "{\"status\":0,\"data\":{\"list\":[" + ARTICLES + "]}}");
        // Each pass checks the link label, taps it, follows the started list screen, waits for 3
        // items and checks that all of them show under the title row.
        for (int more : new int[] {R.id.tv_equity_investment_product_query_more, R.id.tv_equity_investment_about_news_more}) {
            assertEquals("查看更多", ((TextView) activity.findViewById(more)).getText().toString());
            MainActivityTest.tapShown(activity.findViewById(more));
            Activity list = AppFlow.follow(activity);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // The wait also guards against the list's adapter not being set yet when the screen
            // first lays out.
            Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
            assertEquals(3, AppFlow.rowsShown(rows));
            TitleBarTest.assertTitleRowFirst(list.findViewById(R.id.iv_title_left_1), list.findViewById(R.id.tv_title), rows);
        }

        // The records show each document as a row, then the managing organisations, whose row opens
        // the record screen; its back button shows beside its title and closes it.
        RecyclerView records = activity.findViewById(R.id.rcl_equity_investment_product_record);
        // The records list must be reachable on the page before its rows are counted; its three
        // rows are the three introduce_list documents.
        CurrencyFundDetailActivityTest.assertUsableOnPage(records);
        assertEquals(3, AppFlow.rowsShown(records));
        // The two mechanism_list titles are joined into one line with a full-width comma, unlike
        // the documents, which each get a row.
        assertTrue(AppFlow.screenText(activity).contains("管理机构\nNorth Capital，East Trust\n"));
        // The administrant reply feeds the record screen's organisation tab with two
        // organisations, each with its content, and one profile line.
        backend.put(ApiUrls.EQUITY_PRODUCT, "administrant", "{\"status\":0,\"data\":{\"mechanism_list\":["
                + "{\"title\":\"North Capital\",\"content\":\"Runs the fund\"},{\"title\":\"East Trust\",\"content\":\"Holds the assets\"}],"
                + "\"profiles_list\":[\"Lin Qiao leads the team\"]}}");
        MainActivityTest.tapShown(activity.findViewById(R.id.ll_management_organization));
        Activity record = AppFlow.follow(activity);
        assertEquals(EquityInvestmentProductRecordActivity.class, record.getClass());
        View tabs = record.findViewById(R.id.magicindicator);
        // On the record screen the tab indicator takes the place of the list, and it must come
        // after the title row.
        TitleBarTest.assertTitleRowFirst(record.findViewById(R.id.iv_title_left_1), record.findViewById(R.id.tv_title), tabs);
        // Its 管理机构 tab shows each organisation's row right under the tabs, then the profiles
        // under their heading.
        Taps.tap(MyAttentionActivityTest.tabTitled(tabs, "管理机构"));
        MainActivityTest.slid(record);
        RecyclerView organisations = record.findViewById(R.id.recyclerView);
        // The organisation list fills after its own request; the two rows match the two served
        // mechanism_list entries.
        Backend.waitFor(() -> organisations.getAdapter() != null && organisations.getAdapter().getItemCount() == 2);
        assertEquals(2, AppFlow.rowsShown(organisations));
        int[] under = new int[2];
        int[] first = new int[2];
        tabs.getLocationOnScreen(under);
        organisations.getChildAt(0).getLocationOnScreen(first);
        // Both locations are screen coordinates, so first[1] - under[1] - tabs.getHeight() is the
        // gap from the tabs' bottom to the first row's top. It must stay under 16 dp: for example,
        // under 32 px at density 2.
        assertTrue("the first organisation is " + (first[1] - under[1] - tabs.getHeight()) + " px under the tabs",
                first[1] - under[1] - tabs.getHeight() < 16 * tabs.getResources().getDisplayMetrics().density);
        String shown = AppFlow.screenText(record);
        assertTrue(shown, shown.contains("North Capital\nRuns the fund\nEast Trust\nHolds the assets\n人物简介\nLin Qiao leads the team\n"));
        MainActivityTest.tapShown(record.findViewById(R.id.iv_title_left_1));
        // The back button finishes the record screen instead of starting another.
        assertTrue(record.isFinishing());
    }

    @Test
    public void aPictureOfARecordOpensFullScreenWithItsCount() throws Exception {
        // Both introduce_list entries carry a link_url, which the record page loads; the empty
        // mechanism_list leaves only the documents as rows.
        backend.put(ApiUrls.EQUITY_PRODUCT, "{\"status\":0,\"data\":{"
                + "\"information_dic\":{\"title\":\"Growth Equity I\",\"type_str\":\"VC\",\"term_type\":365,\"term_value\":\"5\"},"
                + "\"archive_dic\":{\"introduce_list\":[{\"title\":\"Fund contract\",\"link_url\":\"https://example.com/contract\"},"
                + "{\"title\":\"Risk disclosure\",\"link_url\":\"https://example.com/risk\"}],\"mechanism_list\":[]}}}");
        EquityInvestmentProductDetailActivity activity = Robolectric.buildActivity(EquityInvestmentProductDetailActivity.class,
                FundDetailActivityTest.routed(2003, "E1")).setup().get();
        RecyclerView records = activity.findViewById(R.id.rcl_equity_investment_product_record);
        // Waiting for exactly two adapter items makes sure the reply is bound before the first row
        // is tapped.
        Backend.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2);
        // A record opens its page; a picture tapped on it (the page's script calls the app) opens the viewer.
        MainActivityTest.tapShown(records.getChildAt(0));
        Activity record = AppFlow.follow(activity);
        android.webkit.WebView page = record.findViewById(R.id.webView);
        // The WebView shadow's last loaded URL proves that the first row opened its own link_url.
        assertEquals("https://example.com/contract", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        // The page registers a JavaScript interface named imagelistner; the test fetches it from
        // the shadow and calls its methods the way the page's script would.
        Object script = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("imagelistner");
        java.lang.reflect.Method urls = script.getClass().getMethod("getAllImgUrls", String.class);
        java.lang.reflect.Method open = script.getClass().getMethod("openImage", String.class);
        urls.setAccessible(true); // the page's script may call them, as the WebView does
        open.setAccessible(true);
        // getAllImgUrls takes one comma-separated string of three URLs; openImage then names the
        // second, so the viewer should start at index 1 of 3.
        urls.invoke(script, "https://example.com/p1.png,https://example.com/p2.png,https://example.com/p3.png");
        open.invoke(script, "https://example.com/p2.png");
        Activity viewer = AppFlow.follow(record);
        assertEquals(EquiyuInvestmentRecordImgActivity.class, viewer.getClass());

        // The second of three pictures fills the window, with 2/3 over it at the top.
        android.app.Dialog pictures = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(pictures.isShowing());
        android.support.v4.view.ViewPager pager = pictures.findViewById(R.id.scale_image_view_pager);
        TextView count = pictures.findViewById(R.id.scale_image_count);
        assertEquals(1, pager.getCurrentItem());
        // Pager index 1 shows as 2/3: a one-based position over the three URLs passed to
        // getAllImgUrls.
        assertEquals("2/3", count.getText().toString());
        assertTrue(count.isShown());
        assertTrue("the count is dark on the black window", android.graphics.Color.luminance(count.getCurrentTextColor()) > 0.6f);
        android.util.DisplayMetrics screen = viewer.getResources().getDisplayMetrics();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(pager.getGlobalVisibleRect(shown));
        // The pager must span the full screen width and at least nine tenths of the height in
        // integer arithmetic; for example, at least 1728 px on a 1920 px tall screen.
        assertTrue("the pictures show at " + shown, shown.width() == screen.widthPixels
                && shown.height() >= screen.heightPixels * 9 / 10);
        View picture = pager.getChildAt(0).findViewById(R.id.scale_image_view);
        // Only the first pager child is checked; its picture view must be exactly as wide as the
        // pager.
        assertEquals(pager.getWidth(), picture.getWidth());
        int[] c = new int[2];
        int[] p = new int[2];
        count.getLocationOnScreen(c);
        pager.getLocationOnScreen(p);
        // The count's top must sit within the top quarter of the pager, measured from the pager's
        // own top on screen.
        assertTrue("the count is not at the top of the pictures", c[1] - p[1] < pager.getHeight() / 4);
    }

    @Test
    public void aReservationTheServerDoesNotTakeLeavesTheButtonUnreserved() {
        // The reply's oper_dic carries request_status 0 and a request_title, and from that state
        // the reserve button starts with the label asserted below.
        backend.put(ApiUrls.EQUITY_PRODUCT, "{\"status\":0,\"data\":{\"information_dic\":{\"title\":\"Growth Equity I\"},"
                + "\"oper_dic\":{\"request_dic\":{\"request_status\":0,\"request_title\":\"Growth Equity I\"}}}}");
        EquityInvestmentProductDetailActivity activity = Robolectric.buildActivity(EquityInvestmentProductDetailActivity.class,
                FundDetailActivityTest.routed(2003, "E1")).setup().get();
        TextView name = activity.findViewById(R.id.tv_equity_investment_product_fund_name);
        Backend.waitFor(() -> name.length() > 0);
        TextView reserve = activity.findViewById(R.id.tv_subscribe_Btn);
        assertEquals("预约", reserve.getText().toString());

        // The reservation request finds no service (nothing is served for it).
        MainActivityTest.tapShown(reserve);
        // The form is the latest dialog opened by the tap; its name and phone fields are filled
        // before it is submitted.
        android.app.Dialog form = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((android.widget.EditText) form.findViewById(R.id.et_phonenumber)).setText("13812345678");
        MainActivityTest.tapShown(form.findViewById(R.id.btn_submit));
        // The wait needs both the recorded request and a toast, so the failure has been handled
        // before the label is read again.
        Backend.waitFor(() -> backend.last(ApiUrls.subscribeApply) != null && LoginTest.toastText() != null);
        // The submitted title param matches the served product title.
        assertEquals("Growth Equity I", backend.last(ApiUrls.subscribeApply).param("title"));
        // The label is the same as before the submit.
        assertEquals("预约", reserve.getText().toString());
    }
}
