/*
 * Abstract checked exception that carries an integer type code along with the usual message and
 * cause; each constructor passes its other arguments to the matching Exception constructor and
 * then stores the code.
 */
package com.cyralor.ppw.base;

public abstract class BaseException extends Exception {
    protected final String TAG = getClass().getSimpleName();

    /**
     * The -1 starting value is always replaced by the constructor argument.
     */
    protected int type = -1;

    public BaseException(int type) {
        this.type = type;
    }

    public BaseException(int type, String detailMessage) {
        super(detailMessage);
        this.type = type;
    }

    public BaseException(int type, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.type = type;
    }

    public BaseException(int type, Throwable throwable) {
        super(throwable);
        this.type = type;
    }
}
