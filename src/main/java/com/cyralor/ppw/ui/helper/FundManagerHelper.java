/*
 * Fetches manager data for one fund id and hands the FundDetailManagerBean, or the error message,
 * to the attached view. The URL is built from a pattern before each request. detachView clears the
 * view so that late replies go nowhere.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.FundDetailManagerBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundManagerHelper extends BaseHelper {

    private FundManagerView view;

    public FundManagerHelper(FundManagerView view) {
        this.view = view;
    }

    public void loadManager(String urlTag) {
        // Nothing is sent after detachView. The callbacks recheck because the view can be cleared
        // during the request.
        if (view != null) {
            // FUND_MANAGER_URL is used as a String.format pattern, filled with "fundManager", so
            // the constant must stay a valid format string.
            String url = String.format(URLConstant.FUND_MANAGER_URL, "fundManager");
            Map<String, String> map = new HashMap<String, String>();
            // urlTag is sent unchanged as the fund_id parameter.
            map.put("fund_id", urlTag);

            NetManager.request(url, map, new IRequestCallback<FundDetailManagerBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundDetailManagerBean bean) {
                    if (view != null) view.showManager(bean);
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
