/*
 * Loads a column's products 20 rows per page and sends them to a ColumnProductView, replacing the
 * list for page 1 and appending for later pages. refresh and loadNextPage set the shared page
 * counter and call fetchPage. Its callback stores the first page in the cache and restores the
 * counter when a later page fails.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.InsuranceCommonListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class ColumnProductPresenter extends TaggedDestroyable {

    private int columnId;

    private int page = 1;

    private String cacheKey;

    private ColumnProductView view;

    public ColumnProductPresenter(ColumnProductView view, int columnId) {
        this.view = view;
        this.columnId = columnId;
        // The key joins the insurance URL, the interface name and the column id, so each column
        // has its own cached first page.
        this.cacheKey = ApiUrls.INSURANCE_URL + "column_product" + this.columnId;
    }

    public void refresh() {
        page = 1;
        fetchPage();
    }

    public void loadNextPage() {
        // page advances before the request and moves back if the request fails.
        page++;
        fetchPage();
    }

    private void fetchPage() {
        // After onDestroy no request is sent.
        if (view == null) return;

        final int requestPage = page;
        Map<String, String> map = new LinkedHashMap<>();
        map.put("interface_type", "column_product");
        map.put("page", String.valueOf(page));
        map.put("column_id", String.valueOf(columnId));
        map.put("rows", "20");
        HttpManager.request(ApiUrls.INSURANCE_URL, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleList((InsuranceCommonListBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                // The first argument is true only when nothing is cached for this column.
                view.showError(TextUtils.isEmpty(CacheManager.get(cacheKey)), e == null ? null : e.getMessage());
                // Only a failed later page moves back, and only if no newer call changed page. At
                // page 3, a failing request for 4 returns page to 3, but if refresh set page to 1
                // meanwhile it stays 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }

            public void handleList(InsuranceCommonListBean bean) {
                if (view == null) return;
                if (bean == null || bean.getData() == null) {
                    onFailure(null);
                    return;
                }
                // page is captured when the request is made, so the page this response belongs to
                // decides between replace and append.
                if (requestPage == 1) {
                    view.showList(bean);
                    CacheManager.put(cacheKey, JsonManager.toJson(bean));
                } else {
                    view.appendList(bean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
