/*
 * Adds only setOnfreshLayout, which hands the callback straight to
 * RefreshLayout.setOnRefreshCallback; both constructors just forward to the parent's.
 */
package com.cyralor.ppw.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RefreshLayout whose callback is set under the name setOnfreshLayout.
 */
public class PullableLayout extends RefreshLayout {

    public PullableLayout(Context context) {
        super(context);
    }

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnfreshLayout(OnRefreshCallback callback) {
        setOnRefreshCallback(callback);
    }
}
