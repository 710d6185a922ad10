/*
 * Fetches the risk assessment, sending app_type=android on every call. It passes the result or
 * error message to RiskAssessmentView unless the view was detached.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.RiskAssessmentBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class RiskAssessmentHelper extends BaseHelper {

    private RiskAssessmentView view;

    public RiskAssessmentHelper(RiskAssessmentView view) {
        this.view = view;
    }

    /**
     * Unlike most helpers here, this does not check view before the request, so a call after
     * detachView still sends it; only the callbacks are skipped.
     */
    public void loadAssessment() {
        Map<String, String> params = new HashMap<>();

        params.put("app_type", "android");

        NetManager.request(URLConstant.RISK_ASSESSMENT_URL, params, new IRequestCallback<RiskAssessmentBean>() {

            @Override
            public void onFailure(Exception e) {
                // Failures with no exception or no message still reach the view, with a null message.
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(RiskAssessmentBean response) {
                // The response is passed on as received, including null.
                if (view != null) {
                    view.showAssessment(response);
                }
            }
        });
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
