/*
 * Loads one of four product lists page by page and shows it through a ProductListView, with a
 * strategy value that the request maps to a filter for that list. refresh shows the cached first
 * page on first load, resets the page and calls fetchPage, while loadNextPage advances the page
 * and calls fetchPage. fetchPage builds the type-specific parameters. Its callback caches and
 * replaces the list for page 1, appends later pages, and moves the page back when a later page
 * fails.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.ProductListGroupBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductListPresenter extends TaggedDestroyable {

    private int type;
    private int page = 1;

    /**
     * Its meaning depends on type: it is sent as strategy_type, project_type, amount_unit or
     * cycle_type in fetchPage. Changing it requests nothing until the next refresh or fetchPage.
     */
    private int strategy = 0;

    private String cacheKey;

    private ProductListView view;

    public ProductListPresenter(ProductListView view, int type) {
        this.view = view;
        this.type = type;
        // Types 0 to 3 each get a key named after their interface_type; any other type leaves
        // cacheKey null and sends no interface_type.
        switch (this.type) {
            case 0:
                cacheKey = ApiUrls.PRODUCT_LIST_URL + "preferred_product";
                break;
            case 1:
                cacheKey = ApiUrls.PRODUCT_LIST_URL + "equity_investment";
                break;
            case 2:
                cacheKey = ApiUrls.PRODUCT_LIST_URL + "current_product";
                break;
            case 3:
                cacheKey = ApiUrls.PRODUCT_LIST_URL + "regular_product";
                break;
        }
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getStrategy() {
        return strategy;
    }

    public void refresh(boolean isFirstLoad) {
        if (view == null) return;

        if (isFirstLoad) {
            ProductListGroupBean bean = JsonManager.fromJson(CacheManager.get(cacheKey), ProductListGroupBean.class);
            if (bean != null
                    && bean.getData() != null) {
                LogUtils.d(TAG, "data from cache...");
                view.showList(bean);
            }
        }

        // The page is reset after the cache read, so the network result for page 1 replaces
        // whatever the cache showed.
        page = 1;
        fetchPage();
    }

    public void loadNextPage() {
        if (view == null) return;
        // The page advances before the request; onFailure moves it back if this later page fails
        // and nothing has changed the page since.
        page++;
        fetchPage();
    }

    /**
     * Public, and uses the current page without resetting it, so calling it directly requests the
     * current page again, which is appended unless it is page 1.
     */
    public void fetchPage() {
        if (view == null) return;

        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        final int requestPage = page;
        switch (type) {
            case 0:
                map.put("interface_type", "preferred_product");
                map.put("strategy_type", String.valueOf(strategy));
                break;
            case 1:
                map.put("interface_type", "equity_investment");
                map.put("project_type", String.valueOf(strategy));
                break;
            case 2:
                map.put("interface_type", "current_product");
                // For current products, strategy 2 is sent as amount_unit 7; every other strategy
                // is sent unchanged.
                if (strategy == 2) {
                    map.put("amount_unit", "7");
                } else {
                    map.put("amount_unit", String.valueOf(strategy));
                }
                break;
            case 3:
                map.put("interface_type", "regular_product");
                // Maps strategy 0 to 4 onto 0, 30, 60, 90 and 180; anything else, including
                // negatives, gives 360, so strategy 3 sends cycle_type 90.
                map.put("cycle_type", String.valueOf(strategy == 0 ? 0 : strategy == 1 ? 30 : strategy == 2 ? 60 : strategy == 3 ? 90 : strategy == 4 ? 180 : 360));
                break;
        }
        HttpManager.request(ApiUrls.PRODUCT_LIST_URL, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleList((ProductListGroupBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null)
                    view.showError(TextUtils.isEmpty(CacheManager.get(cacheKey)), e == null ? null : e.getMessage());
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }

            public void handleList(ProductListGroupBean bean) {
                if (view == null) return;
                if (bean == null || bean.getData() == null) {
                    onFailure(null);
                } else {
                    // The page this request was sent for decides: page 1 is cached and replaces
                    // the list; later pages are appended.
                    if (requestPage == 1) {
                        LogUtils.e(TAG, "data from net...");
                        CacheManager.put(cacheKey, JsonManager.toJson(bean));
                        view.showList(bean);
                    } else {
                        view.appendList(bean);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
