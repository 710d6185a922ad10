/*
 * Gives every event subclass a TAG set to its runtime simple name.
 */
package com.cyralor.ppw.base;

public abstract class BaseEvent {
    protected final String TAG = getClass().getSimpleName();
}
