/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with optional
 * tab titles supplied separately through the chainable setTitles. Both lists are copied into lists
 * the adapter owns. The page count follows only the fragment list, and a page without a title
 * falls back to the default.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyralor.ppw.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 列表Fragment的适配器 <br/>
 */
public class FragmentListAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragments.clear();
        if (list != null && list.size() > 0) {
            fragments.addAll(list);
        }
    }

    public FragmentListAdapter setTitles(List<String> items) {
        titles.clear();
        if (items != null) {
            titles.addAll(items);
        }
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Positions outside the title list fall back to the superclass title, so having fewer titles
     * than fragments is allowed.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        try {
            if (position >= 0 && position < titles.size()) {
                return titles.get(position);
            }
        } catch (Exception e) {
            LogUtils.v("FragmentListAdapter", e.getMessage());
        }

        return super.getPageTitle(position);
    }
}
