/*
 * Receives HomeHelper's loaded home data or its failure message, which may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.HomeBean;

public interface HemoView {

    void showHome(HomeBean home);
    void showError(String msg);
}
