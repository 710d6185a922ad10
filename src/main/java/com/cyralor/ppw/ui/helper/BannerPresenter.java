/*
 * Fetches the product carousel for one of two income kinds and hands it to a BannerView,
 * optionally showing a cached copy first. loadBanner reads the cache through JsonManager and
 * CacheManager, then sends one HttpManager request. A response with data is shown and written back
 * under the same key, while an empty or failed one becomes showError. onDestroy clears the view,
 * after which the callbacks skip it, but a good response is still cached.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.ProductBannerBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BannerPresenter extends TaggedDestroyable {

    private BannerView view;
    private int type;
    private String cacheKey;

    public BannerPresenter(BannerView view, int type) {
        this.view = view;
        this.type = type;
        // Type 0 maps to the float carousel and every other value to the fixed one, the same
        // choice the request parameter makes, so the cache key and the request stay paired.
        this.cacheKey = ApiUrls.PRODUCT_BANNER_URL + (this.type == 0 ? "float_income_carousel" : "fix_income_carousel");
    }

    public void loadBanner(boolean isTop) {
        if (isTop) {
            ProductBannerBean bean = JsonManager.fromJson(CacheManager.get(cacheKey), ProductBannerBean.class);
            if (bean != null && bean.getData() != null) {
                LogUtils.d(TAG, "data from cache...");
                view.showBanner(bean);
            }
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("interface_type", type == 0 ? "float_income_carousel" : "fix_income_carousel");
        HttpManager.request(ApiUrls.PRODUCT_BANNER_URL, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBanner((ProductBannerBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // The first argument is true only when nothing is cached for this key.
                view.showError(TextUtils.isEmpty(CacheManager.get(cacheKey)), e == null ? null : e.getMessage());
            }

            public void handleBanner(ProductBannerBean bean) {
                if (bean == null || bean.getData() == null) {
                    onFailure(null);
                } else {
                    if (view != null) {
                        view.showBanner(bean);
                    }
                    CacheManager.put(cacheKey, JsonManager.toJson(bean));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
