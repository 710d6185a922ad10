package com.cyralor.ppw.manager.network;

import android.text.TextUtils;

import com.cyralor.ppw.bean.LoginMatchAccountBean;
import com.cyralor.ppw.bean.LoginMatchPhoneBean;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.interf.ResponseCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求管理 (current API). Every form is static; INSTANCE and instance name the same manager
 * for callers that go through it.
 * <p>
 * request/post/postForm/sendRequest send a POST form, get sends the parameters as a query,
 * upload/uploadFile/uploadFiles send multipart (form fields plus files). The login token
 * (AppConfig.channel) goes with every request as the parameter "token" while a user is logged
 * in. Replies are parsed and delivered by {@link HttpClient}.
 */
public class HttpManager {

    public static final HttpManager INSTANCE = new HttpManager();

    public static final HttpManager instance = INSTANCE;

    /**
     * Raw callbacks whose anonymous class names no reply type (LoginActivity's account matching):
     * the reply type by the interface_type they send.
     */
    private static final Map<String, Type> TYPES_BY_INTERFACE = new HashMap<>();

    static {
        TYPES_BY_INTERFACE.put("match_phone_number", LoginMatchPhoneBean.class);
        TYPES_BY_INTERFACE.put("match_account", LoginMatchAccountBean.class);
    }

    private HttpManager() {
    }

    public static void request(String url, Map<String, ?> params, ResponseCallback callback) {
        send(HttpClient.METHOD_POST, url, params, null, callback);
    }

    public static void request(String url, Map<String, ?> params, RequestCallback callback) {
        send(HttpClient.METHOD_POST, url, params, null, callback);
    }

    public static void post(String url, Map<String, ?> params, ResponseCallback callback) {
        send(HttpClient.METHOD_POST, url, params, null, callback);
    }

    public static void postForm(String url, Map<String, ?> params, ResponseCallback callback) {
        send(HttpClient.METHOD_POST, url, params, null, callback);
    }

    public static void sendRequest(String url, Map<String, ?> params, ResponseCallback callback) {
        send(HttpClient.METHOD_POST, url, params, null, callback);
    }

    public static void get(String url, Map<String, ?> params, ResponseCallback callback) {
        send(HttpClient.METHOD_GET, url, params, null, callback);
    }

    public static void upload(String url, Map<String, ?> params, Map<String, File> files, ResponseCallback callback) {
        send(HttpClient.METHOD_POST, url, params, files, callback);
    }

    public static void uploadFile(String url, Map<String, ?> params, Map<String, File> files, ResponseCallback callback) {
        send(HttpClient.METHOD_POST, url, params, files, callback);
    }

    public static void uploadFiles(String url, Map<String, ?> params, Map<String, File> files, ResponseCallback callback) {
        send(HttpClient.METHOD_POST, url, params, files, callback);
    }

    private static void send(String method, String url, Map<String, ?> params, Map<String, File> files, Object callback) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        String token = AppConfig.channel;
        if (!TextUtils.isEmpty(token) && !all.containsKey("token")) {
            all.put("token", token);
        }
        Object interfaceType = all.get("interface_type");
        Type fallback = interfaceType == null ? null : TYPES_BY_INTERFACE.get(String.valueOf(interfaceType));
        HttpClient.getInstance().execute(method, url, all, files, null, callback, fallback);
    }
}
