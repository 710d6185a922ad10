/*
 * Receives the first result page, each later page, or a failure message for the client list.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectHomeClientListBean;

public interface HighValueClientView {
    void onFirstPage(DirectHomeClientListBean response);
    void onNextPage(DirectHomeClientListBean response);
    void onError(String errMsg);
}
