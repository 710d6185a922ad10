/*
 * Receives a loaded topic product list, or a failure hint that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.TopicProductBean;

public interface TopicProductCallback {
    void onProductsLoaded(TopicProductBean result);
    void onLoadFailed(String hint);
}
