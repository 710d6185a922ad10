/*
 * Receives the password update result bean or an error message, which may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.UpdatePwdBean;

public interface LoginPwdUpdateView {

    void showResult(UpdatePwdBean data);
    void showError(String msg);
}
