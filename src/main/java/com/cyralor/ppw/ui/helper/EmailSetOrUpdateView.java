/*
 * Callbacks the email helper uses for the server's reply or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;

public interface EmailSetOrUpdateView {
    void showResult(BaseBean bean);

    void showError(String msg);
}
