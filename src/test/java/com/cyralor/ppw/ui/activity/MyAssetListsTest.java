/*
 * Robolectric tests that serve fund lists from a stubbed backend and check the held-assets screen
 * (route 803) and the asset ledger (route 801): their rows, the totals and captions, a position's
 * detail screen and the associate form. Each test registers its responses first, because the
 * screens request them as soon as they open. It then opens a screen through routed(), which logs
 * in, starts MainActivity, routes and returns the activity the route started. funds() builds one
 * three-fund body under a key the caller picks, so the same data can feed both list endpoints.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The held assets (route 803) and the asset ledger (route 801): their served funds as rows. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetListsTest {

    /**
     * Serves canned responses keyed by request path; the rule is created anew for each test, so
     * every test puts its own responses before any screen asks for them.
     */
    @Rule
    public Backend backend = new Backend();

    private Activity routed(int state) {
        // The login record is written before MainActivity is built, so the routed screens find a
        // token and an account id from their first request.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\"}}");
        // setup() runs MainActivity through create, start and resume, with its route extra set to
        // "-1".
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra(MainActivity.ROUTE_STATE_GO_FROM_MAIN_KEY, "-1")).setup().get();
        // Taken before routing so that follow() below reads the start made by RouteUtil.route, not
        // one queued while MainActivity set itself up.
        AppFlow.nextStarted(main);
        RouteUtil.route(main, state, "");
        // The returned activity is the one the route started, already running, so callers can look
        // up its views at once.
        return AppFlow.follow(main);
    }

    /**
     * Totals are 300.00, 280.00 and 20.00, and three funds follow. For example, funds("book_list")
     * puts the array under "book_list", the key the ledger reads, while "position_list" feeds the
     * held screen.
     */
    private static String funds(String list) {
        return "{\"status\":0,\"data\":{\"total_asset\":\"300.00\",\"total_cost\":\"280.00\",\"total_income\":\"20.00\",\""
                + list + "\":[{\"fund_id\":\"F1\",\"fund_name\":\"Harbor One\",\"cost\":\"100.00\",\"asset\":\"110.00\"},"
                + "{\"fund_id\":\"F2\",\"fund_name\":\"Harbor Two\",\"cost\":\"90.00\",\"asset\":\"95.00\"},"
                + "{\"fund_id\":\"F3\",\"fund_name\":\"Harbor Three\",\"cost\":\"90.00\",\"asset\":\"95.00\"}]}}";
    }

    @Test
    public void heldAssetsAndLedgerShowTheirFunds() {
        // Both endpoints are served before the loop, so each of the two routed screens finds its
        // data when it opens.
        backend.put("api/asset/home/myAssetHomeRequest", funds("position_list"));
        backend.put("api/method/myFundBookRequest", funds("book_list"));
        // Each state gets a fresh MainActivity through routed(); nothing carries over from the 803
        // pass to the 801 pass except the backend's responses.
        for (int state : new int[] {803, 801}) {
            Activity list = routed(state);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // The load is asynchronous. Waiting on the adapter count first means rowsShown then
            // checks that the three rows are laid out on screen, not only held by the adapter.
            Backend.waitFor(() -> rows.getAdapter().getItemCount() == 3);
            assertEquals(3, AppFlow.rowsShown(rows));
        }
    }

    @Test
    public void heldAssetsShowEachFigureUnderItsCaption() {
        // Unlike funds(), each position here carries income, last_nav and a timestamp, so the row
        // can show all three captioned figures.
        backend.put("api/asset/home/myAssetHomeRequest", "{\"status\":0,\"data\":{\"total_asset\":\"300.00\","
                + "\"total_cost\":\"280.00\",\"total_income\":\"20.00\",\"position_list\":["
                + "{\"fund_id\":\"F1\",\"fund_name\":\"Harbor One\",\"asset\":\"110.00\",\"income\":\"10.00\","
                + "\"last_nav\":\"1.10\",\"last_nav_timestamp\":1561651200},"
                + "{\"fund_id\":\"F2\",\"fund_name\":\"Harbor Two\",\"asset\":\"95.00\",\"income\":\"5.00\","
                + "\"last_nav\":\"1.05\",\"last_nav_timestamp\":1561651200},"
                + "{\"fund_id\":\"F3\",\"fund_name\":\"Harbor Three\",\"asset\":\"95.00\",\"income\":\"5.00\","
                + "\"last_nav\":\"1.02\",\"last_nav_timestamp\":1561651200}]}}");
        Activity held = routed(803);
        RecyclerView rows = held.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // Each total under its caption, side by side in one row.
        String text = AppFlow.screenText(held);
        // The screen text is joined by newlines in screen order, so this pins both order and
        // pairing. Income is served as "20.00" and shown as "+20.00", so the list prefixes
        // positive income with a plus.
        assertTrue(text, text.contains("总资产（元）\n300.00\n总成本（元）\n280.00\n总收益（元）\n+20.00"));
        // Each position: its name, then its asset, income and latest value (with that value's date), each captioned.
        assertTrue(text, text.contains("Harbor One\n当前资产\n110.00\n累计收益\n+10.00\n最新净值\n1.10\n("));
        assertTrue(text, text.contains("Harbor Three\n当前资产\n95.00\n累计收益\n+5.00\n最新净值\n1.02\n("));
        View asset = rows.getChildAt(0).findViewById(R.id.assets);
        View nav = rows.getChildAt(0).findViewById(R.id.nav);
        // Equal tops for the asset and latest-value views of the first row mean those figures sit
        // side by side on one line.
        assertEquals(AppFlow.screenTop(asset), AppFlow.screenTop(nav));
        assertEquals(3, AppFlow.rowsShown(rows));
        // The related-positions entry must be usable on the held screen; the third test taps it to
        // open the associate form.
        AppFlow.assertUsable(held.findViewById(R.id.tv_related_positions));
    }

    @Test
    public void aPositionsDetailAndTheAssociateFormNameWhatTheyShowAndAsk() {
        backend.put("api/asset/home/myAssetHomeRequest", funds("position_list"));
        // Detail for F1 with two transaction records; income "10.00" is later expected without a
        // plus, unlike the list row.
        backend.put("api/method/getMarketTransactionDetailInformation", "{\"status\":0,\"data\":{\"fund_id\":\"F1\","
                + "\"fund_name\":\"Harbor One\",\"asset\":\"110.00\",\"income\":\"10.00\",\"share\":\"100.00\","
                + "\"last_nav\":\"1.10\",\"last_date\":\"2019-06-28\",\"dividend_distribution\":\"红利再投资\","
                + "\"customer_name\":\"Li Lei\",\"valid_status\":1,\"position_list\":["
                + "{\"price_type\":1,\"price_type_info\":\"认购\",\"price_date\":\"2019-05-06\",\"price_cost\":\"100.00\","
                + "\"price_status_info\":\"确认成功\"},"
                + "{\"price_type\":7,\"price_type_info\":\"赎回\",\"price_date\":\"2019-06-10\",\"price_cost\":\"20.00\","
                + "\"price_status_info\":\"处理中\"}]}}");
        // Card types come in a "list" at the top level; the form shows the first, 身份证, as the
        // selected type (asserted further down).
        backend.put("api/market/getMarketCardTypeData", "{\"status\":0,\"list\":[{\"type\":\"0\",\"type_title\":\"身份证\"},"
                + "{\"type\":\"1\",\"type_title\":\"护照\"}]}");
        Activity held = routed(803);
        RecyclerView rows = held.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // A position's detail: each figure under its caption, the transactions under their column heads.
        AppFlow.screenText(held);
        // Tapping the first row (F1) opens its detail, which requests the detail endpoint served
        // above.
        tap(rows.getChildAt(0));
        Activity detail = AppFlow.follow(held);
        RecyclerView records = detail.findViewById(R.id.listUIRecord);
        // Two records are served, so the count of 2 means both were bound.
        Backend.waitFor(() -> records.getAdapter().getItemCount() == 2);
        String text = AppFlow.screenText(detail);
        // The detail screen shows the last value's date from last_date inside brackets, then the
        // record column heads, then each record as type, amount, status and date.
        assertTrue(text, text.contains("Harbor One\n现资产(元)\n110.00\n收益(元)\n10.00\n持仓份额(份)\n100.00\n"
                + "最新净值\n1.10\n(2019-06-28)\n分红方式\n红利再投资\n持有人\nLi Lei\n"
                + "交易记录\n交易类型\n金额\n状态\n日期\n认购\n100.00\n确认成功\n2019-05-06\n赎回\n20.00\n处理中\n2019-06-10"));
        assertEquals(2, AppFlow.rowsShown(records));

        // 关联持仓: each field labelled and hinted, 提交 a usable control.
        tap(held.findViewById(R.id.tv_related_positions));
        Activity associate = AppFlow.follow(held);
        // The card-type label appears only once the card-type response has been bound, so the form
        // is read after it.
        Backend.waitFor(() -> AppFlow.screenText(associate).contains("身份证"));
        text = AppFlow.screenText(associate);
        assertTrue(text, text.contains("证件类型\n身份证\n证件号码\n关联码\n提交"));
        // The two inputs start empty, so their hints are the only text telling what to enter.
        assertEquals("请输入证件号码", ((EditText) associate.findViewById(R.id.mInputCardCode)).getHint().toString());
        assertEquals("请输入关联码", ((EditText) associate.findViewById(R.id.mInputRelateCode)).getHint().toString());
        AppFlow.assertUsable(associate.findViewById(R.id.mInputCardCode));
        AppFlow.assertUsable(associate.findViewById(R.id.mInputRelateCode));
        AppFlow.assertUsable(associate.findViewById(R.id.btn_commit));
    }
}
