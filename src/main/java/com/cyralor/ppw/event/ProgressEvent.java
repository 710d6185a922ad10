/*
 * Holds one int progress with a getter and setter. Nothing bounds it, so negative or very large
 * values are kept.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ProgressEvent extends BaseTagged {

    private int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

}
