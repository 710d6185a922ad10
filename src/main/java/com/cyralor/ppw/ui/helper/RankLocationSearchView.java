/*
 * Callbacks RankLocationSearchPresenter uses for loading, errors, non-empty results and no
 * results.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RankLocationSearchBean;

public interface RankLocationSearchView {

    void showLoading();

    void showError(String msg);

    void showResults(RankLocationSearchBean.DataBean data);

    void showEmpty();
}
