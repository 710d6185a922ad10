/*
 * Fetches risk parameters for one fund in a single request and passes the response to a
 * RiskParamsView, or passes the exception message on failure. There is no paging or caching, and a
 * response arriving after onDestroy is dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RiskParamsAndDynamicBackBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class RiskParamsPresenter extends TaggedDestroyable {
    private RiskParamsView view;

    public RiskParamsPresenter(RiskParamsView view) {
        this.view = view;
    }

    public void loadRiskParams(String fundId) {
        Map<String, String> params = new HashMap<>();
        params.put("fund_id", fundId);
        HttpManager.post(ApiUrls.RISK_PARAMS_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleRiskParams((RiskParamsAndDynamicBackBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // With no exception, the view receives a null message.
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleRiskParams(RiskParamsAndDynamicBackBean riskParamsAndDynamicBackBean) {
                if (view != null) {
                    // The response is passed as received, so a null response reaches the view as
                    // null.
                    view.showRiskParams(riskParamsAndDynamicBackBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
