/*
 * Carries the information section of a FundDetailBean in a public field set by the constructor.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.FundDetailBean;

/**
 * 描述:基金信息
 */
public class FundDetailInfoEvent {
    public FundDetailBean.InformationBean info;

    public FundDetailInfoEvent(FundDetailBean.InformationBean info) {
        this.info = info;
    }
}
