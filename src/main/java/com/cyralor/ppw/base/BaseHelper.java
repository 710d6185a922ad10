package com.cyralor.ppw.base;

public abstract class BaseHelper {
    /**
     * Holds the concrete subclass's simple name, taken from getClass() at construction.
     */
    protected final String simpleName = this.getClass().getSimpleName();

    public abstract void execute2();
}
