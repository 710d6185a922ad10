/*
 * Shows a RatingBar centred above a highlighted chart point, with the rating taken from the
 * entry's value. The layout passed to the constructor must contain a view with id ratingbar.
 */
package com.cyralor.ppw.view.chart;

import android.content.Context;
import android.widget.RatingBar;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cyralor.ppw.R;

/**
 * 雷达图自定义contentView
 */
public class MyMarkerViewForRadar extends MarkerView {

    private RatingBar ratingbar;

    public MyMarkerViewForRadar(Context context, int layoutResource) {
        super(context, layoutResource);

        ratingbar = findViewById(R.id.ratingbar);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show a rating of zero; any other entry passes its value straight to the
        // rating bar, so values are read in rating-bar units.
        if (e instanceof CandleEntry) {
            ratingbar.setRating(0);

        } else {

            ratingbar.setRating(e.getVal());
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
