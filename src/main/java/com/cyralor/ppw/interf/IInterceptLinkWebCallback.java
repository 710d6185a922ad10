/*
 * Callback receiving a URL when a link is intercepted and when loaded.
 */
package com.cyralor.ppw.interf;

public interface IInterceptLinkWebCallback {
    void onInterceptLink(String url);

    void onLinkLoaded(String url);
}
