/*
 * Requests one fund's information and passes the FundDetailBean to a FundDetailView, or passes an
 * error message on failure. Nothing is sent when no view is attached. After onDestroy, a late
 * response is dropped because both callbacks check the view again.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BasePresenter;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class FundDetailPresenter extends BasePresenter {

    private FundDetailView view;

    public FundDetailPresenter(FundDetailView view) {
        this.view = view;
    }

    public void loadFundDetail(String fundId) {
        if (view != null) {

            Map<String, String> params = new HashMap<>();
            // The fund id is sent as given, together with the fixed interface_type value
            // "information".
            params.put("fund_id", fundId);
            params.put("interface_type", "information");
            HttpManager.instance.request(ApiUrls.FUND_DETAIL, params, new RequestCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleSuccess((FundDetailBean) result);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        // A failure with no exception reaches the view as a null message.
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleSuccess(FundDetailBean bean) {
                    if (view != null) {
                        view.showFundDetail(bean);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
