package com.cyralor.ppw.bean.local;

import com.cyralor.ppw.bean.FundCompareProfitChartBean;

import java.util.List;

/**
 * Holds the list of FundCompareProfitChartBean.ListBean entries for a profit comparison chart. The
 * no-arg constructor leaves the list null, and the other stores the given list reference as is.
 */
public class FundCompareProfitChartModel {

    public FundCompareProfitChartModel() {
    }

    public FundCompareProfitChartModel(List<FundCompareProfitChartBean.ListBean> navTrendListBeans) {
        this.navTrendListBeans = navTrendListBeans;
    }

    private List<FundCompareProfitChartBean.ListBean> navTrendListBeans;


    public List<FundCompareProfitChartBean.ListBean> getNavTrendListBeans() {
        return navTrendListBeans;
    }

    public void setNavTrendListBeans(List<FundCompareProfitChartBean.ListBean> navTrendListBeans) {
        this.navTrendListBeans = navTrendListBeans;
    }
}
