// Stand-in for GalleryPick's IHandlerCallBack (com.yancy.gallerypick, not served): onStart,
// onSuccess, onCancel, onFinish and onError.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {

    /**
     * The picker opens.
     */
    void onStart();

    /**
     * The chosen images as file paths.
     */
    void onSuccess(List<String> photoList);

    void onCancel();

    /**
     * The picker closed, after onSuccess, onCancel or onError.
     */
    void onFinish();

    /**
     * The picked image could not be read.
     */
    void onError();
}
