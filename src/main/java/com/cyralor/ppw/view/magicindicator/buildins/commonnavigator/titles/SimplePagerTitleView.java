/*
 * A pager title that is a one-line, centred TextView with 10dp side padding. It sets its text
 * color from one of two stored colors when onSelected or onDeselected is called. onLeave and
 * onEnter are empty, so the color switches at once during a swipe instead of blending.
 */
package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cyralor.ppw.view.magicindicator.DensityUtil;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A one-line centred text title that shows the selected color when selected and the normal color
 * otherwise.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // The 10dp is converted to pixels for the current screen; vertical padding stays 0, so the
        // height comes from the text alone.
        int padding = DensityUtil.dpToPx(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /**
     * Unlike setSelectedColor, which only stores its color until the next onSelected, this also
     * applies the color at once, so a title shows the normal color before it is first selected or
     * deselected.
     */
    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
