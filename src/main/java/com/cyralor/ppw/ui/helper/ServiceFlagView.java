/*
 * Separate success and error callbacks for loading the label list and for saving a changed label
 * list.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectEditServiceFlagListBean;
import com.cyralor.ppw.bean.DirectQueryServiceFlagListBean;

public interface ServiceFlagView {
    void onLabelsChanged(DirectEditServiceFlagListBean response);
    void onLabelsLoaded(DirectQueryServiceFlagListBean response);

    void onLoadError(String errMsg);
    void onChangeError(String errMsg);
}
