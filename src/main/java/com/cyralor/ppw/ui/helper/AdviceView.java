/*
 * Receives the outcome of a feedback submission from AdviceHelper's callbacks.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;

public interface AdviceView {

	void showAdviceSuccess(BaseBean bean);

	void showAdviceError(String errorMsg);
}
