/*
 * Fetches one combination analysis and passes it to an OptionAnalysisResultView. load picks both
 * the endpoint and the parameter key from isCompare, so one string argument serves both calls. A
 * failed request and a null body both end in showError. detachView stops new requests and keeps
 * late replies from reaching the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.OptionAnalysisResultBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;

/**
 * 组合分析－结果
 */

public class OptionAnalysisResultHelper extends BaseHelper {

    private OptionAnalysisResultView view;

    public OptionAnalysisResultHelper(OptionAnalysisResultView view) {
        this.view = view;
    }

    /**
     * @param isCompare 是否为对比调入
     * @param value     请求的参数值 列表调入为组合ID，对比调入为基金Idblock串
     */
    public void load(boolean isCompare, String value) {
        // Nothing is sent once detachView has cleared the view.
        if (view != null) {
            String url = String.format(URLConstant.COMBINATION_URL_FORMAT, isCompare ? "analysisMyCombination" :
                    "getMyCombinationInfo");
            HashMap<String, String> map = new HashMap<>();
            // Only one key is sent, and isCompare decides it: true sends the value as fund_list,
            // false sends it as combination_id.
            String key = isCompare ? "fund_list" : "combination_id";
            map.put(key, value);
            NetManager.request(url, map, new IRequestCallback<OptionAnalysisResultBean>() {
                @Override
                public void onError(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(OptionAnalysisResultBean bean) {
                    // Checked again because the view can be detached while the request is in
                    // flight.
                    if (view != null) {
                        // A null body is routed through onError(null), so showError receives a
                        // null message.
                        if (bean == null) {
                            onError(null);
                        } else {
                            view.showResult(bean);
                        }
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
