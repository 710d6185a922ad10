/*
 * Loads the product list for one topic by subject id and reports it to a TopicProductCallback. The
 * request's success and failure paths check the listener field on each call. onDestroy clears that
 * field, so a response arriving later is dropped, and loadTopicProducts sends nothing once the
 * helper is destroyed.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.TopicProductBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class TopicProductHelper extends TaggedDestroyable {
    private TopicProductCallback listener;

    public TopicProductHelper(TopicProductCallback callback) {
        listener = callback;
    }

    public void loadTopicProducts(String subjectId) {
        // Once destroyed, no request is made.
        if (listener == null) return;

        final String url = ApiUrls.TOPIC_PRODUCT_LIST;
        Map<String, String> params = new HashMap<>();
        params.put("subject_id", subjectId);

        HttpManager.request(url, params, new ResponseCallback() {
            @Override public void onSuccess(Object response) {
                handleProducts((TopicProductBean) response);
            }

            @Override public void onFailure(Exception e) {
                if (listener != null)
                    listener.onLoadFailed(e == null ? null : e.getMessage());
            }

            public void handleProducts(TopicProductBean response) {
                if (listener != null) {
                    // A missing response or missing data is reported as a failure with a null
                    // hint, so onProductsLoaded always gets a bean with data.
                    if (response == null || response.getData() == null) listener.onLoadFailed(null);
                    else listener.onProductsLoaded(response);
                }
            }
        });
    }

    @Override public void onDestroy() {
        listener = null;
    }
}
