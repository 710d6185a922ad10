/*
 * Receives the certification info or an error whose exception may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectRegulationBean;

/**
 * 个人认证信息
 */
public interface PersonalAuthView {

    void showAuthInfo(DirectRegulationBean directRegulationBean);

    void showError(Exception he);
}
