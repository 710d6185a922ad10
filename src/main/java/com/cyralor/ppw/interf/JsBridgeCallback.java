package com.cyralor.ppw.interf;

/**
 * Page events of the app's web clients (InterceptLinkWebClient, FundLinkWebClient). All methods
 * have empty defaults.
 * <p>
 * The clients report every URL about to load through {@link #onUrlLoading(String)} and an order
 * link through {@link #onOrderRequested(String)}; the screens handle them under the names they
 * override, to which those two pass the URL on.
 */
public interface JsBridgeCallback {

    default void onPageStarted(String url) {
    }

    default void onPageFinished(String url) {
    }

    default void onUrlLoading(String url) {
        onOverrideUrl(url);
        onLinkIntercepted(url);
    }

    default void onOrderRequested(String orderUrl) {
        onUrlIntercepted(orderUrl);
    }

    default void onOverrideUrl(String url) {
    }

    default void onLinkIntercepted(String url) {
    }

    default void onUrlIntercepted(String orderUrl) {
    }
}
