/*
 * ThemeRoadshowPresenter callbacks: full data for page 1, the list only for later pages, and
 * hideLoading on failure.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowSubjectListBean;

import java.util.List;

public interface ThemeRoadshowView {
    void showThemeData(RoadshowSubjectListBean.DataBean data);

    void showThemeList(List<RoadshowSubjectListBean.DataBean.ListBean> list);

    void hideLoading();
}
