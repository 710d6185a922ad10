/*
 * Receives home-screen data, declared non-null, or an error message when loading fails.
 */
package com.cyralor.ppw.ui.helper;

import android.support.annotation.NonNull;

import com.cyralor.ppw.bean.NewHomeBean;

/**
 * 首页数据回调
 */

public interface HomeCallback {

    void showHome(@NonNull NewHomeBean.DataBean data);

    void showError(String message);

}
