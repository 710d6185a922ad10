/*
 * Receives the first or a later page of the manager list, or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectHomePrivatePlacementListBean;

public interface PrivatePlacementView {
    void onFirstPage(DirectHomePrivatePlacementListBean response);
    void onNextPage(DirectHomePrivatePlacementListBean response);
    void onError(String errMsg);
}
