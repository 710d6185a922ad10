package com.cyralor.ppw.interf;

/**
 * Delivers data parsed from a reply; null when the reply could not be parsed.
 */
public interface DataCallback<T> {

    void onDataLoaded(T data);
}
