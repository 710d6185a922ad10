/*
 * showHome's data is marked non-null; errors arrive at showError, possibly as null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.HomeBean;

public interface HomeView {

    void showHome(@android.support.annotation.NonNull HomeBean.DataBean dataBean);

    void showError(String msg);
}
