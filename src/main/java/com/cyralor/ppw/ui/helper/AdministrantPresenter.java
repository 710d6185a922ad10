/*
 * Fetches the administrant record of an equity fund and hands the outcome to an AdministrantView.
 * loadAdministrant posts fund_id with interface_type "administrant" to the equity product endpoint
 * through HttpManager, and the callback forwards either the parsed bean or the error text.
 * onDestroy clears the view and both callbacks check it first, so responses that arrive after
 * destruction are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.EquityInvestmentProductRecordBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class AdministrantPresenter extends TaggedDestroyable {

    private AdministrantView view;

    public AdministrantPresenter(AdministrantView view) {
        this.view = view;
    }

    public void loadAdministrant(String fundId) {
        // ConcurrentHashMap rejects null values, so a null fundId throws NullPointerException here
        // before any request goes out.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("fund_id", fundId);
        params.put("interface_type", "administrant");
        HttpManager.request(ApiUrls.EQUITY_PRODUCT, params, new ResponseCallback<EquityInvestmentProductRecordBean>() {
            @Override
            public void onSuccess(EquityInvestmentProductRecordBean data) {
                if (view != null) {
                    view.onAdministrantLoaded(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // When the failure carries no exception the view receives null instead of a
                    // message.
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
