/*
 * Gives subclasses a class-named tag and makes them implement onDestroy.
 */
package com.cyralor.ppw.base;

public abstract class TaggedDestroyable {


    protected final String TAG = getClass().getSimpleName();

    public abstract void onDestroy();
}
