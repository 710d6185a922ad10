/*
 * Callbacks that HomeGridPresenter uses. Grid results and grid errors both carry the slot position
 * that was given to loadColumnRecommend.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowHomeGridChageBean;
import com.cyralor.ppw.bean.RoadshowHomeWatchHistoryBean;

public interface HomeGridView {
    void showGridChange(RoadshowHomeGridChageBean bean);

    void showWatchHistory(RoadshowHomeWatchHistoryBean bean);

    void showGridError(String reason, int postition);

    void showHistoryError(String reason);
}
