/*
 * Covers a FrameLayout with a loading view that is inflated once and then added or removed on
 * demand, leaving the top 60dp of the parent uncovered.
 */
package com.cyralor.ppw.ui.extra;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class LoadingOverlay {
    private View loadingView = null;
    private FrameLayout parent = null;
    FrameLayout.LayoutParams layoutParams;

    public LoadingOverlay(FrameLayout parent) {
        this.parent = parent;
        loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.git_loading_view, null);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = UiUtil.dpToPx(60.0F);
    }

    public void show() {
        // Guards against a second add, since a view that already has a parent cannot be added
        // again.
        if(loadingView.getParent() != null)
            return;
        parent.addView(loadingView, layoutParams);
    }

    public void hide() {
        parent.removeView(loadingView);
    }
}
