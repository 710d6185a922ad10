/*
 * Runs a keyword search and its follow-up pages, and shows the results on a ClassifiedSearchView.
 * search restarts at page 0, and loadNextPage increments page. Both build the same parameters, in
 * which page sets the result offset. An AtomicBoolean blocks new calls while a request is in
 * flight. Each callback clears that flag only while the view is still set, so after onDestroy it
 * can stay set.
 */
package com.cyralor.ppw.ui.helper;

import com.alibaba.fastjson.JSONObject;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.ClassifiedSearchBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClassifiedSearchPresenter extends TaggedDestroyable {

    /**
     * Zero-based page. It is read by buildSearchParams to compute the offset, so it must be set
     * before the parameters are built.
     */
    private int page = 0;
    /**
     * Set when a request is sent and cleared when its callback runs with a live view. While set,
     * search and loadNextPage return early.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private ClassifiedSearchView view;

    public ClassifiedSearchPresenter(ClassifiedSearchView view) {
        this.view = view;
    }

    /**
     * The net effect of the two swaps is to clear the flag. It only does so while a view is
     * attached.
     */
    public void resetLoading() {
        if (view == null) return;

        loading.getAndSet(true);
        loading.getAndSet(false);
    }

    public void search(String searchKey, String searchDoc) {
        // Runs before the loading check, so a search that is rejected while busy still resets page
        // to 0.
        page = 0;
        if (loading.get()) return;
        if (view == null) return;
        
        loading.getAndSet(true);

        view.showLoading();
        HttpManager.post(
            String.format(ApiUrls.SEARCH_QUERY_URL, "searchQueryRequest"),
            buildSearchParams(searchKey, searchDoc),
            new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResponse((ClassifiedSearchBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    // The flag is cleared inside this check, so a failure arriving after onDestroy
                    // leaves loading set.
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                        loading.getAndSet(false);
                    }
                }

                public void handleResponse(ClassifiedSearchBean response) {
                    if (view != null) {
                        view.showFirstPage(response);
                        loading.getAndSet(false);
                    }
                }
            });
    }

    public void loadNextPage(String searchKey, String searchDoc) {
        // A call rejected while a request is in flight leaves page as it is.
        if (loading.get()) return;
        if (view == null) return;

        loading.getAndSet(true);
        // Incremented before posting because buildSearchParams reads page. After the first page,
        // page 1 asks for offset 30.
        page++;
        HttpManager.post(
            String.format(ApiUrls.SEARCH_QUERY_URL, "searchQueryRequest"),
            buildSearchParams(searchKey, searchDoc),
            new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResponse((ClassifiedSearchBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                        loading.getAndSet(false);
                    }
                }

                public void handleResponse(ClassifiedSearchBean response) {
                    if (view != null) {
                        view.showNextPage(response);
                        loading.getAndSet(false);
                    }
                }
            });
    }

    /**
     * Puts the raw query and option into params, plus a JSON search_option holding the fields,
     * expression, keyword, highlight field and an offset/count pair.
     */
    private Map<String, String> buildSearchParams(String query, String option) {
        Map<String, String> params = new HashMap<>();
        // Strips hyphens and em dashes. A null query is left null and is still put into both
        // params and JSON.
        if (query != null) query = query.replace("-", "").replace("\u2014", "");

        params.put("search_query", query);
        params.put("search_doc", option);

        JSONObject json = new JSONObject();
        // option must not be null, because a switch on a null String throws NullPointerException.
        // Unknown options get the three base fields.
        switch (option) {
            case "manager":
                json.put("fields", "query_id,query_type,query_name,company_short_name");
                break;

            case "fund"://产品
                json.put("fields", "query_id,query_type,query_name,fund_short_name");
                break;

            case "article"://文章
                json.put("fields", "query_id,query_type,query_name,is_open");
                break;

            default:
                json.put("fields", "query_id,query_type,query_name");
                break;
        }
        json.put("exp", "@query_name {keyword}");
        json.put("keyword", query);
        json.put("highlights", "query_name");
        // Offset and count for a page of 30. For example, page 0 gives [0, 30] and page 2 gives
        // [60, 30].
        json.put("limits", new int[]{page * 30, 30});

        params.put("search_option", json.toString());
        return params;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
