/*
 * Item decoration giving each RecyclerView item the same offset on all four sides, so neighbouring
 * items end up twice the margin apart.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距: the same margin (5 dp) on every side of each item.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private static final float MARGIN_DP = 5f;

    private final int margin;

    public MarginDecoration(Context context) {
        // Converts dp to px, rounding to nearest: at density 1.5, 5 × 1.5 + 0.5 = 8.0, giving 8
        // px.
        margin = (int) (MARGIN_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
