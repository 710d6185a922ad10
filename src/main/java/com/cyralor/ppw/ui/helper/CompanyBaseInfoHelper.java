/*
 * Asks the companyInformation action of COMPANY_API about a single company_id, then passes the
 * resulting bean to the view's showBaseInfo or the exception message to showError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.CompanyDetailBaseInfoBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a company's basic information into the view. After detachView clears the view, loadBaseInfo
 * sends nothing, and any response still in flight is dropped.
 */
public class CompanyBaseInfoHelper extends BaseHelper {
    private CompanyBaseInfoView view;

    public CompanyBaseInfoHelper(CompanyBaseInfoView view) {
        this.view = view;
    }

    public void loadBaseInfo(String companyId) {
        if (view != null) {
            // The action name fills the placeholder in COMPANY_API; the fund and manager helpers
            // use the same pattern with their own action names.
            String url = String.format(URLConstant.COMPANY_API, "companyInformation");
            Map<String, String> params = new HashMap<>();
            params.put("company_id", companyId);
            NetManager.request(url, params, new IRequestCallback<CompanyDetailBaseInfoBean>() {
                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        // A null exception reaches the view as a null message.
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(CompanyDetailBaseInfoBean bean) {
                    if (view != null) {
                        view.showBaseInfo(bean);
                    }
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
