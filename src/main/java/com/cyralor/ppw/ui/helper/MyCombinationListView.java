/*
 * Display callbacks for a paged combination list: replace, append, or show an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionAnalysisListBean;

import java.util.List;

public interface MyCombinationListView {
    void showList(List<OptionAnalysisListBean.DataBean.ListBean> dataList);

    void showError(String err);

    void appendList(List<OptionAnalysisListBean.DataBean.ListBean> list);
}
