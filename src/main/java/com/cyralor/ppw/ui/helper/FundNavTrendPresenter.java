/*
 * Requests a fund's net value trend chart data and hands it to the attached view's
 * showFundDetailChart. Unlike the other fund requests, it tags the call with
 * interface_type=nav_trend rather than an action key. Requests go out only while a view is
 * attached, and each callback checks the view again, so replies after onDestroy are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.FundDetailChartBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class FundNavTrendPresenter extends TaggedDestroyable {

    private FundDetailChartView view;

    public FundNavTrendPresenter(FundDetailChartView view) {
        this.view = view;
    }

    /**
     * With no view attached, no request is sent and no callback runs.
     */
    public void loadTrend(String fundId) {
        if (view != null) {
            String url = ApiUrls.FUND_NAV_TREND;
            Map<String,String> map = new HashMap<>();
            map.put("fund_id",fundId);
            map.put("interface_type","nav_trend");
            HttpManager.request(url, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleBean((FundDetailChartBean) o);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null? null: e.getMessage());
                    }
                }

                public void handleBean(FundDetailChartBean chartBean) {
                    if (view != null) {
                        view.showFundDetailChart(chartBean);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The null check changes nothing, since the field ends up null either way.
        if (view != null) {
            view = null;
        }
    }
}
