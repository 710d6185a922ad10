/*
 * Robolectric tests drive the option edit screen against a stubbed backend, with canned JSON
 * registered on the Backend rule before the activity is opened. Each test opens the screen through
 * open, waits until the adapter holds the served rows, then taps rows and buttons. It checks the
 * list the adapter holds afterwards and the parameters recorded on the sort request that saving
 * sends. The helper row lays the list out at a fixed size so that view holders exist for the
 * positions it reads.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class OptionEditActivityTest {

    /**
     * Three rows keyed 11, 12 and 13 in this order; the expected sort_list and remove_list values
     * below are built from these keys and this order.
     */
    private static final String LIST = "{\"status\":0,\"data\":{\"list\":["
            + "{\"edit_key\":11,\"edit_title\":\"Fund A\"},"
            + "{\"edit_key\":12,\"edit_title\":\"Fund B\"},"
            + "{\"edit_key\":13,\"edit_title\":\"Fund C\"}]}}";

    @Rule
    public Backend backend = new Backend();

    /**
     * A null type leaves the extra out entirely, which is how the closing test opens the screen;
     * otherwise the type is put as an int.
     */
    private static OptionEditActivity open(Integer collectType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionEditActivity.class);
        if (collectType != null) {
            intent.putExtra("key_intent_jump_data", collectType.intValue());
        }
        return Robolectric.buildActivity(OptionEditActivity.class, intent).setup().get();
    }

    /**
     * Measuring and laying out at 480 by 800 before each lookup makes the RecyclerView bind
     * holders for the current adapter order, so calls made after a reorder see the new positions.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pinningAndDeletingSendsTheNewOrder() {
        backend.put(ApiUrls.OPTION_EDIT_LIST_URL, LIST);
        backend.put(ApiUrls.COLLECT_SORT_URL, "{\"status\":0}");

        OptionEditActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows arrive after setup returns, so the test polls until all three are bound before
        // reading any of them.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2", backend.last(ApiUrls.OPTION_EDIT_LIST_URL).param("collect_type"));
        assertEquals("自选私募", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Each row's name, 置顶 and 拖动 stand under their heads.
        assertEquals(3, AppFlow.rowsShown(list));
        // Each pair is a header id and the row cell that must share its left and right edges and
        // sit below it.
        int[][] columns = {{R.id.tv_head_top, R.id.iv_to_top}, {R.id.tv_head_drag, R.id.iv_drag}};
        for (int i = 0; i < 3; i++) {
            View shown = list.getChildAt(i);
            assertEquals(ProductTabTest.shownAt(activity.findViewById(R.id.tv_head_name)).left,
                    ProductTabTest.shownAt(shown.findViewById(R.id.tv_fund_name)).left);
            for (int[] column : columns) {
                Rect head = ProductTabTest.shownAt(activity.findViewById(column[0]));
                Rect cell = ProductTabTest.shownAt(shown.findViewById(column[1]));
                assertEquals(head.left, cell.left);
                assertEquals(head.right, cell.right);
                assertTrue(head.bottom <= cell.top);
            }
        }
        assertEquals("Fund C", ((TextView) row(list, 2).findViewById(R.id.tv_fund_name)).getText().toString());

        // Fund C to the top, then tick Fund A (now second) and delete it.
        tap(row(list, 2).findViewById(R.id.iv_to_top));
        assertEquals("Fund C", ((TextView) row(list, 0).findViewById(R.id.tv_fund_name)).getText().toString());
        // After pinning, the order is C, A, B, so position 1 holds Fund A with key 11.
        tap(row(list, 1).findViewById(R.id.checkbox));
        tap(activity.findViewById(R.id.btn_delete));
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the title's right text saves; the kept order C then B gives [13,12] and the
        // removed Fund A gives [11].
        tap(activity.findViewById(R.id.tv_title_right_txt));
        Backend.waitFor(() -> backend.last(ApiUrls.COLLECT_SORT_URL) != null);
        BackendStub.Recorded save = backend.last(ApiUrls.COLLECT_SORT_URL);
        assertEquals("2", save.param("collect_type"));
        assertEquals("[13,12]", save.param("sort_list"));
        assertEquals("[11]", save.param("remove_list"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheListAndDisablesSelectAll() {
        backend.put(ApiUrls.OPTION_EDIT_LIST_URL, LIST);
        backend.put(ApiUrls.COLLECT_SORT_URL, "{\"status\":0}");

        OptionEditActivity activity = open(9);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("自选股权", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Select all followed by delete removes every row, after which select all is expected to
        // show its plain label and be unclickable.
        tap(activity.findViewById(R.id.btn_select_all));
        tap(activity.findViewById(R.id.btn_delete));
        assertEquals(0, list.getAdapter().getItemCount());
        TextView selectAll = activity.findViewById(R.id.btn_select_all);
        assertEquals("全选", selectAll.getText().toString());
        assertEquals(false, selectAll.isClickable());
        // Leaving through the back icon still sends the sort request: it has an empty order and
        // lists all three keys as removed, in their served order.
        tap(activity.findViewById(R.id.iv_title_left_1));
        Backend.waitFor(() -> backend.last(ApiUrls.COLLECT_SORT_URL) != null);
        assertEquals("[]", backend.last(ApiUrls.COLLECT_SORT_URL).param("sort_list"));
        assertEquals("[11,12,13]", backend.last(ApiUrls.COLLECT_SORT_URL).param("remove_list"));
    }

    @Test
    public void withoutAListTypeTheScreenCloses() {
        backend.put(ApiUrls.OPTION_EDIT_LIST_URL, LIST);

        OptionEditActivity activity = open(null);

        // The screen finishes during setup alone, before any row is loaded.
        assertTrue(activity.isFinishing());
    }
}
