/*
 * Fetches element data for one fund id from FUND_ELEMENT_URL and hands the FundElementBean, or the
 * error message, to the attached view. loadElements sends the request and its callbacks report
 * back. detachView clears the view so that late replies go nowhere.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.FundElementBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundElementHelper extends BaseHelper {

    private FundElementView view;

    public FundElementHelper(FundElementView view) {
        this.view = view;
    }

    public void loadElements(String urlTag) {
        // Nothing is sent after detachView. The callbacks recheck because detaching can happen
        // during the request.
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            // The action parameter is always "element". Only fund_id changes from call to call.
            map.put("action", "element");
            map.put("fund_id", urlTag);
            NetManager.request(URLConstant.FUND_ELEMENT_URL, map, new IRequestCallback<FundElementBean>() {

                @Override
                public void onFailure(Exception e) {
                    // The message passed on is null when e is null or carries no message.
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundElementBean bean) {
                    if (view != null) view.showElement(bean);
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
