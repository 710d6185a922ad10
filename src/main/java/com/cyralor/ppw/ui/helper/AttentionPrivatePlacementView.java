/*
 * Receiver for AttentionPrivatePlacementBean pages, first or next, and for error messages.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AttentionPrivatePlacementBean;

public interface AttentionPrivatePlacementView {
    void showFirstPage(AttentionPrivatePlacementBean bean);

    void showNextPage(AttentionPrivatePlacementBean bean);

    void showError(String message);
}
