/*
 * Receives ArticleListPresenter results: page 1 goes to onArticlesLoaded, later pages to
 * onMoreArticlesLoaded, and failures arrive as a message that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.EquitymentProductAboutNewsListBean;

public interface ArticleListView {
    void onArticlesLoaded(EquitymentProductAboutNewsListBean data);
    void onMoreArticlesLoaded(EquitymentProductAboutNewsListBean data);

    void onLoadError(String errMsg);

}
