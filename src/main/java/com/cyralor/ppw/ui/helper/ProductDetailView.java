/*
 * Receives ProductDetailPresenter's detail bean or an error message that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;

public interface ProductDetailView {
    void onDetailLoaded(EquityInvestmentProductDetailBean detailBean);

    void onLoadError(String errMsg);
}
