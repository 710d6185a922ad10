/*
 * Sends keyword searches for one document category to the searchQuery action of SEARCH_API. search
 * fetches page zero and loadMore fetches later pages; results go to the view's showFirstPage or
 * showNextPage, and errors go to showError as an exception message. Both methods share the
 * searching flag and the page counter, so loadMore continues the latest search only when given the
 * same query and category.
 */
package com.cyralor.ppw.ui.helper;

import com.alibaba.fastjson.JSONObject;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.ClassifiedSearchBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs paged keyword searches, one request at a time, guarded by searching. After detachView clears
 * the view, responses are dropped and the flag is not reset.
 */
public class ClassifiedSearchHelper extends BaseHelper {
    private ClassifiedSearchView view;
    /**
     * Set when a request is sent and cleared by its callback; search and loadMore both refuse to
     * send while it is true.
     */
    private AtomicBoolean searching = new AtomicBoolean(false);
    /**
     * Zero-based page index sent as offset page * 15, so page 2 asks for limits [30, 15].
     */
    private int page = 0;

    public ClassifiedSearchHelper(ClassifiedSearchView view) {
        this.view = view;
    }

    /**
     * The two writes leave the flag false, which lets the next search or loadMore send even while
     * a request is still in flight; nothing happens once the view is detached.
     */
    public void resetSearching() {
        if (view != null) {
            searching.getAndSet(true);
            searching.getAndSet(false);
        }
    }

    public void search(String query, String category) {
        // Page is rewound before the in-flight check, so even a search refused by that check makes
        // the next loadMore ask for page 1.
        page = 0;
        if (!searching.get() && view != null) {
            searching.getAndSet(true);
            view.showLoading();
            NetManager.request(String.format(URLConstant.SEARCH_API, "searchQuery"),
                    buildParams(query, category), new IRequestCallback<ClassifiedSearchBean>() {
                        @Override
                        public void onFailure(Exception e) {
                            if (view != null) {
                                view.showError(e == null ? null : e.getMessage());
                                searching.getAndSet(false);
                            }
                        }

                        @Override
                        public void onSuccess(ClassifiedSearchBean bean) {
                            if (view != null) {
                                view.showFirstPage(bean);
                                searching.getAndSet(false);
                            }
                        }
                    });
        }
    }

    public void loadMore(String query, String category) {
        // Incremented only when the request is sent, so a skipped call leaves the offset as it is.
        if (!searching.get() && view != null) {
            searching.getAndSet(true);
            page++;
            NetManager.request(String.format(URLConstant.SEARCH_API, "searchQuery"),
                    buildParams(query, category), new IRequestCallback<ClassifiedSearchBean>() {
                        @Override
                        public void onFailure(Exception e) {
                            if (view != null) {
                                view.showError(e == null ? null : e.getMessage());
                                searching.getAndSet(false);
                            }
                        }

                        @Override
                        public void onSuccess(ClassifiedSearchBean bean) {
                            if (view != null) {
                                view.showNextPage(bean);
                                searching.getAndSet(false);
                            }
                        }
                    });
        }
    }

    private Map<String, String> buildParams(String query, String searchDoc) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            // Removes ASCII hyphens and em dashes from the query before it is used both as
            // search_query and as keyword.
            query = query.replace("-", "").replace("—", "");
        }
        params.put("search_query", query);
        params.put("search_doc", searchDoc);
        JSONObject param = new JSONObject();
        // Each category picks the returned field list: manager adds company_short_name, and
        // article adds is_open. A null searchDoc makes this switch throw NullPointerException.
        switch (searchDoc) {
            case "manager":
                param.put("fields", "query_id,query_type,query_name,company_short_name");
                break;
            case "article":
                param.put("fields", "query_id,query_type,query_name,is_open");
                break;
            default:
                param.put("fields", "query_id,query_type,query_name");
                break;
        }
        param.put("exp", "@query_name {keyword}");
        param.put("keyword", query);
        param.put("sort", "endtime");
        param.put("highlights", "query_name");
        // offset and page size of 15
        param.put("limits", new int[]{page * 15, 15});
        // The whole JSON object, including the limits array, goes to the server as one serialized
        // search_option string.
        params.put("search_option", param.toString());

        return params;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
