/*
 * Requests trend data for a list of funds and passes the FundCompareProfitChartBean to a
 * NavTrendView. FundComparePresenter.buildProfitChartModel builds its chart series from lists of
 * this same bean type.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BasePresenter;
import com.cyralor.ppw.bean.FundCompareProfitChartBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.JsonManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavTrendPresenter extends BasePresenter {

    private NavTrendView view;

    public NavTrendPresenter(NavTrendView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * The raw List is serialized by JsonManager into fund_list as given, with interface_type
     * "nav_trend" rather than the "ex_nav_trend" used by loadFundCompare. The request goes out
     * even with no view attached; only the callbacks check for one.
     */
    public void loadNavTrend(List fundList) {
        Map<String, String> params = new HashMap<>();
        params.put("interface_type", "nav_trend");
        String fundIds = JsonManager.toJson(fundList);
        params.put("fund_list", fundIds);

        HttpManager.instance.request(ApiUrls.NAV_TREND, params, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((FundCompareProfitChartBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleSuccess(FundCompareProfitChartBean bean) {
                if (view != null) {
                    view.showNavTrend(bean);
                }
            }
        });
    }
}
