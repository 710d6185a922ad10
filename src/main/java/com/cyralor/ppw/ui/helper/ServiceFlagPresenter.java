/*
 * Reads and updates a company's label list through two independent requests to the direct
 * endpoint. Each request has its own success and error callbacks on the view, so a load failure
 * and a save failure can be told apart. onDestroy clears the view, and every callback checks it
 * first.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectEditServiceFlagListBean;
import com.cyralor.ppw.bean.DirectQueryServiceFlagListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceFlagPresenter extends TaggedDestroyable {
    private ServiceFlagView view;

    public ServiceFlagPresenter(ServiceFlagView view) {
        this.view = view;
    }

    /**
     * 加载标签列表
     */
    public void loadLabels() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "company_label_list");

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectQueryServiceFlagListBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    // A missing exception is reported as a null message.
                    view.onLoadError(error == null ? null : error.getMessage());
                }
            }

            public void handleResponse(DirectQueryServiceFlagListBean response) {
                if (view != null) {
                    // The response is forwarded without any check of its contents, even when null.
                    view.onLabelsLoaded(response);
                }
            }
        });
    }

    /**
     * 修改标签
     * @param list 标签列表
     */
    public void changeLabels(String list) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "change_company_label");
        // The label list is sent exactly as the caller formatted it; no encoding happens here.
        params.put("label_list", list);

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectEditServiceFlagListBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    // Save failures go to onChangeError, not onLoadError.
                    view.onChangeError(error == null ? null : error.getMessage());
                }
            }

            public void handleResponse(DirectEditServiceFlagListBean response) {
                if (view != null) {
                    // As with loading, the save response reaches the view unexamined.
                    view.onLabelsChanged(response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
