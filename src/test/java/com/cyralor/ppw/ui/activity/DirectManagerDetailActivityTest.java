/*
 * Robolectric tests for a fund manager's detail page opened by route code 1102. The manager()
 * helper builds a reply with company figures and three other managers, which the tests serve, open
 * through AppFlow and then read from the screen text. They check each figure beside its caption,
 * the other managers' rows, the intents that the company name and the communicate button start,
 * the follow button when relation data is missing, and that destroying the page before the reply
 * arrives does not crash the app.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.ui.activity.MainActivityTest.tapShown;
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
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A manager's detail opened by route code 1102: his company's figures with their captions, its other managers. */
@RunWith(RobolectricTestRunner.class)
public class DirectManagerDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        TIMManager.reset();
        DirectChatActivityTest.login();
    }

    @After
    public void tearDown() {
        DirectChatActivityTest.logout();
        TIMManager.reset();
    }

    /**
     * Builds the manager_user_info reply; the other managers are appended in a loop so the list
     * holds exactly three rows.
     */
    private static String manager() {
        StringBuilder others = new StringBuilder();
        String[] names = {"Ann Gu", "Bo Li", "Cy Ma"};
        for (int i = 0; i < names.length; i++) {
            // For i = 0, 1, 2 this writes Ann Gu, Bo Li and Cy Ma with fund_count 4, 5 and 6 and
            // chat keys peer-2 to peer-4; the comma goes only before the second and third entries,
            // keeping the JSON array valid.
            others.append(i > 0 ? "," : "").append("{\"manager_name\":\"").append(names[i]).append("\",\"fund_count\":\"")
                    .append(i + 4).append("\",\"cumulative_income\":\"12.5\",\"line_state\":1,\"chat_route_port\":1103,")
                    .append("\"chat_route_key\":{\"chat_key\":\"peer-").append(i + 2).append("\",\"info_key\":\"uk-").append(i + 2).append("\"}}");
        }
        // total 3 matches the list length and is what the page shows in brackets after the
        // other-managers caption.
        return "{\"status\":0,\"data\":{\"base_dic\":{\"user_name\":\"Manager Wu\",\"job\":\"PM\",\"company_name\":\"Fund Co\","
                + "\"user_key\":\"uk-1\",\"platform_name\":\"peer-1\",\"sex\":1,\"company_id\":\"C7\"},"
                + "\"company_base_dic\":{\"fund_count\":\"12\",\"cumulative_income\":\"35.2\",\"year_income\":\"8.1\","
                + "\"fund_name\":\"Harbor One\",\"strategy\":\"Equity\",\"create_date\":\"2012-05-01\",\"register_assets\":\"1000万\","
                + "\"register_number\":\"P1000123\",\"location_city\":\"Shanghai\",\"fund_managers\":\"Wu, Li\"},"
                + "\"relation_dic\":{\"follow_status\":0},\"company_manager_dic\":{\"total\":3,\"list\":[" + others + "]}}}";
    }

    @Test
    public void showsEachFigureWithItsCaptionAndTheCompanysOtherManagers() {
        backend.put(ApiUrls.DIRECT_URL, "manager_user_info", manager());
        Activity detail = AppFlow.open(DirectChatActivityTest.route(1102, "uk-1"));
        Backend.waitFor(() -> AppFlow.screenText(detail).contains("Manager Wu"));
        assertEquals("uk-1", backend.stub().last("/" + ApiUrls.DIRECT_URL, "manager_user_info").param("user_key"));

        String screen = AppFlow.screenText(detail);
        // Each entry is a caption with its value in screen order; income values are padded to two
        // decimals with a percent sign, so 35.2 shows as 35.20% and 8.1 as 8.10%.
        for (String shown : new String[]{"12\n产品数量\n35.20%\n累计收益\n8.10%\n今年以来收益\n", "目前投资产品\nHarbor One\n",
                "投资策略\nEquity\n", "公司其他经理\n(3)\n", "成立时间\n2012-05-01\n", "核心人物\nWu, Li\n", "注册资本\n1000万\n",
                "备案编号\nP1000123\n", "所在地区\nShanghai\n"}) {
            // The whole screen text goes into the failure message, so a missing caption can be
            // seen in the report.
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }

        // The other managers: a small avatar beside the name, the figures with their captions, the chat icon.
        RecyclerView others = detail.findViewById(R.id.managerListRecyclerView);
        assertEquals(3, AppFlow.rowsShown(others));
        // Bo Li is the second entry, i = 1, so his fund count is 5, and his income 12.5 shows as
        // 12.50%.
        assertTrue(screen, screen.contains("Bo Li\n产品数量\n5\n累计收益\n12.50%\n"));
        View row = others.getChildAt(0);
        View avatar = row.findViewById(R.id.manager_avatar);
        AppFlow.assertUsable(avatar);
        // Less than a quarter of the list's width keeps the avatar a small mark beside the name.
        assertTrue(avatar.getWidth() < others.getWidth() / 4);
        AppFlow.assertUsable(row.findViewById(R.id.iv_enter_chat));

        // His company's name opens the company.
        tapShown(detail.findViewById(R.id.tv_belong_company));
        // The started intent is read before the next tap, which would queue another.
        Intent company = AppFlow.nextStarted(detail);
        assertEquals(CompanyDetailActivity.class.getName(), company.getComponent().getClassName());

        // 立即沟通 opens the chat with him.
        tapShown(detail.findViewById(R.id.btn_communicate));
        Intent chat = AppFlow.nextStarted(detail);
        assertEquals(DirectChatActivity.class.getName(), chat.getComponent().getClassName());
        // identify carries the manager's platform_name from base_dic.
        assertEquals("peer-1", chat.getStringExtra("identify"));
    }

    @Test
    public void aDetailWithoutRelationDataShowsTheFollowButton() {
        // Removing the whole relation_dic entry, comma included, leaves valid JSON without follow
        // data, so the page must fall back to the unfollowed button.
        backend.put(ApiUrls.DIRECT_URL, "manager_user_info", manager().replace("\"relation_dic\":{\"follow_status\":0},", ""));
        Activity detail = AppFlow.open(DirectChatActivityTest.route(1102, "uk-1"));
        Backend.waitFor(() -> AppFlow.screenText(detail).contains("Harbor One"));
        assertEquals("关注", ((TextView) detail.findViewById(R.id.btn_follow_him)).getText().toString());
    }

    @Test
    public void closingTheDetailBeforeItsReplyArrivesLeavesTheAppRunning() {
        backend.put(ApiUrls.DIRECT_URL, "manager_user_info", manager());
        // Only create runs, so the request is sent but the page never starts or resumes.
        ActivityController<DirectManagerDetailActivity> detail = Robolectric.buildActivity(DirectManagerDetailActivity.class,
                DirectChatActivityTest.route(1102, "uk-1")).create();
        // Closed at once, while the detail is still on its way.
        detail.destroy();
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "manager_user_info") != null);
        // The reply then reaches the closed screen's presenter, which drops it.
        long replied = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > replied);
        // The app still runs and the activity stays destroyed after the reply.
        assertTrue(detail.get().isDestroyed());
    }
}
