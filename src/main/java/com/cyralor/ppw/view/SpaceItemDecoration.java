/*
 * Gives every RecyclerView item a 10 dp bottom offset, converted with UiUtil.dpToPx, and zero
 * offset on the top, left and right.
 */
package com.cyralor.ppw.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyralor.ppw.util.UiUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, UiUtil.dpToPx(10.0F));
    }
}
