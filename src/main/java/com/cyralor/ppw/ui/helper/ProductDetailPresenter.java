/*
 * Loads the information record of an equity fund for a ProductDetailView. loadProductDetail posts
 * interface_type "information", fund_id and a key_type of "255" to the equity product endpoint. It
 * then forwards the detail bean to onDetailLoaded or the failure message to onLoadError. onDestroy
 * clears the view and both callbacks check it, so late answers are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class ProductDetailPresenter extends TaggedDestroyable {
    private ProductDetailView view;

    public ProductDetailPresenter(ProductDetailView view) {
        this.view = view;
    }

    public void loadProductDetail(String fundId) {
        // A null fundId makes ConcurrentHashMap throw NullPointerException before the request is
        // sent.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "information");
        params.put("fund_id", fundId);
        params.put("key_type", String.valueOf(255));

        HttpManager.request(ApiUrls.EQUITY_PRODUCT, params, new ResponseCallback<EquityInvestmentProductDetailBean>() {
            @Override
            public void onSuccess(EquityInvestmentProductDetailBean data) {
                if (view != null) {
                    view.onDetailLoaded(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onLoadError(e == null ? null : e.getMessage());
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        view = null;
    }
}
