/*
 * Drives a paged notice list plus mark and delete actions, reporting to MsgNoticeListView.
 * loadPage sets the shared page counter to the requested page and replaces the list; loadNextPage
 * advances that counter and appends, so loadPage is expected first to set the starting page. Mark
 * and delete go through NetManager.submit, and both report success through showOperationResult.
 * detach clears the view, and callbacks check it, so late responses are dropped.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.MsgNoticeListBean;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：消息通知列表控制类
 */

public class MsgNoticeListHelper extends BaseHelper {
    private MsgNoticeListView view;
    /**
     * Current page number. It is 0 until loadPage sets it, and loadNextPage reads and advances it.
     */
    private int page;

    public MsgNoticeListHelper(MsgNoticeListView view) {
        this.view = view;
    }

    /**
     * 消息通知列表.
     */
    public void loadPage(String mUserId, int currentPage) {
        // Recorded even when no view is attached, so a later loadNextPage continues from this
        // page.
        page = currentPage;
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(currentPage));
            // userId is sent only when non-empty; an empty or null id is left out of the request.
            if (!StringUtil.isEmpty(mUserId)) {
                params.put("userId", mUserId);
            }
            NetManager.request(URLConstant.MSG_NOTICE_LIST, params, new IRequestCallback<MsgNoticeListBean>() {
                @Override
                public void onError(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(MsgNoticeListBean result) {
                    if (view != null) {
                        view.showNoticeList(result);
                    }
                }
            });
        }
    }

    public void loadNextPage(String mUserId) {
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            // Incremented before the request. onError rolls it back, so the next call asks for
            // this page again.
            final int requestedPage = ++page;
            params.put("page", String.valueOf(page));
            if (!StringUtil.isEmpty(mUserId)) {
                params.put("userId", mUserId);
            }
            NetManager.request(URLConstant.MSG_NOTICE_LIST, params, new IRequestCallback<MsgNoticeListBean>() {
                @Override
                public void onError(Exception e) {
                    // Rolls back only if no other call has moved the counter since this request.
                    // Example: a request for page 4 sent from page 3 fails and the counter returns
                    // to 3; if loadPage reset it to 1 meanwhile, it stays 1.
                    if (page == requestedPage) {
                        --page;
                    }
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(MsgNoticeListBean result) {
                    if (view != null) {
                        view.appendNoticeList(result);
                    }
                }
            });
        }
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * 标记消息.
     */
    public void markNotice(String notice_id, String a_type, String open_type) {
        Map<String, String> params = new HashMap<>();
        params.put("notice_id", notice_id);
        params.put("open_type", open_type);
        // The a_type argument travels as quantity_type, the same key deleteNotice uses for its
        // type.
        params.put("quantity_type", a_type);
        NetManager.submit(URLConstant.MSG_NOTICE_MARK, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                // Failures show a toast only when Configs.debug is true, whether or not a view is
                // attached. The fixed text is used when there is no message.
                if (Configs.debug) {
                    if (e == null || TextUtils.isEmpty(e.getMessage()))
                        UiUtil.showToast("设置已读error!");
                    else
                        UiUtil.showToast(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseBean result) {
                if (view != null) {
                    view.showOperationResult(result);
                }
            }
        });
    }

    /**
     * 删除消息.
     */
    public void deleteNotice(String noticeId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("notice_id", noticeId);
        params.put("quantity_type", type);
        NetManager.submit(URLConstant.MSG_NOTICE_DELETE, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                // Unlike markNotice, the failure toast shows in every build, but only while a view
                // is attached.
                if (view != null) {
                    if (e == null || TextUtils.isEmpty(e.getMessage()))
                        UiUtil.showToast("删除消息失败!");
                    else
                        UiUtil.showToast(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseBean result) {
                if (view != null) {
                    view.showOperationResult(result);
                }
            }
        });
    }
}
