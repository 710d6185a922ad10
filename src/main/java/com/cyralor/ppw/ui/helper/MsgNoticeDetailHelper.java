/*
 * Loads one notice's details by id and hands the result or the error message to
 * MsgNoticeDetailView. detach clears the view, and both callbacks check for it, so a response
 * after detach is ignored.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.MsgDetailBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：消息通知详情控制类
 */

public class MsgNoticeDetailHelper extends BaseHelper {

    private MsgNoticeDetailView view;

    public MsgNoticeDetailHelper(MsgNoticeDetailView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * 消息通知详情.
     */
    public void loadNoticeDetail(String messageId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent unchanged as message_id. A null exception reaches the view as a null
        // message string.
        params.put("message_id", messageId);
        NetManager.request(URLConstant.MSG_DETAIL, params, new IRequestCallback<MsgDetailBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(MsgDetailBean result) {
                if (view != null) {
                    view.showNoticeDetail(result);
                }
            }
        });
    }
}
