/*
 * Mutable holder of a total count, an index and a name, each read and set through its own getter
 * and setter; they stay zero or null until set.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class CollectionEvent extends BaseEvent {
    private int total;
    private int index;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {

        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
