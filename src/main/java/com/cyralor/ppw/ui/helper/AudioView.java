/*
 * Receives audit results, errors, download progress or failure, and the local path of audio ready
 * to play.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DualAuditResultBean;

public interface AudioView {
    void onResult(DualAuditResultBean response);

    void onError(String errMsg);

    void onPlayReady(String fileName);

    void onDownloadProgress(String progress);

    void onDownloadFailed(String url);
}
