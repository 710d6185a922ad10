/*
 * Carries the information section of a CompanyDetailBaseInfoBean in a public field; the
 * constructor stores the given reference without checking it.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;
import com.cyralor.ppw.bean.CompanyDetailBaseInfoBean;

/**
 * 描述:公司信息
 */
public class CompanyDetailInfoEvent extends BaseEvent {

    public CompanyDetailBaseInfoBean.InformationBean info;

    public CompanyDetailInfoEvent(CompanyDetailBaseInfoBean.InformationBean info){
        this.info = info;
    }

}
