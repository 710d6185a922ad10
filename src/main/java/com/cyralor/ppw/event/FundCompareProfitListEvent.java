/*
 * Carries a list of FundCompareProfitChartBean.ListBean items in a BaseTagged subtype. The list
 * reference is stored and returned as is, so a reader sees the same list the sender built, and
 * setItems can swap it out.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;
import com.cyralor.ppw.bean.FundCompareProfitChartBean;

import java.util.List;

/**
 * @类名: FundCompareProfitListEvent
 * @功能描述: 用于传递收益率对比的情况
 */

public class FundCompareProfitListEvent extends BaseTagged {

    private List<FundCompareProfitChartBean.ListBean> items;

    public FundCompareProfitListEvent(List<FundCompareProfitChartBean.ListBean> items) {
        this.items = items;
    }

    public List<FundCompareProfitChartBean.ListBean> getItems() {
        return items;
    }

    public void setItems(List<FundCompareProfitChartBean.ListBean> items) {
        this.items = items;
    }
}
