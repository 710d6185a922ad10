package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundIncomeBean;

/**
 * Receives the first page, each further page, and error text, which can be null.
 */
public interface FundNavView {

	void showPage(FundIncomeBean bean);
	void showNextPage(FundIncomeBean bean);
	void showError(String msg);
	
}
