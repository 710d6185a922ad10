/*
 * Requests the purchase offer for one fund and hands it to an OfferToBuyView, or reports an error.
 * onDestroy clears the view so late responses are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.OfferToBuyBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class OfferToBuyPresenter extends TaggedDestroyable {

    private OfferToBuyView view;

    public OfferToBuyPresenter(OfferToBuyView view) {
        this.view = view;
    }

    public void loadOfferToBuy(String fundId) {

        Map<String, String> map = new HashMap<>();
        // The fund id is the only request parameter.
        map.put("fund_id", fundId);
        HttpManager.request(ApiUrls.OFFER_TO_BUY_URL, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleOfferToBuy((OfferToBuyBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null)
                    view.showError(e == null ? null : e.getMessage());
            }

            public void handleOfferToBuy(OfferToBuyBean bean) {
                // Unlike the other handlers, the response is passed on without a null or data
                // check, so the view can receive null.
                if (view != null)
                    view.showOfferToBuy(bean);
            }

        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
