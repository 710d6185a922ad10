package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.view.stateview.StateViewError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The optional (自选) lists: own funds when there are any, recommendations otherwise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aRefusedFirstLoadIsRetriedByATapThenOwnFundsAreListedAndAnEmptyListShowsRecommendations() {
        backend.put(ApiUrls.OPTION_LIST_GROUP_URL, "sun_private", "{\"status\":5,\"msg\":\"服务繁忙\"}");
        backend.put(ApiUrls.OPTION_LIST_GROUP_URL, "equity_investment", "{\"status\":0,\"data\":{\"collect_type\":9,"
                + "\"own_list\":[],\"recommend_list\":[{\"fund_dic\":{\"fund_id\":\"e1\",\"fund_name\":\"Equity One\"},"
                + "\"collect_dic\":{\"collect_id\":\"e1\",\"collect_type\":9,\"collect_status\":0}}]}}");

        OptionActivity activity = Robolectric.buildActivity(OptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OptionActivity.class)).setup().get();
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.OPTION_LIST_GROUP_URL, "equity_investment") != null
                && backend.stub().last("/" + ApiUrls.OPTION_LIST_GROUP_URL, "sun_private") != null);

        // The refused first load shows the error state, which tells the user to tap to load again.
        Backend.waitFor(() -> shownError(activity.getWindow().getDecorView()) != null);
        View error = shownError(activity.getWindow().getDecorView());
        AppFlow.assertUsable(error);
        assertTrue(AppFlow.screenText(activity).contains(activity.getString(R.string.state_view_error)));
        backend.put(ApiUrls.OPTION_LIST_GROUP_URL, "sun_private", "{\"status\":0,\"data\":{\"collect_type\":2,"
                + "\"own_list\":[{\"fund_dic\":{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\",\"nav\":\"1.05\","
                + "\"nav_date\":\"2019-06-28\",\"rate_change\":\"0.5\"}}],\"recommend_list\":[]}}");
        Taps.tap(error);

        View privatePage = activity.findViewById(R.id.layout_fragment_container);
        // One fund row plus the "add more" footer.
        Backend.waitFor(() -> count(privatePage, R.id.touch_callback_recycler_view) == 2);
        Backend.waitFor(() -> recommendVisible(privatePage));
        // The first tab's list is laid out under the title bar and tabs: its fund row and footer show.
        assertEquals(2, AppFlow.rowsShown((ViewGroup) AppFlow.shownView(activity, R.id.touch_callback_recycler_view)));
        AppFlow.assertUsable(activity.findViewById(R.id.titleSearch));
        AppFlow.assertUsable(activity.findViewById(R.id.magicIndicator));
        assertFalse(error.isShown());
    }

    /** The error state view shown on the screen, or null. */
    private static View shownError(View view) {
        if (view instanceof StateViewError && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownError(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMenuOffersEditCreateAndHistoryToAUserWhoIsLoggedIn() {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\"}}");
        AppConfig.channel = "t1";
        UserState.updateStatus(0, 1, 1, 1);
        try {
            OptionActivity activity = Robolectric.buildActivity(OptionActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OptionActivity.class)).setup().get();
            Taps.tap(activity.findViewById(R.id.iv_menu));
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int id : new int[]{R.id.menu_edit_option, R.id.menu_create_group, R.id.menu_group_history}) {
                AppFlow.assertUsable(menu.findViewById(id));
            }
            Taps.tap(menu.findViewById(R.id.menu_group_history));
            assertEquals(OptionAnalysisHistoryActivity.class.getName(), AppFlow.nextStarted(activity).getComponent().getClassName());
        } finally {
            SpUtil.setString("key_login_user_info", null);
            AppConfig.channel = null;
            UserState.clearAuthInfo();
        }
    }

    /** The largest row count of the lists with this id (the pager holds one list per tab). */
    private static int count(View root, int id) {
        int max = 0;
        if (root.getId() == id && root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            max = ((RecyclerView) root).getAdapter().getItemCount();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                max = Math.max(max, count(group.getChildAt(i), id));
            }
        }
        return max;
    }

    private static boolean recommendVisible(View root) {
        if (root.getId() == R.id.layout_option_recommend && root.getVisibility() == View.VISIBLE) {
            RecyclerView list = root.findViewById(R.id.recommend_recycler_view);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (recommendVisible(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
