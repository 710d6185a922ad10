/*
 * RecyclerView that ignores the height limit from its parent and measures with a very large
 * AT_MOST bound, so it grows to the full height of its items inside a scrolling parent.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 这个控件是为了解决在ScrollView中嵌套RecyclerView显示不全的问题，这里操作的目的是让RecyclerView的高度可以包裹子view。
 * 原理：改变父容器对RecyclerView能占有的测量高度
 */

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top 2 bits, so the size is shifted right by 2 to fit
        // the remaining 30; the parent's height spec is discarded.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
