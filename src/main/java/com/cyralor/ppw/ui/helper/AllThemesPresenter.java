/*
 * Fetches the full theme list from the allThemeListRequest endpoint and hands it to an
 * AllThemesView. The view reference is the only state. onDestroy clears it, and every callback
 * checks it first, so a response that arrives after destroy is dropped. A null body or null data
 * goes through the failure path, which hides loading and shows the error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowAllSubjectsBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AllThemesPresenter extends TaggedDestroyable {
    private AllThemesView view;

    public AllThemesPresenter(AllThemesView theView) {
        this.view = theView;
    }

    /**
     * Public entry point that delegates with no setup of its own, so each call sends a fresh
     * request.
     */
    public void loadAllThemes() {
        requestAllThemes();
    }

    private void requestAllThemes() {
        // Once onDestroy has run, no request is sent at all.
        if (view != null) {
            String url = String.format(ApiUrls.REQUEST_URL_FORMAT, "allThemeListRequest");
            Map<String, String> params = new LinkedHashMap<>();
            HttpManager.request(url, params, new ResponseCallback<RoadshowAllSubjectsBean>() {
                @Override
                public void onSuccess(RoadshowAllSubjectsBean response) {
                    handleAllThemes(response);
                }

                @Override
                public void onFailure(Exception reason) {
                    if (view != null) {
                        view.hideLoading();
                        UserUtils.showThrowableMessage(reason);
                    }
                }

                public void handleAllThemes(RoadshowAllSubjectsBean bean) {
                    if (view != null) {
                        // A missing body or missing data counts as a failure, so the view still
                        // gets hideLoading.
                        if (bean == null || bean.getData() == null) {
                            onFailure(null);
                        } else {
                            view.showThemes(bean.getData().getTheme_list());
                        }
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
