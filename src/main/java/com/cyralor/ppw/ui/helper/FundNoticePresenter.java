/*
 * Loads the notice list for a fund, sent with action=notice and the fund id, and passes the bean
 * to FundNoticeView.showNotice. loadNotice sends nothing while no view is attached. onDestroy
 * clears the view, so a reply that arrives later reaches neither showNotice nor showError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.FundNoticeBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class FundNoticePresenter extends TaggedDestroyable {

    private FundNoticeView view;

    public FundNoticePresenter(FundNoticeView view) {
        this.view = view;
    }

    /**
     * Each call sends a fresh request, and overlapping calls each deliver their own reply to
     * showNotice when it arrives.
     */
    public void loadNotice(String fundId) {
        if (view != null) {
            String url = ApiUrls.FUND_NOTICE;
            Map<String, String> map = new HashMap<>();
            map.put("action", "notice");
            map.put("fund_id", fundId);
            HttpManager.request(url, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleBean((FundNoticeBean) o);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleBean(FundNoticeBean noticeBean) {
                    if (view != null) {
                        view.showNotice(noticeBean);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
