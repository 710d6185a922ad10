/*
 * Receives CollectionPresenter2's first page, appended page or error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundCollectionAttionBean;

public interface CollectionView {

    void showError(String errorMsg);

    void showCollections(FundCollectionAttionBean bean);

    void showMoreCollections(FundCollectionAttionBean bean);
}
