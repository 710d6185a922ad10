/*
 * Holds the data for the fund comparison chart, with nothing derived or checked. The per-series
 * maps are LinkedHashMaps, so series come back in the order they were put in, and the legend, x
 * and y data line up when callers fill them in the same order.
 */
package com.cyralor.ppw.bean.local;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Chart data of the fund comparison: legend titles, x dates, per-fund points and the y-axis range.
 */
public class FundCompareChartModel {

    /**
     * Per-series x labels as strings, looked up by the same key as lineYdates.
     */
    private LinkedHashMap<String, List<String>> lineXdates;
    /**
     * Per-series y values; each list pairs index by index with that series' x labels.
     */
    private LinkedHashMap<String, List<Float>> lineYdates;
    /**
     * The y-axis bounds read 0f until set, so callers must set both before drawing.
     */
    private float maxValue;
    private float minValue;
    private LinkedHashMap<String, String> modelTitle;
    /**
     * One flat list of x labels for the whole chart, apart from the per-series lists.
     */
    private List<String> totalXdates;

    public LinkedHashMap<String, List<String>> getLineXdates() {
        return lineXdates;
    }

    public void setLineXdates(LinkedHashMap<String, List<String>> lineXdates) {
        this.lineXdates = lineXdates;
    }

    public LinkedHashMap<String, List<Float>> getLineYdates() {
        return lineYdates;
    }

    public void setLineYdates(LinkedHashMap<String, List<Float>> lineYdates) {
        this.lineYdates = lineYdates;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public LinkedHashMap<String, String> getModelTitle() {
        return modelTitle;
    }

    public void setModelTitle(LinkedHashMap<String, String> modelTitle) {
        this.modelTitle = modelTitle;
    }

    public List<String> getTotalXdates() {
        return totalXdates;
    }

    public void setTotalXdates(List<String> totalXdates) {
        this.totalXdates = totalXdates;
    }
}
