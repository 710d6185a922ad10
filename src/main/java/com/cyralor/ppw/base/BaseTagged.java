/*
 * Gives each subclass a log tag equal to its simple class name.
 */
package com.cyralor.ppw.base;

public abstract class BaseTagged {


    protected final String TAG = getClass().getSimpleName();


}
