/*
 * Fetches the record for one fund id from FUND_COMPANY_URL and hands the ManagerCompanyBean, or
 * the error message, to the attached view. loadCompany sends the request and its callbacks report
 * back. detachView clears the view so that late replies go nowhere.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.ManagerCompanyBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundCompanyHelper extends BaseHelper {

    private FundCompanyView view;

    public FundCompanyHelper(FundCompanyView view) {
        this.view = view;
    }

    public void loadCompany(String urlTag) {
        // Nothing is sent after detachView. The callbacks check again because the view can be
        // cleared while the request is in flight.
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            // urlTag is sent unchanged as the fund_id parameter.
            map.put("fund_id", urlTag);
            NetManager.request(URLConstant.FUND_COMPANY_URL, map, new IRequestCallback<ManagerCompanyBean>() {

                @Override
                public void onFailure(Exception e) {
                    // The message passed on is null when e is null or carries no message.
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(ManagerCompanyBean bean) {
                    if (view != null) view.showCompany(bean);
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
