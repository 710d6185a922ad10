/*
 * Loads a fund's profit trend chart in two independent requests. loadChartInit fetches the initial
 * chart for a time interval, and queryChart fetches data for an interval plus an index key.
 * Neither waits for the other. Init failures go to showError and query failures go to
 * showQueryError, so the view can handle them apart. Both requests are sent even with no view
 * attached, and callbacks drop replies once onDestroy clears the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.FundProfitChartInitBean;
import com.cyralor.ppw.bean.FundProfitChartQueryBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 基金详情收益走势表
 */
public class FundProfitChartPresenter extends TaggedDestroyable {

    private FundProfitChartView view;

    public FundProfitChartPresenter(FundProfitChartView view) {
        this.view = view;
    }

    /**
     * intervalKey is sent as time_interval, the same key queryChart uses.
     */
    public void loadChartInit(String fundId,String intervalKey) {
        String url = ApiUrls.FUND_PROFIT_CHART_INIT;
        Map<String, String> map = new HashMap<>();
        map.put("fund_id", fundId);
        map.put("time_interval", intervalKey);
        HttpManager.request(url, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleBean((FundProfitChartInitBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleBean(FundProfitChartInitBean initBean) {
                if (view != null) {
                    view.showChartInit(initBean);
                }
            }
        });
    }

    public void queryChart(String fundId,String intervalKey,String indexKey) {
        String url = ApiUrls.FUND_PROFIT_CHART_QUERY;
        Map<String, String> map = new HashMap<>();
        map.put("fund_id", fundId);
        map.put("time_interval", intervalKey);
        map.put("index_key", indexKey);
        // rz_key is sent on every query with an empty value.
        map.put("rz_key", "");
        HttpManager.request(url, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleBean((FundProfitChartQueryBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showQueryError(e == null ? null : e.getMessage());
                }
            }

            // A reply that arrives after another queryChart call still reaches showChartQuery.
            // Nothing checks which request it answers, so the last reply to arrive is the one
            // shown last.
            public void handleBean(FundProfitChartQueryBean queryBean) {
                if (view != null) {
                    view.showChartQuery(queryBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
