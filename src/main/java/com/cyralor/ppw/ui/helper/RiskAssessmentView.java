/*
 * Screen callbacks for a loaded assessment or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RiskAssessmentBean;

public interface RiskAssessmentView {
    void showAssessment(RiskAssessmentBean assessment);

    void showError(String errMsg);
}
