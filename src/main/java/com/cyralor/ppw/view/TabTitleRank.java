/*
 * bindViewPager ties the row to a pager. It fills the row with generated tabs when it has none,
 * and gives each child a click handler that sets the pager item to that child's position. It also
 * registers a page-change listener that restyles the tabs. selectTab marks the child at the given
 * position as selected and unselects the rest, coloring TextView tabs with the accent color or the
 * other color. Each call to bindViewPager adds one more page-change listener and replaces the
 * click handlers.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;

/**
 * Row of tab titles over the ranking pager: one tab per page, the current one selected. Tapping
 * a tab turns the pager to it. The tabs are the row's own children when the layout gives them,
 * otherwise one text per page (the adapter's page title).
 */
public class TabTitleRank extends LinearLayout {

    public TabTitleRank(Context context) {
        this(context, null);
    }

    public TabTitleRank(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindViewPager(final ViewPager pager, int initialTab) {
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter the count is 0: no tabs are generated and the initial tab is ignored.
        int count = adapter != null ? adapter.getCount() : 0;
        // Tabs are generated only when the row is empty, so tabs given in the layout are kept even
        // if their number differs from the page count.
        if (getChildCount() == 0) {
            for (int i = 0; i < count; i++) {
                TextView tab = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                // A missing page title becomes empty text rather than null.
                tab.setText(title != null ? title : "");
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Ten dp converted to pixels, used as the top and bottom padding of each tab.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        getResources().getDisplayMetrics());
                tab.setPadding(0, padding, 0, padding);
                // Width 0 with weight 1 splits the row evenly among the tabs.
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            // The index is copied to a final local for the listener, so child i always turns to
            // page i.
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
        }
        // Keeps the highlight in step with swipes as well as taps.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // An initial tab outside the page range leaves the pager where it is. false jumps to the
        // page without animation.
        if (initialTab >= 0 && initialTab < count) {
            pager.setCurrentItem(initialTab, false);
        }
        // Called directly because the page listener is only registered now and may not fire if the
        // current item does not change.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            // Only TextView tabs are recolored; other children just get the selected state.
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(ContextCompat.getColor(getContext(),
                        i == position ? R.color.accent : R.color._35));
            }
        }
    }
}
