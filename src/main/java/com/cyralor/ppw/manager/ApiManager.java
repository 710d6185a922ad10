package com.cyralor.ppw.manager;

import com.cyralor.ppw.interf.ResponseCallback;

import java.util.Map;

/**
 * 接口请求入口: the same requests as network.HttpManager (POST form, token added while logged
 * in, reply parsed into the callback's type, callbacks on the main thread).
 */
public class ApiManager {

    private ApiManager() {
    }

    public static void request(String url, Map<String, ?> params, ResponseCallback callback) {
        com.cyralor.ppw.manager.network.HttpManager.request(url, params, callback);
    }

    public static void sendRequest(String url, Map<String, ?> params, ResponseCallback callback) {
        com.cyralor.ppw.manager.network.HttpManager.sendRequest(url, params, callback);
    }

    /**
     * Form posts, reached as ApiManager.HttpManager.postRequest.
     */
    public static class HttpManager {

        private HttpManager() {
        }

        public static void postRequest(String url, Map<String, ?> params, ResponseCallback callback) {
            com.cyralor.ppw.manager.network.HttpManager.post(url, params, callback);
        }
    }
}
