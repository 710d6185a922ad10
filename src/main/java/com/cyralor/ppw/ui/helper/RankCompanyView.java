/*
 * Callbacks that RankCompanyPresenter drives: showFirstPage, showNextPage and showError for list
 * loads; showLoading, showPosition, showPrevPage, showLoadMore and showNextError for position
 * mode.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RankCompanyBean;

public interface RankCompanyView {

    void showFirstPage(RankCompanyBean.DataBean data);

    void showError(boolean noCache, String msg);

    void showNextPage(RankCompanyBean.DataBean data);

    void showNextError(boolean isPosition, String msg);

    void showPosition(RankCompanyBean.DataBean data);

    void showPrevPage(RankCompanyBean.DataBean data);

    void showLoadMore(RankCompanyBean.DataBean data);

    void showLoading();
}
