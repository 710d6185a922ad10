/*
 * Receives ManagerBaseInfoHelper's manager bean or an error message, which may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ManagerBaseInfoBean;

public interface ManagerBaseInfoView {

    void showBaseInfo(ManagerBaseInfoBean data);
    void showError(String msg);
}
