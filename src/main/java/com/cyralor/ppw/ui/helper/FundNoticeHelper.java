/*
 * Fetches notice data for one fund id from FUND_NOTICE_URL and hands the FundNoticeBean, or the
 * error message, to the attached view. loadNotice sends the request and its callbacks report back.
 * detachView clears the view so that late replies go nowhere.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.FundNoticeBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundNoticeHelper extends BaseHelper {

    private FundNoticeView view;

    public FundNoticeHelper(FundNoticeView view) {
        this.view = view;
    }

    public void loadNotice(String urlTag) {
        // Nothing is sent after detachView. The callbacks recheck because the view can be cleared
        // during the request.
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            // The action parameter is always "notice". Only fund_id changes from call to call.
            map.put("action", "notice");
            map.put("fund_id", urlTag);
            NetManager.request(URLConstant.FUND_NOTICE_URL, map, new IRequestCallback<FundNoticeBean>() {

                @Override
                public void onFailure(Exception e) {
                    // The message passed on is null when e is null or carries no message.
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundNoticeBean bean) {
                    if (view != null) view.showNotice(bean);
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
