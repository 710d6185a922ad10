/*
 * Groups an int period, a fund code, a share class, a time range and a list of
 * FundDetailChartBean.DataBean.ListBeanX items, each with a getter and setter. None of them is
 * checked or copied.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.FundDetailChartBean;
import com.cyralor.ppw.base.BaseTagged;

import java.util.ArrayList;
import java.util.List;

public class FundDetailChartEvent extends BaseTagged {

    private int period;

    private String fundCode;

    private String shareClass;

    private List<FundDetailChartBean.DataBean.ListBeanX> chartList;

    private String timeRange;

    /**
     * Parameter order differs from field order: timeRange comes before chartList here, so callers
     * must pass them in this order.
     */
    public FundDetailChartEvent(int period, String fundCode, String shareClass,String timeRange,List<FundDetailChartBean.DataBean.ListBeanX> chartList) {
        this.period = period;
        this.fundCode = fundCode;
        this.shareClass=shareClass;
        this.chartList = chartList;
        this.timeRange =timeRange;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }


    public List<FundDetailChartBean.DataBean.ListBeanX> getChartList() {
        return chartList;
    }

    /**
     * Accepts only an ArrayList, while the field and getter use List, so a List of another kind
     * can be set only through the constructor.
     */
    public void setChartList(ArrayList<FundDetailChartBean.DataBean.ListBeanX> chartList) {
        this.chartList = chartList;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getShareClass() {
        return shareClass;
    }

    public void setShareClass(String shareClass) {
        this.shareClass = shareClass;
    }
}
