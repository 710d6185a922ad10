/*
 * Callbacks that RankFundPresenter drives: showFirstPage, showNextPage and showError for list
 * loads; showLoading, showPosition, showPrevPage, showLoadMore and showNextError for position
 * mode.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RankFundBean;

public interface RankFundView {

    void showFirstPage(RankFundBean.DataBean data);

    void showError(boolean noCache, String msg);

    void showNextPage(RankFundBean.DataBean data);

    void showNextError(boolean isPosition, String msg);

    void showPosition(RankFundBean.DataBean data);

    void showPrevPage(RankFundBean.DataBean data);

    void showLoadMore(RankFundBean.DataBean data);

    void showLoading();
}
