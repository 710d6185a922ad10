/*
 * Loads the fund share breakdown of one ledger combination and gives the view only its list. The
 * URL comes from formatting LEDGER_REQUEST_FORMAT with the request name, and the combination id is
 * the only parameter. The request is sent whether or not a view is attached, and replies after
 * onDestroy are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.LedgerAnalysisFundsRatioBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 账本基金占比
 */
public class FundsRatioPresenter extends TaggedDestroyable {

    private FundsRatioView view;

    public FundsRatioPresenter(FundsRatioView view) {
        this.view = view;
    }

    public void loadFundsRatio(String combinationId) {
        // String.format puts "combinationFundShareRequest" into the format's placeholder to form
        // the URL.
        String url = String.format(ApiUrls.LEDGER_REQUEST_FORMAT,"combinationFundShareRequest");
        Map<String,String> map = new LinkedHashMap<>();
        map.put("combination_id", combinationId);
        HttpManager.request(url, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleBean((LedgerAnalysisFundsRatioBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleBean(LedgerAnalysisFundsRatioBean ratioBean) {
                if (view != null) {
                    // Only the list reaches the view, not the rest of the bean.
                    view.showFundsRatio(ratioBean.getList());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
