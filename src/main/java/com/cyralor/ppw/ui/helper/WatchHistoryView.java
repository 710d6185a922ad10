/*
 * WatchHistoryPresenter callbacks: the page-1 list replaces, later lists append, hideLoading runs
 * on any failure, and removal success is reported.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowWatchHistoryBean;

import java.util.List;

public interface WatchHistoryView {
    void showHistoryList(List<RoadshowWatchHistoryBean.DataBean.ListBean> list);
    void appendHistoryList(List<RoadshowWatchHistoryBean.DataBean.ListBean> list);

    void hideLoading();
    void showRemoveSuccess();
}
