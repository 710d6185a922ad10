/*
 * FinishedThemePresenter callbacks: page-1 data replaces, later pages append, failures call
 * hideLoading.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowSummaryBean;

public interface FinishedThemeView {
    void showFinishedData(RoadshowSummaryBean.DataBean data);
    void appendFinished(RoadshowSummaryBean.DataBean data);
    void hideLoading();
}
