package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundCollectionAttionBean;

/**
 * Receives the first page, each further page, and error text, which can be null.
 */
public interface FundCollectionAttentionListView {

	void showPage(FundCollectionAttionBean bean);

	void showError(String msg);

	void showNextPage(FundCollectionAttionBean bean);

}
