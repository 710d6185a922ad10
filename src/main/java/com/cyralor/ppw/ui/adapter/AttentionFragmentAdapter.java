/*
 * Feeds a fixed list of fragments to a view pager: the page count is the list size, and page n is
 * the fragment at index n, with null returned when the list is null.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AttentionFragmentAdapter  extends FragmentPagerAdapter{
    private List<Fragment> fragments;

    public AttentionFragmentAdapter(FragmentManager fm,List<Fragment> mFragments) {
        super(fm);
        this.fragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments !=null && fragments.size() >= position ?  fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
