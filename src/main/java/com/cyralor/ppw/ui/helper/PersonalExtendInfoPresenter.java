/*
 * Reads and submits a user's extended profile: income range, fixed investment status and two
 * preference lists. Loading checks that the response has data before calling showExtendInfo.
 * Submitting sends the chosen values and calls showLoading on success. Both paths report failures
 * through showLoadError and rely on the view field that onDestroy clears.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectClientInfoCompleteBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人扩展信息
 */
public class PersonalExtendInfoPresenter extends TaggedDestroyable {

    private PersonalExtendInfoView view;

    public PersonalExtendInfoPresenter(PersonalExtendInfoView view) {
        this.view = view;
    }

    public void loadExtendInfo() {
        if (view != null) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("interface_type", "personal_extend_information");
            HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleSuccess((DirectClientInfoCompleteBean) o);
                }

                public void handleSuccess(DirectClientInfoCompleteBean directClientInfoCompleteBean) {
                    if (view == null) {
                        return;
                    }
                    if (directClientInfoCompleteBean==null || directClientInfoCompleteBean.getData()==null) {
                        // A response without data is reported with a null exception.
                        view.showLoadError(null);
                        return;
                    }
                    view.showExtendInfo(directClientInfoCompleteBean);
                }

                @Override
                public void onFailure(Exception he) {
                    if (view != null) {
                        view.showLoadError(he);
                    }
                }
            });
        }
    }

    /**
     * The two int codes are sent as decimal strings, so incomeRange 3 becomes "3", and each list
     * becomes one JSON string. No value is validated here.
     */
    public void applyExtendInfo(int incomeRange,
                                int fixedInvestmentStatus,
                                List<Integer> strategicPreferenceList,
                                List<Integer> financialPreferenceList) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "apply_personal_extend_information");
        params.put("income_range", String.valueOf(incomeRange));
        params.put("fixed_investment_status", String.valueOf(fixedInvestmentStatus));
        params.put("strategic_preference_list", JsonManager.toJson(strategicPreferenceList));
        params.put("financial_preference_list", JsonManager.toJson(financialPreferenceList));
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((BaseResponse) o);
            }

            public void handleSuccess(BaseResponse baseResponse) {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(Exception he) {
                // Submission failures go through the same showLoadError as load failures.
                if (view != null) {
                    view.showLoadError(he);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
