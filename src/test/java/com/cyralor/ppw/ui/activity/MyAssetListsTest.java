package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

    @Rule
    public Backend backend = new Backend();

    private Activity routed(int state) {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra(MainActivity.ROUTE_STATE_GO_FROM_MAIN_KEY, "-1")).setup().get();
        AppFlow.nextStarted(main);
        RouteUtil.route(main, state, "");
        return AppFlow.follow(main);
    }

    private static String funds(String list) {
        return "{\"status\":0,\"data\":{\"total_asset\":\"300.00\",\"total_cost\":\"280.00\",\"total_income\":\"20.00\",\""
                + list + "\":[{\"fund_id\":\"F1\",\"fund_name\":\"Harbor One\",\"cost\":\"100.00\",\"asset\":\"110.00\"},"
                + "{\"fund_id\":\"F2\",\"fund_name\":\"Harbor Two\",\"cost\":\"90.00\",\"asset\":\"95.00\"},"
                + "{\"fund_id\":\"F3\",\"fund_name\":\"Harbor Three\",\"cost\":\"90.00\",\"asset\":\"95.00\"}]}}";
    }

    @Test
    public void heldAssetsAndLedgerShowTheirFunds() {
        backend.put("api/asset/home/myAssetHomeRequest", funds("position_list"));
        backend.put("api/method/myFundBookRequest", funds("book_list"));
        for (int state : new int[] {803, 801}) {
            Activity list = routed(state);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            Backend.waitFor(() -> rows.getAdapter().getItemCount() == 3);
            assertEquals(3, AppFlow.rowsShown(rows));
        }
    }

    @Test
    public void heldAssetsShowEachFigureUnderItsCaption() {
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
        assertTrue(text, text.contains("总资产（元）\n300.00\n总成本（元）\n280.00\n总收益（元）\n+20.00"));
        // Each position: its name, then its asset, income and latest value (with that value's date), each captioned.
        assertTrue(text, text.contains("Harbor One\n当前资产\n110.00\n累计收益\n+10.00\n最新净值\n1.10\n("));
        assertTrue(text, text.contains("Harbor Three\n当前资产\n95.00\n累计收益\n+5.00\n最新净值\n1.02\n("));
        View asset = rows.getChildAt(0).findViewById(R.id.assets);
        View nav = rows.getChildAt(0).findViewById(R.id.nav);
        assertEquals(top(asset), top(nav));
        assertEquals(3, AppFlow.rowsShown(rows));
        AppFlow.assertUsable(held.findViewById(R.id.tv_related_positions));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}
