package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.view.InputEditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static final String SEARCH_ALL = String.format(ApiUrls.SEARCH_API_FORMAT, "searchMoreQueryRequest");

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

    private static String group(int total, String matches) {
        return "{\"total\":" + total + ",\"matches\":[" + matches + "]}";
    }

    private static String match(String id, String type, String name) {
        return "{\"query_id\":\"" + id + "\",\"query_type\":\"" + type + "\",\"query_name\":\"" + name + "\"}";
    }

    private SearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("key_intent_jump_data", "all");
        SearchActivity activity = start(Robolectric.buildActivity(SearchActivity.class, intent));
        Backend.waitFor(() -> true);
        return activity;
    }

    private static EditText input(SearchActivity activity) {
        return ((InputEditText) activity.findViewById(R.id.search_input)).getEditText();
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    @Test
    public void searchShowsResultsByTypeAndKeepsThePickedOneInHistory() {
        backend.put(SEARCH_ALL, "[" + group(1, match("f1", "fund", "Alpha One")) + "," + group(0, "") + ","
                + group(2, match("m1", "manager", "Alpha Li") + "," + match("m2", "manager", "Alpha Wu")) + ","
                + group(0, "") + "," + group(0, "") + "," + group(0, "") + "]");
        SearchActivity activity = open();

        input(activity).setText("alpha");
        Backend.waitFor(() -> backend.last(SEARCH_ALL) != null);
        String option = backend.last(SEARCH_ALL).param("search_option");
        assertEquals("alpha", JSON.parseObject(option).getJSONObject("p").getString("keyword"));

        Backend.waitFor(() -> activity.findViewById(R.id.listUIManager) != null);
        RecyclerView funds = activity.findViewById(R.id.listUIFund);
        RecyclerView managers = activity.findViewById(R.id.listUIManager);
        assertEquals(2, managers.getAdapter().getItemCount());
        assertEquals(1, funds.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFund).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutManager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutCompany).getVisibility());

        funds.measure(0, 0);
        funds.layout(0, 0, 1000, 1000);
        funds.getChildAt(0).performClick();
        List<?> history = LocalStore.getHistory("fund");
        assertEquals(1, history.size());
        assertEquals("Alpha One", ((SearchHistory) history.get(0)).getSearchName());
        assertEquals("f1", ((SearchHistory) history.get(0)).getSearchId());
    }

    @Test
    public void emptyQueryIsNotSent() {
        backend.put(SEARCH_ALL, "[" + group(1, match("f1", "fund", "Alpha One")) + "]");
        SearchActivity activity = open();
        EditText input = input(activity);

        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("");
        Backend.waitFor(() -> true);

        assertTrue(backend.stub().requests(SEARCH_ALL).isEmpty());
    }
}
