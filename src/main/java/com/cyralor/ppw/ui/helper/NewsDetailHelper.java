/*
 * Loads a news article's details and sends an apply request for that article, reporting both to
 * NewsDetailView. Detail loading uses the typed callback. The apply request takes the raw response
 * string and parses it into ApplyReportBean itself so it can branch on the status code. detach
 * clears the view, and each callback checks it first.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.ApplyReportBean;
import com.cyralor.ppw.bean.NewsDetailBean;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻详情数据控制类
 */

public class NewsDetailHelper extends BaseHelper {

    private NewsDetailView view;

    public NewsDetailHelper(NewsDetailView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * 获取新闻详情，已登录时附带token.
     */
    public void loadNewsDetail(String articleId) {
        Map<String, String> params = new HashMap<>();
        params.put("article_id", articleId);
        // The token is added only when stored login info exists, so a signed-out user requests the
        // article without it.
        if (Util.loadLoginUserInfo() != null) {
            params.put("token", Configs.token);
        }
        NetManager.request(URLConstant.NEWS_DETAIL, params, new IRequestCallback<NewsDetailBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(NewsDetailBean result) {
                if (view != null) {
                    view.showNewsDetail(result);
                }
            }
        });
    }

    /**
     * 发起申请.
     */
    public void reportNews(String articleId) {
        Map<String, String> params = new HashMap<>();
        params.put("article_id", articleId);
        NetManager.request(URLConstant.APPLY_REPORT, params, new IRequestCallback<String>() {
            @Override
            public void onError(Exception e) {
                // A failure is reported as a built bean with status 4000 and the exception
                // message, through showReportResult rather than showReportError.
                if (view == null) return;
                ApplyReportBean reportBean = new ApplyReportBean();
                reportBean.setStatus(4000);
                reportBean.setMsg(e == null ? null : e.getMessage());
                view.showReportResult(reportBean);
            }

            @Override
            public void onSuccess(String result) {
                if (view == null || StringUtil.isEmpty(result)) return;
                ApplyReportBean reportBean = JsonManager.parseObject(result, ApplyReportBean.class);
                // Only status 4101 goes to showReportResult; any other status goes to
                // showReportError. An empty or null response body is dropped without a callback.
                if (reportBean.getStatus() == 4101) {
                    view.showReportResult(reportBean);
                } else {
                    view.showReportError(reportBean);
                }
            }
        });
    }
}
