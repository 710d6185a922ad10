/*
 * Asks GET_WEB_URL for an address of the given type and passes the GetWebUrlBean, or the error
 * message, to the attached view. A token parameter is added only when saved login info exists.
 * detachView clears the view so that late replies go nowhere.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.GetWebUrlBean;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.Util;

import java.util.HashMap;
import java.util.Map;

public class GetWebUrlHelper extends BaseHelper {

    /**
     * The three url_type values that callers pass to loadUrl.
     */
    public static String aboutCompanyType = "about_company";
    public static String aboutAppType = "about_app";
    public static String commonQuestionType = "common_question";

    private GetWebUrlView view;

    public GetWebUrlHelper(GetWebUrlView view) {
        this.view = view;
    }

    /**
     * Pass one of the type constants above. urlType is sent as url_type.
     */
    public void loadUrl(String urlType) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("url_type", urlType);
        // The token is added only when Util.loadLoginUserInfo returns login info. Its value is
        // read from Configs.sdCardPath.
        if (Util.loadLoginUserInfo() != null) {
            map.put("token", Configs.sdCardPath);
        }
        // Sent even with no view attached. The callbacks drop the reply after detachView.
        NetManager.request(URLConstant.GET_WEB_URL, map, new IRequestCallback<GetWebUrlBean>() {

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // The message passed on is null when e is null or carries no message.
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(GetWebUrlBean bean) {
                if (view != null) {
                    view.showUrl(bean);
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
