package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.GetCheckCodeBean;

/**
 * showError3 gets a server msg, a fixed text, or null.
 */
public interface GetCheckCodeView {

	void showResult(GetCheckCodeBean bean);

	void showError3(String msg);
}
