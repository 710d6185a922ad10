/*
 * Serves the fund detail tabs to a ViewPager from a fragment list supplied by the caller, which is
 * kept by reference rather than copied.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 基金详情适配器
 */

public class FundDetailAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FundDetailAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end fail fast with a message; for example, with 3 fragments, position
        // 3 throws.
        if (position > fragments.size() - 1) {
            throw new IllegalArgumentException("position must < TABS size");
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
