/*
 * Receiver for an AttentionManagerBean page, either first or appended, or for an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AttentionManagerBean;

public interface AttentionManagerView {
    void showFirstPage(AttentionManagerBean bean);

    void showNextPage(AttentionManagerBean bean);

    void showError(String message);
}
