/*
 * Wraps one TrendDicBean in data, the same type FundProfitChartInitBean nests as trend_dic.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class FundProfitChartQueryBean extends BaseResponse {

    //给图表设置的数据源
    private TrendDicBean data;

    public TrendDicBean getData() {
        return data;
    }

    public void setData(TrendDicBean data) {
        this.data = data;
    }

}
