/*
 * Pages through a notice list for one column and marks single notices as read. loadFirstPage
 * resets the shared page counter to 1 and loadNextPage advances it before each request; each reply
 * goes to showFirstPage or showNextPage according to the method that sent it. Because page starts
 * at 0, calling loadNextPage first requests page 1 and delivers it through showNextPage.
 * Read-marking failures never reach the callback; they only show a toast when logging is enabled.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.MsgNoticeListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息 - 通知列表
 */
public class MsgNoticeListPresenter extends TaggedDestroyable {

    private MsgNoticeListCallback callback;
    /**
     * The page last requested, stepped back when a next-page request fails. It starts at 0, and
     * loadFirstPage sets it to 1.
     */
    private int page;

    public MsgNoticeListPresenter(MsgNoticeListCallback callback) {
        this.callback = callback;
    }

    public void loadFirstPage(String columnId) {
        // With no callback attached, for example after onDestroy, nothing is sent and the page
        // counter is left unchanged.
        if (callback != null) {
            page = 1;
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("column_id", columnId);
            HttpManager.request(ApiUrls.MSG_NOTICE_LIST_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResult((MsgNoticeListBean) o);
                }

                public void handleResult(MsgNoticeListBean response) {
                    if (callback != null) {
                        callback.showFirstPage(response);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.showError(e == null ? null : e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * While a next-page request is in flight this is one ahead of the last page shown.
     */
    public int getPage() {
        return page;
    }

    public void loadNextPage(String columnId) {
        if (callback != null) {
            Map<String, String> params = new HashMap<>();
            // Incrementing before the request and keeping a copy lets onFailure know which page
            // this request was for. Example: page 1 becomes 2, page=2 is sent, and requestPage
            // holds 2.
            final int requestPage = ++page;
            params.put("page", String.valueOf(requestPage));
            params.put("column_id", columnId);
            HttpManager.request(ApiUrls.MSG_NOTICE_LIST_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResult((MsgNoticeListBean) o);
                }

                public void handleResult(MsgNoticeListBean response) {
                    if (callback != null) {
                        callback.showNextPage(response);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.showError(e == null ? null : e.getMessage());
                    }
                    // Steps back only when this was the latest request. Example: requests for
                    // pages 2 and 3 are in flight and page 2 fails; page is 3, not 2, so it stays
                    // 3.
                    if (page == requestPage) {
                        page--;
                    }
                }
            });
        }
    }


    /**
     * 设置消息已读
     */
    public void markNoticeRead(String noticeId, String openType) {
        Map<String, String> params = new HashMap<>();
        params.put("notice_id", noticeId);
        params.put("open_type", openType);
        // Uses HttpManager.post, unlike the list loads, and is sent even with no callback
        // attached; only the success reply needs one.
        HttpManager.post(ApiUrls.MSG_NOTICE_READ_URL, params,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((BaseResponse) o);
                    }

                    public void handleResult(BaseResponse response) {
                        if (callback != null) {
                            callback.onNoticeRead(response);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Failures reach the user only as a toast and only when
                        // AppConfig.logEnable is set; otherwise they pass silently.
                        if (AppConfig.logEnable) {
                            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                // A null exception or an empty message falls back to the fixed
                                // text below.
                                UiUtil.showToast(e.getMessage());
                            } else {
                                UiUtil.showToast("设置已读失败!");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
