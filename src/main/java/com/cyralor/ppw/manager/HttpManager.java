package com.cyralor.ppw.manager;

import com.cyralor.ppw.interf.ResponseCallback;

import java.util.Map;

/**
 * Older entry point of the request API; sends through network.HttpManager, which has every form.
 */
public class HttpManager {

    private HttpManager() {
    }

    public static void request(String url, Map<String, ?> params, ResponseCallback callback) {
        com.cyralor.ppw.manager.network.HttpManager.request(url, params, callback);
    }
}
