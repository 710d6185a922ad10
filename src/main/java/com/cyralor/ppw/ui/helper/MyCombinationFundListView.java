/*
 * Display callbacks for the list of funds in a combination, or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;

import java.util.List;

public interface MyCombinationFundListView {
    void showFundList(List<OptionAnalysisCreateFundListBean.DataBean.ListBean> fundList);
    void showError(String err);
}
