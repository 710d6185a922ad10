/*
 * Callbacks that report a loaded or changed AllCollectionAttionBean, or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AllCollectionAttionBean;

/**
 * 收藏表相关的回调
 */
public interface CollectionCallback {

    void onCollectionLoaded(AllCollectionAttionBean attionBean);

    /**
     * @param msg 错误信息
     */
    void onCollectionError(String msg);

    void onCollectionChanged(AllCollectionAttionBean attionBean);
}
