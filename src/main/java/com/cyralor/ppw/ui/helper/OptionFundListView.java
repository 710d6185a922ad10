package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionFundListBean;

import java.util.List;

/**
 * Receives page 1 through showList, later pages through appendList, and error messages that may be
 * null.
 */
public interface OptionFundListView {
    void showError(String msg);

    void showList(List<OptionFundListBean.ListBean> list);

    void appendList(List<OptionFundListBean.ListBean> list);
}
