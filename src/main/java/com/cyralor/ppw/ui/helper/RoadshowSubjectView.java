/*
 * Screen callbacks that replace or extend the theme's roadshow list, or show an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowBean;

import java.util.List;

public interface RoadshowSubjectView {
    void showRoadshows(List<RoadshowBean.ListBean> roadshows);
    void showError(String errMsg);
    void appendRoadshows(List<RoadshowBean.ListBean> roadshows);
}
