/*
 * Callback pair for a loaded fixed-period product record or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FixedPeriodProductRecordBean;

public interface FixedProductRecordView {
    void onRecordLoaded(FixedPeriodProductRecordBean data);
    void onLoadError(String errMsg);
}
