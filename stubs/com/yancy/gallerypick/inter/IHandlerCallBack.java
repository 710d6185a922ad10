// Stand-in for GalleryPick's IHandlerCallBack (com.yancy.gallerypick, not served), with the names
// the code uses: onSuccess and onCancel kept, a() = onStart, b() = onFinish, c() = onError (shrunk).
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {

    /**
     * onStart: the picker opens.
     */
    void a();

    /**
     * The chosen images as file paths.
     */
    void onSuccess(List<String> photoList);

    void onCancel();

    /**
     * onFinish: the picker closed, after onSuccess, onCancel or c().
     */
    void b();

    /**
     * onError: the picked image could not be read.
     */
    void c();
}
