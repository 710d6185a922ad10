/*
 * Receives the news type tabs or an error message when loading them fails.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.NewsTypeTabBean;

/**
 * 资讯类型标签获取回调
 */

public interface NewsTypeTabCallback {

    void showNewsTypes(NewsTypeTabBean subscribeTypeTabBean);

    void showError(String errorMsg);

}
