/*
 * Bundles the pieces of one grid section: a LinearLayout, a RoadshowHomeGridAdapter, a
 * RoadShowHomeTitleItem and a RecyclerView. Nothing here attaches the adapter to the RecyclerView
 * or adds any view to the layout, so that wiring is left to callers.
 */
package com.cyralor.ppw.bean.local;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.cyralor.ppw.ui.adapter.RoadshowHomeGridAdapter;
import com.cyralor.ppw.view.RoadShowHomeTitleItem;

public class RoadshowHomeGridListDataModel {
    /**
     * These fields are package-private, so classes in this package can read and replace them
     * without going through the accessors.
     */
    LinearLayout llRoadShowGridPosition;
    RoadshowHomeGridAdapter roadshowHomeGridAdapter;
    RoadShowHomeTitleItem roadShowHomeTitleItem;
    RecyclerView recyclerView;

    /**
     * Stores all four references as passed, with null accepted for any of them. The views stay
     * referenced for as long as this object is.
     */
    public RoadshowHomeGridListDataModel(LinearLayout llRoadShowGridPosition, RoadshowHomeGridAdapter roadshowHomeGridAdapter, RoadShowHomeTitleItem roadShowHomeTitleItem, RecyclerView recyclerView) {
        this.llRoadShowGridPosition = llRoadShowGridPosition;
        this.roadshowHomeGridAdapter = roadshowHomeGridAdapter;
        this.roadShowHomeTitleItem = roadShowHomeTitleItem;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getLlRoadShowGridPosition() {
        return llRoadShowGridPosition;
    }

    public void setLlRoadShowGridPosition(LinearLayout llRoadShowGridPosition) {
        this.llRoadShowGridPosition = llRoadShowGridPosition;
    }

    public RoadshowHomeGridAdapter getRoadshowHomeGridAdapter() {
        return roadshowHomeGridAdapter;
    }

    public void setRoadshowHomeGridAdapter(RoadshowHomeGridAdapter roadshowHomeGridAdapter) {
        this.roadshowHomeGridAdapter = roadshowHomeGridAdapter;
    }

    public RoadShowHomeTitleItem getRoadShowHomeTitleItem() {
        return roadShowHomeTitleItem;
    }

    public void setRoadShowHomeTitleItem(RoadShowHomeTitleItem roadShowHomeTitleItem) {
        this.roadShowHomeTitleItem = roadShowHomeTitleItem;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
