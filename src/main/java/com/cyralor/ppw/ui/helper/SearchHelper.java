/*
 * Runs keyword searches against the search API and hands the parsed groups to a
 * SearchResultCallback. searchAll asks for six doc types in one call, with at most three hits
 * each. search and loadMore page through a single doc type 30 hits at a time, using the shared
 * page counter. Every callback path first checks the listener field, which onDestroy clears, so
 * late responses are dropped. The static onMatchClicked handles a tapped hit: it opens the detail
 * page, saves history and records analytics.
 */
package com.cyralor.ppw.ui.helper;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchHelper extends TaggedDestroyable {
    /**
     * Base field list that each doc-specific request extends, used by the combined search's shared
     * part.
     */
    private static final String SEARCH_FIELDS = "query_id,query_type,query_name,";
    private SearchResultCallback listener;
    /**
     * Nothing in this class adds to this list, so every failure path reports an empty list along
     * with a total of 0.
     */
    private List<SearchGroupBean> groupList = new ArrayList<>();
    /**
     * Zero-based page index for single-doc paging; buildSearchParams reads it to compute the
     * offset.
     */
    private int page = 0;

    public SearchHelper(SearchResultCallback callback) {
        listener = callback;
    }

    @Override public void onDestroy() {
        listener = null;
    }

    public void searchAll(String searchWord) {
        // Once destroyed, no request is sent at all.
        if (listener == null) return;
        // Hyphens and dashes are removed from the keyword, the same way buildSearchParams does it.
        searchWord = searchWord != null ? searchWord.replace("-", "").replace("—", "") : null;

        // The API format string is filled with the request method name; searchAll and the paged
        // calls differ only in this name and the options.
        final String url = String.format(ApiUrls.SEARCH_API_FORMAT, "searchMoreQueryRequest");

        Map<String, String> params = new LinkedHashMap<>();
        // The fastjson constructors with true keep keys in insertion order, so the JSON is written
        // in the order the keys are put.
        JSONObject searchOption = new JSONObject(2, true);

        // Shared options: the match expression, the highlighted field, the keyword and limits {0,
        // 3}, meaning offset 0 and 3 hits.
        JSONObject p = new JSONObject(5, true);
        p.put("exp", "@query_name {keyword}");
        p.put("fields", SEARCH_FIELDS);
        p.put("highlights", "query_name");
        p.put("keyword", searchWord);
        p.put("limits", new int[]{0, 3});
        searchOption.put("p", p);

        // One entry per doc type, each naming its fields and, for some, a sort or an exp that
        // replaces the shared one; buildSearchParams repeats these per-type settings.
        JSONArray d = new JSONArray(6);
        JSONObject doc = new JSONObject(3, true);
        doc.put("doc", "fund"); // 基金
        doc.put("fields", "query_id,query_type,query_name,ret_incep");
        doc.put("sort", new Object[]{4, "ret_incep_desc DESC"});
        d.add(doc);
        doc = new JSONObject(3, true);
        doc.put("doc", "fund_pe"); // 股权
        doc.put("fields", "query_id,query_type,query_name,company_short_name");
        doc.put("exp", "@query_name {keyword} @is_publish 1");
        d.add(doc);
        doc = new JSONObject(2, true);
        doc.put("doc", "manager"); // 经理
        doc.put("fields", "query_id,query_type,query_name,company_short_name,avatar,"
                + "investment_experience,fund_short_name");
        d.add(doc);
        doc = new JSONObject(2, true);
        doc.put("doc", "company"); // 公司
        doc.put("fields", "query_id,query_type,query_name,logo,establish_date,"
                + "fund_short_name");
        d.add(doc);
        doc = new JSONObject(3, true);
        doc.put("doc", "luyan"); // 路演
        doc.put("fields", "query_id,query_type,query_name,subject_name,hostname,"
                + "is_demand,demand_length,vod_length,begintime,endtime,void_id,currenttime");
        doc.put("sort", new Object[]{4, "begintime DESC"});
        d.add(doc);
        doc = new JSONObject(3, true);
        doc.put("doc", "article"); // 资讯
        doc.put("fields", "query_id,query_type,query_name,is_open,fname,posttime");
        doc.put("sort", new Object[]{4, "posttime DESC"});
        d.add(doc);
        searchOption.put("d", d);

        // The whole option tree is sent as one JSON string parameter.
        params.put("search_option", searchOption.toString());

        HttpManager.request(url, params, new ResponseCallback() {
            @Override public void onSuccess(Object response) {
                handleSearchAllResponse((String) response);
            }

            @Override public void onFailure(Exception e) {
                if (listener != null) {
                    UserUtils.handleError(e);
                    // A failure is still reported as a result with total 0, so the screen can show
                    // its empty state.
                    listener.onResultsLoaded(0, groupList);
                }
            }

            public void handleSearchAllResponse(String response) {
                if (listener == null) return;

                // The response is expected to be the raw JSON string, parsed here into one bean
                // per doc group.
                List<SearchGroupBean> list = JsonManager.parseList(response, SearchGroupBean.class);
                if (list == null) {
                    onFailure(null);
                } else {
                    // The total is the sum of every group's total, e.g. groups with 2, 0 and 5
                    // hits give 7; a sum of 0 goes down the failure path.
                    int total = 0;
                    for (SearchGroupBean bean : list) {
                        total += bean.getTotal();
                    }
                    if (total == 0) {
                        onFailure(null);
                    } else {
                        listener.onResultsLoaded(total, list);
                    }
                }
            }
        });
    }

    public void search(String searchWord, String searchDoc) {
        // The page is reset even when destroyed, so a later loadMore starts from page 1.
        page = 0;
        if (listener == null) return;

        final String url = String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest");
        HttpManager.request(url, buildSearchParams(searchWord, searchDoc), new ResponseCallback() {
            @Override public void onSuccess(Object response) {
                handleSearchResponse((SearchGroupBean) response);
            }

            @Override public void onFailure(Exception e) {
                if (listener != null) {
                    UserUtils.handleError(e);
                    listener.onResultsLoaded(0, groupList);
                }
            }

            public void handleSearchResponse(SearchGroupBean response) {
                // A missing response is routed to onFailure, which reports total 0; if the
                // listener is gone, onFailure does nothing.
                if (listener == null || response == null) onFailure(null);
                else {
                    // The single group is wrapped in a list so it fits the same callback that
                    // searchAll uses.
                    List<SearchGroupBean> list = new ArrayList<>(1);
                    list.add(response);
                    listener.onResultsLoaded(response.getTotal(), list);
                }
            }
        });
    }

    /**
     * page is advanced before the request, so the first call after search() fetches page 1 (offset
     * 30), and moved back when it fails. The increment also happens when the callback is gone.
     */
    public void loadMore(String searchWord, String searchDoc) {
        final int requestedPage = ++page;
        if (listener == null) return;

        final String url = String.format(ApiUrls.SEARCH_API_FORMAT, "searchQueryRequest");
        HttpManager.request(url, buildSearchParams(searchWord, searchDoc), new ResponseCallback() {
            @Override public void onSuccess(Object response) {
                handleLoadMoreResponse((SearchGroupBean) response);
            }

            @Override public void onFailure(Exception e) {
                // The page is rolled back only if no newer search or loadMore has moved it. If
                // page 1 fails after another loadMore has made it 2, it stays 2.
                if (page == requestedPage) page--;
                if (listener != null) {
                    UserUtils.handleError(e);
                    listener.onMoreResultsLoaded(groupList);
                }
            }

            public void handleLoadMoreResponse(SearchGroupBean response) {
                // A null response counts as a failure, so the page rolls back and an empty list is
                // delivered.
                if (listener == null || response == null) onFailure(null);
                else {
                    List<SearchGroupBean> list = new ArrayList<>(1);
                    list.add(response);
                    listener.onMoreResultsLoaded(list);
                }
            }
        });
    }

    /**
     * Builds the parameters for one doc type at the current page. An unknown searchDoc throws
     * IllegalArgumentException, and a null one throws NullPointerException from the string switch.
     */
    private Map<String, String> buildSearchParams(String searchWord, String searchDoc) {
        Map<String, String> params = new LinkedHashMap<>();
        searchWord = searchWord != null ? searchWord.replace("-", "").replace("—", "") : null;
        params.put("search_query", searchWord);
        params.put("search_doc", searchDoc);

        // The keyword goes both into search_query and inside the option JSON.
        JSONObject searchOption = new JSONObject(true);
        searchOption.put("exp", "@query_name {keyword}");
        searchOption.put("highlights", "query_name");
        searchOption.put("keyword", searchWord);
        switch (searchDoc) {
            case "fund":
                searchOption.put("fields", "query_id,query_type,query_name,ret_incep");
                searchOption.put("sort", new Object[]{4, "ret_incep_desc DESC"});
                break;
            case "fund_pe":
                searchOption.put("fields", "query_id,query_type,query_name,company_short_name");
                // For fund_pe, the shared expression is overwritten with one that adds the
                // is_publish condition.
                searchOption.put("exp", "@query_name {keyword} @is_publish 1");
                break;
            case "manager":
                searchOption.put("fields", "query_id,query_type,query_name,company_short_name,avatar,"
                        + "investment_experience,fund_short_name");
                break;
            case "company":
                searchOption.put("fields", "query_id,query_type,query_name,logo,establish_date,"
                        + "fund_short_name");
                break;
            case "luyan":
                searchOption.put("fields", "query_id,query_type,query_name,subject_name,hostname,"
                        + "is_demand,demand_length,vod_length,begintime,endtime,void_id,currenttime");
                searchOption.put("sort", new Object[]{4, "begintime DESC"});
                break;
            case "article":
                searchOption.put("fields", "query_id,query_type,query_name,is_open,fname,posttime");
                searchOption.put("sort", new Object[]{4, "posttime DESC"});
                break;
            default:throw new IllegalArgumentException("wrong search type!");
        }
        // The offset is 30 times the page with a count of 30, e.g. page 2 asks for hits 60 to 89.
        searchOption.put("limits", new int[]{30 * page, 30});
        params.put("search_option", searchOption.toString());

        return params;
    }

    /**
     * Acts on a tapped search hit; a null hit does nothing.
     */
    public static void onMatchClicked(Context context, SearchGroupBean.MatchesEntity matchesEntity) {
        if (matchesEntity == null) return;
        final String text = TextUtil.toPlainText(matchesEntity.getQuery_name());
        // The query type picks the click label and the detail opener; the first four types go
        // through AuthDialogHelper, and luyan and article go through RouteUtil with the context. A
        // null type would throw from the string switch.
        switch (matchesEntity.getQuery_type()) {
            case "fund":
                SCTrackManager.trackSearchClick("基金", text);
                AuthDialogHelper.openDetail(2, matchesEntity.getQuery_id());
                break;
            case "fund_pe":
                SCTrackManager.trackSearchClick("股权", text);
                AuthDialogHelper.openDetail(2003, matchesEntity.getQuery_id());
                break;
            case "manager":
                SCTrackManager.trackSearchClick("经理", text);
                AuthDialogHelper.openDetail(3, matchesEntity.getQuery_id());
                break;
            case "company":
                SCTrackManager.trackSearchClick("公司", text);
                AuthDialogHelper.openDetail(4, matchesEntity.getQuery_id());
                break;
            case "luyan":
                SCTrackManager.trackSearchClick("路演", text);
                RouteUtil.openDetail(context, 5, matchesEntity.getQuery_id());
                break;
            case "article":
                SCTrackManager.trackSearchClick("资讯", text);
                RouteUtil.openDetail(context, 6, matchesEntity.getQuery_id());
                break;
            default:
                // Unknown types return here, so they save no history and log no analytics.
                return;
        }
        // The history entry keeps the id, the plain-text name and the type, so the hit can be
        // reopened later.
        final String searchWord = TextUtil.toPlainText(matchesEntity.getQuery_name());
        // 添加搜索记录
        LocalStore.saveSearchHistory(new SearchHistory(matchesEntity.getQuery_id(),
                searchWord, matchesEntity.getQuery_type()));

        Map<String, String> properties = new LinkedHashMap<>();
        properties.put("KeyWord", searchWord);
        properties.put("type", matchesEntity.getQuery_type());
        // The same keyword and type are sent to both AnalyticsManager and TrackManager.
        AnalyticsManager.onEvent("SearchKeyWord", properties);
        TrackManager.trackSearch(searchWord, matchesEntity.getQuery_type());
    }
}
