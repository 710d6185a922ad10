package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected title of a CommonNavigator (an Android view laid over the titles).
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Tells where the titles are: for each title its bounds and the bounds of its text.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
