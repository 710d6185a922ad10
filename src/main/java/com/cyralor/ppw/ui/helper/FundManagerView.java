package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundDetailManagerBean;

/**
 * Receives the fetched manager bean or error text, which can be null.
 */
public interface FundManagerView {

	void showManager(FundDetailManagerBean bean);

	void showError(String msg);
}
