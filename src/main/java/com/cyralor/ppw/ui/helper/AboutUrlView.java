/*
 * Receives loadUrl's result: the fetched bean, or an error message that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.GetWebUrlBean;

public interface AboutUrlView {

    void showUrl(GetWebUrlBean urlBean);

    void showError(String msg);
}
