/*
 * Display callbacks for a paged product list: replace, append, or show an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ProductListGroupBean;

public interface ProductListView {
    void showList(ProductListGroupBean bean);

    void showError(boolean showToast, String err);

    void appendList(ProductListGroupBean bean);
}
