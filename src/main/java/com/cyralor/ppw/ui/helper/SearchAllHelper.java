/*
 * Backs a combined search screen with three separate loads for SearchAllView. They fetch popular
 * keywords from the server, past searches from the local history database, and a grouped search
 * over five entity types. The search builds one request object, turns it into JSON and sends it as
 * a single search_option parameter. A reply that fails to parse or has no hits reaches the view as
 * null groups, the same as a failure.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.SearchAllHotBean;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.bean.net.SearchAllRequestBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.db.original.SearchHistoryDbOpenHelper;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAllHelper extends BaseHelper {

    private SearchAllView view;

    public SearchAllHelper(SearchAllView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * A failure only shows a toast when there is a message. The view is not notified and keeps
     * whatever it was showing.
     */
    public void loadHotList() {
        if (view != null) {
            String url = String.format(URLConstant.SEARCH_URL, "hotSearchKeyList");

            Map<String, String> params = new HashMap<>();

            NetManager.request(url, params, new IRequestCallback<SearchAllHotBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        UiUtil.showToast(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(SearchAllHotBean response) {
                    // A null response is dropped without notice.
                    if (response != null && view != null) {
                        view.showHotList(response.getList());
                    }
                }
            });
        }
    }

    public void loadHistory() {
        if (view != null) {
            // Reads the database on the calling thread and passes the list straight to the view.
            List<SearchGroupBean.MatchesEntity> list = SearchHistoryDbOpenHelper.SearchHistoryDbHelper.getInstance().queryAllSearches();
            view.showSearchMatches(list);
        }
    }

    public void search(String k) {
        if (view != null) {
            // Removes both hyphens and em dashes, so ab-c followed by an em dash and d becomes
            // abcd. A null keyword passes through unchanged.
            final String keyword = k == null ? k : k.replace("-", "").replace("—", "");
            String url = String.format(URLConstant.SEARCH_URL, "searchMoreQuery");

            Map<String, String> params = new HashMap<>();

            SearchAllRequestBean requestBean = new SearchAllRequestBean();

            SearchAllRequestBean.PEntity pEntity = new SearchAllRequestBean.PEntity();
            // These fields apply to every type. The manager and article entries below override
            // fields to add one extra column each.
            pEntity.setFields("query_id,query_type,query_name");
            pEntity.setHighlights("query_name");
            pEntity.setKeyword(keyword);
            pEntity.setExp("@query_name {keyword}");
            List<Integer> Limits = new ArrayList<>();
            Limits.add(0);
            Limits.add(5);
            pEntity.setLimits(Limits);

            requestBean.setP(pEntity);

            // The order of this list is the order the entries appear in the serialized request.
            List<SearchAllRequestBean.DEntity> dEntitys = new ArrayList<>();
            dEntitys.add(new SearchAllRequestBean.DEntity("fund"));

            SearchAllRequestBean.DEntity managerDEntity = new SearchAllRequestBean.DEntity("manager");
            managerDEntity.setFields("query_id,query_type,query_name,company_short_name");
            dEntitys.add(managerDEntity);

            dEntitys.add(new SearchAllRequestBean.DEntity("company"));
            dEntitys.add(new SearchAllRequestBean.DEntity("luyan"));

            SearchAllRequestBean.DEntity articleDentity = new SearchAllRequestBean.DEntity("article");
            articleDentity.setFields("query_id,query_type,query_name,is_open");
            dEntitys.add(articleDentity);

            requestBean.setD(dEntitys);

            // The reply is requested as a raw String and parsed below, not mapped by NetManager.
            params.put("search_option", JsonManager.toJson(requestBean));

            NetManager.request(url, params, new IRequestCallback<String>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            UiUtil.showToast(e.getMessage());
                        }
                        view.showSearchGroups(null);
                    }
                }

                @Override
                public void onSuccess(String response) {
                    if (view != null) {
                        List<SearchGroupBean> groups = JsonManager.parseArray(response, SearchGroupBean.class);
                        // A reply that fails to parse and an all-empty result both call onFailure
                        // with null. That skips the toast and sends null groups to the view.
                        if (groups == null) {
                            onFailure((Exception) null);
                        } else {
                            // Sums the hit counts of all groups. Totals of 0, 0 and 2 give 2 and
                            // the groups are shown, while all zeros count as no result.
                            int total = 0;
                            for (SearchGroupBean group : groups) {
                                total += group.getTotal();
                            }
                            if (total == 0) {
                                onFailure((Exception) null);
                            } else {
                                view.showSearchGroups(groups);
                            }
                        }
                    }
                }
            });
        }
    }
}
