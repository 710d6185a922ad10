package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ManagerCompanyBean;

/**
 * Receives the fetched company bean or error text, which can be null.
 */
public interface FundCompanyView {

	void showCompany(ManagerCompanyBean bean);
	void showError(String msg);
}
