/*
 * Screen callbacks for the home roadshow list: replace, append or error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowBean;

public interface RoadshowView {
    void showRoadshows(RoadshowBean bean);

    void appendRoadshows(RoadshowBean bean);

    void showError(String errMsg);
}
