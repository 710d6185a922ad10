package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.GetWebUrlBean;

/**
 * Receives the fetched URL bean or error text, which can be null.
 */
public interface GetWebUrlView {

	void showUrl(GetWebUrlBean bean);

	void showError(String msg);
}
