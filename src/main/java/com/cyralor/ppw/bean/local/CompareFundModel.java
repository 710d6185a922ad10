/*
 * Holds one row of the fund comparison table as display strings, with nothing parsed or checked.
 */
package com.cyralor.ppw.bean.local;

/**
 * One row of the fund comparison table: the item name and its value for up to three funds.
 */
public class CompareFundModel {

    private String compareName;
    /**
     * Value columns 1 to 3 follow the compared funds in order; a column never set stays null.
     */
    private String compareValue1;
    private String compareValue2;
    private String compareValue3;

    public String getCompareName() {
        return compareName;
    }

    public void setCompareName(String compareName) {
        this.compareName = compareName;
    }

    public String getCompareValue1() {
        return compareValue1;
    }

    public void setCompareValue1(String compareValue1) {
        this.compareValue1 = compareValue1;
    }

    public String getCompareValue2() {
        return compareValue2;
    }

    public void setCompareValue2(String compareValue2) {
        this.compareValue2 = compareValue2;
    }

    public String getCompareValue3() {
        return compareValue3;
    }

    public void setCompareValue3(String compareValue3) {
        this.compareValue3 = compareValue3;
    }
}
