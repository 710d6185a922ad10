/*
 * Fetches a fund's basic information in one request to ApiUrls.fundInfo with interface_type
 * information and passes the resulting CurrencyFundInfoBean to a FundInfoView. There is no paging;
 * the view is the only state, and onDestroy clears it so that late replies are ignored.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.CurrencyFundInfoBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.HashMap;

/**
 * <p> 基金基本信息的P类。 </p>
 */

public class FundInfoPresenter extends TaggedDestroyable {

    private FundInfoView view;

    public FundInfoPresenter(FundInfoView view) {
        this.view = view;
    }

    /**
     * Shares ApiUrls.fundInfo with FundIncomePresenter; only interface_type differs.
     */
    public void loadFundInfo(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fund_id", id);
        params.put("interface_type", "information");
        HttpManager.postForm(ApiUrls.fundInfo, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((CurrencyFundInfoBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // Unlike the income presenter, a failure that carries no exception is replaced
                    // by the hint_failed string, so the view still receives text in that case.
                    view.onFundInfoError(e == null ? UiUtil.getString(R.string.hint_failed) : e.getMessage());
                }
            }

            public void handleResponse(CurrencyFundInfoBean response) {
                if (view != null) {
                    // The bean is forwarded without checking it for null or inspecting its
                    // contents.
                    view.onFundInfoLoaded(response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (view != null) view = null;
    }
}
