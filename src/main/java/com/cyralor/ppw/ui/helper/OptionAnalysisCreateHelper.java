/*
 * Fetches the fund list from the myCombinationFundList endpoint and hands only its list part to
 * OptionAnalysisCreateView. detach clears the view, and both callbacks check it, so responses
 * after detach are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;

/**
 * Description：期权分析新建(我的自选组合界面)
 */

public class OptionAnalysisCreateHelper extends BaseHelper {

    private OptionAnalysisCreateView view;

    public OptionAnalysisCreateHelper(OptionAnalysisCreateView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    public void loadFundList() {
        if (view == null) return;
        // The endpoint name is slotted into the shared combination API format, and no parameters
        // are sent.
        String url = String.format(URLConstant.COMBINATION_API_FORMAT, "myCombinationFundList");
        NetManager.request(url, new HashMap<>(), new IRequestCallback<OptionAnalysisCreateFundListBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(OptionAnalysisCreateFundListBean result) {
                if (view == null) return;
                // A null result is routed through onError(null), so the view gets showError with a
                // null message.
                if (result == null) {
                    onError(null);
                } else {
                    view.showFundList(result.getFund_list());
                }
            }
        });
    }
}
