package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import com.cyralor.ppw.view.magicindicator.ArgbEvaluatorHolder;

/**
 * A text title whose color slides between the normal and the selected color as the pager moves
 * toward it or away from it, and which tells an optional listener when it is selected or
 * deselected.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private OnSelectListener onSelectListener;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setOnSelectlistenner(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (onSelectListener != null) {
            onSelectListener.onSelected();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (onSelectListener != null) {
            onSelectListener.onDeselected();
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    public interface OnSelectListener {
        void onSelected();

        void onDeselected();
    }
}
