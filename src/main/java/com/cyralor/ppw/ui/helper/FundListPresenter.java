/*
 * Requests the fund list named myCombinationFundListRequest, with the URL built by formatting
 * REQUEST_FORMAT with that name. Hands the bean to a FundListView. A null result is routed into
 * onFailure(null), so the view gets showError with a null message rather than an empty list.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BasePresenter;
import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;

public class FundListPresenter extends BasePresenter {

    private FundListView view;

    public FundListPresenter(FundListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

        view = null;
    }

    public void loadFundList() {

        if (view != null) {
            // The parameter map is sent empty; the request name travels in the URL instead.
            HashMap<String, String> localActions = new HashMap<>();
            String url = String.format(ApiUrls.REQUEST_FORMAT, "myCombinationFundListRequest");
            HttpManager.instance.request(url, localActions, new RequestCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleSuccess((OptionAnalysisCreateFundListBean) result);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleSuccess(OptionAnalysisCreateFundListBean bean) {
                    if (view != null) {
                        if (bean == null) {
                            // Reuses the failure path, which checks the view again and passes null
                            // as the message.
                            onFailure(null);
                        } else {
                            view.showFundList(bean);

                        }
                    }
                }
            });
        }
    }
}
