/*
 * Abstract receiver base giving each subclass two identical log tags from its runtime class name.
 */
package com.cyralor.ppw.base;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    protected final String TAG = getClass().getSimpleName();
    protected final String tag = TAG;
}
