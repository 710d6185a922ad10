/*
 * Receives either the loaded analysis result or an error message, which may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionAnalysisResultBean;

public interface OptionAnalysisResultView {
    void showError(String msg);

    void showResult(OptionAnalysisResultBean bean);

}
