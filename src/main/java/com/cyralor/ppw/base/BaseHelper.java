package com.cyralor.ppw.base;

public abstract class BaseHelper {
    /**
     * Holds the concrete subclass's simple name, taken from getClass() at construction.
     */
    protected final String simpleName = getClass().getSimpleName();

    /**
     * Releases the helper's view; the screen calls it when it goes away. By default
     * {@link #detach()}, the name the older helpers implement.
     */
    public void detachView() {
        detach();
    }

    public void detach() {
    }
}
