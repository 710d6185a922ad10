package com.cyralor.ppw.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 页面: finds the Activity behind a view's context.
 */
public class PageTracker {

    /** The Activity the context is or wraps; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
