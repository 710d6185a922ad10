/*
 * Asks the companyManager action of COMPANY_API about a single company_id, then passes the
 * resulting bean to the view's showManagers or the exception message to showError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.CompanyDetailManagerBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a company's managers into the view. After detachView clears the view, nothing is sent and
 * late responses are dropped.
 */
public class CompanyManagerHelper extends BaseHelper {
    private CompanyManagerView view;

    public CompanyManagerHelper(CompanyManagerView view) {
        this.view = view;
    }

    public void loadManagers(String companyId) {
        if (view != null) {
            // The action name fills the placeholder in COMPANY_API, so only this string separates
            // the request from the base-info and fund requests.
            String url = String.format(URLConstant.COMPANY_API, "companyManager");
            Map<String, String> params = new HashMap<>();
            params.put("company_id", companyId);
            NetManager.request(url, params, new IRequestCallback<CompanyDetailManagerBean>() {
                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        // A null exception reaches the view as a null message.
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(CompanyDetailManagerBean bean) {
                    if (view != null) {
                        view.showManagers(bean);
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
