package com.cyralor.ppw.interf;

/**
 * For fire-and-forget requests: the reply and any failure are ignored.
 */
public class SilentCallback implements ResponseCallback<Object> {

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
