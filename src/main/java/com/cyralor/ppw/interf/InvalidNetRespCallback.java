/*
 * String request callback that ignores both errors and successful replies.
 */
package com.cyralor.ppw.interf;

public class InvalidNetRespCallback extends IRequestCallback<String> {
    @Override
    public void onError(Exception error) {

    }

    @Override
    public void onSuccess(String response) {

    }
}
