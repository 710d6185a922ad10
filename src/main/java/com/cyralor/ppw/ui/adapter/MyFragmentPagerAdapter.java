/*
 * Serves a ViewPager from a list of fragments handed to the two-argument constructor: getCount is
 * the list's size and getItem returns the fragment at that index, while FragmentPagerAdapter
 * creates, attaches and keeps the pages.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fs) {
        super(fm);
        // The list is stored by reference, so fragments the caller adds later are counted once the
        // pager is told to refresh.
        fragments = fs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
