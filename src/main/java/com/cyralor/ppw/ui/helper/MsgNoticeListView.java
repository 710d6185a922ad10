/*
 * Callbacks for the notice list screen: the first page, appended pages, results of mark and delete
 * actions, and errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.bean.MsgNoticeListBean;

/**
 * Description：消息通知列表界面接口
 */

public interface MsgNoticeListView {

    void showOperationResult(BaseBean bean);

    void showNoticeList(MsgNoticeListBean bean);

    void showDeleteResult(BaseBean bean);

    void appendNoticeList(MsgNoticeListBean result);

    void showError(String message);

}
