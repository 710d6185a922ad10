/*
 * Forwards every scroll offset change of this WebView, after the superclass has handled it, to up
 * to two ManagerDetailView listeners, main first then extra. The fields are package-private, so
 * code in this package can also set them directly.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.cyralor.ppw.interf.ManagerDetailView;

public class ObservableWebView extends WebView {
    ManagerDetailView scrollListener;
    ManagerDetailView scrollListenerExtra;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each listener gets this view plus the new (l, t) and previous (oldl, oldt) offsets.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (scrollListenerExtra != null) {
            scrollListenerExtra.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnViewScrollListener(ManagerDetailView listener) {
        this.scrollListener = listener;
    }

    public void setOnViewScrollListenerExtra(ManagerDetailView listener) {
        this.scrollListenerExtra = listener;
    }
}
