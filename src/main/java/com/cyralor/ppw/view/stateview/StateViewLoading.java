/*
 * A loading-state view. Every constructor chains to the three-argument one, which inflates
 * layout_state_view_loading into this FrameLayout. setLoadingTxt writes the given text into that
 * layout's stateViewLoadingTxt view.
 */
package com.cyralor.ppw.view.stateview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;

/**
 * Loading状态view
 */
public class StateViewLoading extends FrameLayout {

    public StateViewLoading(Context context) {
        this(context, null);
    }

    public StateViewLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateViewLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_state_view_loading, this, true);
    }

    /**
     * 设置txt
     */
    public void setLoadingTxt(CharSequence txt) {
        // The view is looked up on each call, so the inflated layout must contain
        // stateViewLoadingTxt as a TextView.
        TextView loadingTxt = findViewById(R.id.stateViewLoadingTxt);
        loadingTxt.setText(txt);
    }
}
