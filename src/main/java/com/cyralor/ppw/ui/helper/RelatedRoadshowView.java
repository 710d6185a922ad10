/*
 * RelatedRoadshowPresenter callbacks: the page-1 list replaces, later page lists append, and
 * failures call hideLoading.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowDetailAboutMoreBean;

import java.util.List;

public interface RelatedRoadshowView {
    void showRelated(List<RoadshowDetailAboutMoreBean.DataBean.ListBean> list);

    void appendRelated(List<RoadshowDetailAboutMoreBean.DataBean.ListBean> list);

    void hideLoading();
}
