/*
 * Callbacks through which RankListPresenter delivers ranking pages, position data and errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RankManagerBean;

public interface RankListView {
    void showRankData(RankManagerBean.DataBean dataBean);

    void showError(boolean showErrorPage, String msg);

    void showMoreRankData(RankManagerBean.DataBean dataBean);

    /**
     * isPositioning is true for loadManagerPosition failures and false for previous or next page
     * failures.
     */
    void showLoadError(boolean isPositioning, String msg);

    void showPosition(RankManagerBean.DataBean positionData);

    void showPrevPage(RankManagerBean.DataBean data);

    void showNextPage(RankManagerBean.DataBean data);

    void initPointcuts();
}
