/*
 * Loads the information record of a fixed-period product and passes it to a
 * FixedProductDetailView. loadProductDetail posts interface_type "information" and fund_id to the
 * fixed period product endpoint. The parsed bean goes to onDetailLoaded and failures go to
 * onLoadError. Both callbacks check the view, which onDestroy clears, so answers that arrive after
 * destruction are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.FixedPeriodProductDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class FixedProductDetailPresenter extends TaggedDestroyable {
    private FixedProductDetailView view;

    public FixedProductDetailPresenter(FixedProductDetailView view) {
        this.view = view;
    }

    public void loadProductDetail(String fundId) {
        // ConcurrentHashMap throws NullPointerException on a null fundId, before any request is
        // made.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "information");
        params.put("fund_id", fundId);

        HttpManager.request(ApiUrls.FIXED_PERIOD_PRODUCT, params, new ResponseCallback<FixedPeriodProductDetailBean>() {
            @Override
            public void onSuccess(FixedPeriodProductDetailBean data) {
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
