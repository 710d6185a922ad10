/*
 * Loads roadshow column content from one endpoint through two interface types: a paged list for
 * one column, 20 rows per page, and the column's home items. A single page counter, readable
 * through getPage, is reset by the first-page and home loads and advanced by the next-page load.
 * Each list request keeps its own page number, which decides whether its response replaces or
 * appends, and a failed later page rolls the counter back. Callbacks are dropped once onDestroy
 * clears the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadShowColumnListBean;
import com.cyralor.ppw.bean.RoadShowHomeItemInitBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class RoadShowColumnPresenter extends TaggedDestroyable {
    private RoadShowColumnView view;
    private String columnId = "";
    /**
     * The counter is 0 until a first-page or home load. Calling loadColumnNextPage first therefore
     * requests page 1 and shows it as a first page.
     */
    private int page;

    public RoadShowColumnPresenter(RoadShowColumnView view) {
        this.view = view;
    }

    public void loadColumnFirstPage(String columnId) {
        this.columnId = columnId;
        page = 1;
        requestColumnList();
    }

    public void loadColumnNextPage(String columnId) {
        this.columnId = columnId;
        ++page;
        requestColumnList();
    }

    private void requestColumnList() {
        // ConcurrentHashMap rejects null values, so columnId must not be null or put throws
        // NullPointerException.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("column_id", columnId);
        params.put("page", String.valueOf(page));
        params.put("interface_type", "column_roadshow");
        params.put("rows", "20");
        final int requestedPage = page;
        HttpManager.post(ApiUrls.ROADSHOW_COLUMN_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleColumnList((RoadShowColumnListBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showColumnError(e == null ? null : e.getMessage());
                }
                // Page 1 is never rolled back. Example: a next-page call raises the counter from 3
                // to 4; if that request fails while the counter is still 4, it returns to 3.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleColumnList(RoadShowColumnListBean roadShowColumnListBean) {
                if (view != null) {
                    // The first-page vs. append choice uses the page this request was sent for.
                    if (requestedPage == 1) {
                        view.showColumnFirstPage(roadShowColumnListBean);
                    } else {
                        view.showMoreColumns(roadShowColumnListBean);
                    }
                }
            }
        });
    }

    public void loadHomeItems(String columnId) {
        // Its result holds the column list's first page, though page is not sent with this
        // request, so the counter is set to 1.
        page = 1;
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // column_list and column_id carry the same id. This map also rejects null, so columnId
        // must be non-null here too.
        params.put("column_list", String.valueOf(columnId));
        params.put("interface_type", "column_list");
        params.put("column_id", columnId);
        params.put("rows", "20");
        HttpManager.post(ApiUrls.ROADSHOW_COLUMN_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleHomeItems((RoadShowHomeItemInitBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showHomeError(e == null ? null : e.getMessage());
                }
            }

            public void handleHomeItems(RoadShowHomeItemInitBean roadShowHomeItemInitBean) {
                if (view != null) {
                    view.showHomeItems(roadShowHomeItemInitBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Returns the counter as it stands, including any step taken by a request still in flight.
     */
    public int getPage() {
        return page;
    }
}
