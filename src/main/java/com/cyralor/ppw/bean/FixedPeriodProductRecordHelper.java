/*
 * Sends one record request for the key s and hands the resulting FixedPeriodProductRecordBean, or
 * an error message, to the FixedProductRecordView given at construction. request may be called
 * repeatedly, and each call builds a fresh parameter map. onDestroy clears the view, and the null
 * checks in the callback then drop any reply that arrives later.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.helper.FixedProductRecordView;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 往期定期理财产品业绩表现帮助类
 */
public class FixedPeriodProductRecordHelper extends TaggedDestroyable {
    private FixedProductRecordView mView;//目标视图

    public FixedPeriodProductRecordHelper(FixedProductRecordView view) {
        mView = view;
    }

    public void request(String s) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // ConcurrentHashMap rejects null values, so a null s throws NullPointerException at this
        // line, before any request is sent.
        params.put("s", s);
        HttpManager.request(ApiUrls.FIXED_PERIOD_PRODUCT_RECORD_URL, params, new ResponseCallback<FixedPeriodProductRecordBean>() {
            @Override
            public void onFailure(Exception e) {
                if (mView != null) {
                    // When e itself is null, the view receives a null message rather than a text.
                    mView.onLoadError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(FixedPeriodProductRecordBean fixedPeriodProductBean) {
                if (mView != null) {
                    mView.onRecordLoaded(fixedPeriodProductBean);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        mView = null;
    }
}
