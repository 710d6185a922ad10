/*
 * Provides the header row of the comparison table as a horizontal layout, with 10dp of right
 * padding. setTitles adds one centred, single-line TextView per title, in list order. The first
 * title is 90dp wide and uses the main_important colour; the others share the remaining width by
 * equal weight and use the _aaa colour.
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

import java.util.List;

/**
 * 标题
 */
public class FundCompareItemTitle extends LinearLayout {

    private Context context;

    public FundCompareItemTitle(Context context) {
        super(context);
        initView(context, null);
    }

    public FundCompareItemTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FundCompareItemTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        setPadding(0,0,UiUtil.dpToPx(10),0);
    }

    /**
     * Each title has 12dp of top and bottom padding and is cut off with an ellipsis at the end if
     * it does not fit on one line.
     */
    public void setTitles(List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            TextView valueTitle = new TextView(context);
            valueTitle.setText(titles.get(i));
            valueTitle.setLines(1);
            valueTitle.setEllipsize(TextUtils.TruncateAt.END);
            valueTitle.setTextSize(14);
            if (i == 0) {
                valueTitle.setTextColor(UiUtil.getColor(R.color.main_important));
            } else {
                valueTitle.setTextColor(UiUtil.getColor(R.color._aaa));
            }
            valueTitle.setPadding(0, UiUtil.dpToPx(12), 0, UiUtil.dpToPx(12));
            valueTitle.setGravity(Gravity.CENTER);
            LayoutParams valueTitleParams;
            if (i == 0) {
                valueTitle.setGravity(Gravity.CENTER);
                valueTitleParams = new LayoutParams(UiUtil.dpToPx(90), -2);
            } else {
                valueTitleParams = new LayoutParams(0, -2);
                valueTitle.setGravity(Gravity.CENTER);
                valueTitleParams.weight = 1;
            }
            valueTitle.setLayoutParams(valueTitleParams);
            addView(valueTitle);
        }
        invalidate();
    }

}
