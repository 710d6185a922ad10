/*
 * A ListView that measures itself tall enough for all its rows, by replacing the parent's height
 * spec with a very large AT_MOST bound.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @intro: 自适应高度ListView
 */

public class MeasuredListView extends ListView {
    public MeasuredListView(Context context) {
        super(context);
    }

    public MeasuredListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 自适应高度切换另一种MeasureSpec值,使其包裹内容
        int measuredHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measuredHeightSpec);
    }
}
