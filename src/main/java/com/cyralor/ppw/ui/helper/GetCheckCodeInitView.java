package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.GetCheckCodeInitBean;

/**
 * Receives the initial check-code bean or error text, which can be null.
 */
public interface GetCheckCodeInitView {

	void showInit(GetCheckCodeInitBean bean);

	void showError(String msg);
	
}
