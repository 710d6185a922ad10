/*
 * HomePresenter3 callbacks. showHome may run twice per load, first from cache and then from the
 * network.
 */
package com.cyralor.ppw.ui.helper;

import android.support.annotation.NonNull;

import com.cyralor.ppw.bean.RoadshowBean;

public interface HomeView2 {

    void showLoadError();
    void showHome(@NonNull RoadshowBean.DataBean bean);
}
