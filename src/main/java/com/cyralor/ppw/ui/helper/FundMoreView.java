package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.MoreFundBean;

/**
 * Receives the first page, each further page, and error text, which can be null.
 */
public interface FundMoreView {

	void showPage(MoreFundBean bean);
	void showNextPage(MoreFundBean bean);
	void showError(String msg);

}
