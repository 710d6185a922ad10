/*
 * Receives attention-client data, both for the initial load and for an update, plus an error
 * message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AttentionClientBean;

/**
 * 关注相关回调
 */

public interface AttentionCallback {

    void showAttentionClient(AttentionClientBean bean);

    void showAttentionUpdate(AttentionClientBean bean);

    void showError(String message);

}
