/*
 * Callbacks that AllThemesPresenter drives: the theme list on success, hideLoading on failure.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowAllSubjectsBean;

import java.util.List;

public interface AllThemesView {
    void showThemes(List<RoadshowAllSubjectsBean.DataBean.ThemeListBean> list);
    void hideLoading();
}
