/*
 * Adapter used by bindTitlesWithSelectCallback: it reports the title count, builds one
 * colour-transition title per entry, and draws a wrap-content line in the shared selected colour,
 * shifted by offset. Each title's tap goes to a PageClickListener, which reads pager and listener
 * back from this adapter, so these fields are package-private.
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

final class LineIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * Raw list whose elements are cast to CharSequence when their title is built; an element of
     * any other type throws ClassCastException at that point.
     */
    final List titles;
    final ViewPager pager;
    /**
     * May be null; PageClickListener checks for that before calling it.
     */
    final PageSelectListener listener;
    final int offset;

    LineIndicatorAdapter(List titles, ViewPager pager, PageSelectListener listener, int offset) {
        this.titles = titles;
        this.pager = pager;
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText((CharSequence) titles.get(position));
        titleView.setNormalColor(IndicatorUtil.normalColor);
        titleView.setSelectedColor(IndicatorUtil.selectedColor);
        // Written as 17 here rather than through IndicatorUtil's constant.
        titleView.setTextSize(17);
        // One listener per title, holding this adapter and the title's index.
        titleView.setOnClickListener(new PageClickListener(this, position));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Shifts the line by the offset given to bindTitlesWithSelectCallback.
        indicator.setXOffset(offset);
        indicator.setColors(IndicatorUtil.selectedColor);
        indicator.setRoundRadius(DensityUtil.dpToPx(context, 2.0));
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }
}
