/*
 * Loads a fund's element data for one fund id and passes it to a FundElementView. The request
 * carries action=element and the fund id, and it is sent only while a view is attached. The
 * callback checks the view again, so replies after onDestroy are ignored.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.FundElementBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 基金要素presenter
 */
public class FundElementPresenter extends TaggedDestroyable {

    private FundElementView view;

    public FundElementPresenter(FundElementView view) {
        this.view = view;
    }

    /**
     * With no view attached this does nothing: no request is sent and no callback runs.
     */
    public void loadElement(String fundId) {
        if (view != null) {
            String url = ApiUrls.FUND_ELEMENT;
            Map<String, String> map = new HashMap<>();
            map.put("action", "element");
            map.put("fund_id", fundId);
            HttpManager.request(url, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleBean((FundElementBean) o);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleBean(FundElementBean elementBean) {
                    if (view != null) {
                        view.showElement(elementBean);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the field is what makes pending callbacks skip the view.
        this.view = null;
    }
}
