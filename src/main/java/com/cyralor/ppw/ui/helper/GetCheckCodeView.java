package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.GetCheckCodeBean;

/**
 * showCheckCodeError gets a server msg, a fixed text, or null.
 */
public interface GetCheckCodeView {

	void showResult(GetCheckCodeBean bean);

	void showCheckCodeError(String msg);
}
