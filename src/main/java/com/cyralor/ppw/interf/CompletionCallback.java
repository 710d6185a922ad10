package com.cyralor.ppw.interf;

/**
 * Reports whether an action (a request, a dialog, a check) completed successfully.
 */
public interface CompletionCallback {

    void onCompleted(boolean isSuccessful);
}
