package com.cyralor.ppw.interf;

/**
 * Reply of a request made through HttpManager / ApiManager, delivered on the main thread.
 * <p>
 * T is the type the reply body is parsed into; a raw callback receives the parsed reply as an
 * Object.
 */
public interface ResponseCallback<T> {

    /**
     * Called before the request goes out.
     */
    default void onStart() {
    }

    void onSuccess(T response);

    /**
     * The request failed, or its reply could not be parsed or reported an error.
     */
    void onFailure(Exception e);

    /**
     * Upload progress: bytes written so far, total bytes, and whether the body is complete.
     */
    default void onProgressUpdate(long current, long total, boolean done) {
    }
}
