/*
 * Pairs two events from this package, an IncomeDicEvent and a FundNavListEvent, into one
 * BaseTagged object so that both travel together. Either may be null, and each can be replaced
 * through its setter.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * @类名: IncomeDetailPairEvent
 */

public class IncomeDetailPairEvent extends BaseTagged {

    private IncomeDicEvent income;
    private FundNavListEvent detail;

    public IncomeDetailPairEvent(IncomeDicEvent income, FundNavListEvent detail) {
        this.income = income;
        this.detail = detail;
    }

    public IncomeDicEvent getIncome() {
        return income;
    }

    public void setIncome(IncomeDicEvent income) {
        this.income = income;
    }

    public FundNavListEvent getDetail() {
        return detail;
    }

    public void setDetail(FundNavListEvent detail) {
        this.detail = detail;
    }
}
