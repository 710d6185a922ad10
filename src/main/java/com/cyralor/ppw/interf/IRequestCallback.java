package com.cyralor.ppw.interf;

/**
 * Reply of a request made through NetManager (the older network stack), delivered on the main
 * thread.
 * <p>
 * On success the network layer calls {@link #onSuccess(Object)}, then {@link #onSuccess()}, then
 * {@link #onFinish()}; on failure {@link #onFailure(Exception)}, then {@link #onError(Exception)},
 * then {@link #onFinish()}. Only {@link #onSuccess(Object)} must be implemented.
 *
 * @param <T> type the reply body is parsed into
 */
public abstract class IRequestCallback<T> {

    /**
     * Called before the request goes out.
     */
    public void onStart() {
    }

    public abstract void onSuccess(T response);

    /**
     * Called after {@link #onSuccess(Object)}: the request succeeded.
     */
    public void onSuccess() {
    }

    public void onFailure(Exception e) {
    }

    public void onError(Exception error) {
    }

    /**
     * Called last, after success or failure.
     */
    public void onFinish() {
    }
}
