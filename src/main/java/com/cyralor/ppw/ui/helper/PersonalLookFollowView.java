/*
 * Receives PersonalLookFollowPresenter's first page and later pages separately, plus errors whose
 * exception may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectCLookOrFollowMeListBean;

/**
 * 个人版 ------ 看过我/关注我
 */
public interface PersonalLookFollowView {

    void showFirstPage(DirectCLookOrFollowMeListBean personalLookFollowInfoListBean);

    void showError(Exception he);

    void showNextPage(DirectCLookOrFollowMeListBean personalLookFollowInfoListBean);
}
