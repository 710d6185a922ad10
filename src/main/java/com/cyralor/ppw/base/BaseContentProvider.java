/*
 * Abstract provider base giving each subclass a log tag from its runtime class name.
 */
package com.cyralor.ppw.base;

import android.content.ContentProvider;

public abstract class BaseContentProvider extends ContentProvider {
    protected final String TAG = getClass().getSimpleName();
}
