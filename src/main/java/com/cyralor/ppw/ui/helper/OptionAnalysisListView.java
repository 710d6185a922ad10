/*
 * Receives page 1 through showList, later pages through appendList, and error messages that may be
 * null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionAnalysisListBean;

import java.util.List;

public interface OptionAnalysisListView {
    void showError(String msg);

    void showList(List<OptionAnalysisListBean.ListBean> list);

    void appendList(List<OptionAnalysisListBean.ListBean> list);
}
