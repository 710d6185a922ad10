package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ManagerDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    /** Started screens, destroyed after each test so none stays on the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private ManagerDetailActivity open(String managerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerDetailActivity.class)
                .putExtra("key_intent_jump_data", managerId);
        return start(Robolectric.buildActivity(ManagerDetailActivity.class, intent));
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    @Test
    public void showsServedManagerAndFollowSendsRequest() {
        backend.put(ApiUrls.MANAGER_DETAIL_URL, "{\"status\":0,\"data\":{\"url\":\"\",\"is_empty\":false,"
                + "\"basic_dic\":{\"manager_name\":\"Li Wei\",\"fund_count\":\"7\",\"company_short_name\":\"Alpha\","
                + "\"company_full_name\":\"Alpha Capital\",\"company_id\":\"c1\"},"
                + "\"own_fund_dic\":{\"total\":2,\"list\":[{\"fund_id\":\"f1\",\"fund_name\":\"Alpha One\"},{\"fund_id\":\"f2\",\"fund_name\":\"Alpha Two\"}]},"
                + "\"relate_article_dic\":{\"total\":2,\"list\":[{\"article_id\":1,\"article_title\":\"Rates\"},{\"article_id\":2,\"article_title\":\"Credit\"}]},"
                + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"m9\",\"collect_status\":1}}}}");
        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\",\"data\":{}}");

        ManagerDetailActivity activity = open("m9");
        TextView name = activity.findViewById(R.id.tv_manager_name);
        Backend.waitFor(() -> "Li Wei".contentEquals(name.getText()));

        assertEquals("m9", backend.last(ApiUrls.MANAGER_DETAIL_URL).param("manager_id"));
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_its_fund)).getText().toString());
        // The company row and each list's rows show once scrolled to.
        View page = activity.findViewById(R.id.observableScrollView);
        AppFlow.assertUsable(activity.findViewById(R.id.item_belong_company));
        for (int id : new int[] {R.id.lv_its_funds, R.id.lv_news}) {
            ViewGroup rows = activity.findViewById(id);
            page.scrollTo(0, FundDetailActivityTest.top(rows, page));
            assertEquals(2, AppFlow.rowsShown(rows));
        }
        View fund = ((ViewGroup) activity.findViewById(R.id.lv_its_funds)).getChildAt(0);
        FundDetailActivityTest.assertOneLine(fund.findViewById(R.id.fund_name), fund.findViewById(R.id.fund_profit_total));

        // Already followed: the tap asks to unfollow.
        activity.findViewById(R.id.btn_focus).performClick();
        Backend.waitFor(() -> backend.last(ApiUrls.COLLECT_URL) != null);
        BackendStub.Recorded follow = backend.last(ApiUrls.COLLECT_URL);
        assertEquals("3", follow.param("collect_type"));
        assertEquals("m9", follow.param("collect_id"));
        assertEquals("0", follow.param("collect_status"));
    }
}
