/*
 * Holds the three values of an analysis create request as Strings with plain getters and setters.
 * The cost and date stay as text, so no number or date parsing happens here.
 */
package com.cyralor.ppw.bean.net;

/**
 * @类名: AnalysisCreateRequestBean
 */

public class AnalysisCreateRequestBean {

    private String fund_id;//基金ID
    private String fund_cost;//	每份买入价
    private String holding_date;//	买入日期

    public String getFund_id() {
        return fund_id;
    }

    public void setFund_id(String fund_id) {
        this.fund_id = fund_id;
    }

    public String getFund_cost() {
        return fund_cost;
    }

    public void setFund_cost(String fund_cost) {
        this.fund_cost = fund_cost;
    }

    public String getHolding_date() {
        return holding_date;
    }

    public void setHolding_date(String holding_date) {
        this.holding_date = holding_date;
    }
}
