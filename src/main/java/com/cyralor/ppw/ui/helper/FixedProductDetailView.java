/*
 * Receives FixedProductDetailPresenter's detail bean or an error message, which may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FixedPeriodProductDetailBean;

public interface FixedProductDetailView {
    void onDetailLoaded(FixedPeriodProductDetailBean data);

    void onLoadError(String errMsg);
}
