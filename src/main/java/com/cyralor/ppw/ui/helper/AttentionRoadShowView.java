/*
 * Receiver for AttentionRoadShowBean pages, first or appended, and for error messages.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AttentionRoadShowBean;

public interface AttentionRoadShowView {
    void showFirstPage(AttentionRoadShowBean bean);

    void showNextPage(AttentionRoadShowBean bean);

    void showError(String message);
}
