/*
 * Loads the news type tabs in one request with no parameters and passes the bean, or an error
 * text, to the callback. Unlike the other presenters here it has no base class and is detached
 * with release instead of onDestroy.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.NewsTypeTabBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.HashMap;

/**
 * 资讯类型标签获取
 */
public class NewsTypeTabPresenter {

    private NewsTypeTabCallback callback;

    public NewsTypeTabPresenter(NewsTypeTabCallback callback) {
        this.callback = callback;
    }

    public void loadNewsTypes() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager.request(ApiUrls.NEWS_TYPE_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((NewsTypeTabBean) o);
            }

            public void handleResult(NewsTypeTabBean newsTypeTabBean) {
                if (callback != null) {
                    callback.showNewsTypes(newsTypeTabBean);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // A null exception falls back to the query_fail string resource, so in that
                    // case showError gets a non-null text.
                    callback.showError(e != null ? e.getMessage() : UiUtil.getString(R.string.query_fail));
                }
            }
        });
    }

    /**
     * Clearing the callback makes the reply handlers drop late replies; calling it again changes
     * nothing.
     */
    public void release(){
        if(callback != null){
            callback = null;
        }
    }

}
