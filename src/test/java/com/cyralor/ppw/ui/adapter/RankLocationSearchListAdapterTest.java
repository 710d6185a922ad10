/*
 * Checks that tapping rows of RankLocationSearchListAdapter records the picked funds in the SQLite
 * history held by RankHistoryDbOpenHelper's helper singleton, with no duplicate for a repeated
 * pick. The test lays out a real RecyclerView so that clicks reach the adapter's row handlers.
 */
package com.cyralor.ppw.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.bean.RankLocationSearchBean;
import com.cyralor.ppw.manager.db.original.RankHistoryDbOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The picked entry of a rank location search is kept in the SQLite history (old version).
 */
@RunWith(RobolectricTestRunner.class)
public class RankLocationSearchListAdapterTest {

    /**
     * Builds a search entry with only an id and a name, the two fields the history is checked
     * against.
     */
    private static RankLocationSearchBean.ListEntity fund(String id, String name) {
        RankLocationSearchBean.ListEntity e = new RankLocationSearchBean.ListEntity();
        e.setFund_id(id);
        e.setFund_name(name);
        return e;
    }

    @Test
    public void pickedFundIsKeptInHistoryOnce() {
        RankLocationSearchListAdapter adapter = new RankLocationSearchListAdapter(0);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        adapter.setData(Arrays.asList(fund("f1", "Alpha"), fund("f2", "Beta")), "a");
        // Measuring and laying out creates the child rows; without this, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        // Beta is tapped twice and then Alpha: two history rows prove the repeat was not stored
        // again, and f1 at index 0 shows the latest pick comes first.
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();

        List<RankLocationSearchBean.ListEntity> history =
                RankHistoryDbOpenHelper.RankHistoryDbHelper.getInstance().queryAllFunds().getList();
        assertEquals(2, history.size());
        assertEquals("f1", history.get(0).getFund_id());
        assertEquals("Beta", history.get(1).getFund_name());
    }
}
