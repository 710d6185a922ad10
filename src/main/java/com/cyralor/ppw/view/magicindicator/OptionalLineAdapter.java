/*
 * Adapter used by bindTitlesWithListener: same titles and colours as LineIndicatorAdapter, but the
 * line is optional. Taps are handled by TitleClickListener, which reads pager and listener from
 * this adapter's package-private fields. With showLine false, getIndicator returns null, so no
 * line is drawn and xOffset is never read.
 */
package com.cyralor.ppw.view.magicindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.cyralor.ppw.interf.PageSelectListener;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

final class OptionalLineAdapter extends CommonNavigatorAdapter {
    /**
     * Raw list; each element is cast to CharSequence when its title is built, and any other type
     * fails with ClassCastException.
     */
    final List titles;
    final ViewPager pager;
    /**
     * May be null; TitleClickListener checks for that.
     */
    final PageSelectListener listener;
    final boolean showLine;
    final int xOffset;

    OptionalLineAdapter(List titles, ViewPager pager, PageSelectListener listener, boolean showLine, int xOffset) {
        this.titles = titles;
        this.pager = pager;
        this.listener = listener;
        this.showLine = showLine;
        this.xOffset = xOffset;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText((CharSequence) titles.get(index));
        titleView.setNormalColor(IndicatorUtil.normalColor);
        titleView.setSelectedColor(IndicatorUtil.selectedColor);
        titleView.setTextSize(17);
        // One listener per title, holding this adapter and the title's index.
        titleView.setOnClickListener(new TitleClickListener(this, index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator;
        // null tells the navigator to draw no line.
        if (!showLine) {
            indicator = null;
        } else {
            indicator = new LinePagerIndicator(context);
            indicator.setXOffset(xOffset);
            indicator.setColors(IndicatorUtil.selectedColor);
            indicator.setRoundRadius(DensityUtil.dpToPx(context, 2.0));
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        }
        return indicator;
    }
}
