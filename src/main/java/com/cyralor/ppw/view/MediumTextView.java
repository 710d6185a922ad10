/*
 * A text view that runs ViewUtils.applyFont on itself after each superclass constructor, so every
 * way of creating it gets the same font.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyralor.ppw.util.ViewUtils;

public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);
        applyFont();
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    private void applyFont() {
        ViewUtils.applyFont(this);
    }
}
