/*
 * Receives the first page and each later page separately, plus errors whose exception may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectBLookOrFollowMeListBean;

/**
 * 企业版 ------ 看过我/关注我
 */
public interface CompanyLookFollowView {

    void showFirstPage(DirectBLookOrFollowMeListBean cLookOrFollowMeListBean);

    void showError(Exception he);

    void showNextPage(DirectBLookOrFollowMeListBean cLookOrFollowMeListBean);
}
