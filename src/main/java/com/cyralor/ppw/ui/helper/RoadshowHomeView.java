/*
 * RoadshowHomePresenter callbacks: the response bean, or a possibly null error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowHomeBean;

public interface RoadshowHomeView {
    void showRoadshowHome(RoadshowHomeBean bean);

    void showError(String reason);
}
