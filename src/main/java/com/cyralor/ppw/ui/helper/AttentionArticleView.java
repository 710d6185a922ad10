package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AttentionNewsBean;

/**
 * Callbacks from AttentionArticlePresenter; showError may receive null.
 */
public interface AttentionArticleView {
    void showFirstPage(AttentionNewsBean bean);

    void showNextPage(AttentionNewsBean bean);

    void showError(String message);
}
