package com.cyralor.ppw.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical linear layout manager for a list inside a scroll view: the list measures all its items,
 * so a wrap_content RecyclerView takes their full height and the outer view does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext(), VERTICAL, false);
        setAutoMeasureEnabled(true);
    }
}
