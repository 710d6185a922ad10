/*
 * Receives ManagerDetailPresenter2's result; onError may get null when the response lacks data.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ManagerDetailBean;

public interface ManagerDetailView2 {
    void onDetailLoaded(ManagerDetailBean data);

    void onError(String msg);
}
