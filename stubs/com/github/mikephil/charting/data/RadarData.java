// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(RadarDataSet dataSet) {
        super(listOf(dataSet));
    }

    public RadarData(List<String> xVals, RadarDataSet dataSet) {
        super(xVals, listOf(dataSet));
    }
}
