/*
 * Pages through a list of prepared views shown inside a dialog. Each page adds that list view to
 * the container and uses the same view as its key object, so isViewFromObject is a plain identity
 * check. getItemPosition always returns POSITION_NONE, so notifyDataSetChanged rebuilds every
 * page. This lets the owner remove views from the list and refresh the pager.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ScaleImagePagerAdapter extends PagerAdapter {
    private List<View> views;
    private Dialog dialog;

    public ScaleImagePagerAdapter(List<View> views, Dialog dialog) {
        this.views = views;
        this.dialog = dialog;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        // The view itself is returned as the page's key, which isViewFromObject compares against.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Close the dialog once no views are left; the view is taken from the object, since the list may have shrunk
        container.removeView((View) object);
        // Both checks are needed, so destroying page 0 during ordinary paging leaves the dialog
        // open while views remain.
        if (position == 0 && views.size() == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
