/*
 * Receives the loaded element bean, or an error message that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundElementBean;

/**
 * 基金要素view
 */
public interface FundElementView {

    void showElement(FundElementBean elementBean);

    void showError(String msg);
}
