/*
 * Receives a client detail that passed the presenter's checks, or an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectClientDetailBean;

public interface HighValueUserView {

    void showUserDetail(DirectClientDetailBean directClientDetailBean);

    void showError(Exception he);
}
