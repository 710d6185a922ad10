// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Takes v2 Entry lists and v3 RadarEntry lists alike. */
public class RadarDataSet extends LineRadarDataSet<Entry> {
    public RadarDataSet(List<? extends Entry> yVals, String label) {
        super(yVals == null ? null : new ArrayList<Entry>(yVals), label);
    }
}
