/*
 * Ties a RadioButton to two ints, rbId and key, so one object carries the button along with its
 * numbers. All three are set by the constructor and can each be replaced through a setter.
 */
package com.cyralor.ppw.bean.local;

import android.widget.RadioButton;

/**
 * @类名: ProfitChartRadioBtnModel
 */

public class ProfitChartRadioBtnModel {
    private int rbId;
    private int key;
    private RadioButton radioButton;

    public ProfitChartRadioBtnModel(int rbId, int key, RadioButton radioButton) {
        this.rbId = rbId;
        this.key = key;
        this.radioButton = radioButton;
    }

    public int getRbId() {
        return rbId;
    }

    public void setRbId(int rbId) {
        this.rbId = rbId;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public void setRadioButton(RadioButton radioButton) {
        this.radioButton = radioButton;
    }
}
