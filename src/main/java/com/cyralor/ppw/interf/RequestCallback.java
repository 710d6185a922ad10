package com.cyralor.ppw.interf;

/**
 * Untyped reply of a request (HttpManager.instance), delivered on the main thread: the parsed
 * reply arrives as an Object.
 */
public interface RequestCallback {

    /**
     * Called before the request goes out.
     */
    default void onStart() {
    }

    void onSuccess(Object response);

    void onFailure(Exception e);
}
