/*
 * Fetches detail data for one fund id from FUND_DETAIL_URL and hands the FundDetailBean, or the
 * error message, to the attached view. loadDetail sends the request and its callbacks report back.
 * detachView clears the view so that late replies go nowhere.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundDefaultHelper extends BaseHelper {

    private FundDefaultView view;

    public FundDefaultHelper(FundDefaultView view) {
        this.view = view;
    }

    public void loadDetail(String urlTag) {
        // Nothing is sent after detachView. The callbacks recheck because the view may be detached
        // during the request.
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            // urlTag is sent unchanged as the fund_id parameter.
            map.put("fund_id", urlTag);

            NetManager.request(URLConstant.FUND_DETAIL_URL, map, new IRequestCallback<FundDetailBean>() {

                @Override
                public void onFailure(Exception e) {
                    // The message passed on is null when e is null or carries no message.
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundDetailBean bean) {
                    if (view != null) view.showDetail(bean);
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
