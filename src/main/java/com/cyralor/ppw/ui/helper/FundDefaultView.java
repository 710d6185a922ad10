package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundDetailBean;

/**
 * Receives the fetched detail bean or error text, which can be null.
 */
public interface FundDefaultView {

	void showDetail(FundDetailBean bean);
	void showError(String msg);
	
}
