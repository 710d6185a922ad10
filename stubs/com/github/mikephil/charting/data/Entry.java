// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.data;

/** One point. v3 form (x, y); v2 form (value, xIndex) stores the value as y and the index as x. */
public class Entry {
    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float val, int xIndex) {
        this.y = val;
        this.x = xIndex;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getVal() { return y; }

    public int getXIndex() { return (int) x; }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
