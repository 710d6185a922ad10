/*
 * Holds a year, month and day as three separate ints, each with a getter and setter. Nothing
 * checks that they form a real date, so month 13 or day 0 are stored as given.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class DateEvent extends BaseTagged {

    private int year;

    private int month;

    private int day;

    public DateEvent(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
