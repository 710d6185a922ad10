package com.cyralor.ppw.manager.net;

import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.network.HttpClient;

import java.io.File;
import java.util.Map;

/**
 * 网络请求管理 (old API). Sends through the shared {@link HttpClient}; the server session lives
 * in the cookies it keeps, which clearSession drops.
 * <p>
 * request/postRequest/submit send a POST form, getRequest sends the parameters as a query,
 * upload sends multipart. The reply is parsed into the callback's type argument.
 */
public class NetManager {

    private NetManager() {
    }

    public static <T> void request(String url, Map<String, ?> params, IRequestCallback<T> callback) {
        HttpClient.getInstance().execute(HttpClient.METHOD_POST, url, params, null, null, callback, null);
    }

    public static <T> void postRequest(String url, Map<String, ?> params, IRequestCallback<T> callback) {
        HttpClient.getInstance().execute(HttpClient.METHOD_POST, url, params, null, null, callback, null);
    }

    public static <T> void getRequest(String url, Map<String, ?> params, IRequestCallback<T> callback) {
        HttpClient.getInstance().execute(HttpClient.METHOD_GET, url, params, null, null, callback, null);
    }

    public static <T> void submit(String url, Map<String, ?> params, IRequestCallback<T> callback) {
        HttpClient.getInstance().execute(HttpClient.METHOD_POST, url, params, null, null, callback, null);
    }

    public static <T> void upload(String url, Map<String, ?> params, Map<String, File> files, IRequestCallback<T> callback) {
        HttpClient.getInstance().execute(HttpClient.METHOD_POST, url, params, files, null, callback, null);
    }

    /**
     * Forgets the server session (its cookies), e.g. on logout.
     */
    public static void clearSession() {
        HttpClient.getInstance().getCookieStore().clear();
    }
}
