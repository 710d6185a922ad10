/*
 * Holds one title string with a getter and setter, and extends only Object rather than BaseTagged.
 */
package com.cyralor.ppw.event;

public class TitleEvent {

    private String title;

    public TitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
