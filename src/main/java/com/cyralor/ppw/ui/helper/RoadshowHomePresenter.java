/*
 * Requests the roadshow home data from ROADSHOW_HOME_API with an empty parameter map and passes
 * the response bean to a RoadshowHomeView. A failure passes the exception message to showError, or
 * null when there is no exception. The view field is the only state. onDestroy clears it and both
 * callbacks check it, so late responses are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowHomeBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class RoadshowHomePresenter extends TaggedDestroyable {
    private RoadshowHomeView view;

    public RoadshowHomePresenter(RoadshowHomeView theView) {
        view = theView;
    }

    public void loadRoadshowHome() {
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        HttpManager.request(ApiUrls.ROADSHOW_HOME_API, param, new ResponseCallback<RoadshowHomeBean>() {
            @Override
            public void onSuccess(RoadshowHomeBean response) {
                handleRoadshowHome(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    view.showError(reason == null ? null : reason.getMessage());
                }
            }

            public void handleRoadshowHome(RoadshowHomeBean bean) {
                if (view != null) {
                    // The bean goes to the view as received, and any checks on it are left to the
                    // view.
                    view.showRoadshowHome(bean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
