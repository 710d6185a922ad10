package com.cyralor.ppw.interf;

/**
 * A reply that arrived but carried an error status: the status and message of the reply.
 */
public class NetDataStatusException extends Exception {

    public final int status;
    public final String msg;

    public NetDataStatusException(int status, String msg) {
        super(msg);
        this.status = status;
        this.msg = msg;
    }
}
