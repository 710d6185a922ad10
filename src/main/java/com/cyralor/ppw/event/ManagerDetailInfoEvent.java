/*
 * Carries the information section of a ManagerBaseInfoBean in a public field, set directly by the
 * constructor.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.ManagerBaseInfoBean;

/**
 * 描述:基金经理信息
 */
public class ManagerDetailInfoEvent {
    public ManagerBaseInfoBean.InformationBean info;

    public ManagerDetailInfoEvent(ManagerBaseInfoBean.InformationBean info) {
        this.info = info;
    }
}
