/*
 * Receiver for ClassifiedSearchBean results, first page or next page, plus error and loading
 * states.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ClassifiedSearchBean;

public interface ClassifiedSearchView {
    void showFirstPage(ClassifiedSearchBean bean);

    void showNextPage(ClassifiedSearchBean bean);

    void showError(String message);

    void showLoading();
}
