/*
 * Callbacks for the extended profile screen: loaded info, loading, and load or apply errors with
 * an exception that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectClientInfoCompleteBean;

/**
 * 个人扩展信息
 */
public interface PersonalExtendInfoView {

    void showExtendInfo(DirectClientInfoCompleteBean directClientInfoCompleteBean);

    void showLoadError(Exception he);

    void showApplyError(Exception he);

    void showLoading();
}
