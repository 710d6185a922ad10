/*
 * An empty-state view. Every constructor chains to the three-argument one, which inflates
 * layout_state_view_empty into this FrameLayout. setEmptyTxt writes the given text into that
 * layout's stateViewEmptyTxt view.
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
 * 空view
 */
public class StateViewEmpty extends FrameLayout {

    public StateViewEmpty(Context context) {
        this(context, null);
    }

    public StateViewEmpty(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateViewEmpty(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_state_view_empty, this, true);
    }


    /**
     * 设置txt
     */
    public void setEmptyTxt(CharSequence txt) {
        // The view is looked up on each call, so the inflated layout must contain
        // stateViewEmptyTxt as a TextView.
        TextView saveErrorTxt = findViewById(R.id.stateViewEmptyTxt);
        saveErrorTxt.setText(txt);
    }
}
