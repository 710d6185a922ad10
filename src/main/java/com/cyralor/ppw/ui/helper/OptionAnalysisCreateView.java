/*
 * Callbacks for the combination fund list screen: the funds from the response, or an error
 * message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;

import java.util.List;

/**
 * Description：期权分析新建(我的自选组合界面)
 */

public interface OptionAnalysisCreateView {
    void showFundList(List<OptionAnalysisCreateFundListBean.ListBean> fundList);

    void showError(String message);
}
