/*
 * Loads one article's detail and submits a report on a record. The detail request hands its bean
 * straight to the callback, while the report request receives a raw string and parses it here: an
 * empty reply is ignored, status 4101 goes to showApplySuccess and any other status to
 * showApplyFailure. Both handlers check the callback, which onDestroy clears so late replies are
 * dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.ApplyOrSubscribeBean;
import com.cyralor.ppw.bean.NewsDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情、举报
 */
public class NewsDetailPresenter extends TaggedDestroyable {

    private NewsDetailCallback callback;

    public NewsDetailPresenter(NewsDetailCallback callback) {
        this.callback = callback;
    }

    public void loadNewsDetail(String articleId) {
        Map<String, String> params = new HashMap<>();
        // The article is selected by article_id alone.
        params.put("article_id", articleId);
        HttpManager.request(ApiUrls.NEWS_DETAIL_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((NewsDetailBean) o);
            }

            public void handleResult(NewsDetailBean response) {
                if (callback != null) {
                    callback.showNewsDetail(response);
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

    /**
     * 举报文章
     */
    public void reportNews(String recordKey) {
        Map<String, String> params = new HashMap<>();
        params.put("record_key", recordKey);
        // record_type is fixed to report; the record is chosen only by recordKey.
        params.put("record_type", "report");
        HttpManager.request(ApiUrls.NEWS_REPORT_SUBMIT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // This reply arrives as a String, not a ready bean, which is why it is parsed with
                // JsonManager below.
                handleResult((String) o);
            }

            public void handleResult(String response) {
                if (callback != null) {
                    // An empty or null reply produces no callback at all, so the view gets neither
                    // success nor failure.
                    if (!TextUtil.isEmptyOrNull(response)) {
                        ApplyOrSubscribeBean applyBean = JsonManager.fromJson(response, ApplyOrSubscribeBean.class);
                        // Only the exact status 4101 counts as success; for example a parsed
                        // status of 4100 goes to showApplyFailure.
                        if (applyBean.getStatus() == 4101) {
                            callback.showApplySuccess(applyBean);
                        } else {
                            callback.showApplyFailure(applyBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    ApplyOrSubscribeBean applyBean = new ApplyOrSubscribeBean();
                    applyBean.setStatus(4000);
                    applyBean.setMsg(e == null ? null : e.getMessage());
                    callback.showApplySuccess(applyBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both reply handlers rely on this null to stop delivering results.
        callback = null;
    }
}
