/*
 * Receives a first page of news, appended pages, or an error message from RelateNewsPresenter.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RelateNewsBean;

public interface RelateNewsView {
    void showRelatedNews(RelateNewsBean relateNewsBean);

    void showMoreRelatedNews(RelateNewsBean relateNewsBean);

    void showError(String msg);
}
