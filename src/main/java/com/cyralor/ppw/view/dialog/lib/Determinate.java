/*
 * Contract for progress views with a known end, taking a maximum and a current progress value.
 */
package com.cyralor.ppw.view.dialog.lib;

public interface Determinate {
    void setMax(int max);
    void setProgress(int progress);
}
