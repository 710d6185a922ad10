/*
 * Fetches a web address of a requested kind from the server and hands it to an attached
 * AboutUrlView. Each loadUrl call sends one request, and the callback checks the view again when
 * the reply comes in, so a reply that arrives after onDestroy is dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.GetWebUrlBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class AboutUrlPresenter extends TaggedDestroyable {

    private AboutUrlView view;

    public AboutUrlPresenter(AboutUrlView view) {
        this.view = view;
    }

    /**
     * The request is sent even when no view is attached, and urlType goes out unchanged as the
     * url_type parameter.
     */
    public void loadUrl(String urlType) {
        String url = ApiUrls.WEB_URL;
        Map<String, String> map = new LinkedHashMap<>();
        map.put("url_type", urlType);
        HttpManager.request(url, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleBean((GetWebUrlBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleBean(GetWebUrlBean urlBean) {
                if (view != null) {
                    view.showUrl(urlBean);
                }
            }
        });
    }

    public static String aboutCompany = "about_company";
    public static String aboutApp = "about_app";
    public static String commonQuestion = "common_question";

    @Override
    public void onDestroy() {
        // Detaches the view, so callbacks still in flight find null and skip their view calls.
        view = null;
    }
}
