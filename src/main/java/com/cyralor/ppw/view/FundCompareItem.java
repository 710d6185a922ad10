/*
 * Provides one 40dp-high row of a comparison table as a horizontal layout of single-line
 * TextViews. Callers first call createColumns with a column count, then fetch each cell through
 * getColumnView and fill it. The first column is a fixed-width, left-aligned label, and the
 * remaining columns share the rest of the width equally.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金对比
 */
public class FundCompareItem extends LinearLayout {

    private Context context;

    private List<TextView> columnViews;

    public FundCompareItem(Context context) {
        super(context);
        initView(context, null);
    }

    public FundCompareItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FundCompareItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        this.context = context;
        setOrientation(HORIZONTAL);
        // Full width and a fixed 40dp height; the first column fills that height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, UiUtil.dpToPx(40)));
    }

    /**
     * Column 0 is 80dp wide and left-aligned. Each other column has zero width and weight 1, so
     * they split the remaining width equally, and their text is centred.
     */
    public void createColumns(int columNum) {
        columnViews = new ArrayList<>();
        columnViews.clear();
        for (int i = 0; i < columNum; i++) {
            TextView valueColumn = new TextView(context);
            valueColumn.setLines(1);
            valueColumn.setTextSize(14);
            valueColumn.setEllipsize(TextUtils.TruncateAt.END);
            valueColumn.setTextColor(UiUtil.getColor(R.color.main_important));
            valueColumn.setPadding(UiUtil.dpToPx(5), UiUtil.dpToPx(12), UiUtil.dpToPx(12), UiUtil.dpToPx(12));
            LinearLayout.LayoutParams valueColumnParams;
            if (i == 0) {
                valueColumn.setGravity(Gravity.LEFT);
                valueColumnParams = new LinearLayout.LayoutParams(UiUtil.dpToPx(80), -1);
            } else {
                valueColumn.setGravity(Gravity.CENTER);
                valueColumnParams = new LinearLayout.LayoutParams(0, -2);
                valueColumnParams.weight = 1;
            }
            valueColumn.setLayoutParams(valueColumnParams);
            addView(valueColumn);
            columnViews.add(valueColumn);
        }
        invalidate();
    }

    /**
     * Returns null for an index past the last column. createColumns must have been called first.
     */
    public TextView getColumnView(int index) {
        return index > columnViews.size() - 1 ? null : columnViews.get(index);
    }
}
