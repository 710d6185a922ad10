/*
 * Receives GoodProductHelper results: page 1 through showProducts, later pages through
 * appendProducts, and failures through showError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.GoodProductBean;

import java.util.List;

public interface GoodProductView {

    void showProducts(List<GoodProductBean.ListEntity> data);

    void appendProducts(List<GoodProductBean.ListEntity> data);

    void showError(String msg);
}
