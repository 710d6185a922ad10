/*
 * Display callbacks for a fund's purchase offer or an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OfferToBuyBean;

public interface OfferToBuyView {
    void showOfferToBuy(OfferToBuyBean bean);

    void showError(String err);
}
