/*
 * Receives loaded manager details, or an error that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectManagerDetailBean;

public interface ManagerDetailView {
    void onDetailLoaded(DirectManagerDetailBean response);
    void onDetailError(Exception error);
}
