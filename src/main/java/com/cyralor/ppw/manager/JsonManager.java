/*
 * Thin static wrappers over fastjson that parse text into objects or lists and serialise objects
 * back. Every method catches any exception, logs its message at info level and returns null
 * instead of throwing, so callers must check the result. parseObject, parseArray and parseList
 * only delegate.
 */
package com.cyralor.ppw.manager;

import com.alibaba.fastjson.JSON;
import com.cyralor.ppw.util.LogUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON 解析与序列化
 */
public class JsonManager {
    private final static String TAG = "JsonManager";

    public static <T> T fromJson(String json, Class<T> cls) {
        T obj = null;
        try {
            obj = JSON.parseObject(json, cls);
        } catch (Exception e) {
            LogUtils.i(TAG, e.getMessage());
        }
        return obj;
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    /**
     * Takes a reflect Type so that generic targets such as a parameterised list can be parsed,
     * which a Class cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        T obj = null;
        try {
            obj = JSON.parseObject(json, type);
        } catch (Exception e) {
            LogUtils.i(TAG, e.getMessage());
        }
        return obj;
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        List<T> objects = null;
        try {
            objects = JSON.parseArray(json, cls);
        } catch (Exception e) {
            LogUtils.i(TAG, e.getMessage());
        }
        return objects;
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return fromJsonArray(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return fromJsonArray(json, cls);
    }

    /**
     * A route key as RouteUtil takes it, in JSON text: a key object is serialised, a key that is
     * already text is passed on as it is.
     */
    public static String encodeRouteKey(Object routeKey) {
        return routeKey instanceof String ? (String) routeKey : toJson(routeKey);
    }

    public static String toJson(Object obj) {
        String json = null;
        try {
            json = JSON.toJSONString(obj);
        } catch (Exception e) {
            LogUtils.i(TAG, e.getMessage());
        }
        return json;
    }
}
