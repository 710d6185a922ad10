/*
 * refreshContent copies the entry's value into the rating bar from the inflated layout, then hands
 * over to MarkerView. getOffset supplies the shift applied to the marker's drawing position.
 */
package com.cyralor.ppw.view.chartwrap;

import android.content.Context;
import android.widget.RatingBar;

import com.cyralor.ppw.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Radar chart marker: shows the highlighted value as a star rating, centred above the point.
 */
public class MarkerViewForRadar extends MarkerView {

    private RatingBar ratingbar;

    public MarkerViewForRadar(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout must contain a RatingBar with this id; otherwise refreshContent fails on a
        // null reference.
        ratingbar = findViewById(R.id.ratingbar);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries always show zero stars.
        if (e instanceof CandleEntry) {
            ratingbar.setRating(0);
        } else {
            ratingbar.setRating(e.getY());
        }
        // The base call comes last so that it measures and lays out the marker with the new rating
        // already set.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset puts the highlighted point at the marker's bottom centre: a 120x60 marker is
        // drawn from 60 px to the left and 60 px above it.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
