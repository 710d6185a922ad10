/*
 * Requests a fund's income chart data by fund id from ApiUrls.FUND_URL and passes the whole
 * response to ProfitChartView. The response's chart sections are the inputs FundTrendMapper
 * converts. Failures become a message string, and because onDestroy clears the view field, later
 * callbacks do not reach the UI.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.CurrencyFundProfitChartBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.HashMap;

public class ProfitChartPresenter extends TaggedDestroyable {

    private ProfitChartView view;

    public ProfitChartPresenter(ProfitChartView view) {
        this.view = view;
    }

    public void loadProfitChart(String fundId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fund_id", fundId);
        params.put("interface_type", "income");
        HttpManager.request(ApiUrls.FUND_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((CurrencyFundProfitChartBean) o);
            }

            public void handleSuccess(CurrencyFundProfitChartBean currencyFundProfitChartBean) {
                if (view != null) {
                    // The bean is passed through unchecked, so the view receives a null response
                    // or missing data as is.
                    view.showProfitChart(currencyFundProfitChartBean);
                }
            }

            @Override
            public void onFailure(Exception he) {
                if (view != null) {
                    // A failure without an exception shows the R.string.hint_failed text instead
                    // of a null message.
                    view.showProfitChartError(he == null ? UiUtil.getString(R.string.hint_failed) : he.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }
}
