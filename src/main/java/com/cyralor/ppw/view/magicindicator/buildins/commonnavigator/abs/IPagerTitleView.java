package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator (an Android view). While the pager scrolls, the title being
 * scrolled to gets onEnter and the one being left gets onLeave, with how far the move has got.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
