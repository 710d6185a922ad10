/*
 * Callbacks from RoadShowColumnPresenter for a column's first page, appended pages and home items,
 * with separate error callbacks for list and home requests.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadShowColumnListBean;
import com.cyralor.ppw.bean.RoadShowHomeItemInitBean;

public interface RoadShowColumnView {
    void showColumnFirstPage(RoadShowColumnListBean roadShowColumnListBean);

    void showHomeItems(RoadShowHomeItemInitBean roadShowHomeItemInitBean);

    void showMoreColumns(RoadShowColumnListBean roadShowColumnListBean);

    void showColumnError(String msg);

    void showHomeError(String msg);
}
