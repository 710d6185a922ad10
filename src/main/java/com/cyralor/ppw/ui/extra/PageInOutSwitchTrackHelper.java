/*
 * Records page-in and page-out tracking events as a ViewPager changes page. The helper is attached
 * as the pager's change listener, and each selection goes through trackPage. trackPage remembers
 * the current position, so selecting the same page again records nothing. endTrack must be called
 * when leaving, to record the final page-out.
 */
package com.cyralor.ppw.ui.extra;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.cyralor.ppw.manager.TrackManager;

/**
 * 用来封装使用ViewPager时，页面切换，track页面in和out的代码
 */
public class PageInOutSwitchTrackHelper implements ViewPager.OnPageChangeListener {

  /**
   * -1 means no page has been tracked yet, so the first trackPage records only a page-in.
   */
  private int currentPosition = -1;
  private String pageParam;
  private String[] pageNames;

  public PageInOutSwitchTrackHelper(int defaultPosition, String pageParam, @NonNull
      String... pageNames) {
    this.pageNames = pageNames;
    this.pageParam = pageParam;

    /**
     * defaultPosition放在最后统计
     */
    trackPage(defaultPosition);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    trackPage(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  private void trackPage(int position) {
    try {
      if (position != currentPosition) {
        // When pageParam is set, names are format templates: with pageNames {"a_%s","b_%s"} and
        // pageParam "x", moving from 0 to 1 records in "b_x", then out "a_x". The new page-in is
        // always logged before the old page-out.
        String newPageIn = TextUtils.isEmpty(pageParam) ? pageNames[position]
            : String.format(pageNames[position], pageParam);
        TrackManager.addPageIn(newPageIn);

        if (currentPosition != -1) {
          String oldPageOut = TextUtils.isEmpty(pageParam) ? pageNames[currentPosition]
              : String.format(pageNames[currentPosition], pageParam);
          TrackManager.addPageOut(oldPageOut);
        }

        // Reached only if both events were built; an out-of-range position or a format error is
        // printed and swallowed, leaving the position unchanged.
        currentPosition = position;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 把最后一个停留页面的page out补上
   */
  public void endTrack() {
    try {
      if (currentPosition != -1) {
        String oldPageOut = TextUtils.isEmpty(pageParam) ? pageNames[currentPosition]
            : String.format(pageNames[currentPosition], pageParam);
        TrackManager.addPageOut(oldPageOut);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
