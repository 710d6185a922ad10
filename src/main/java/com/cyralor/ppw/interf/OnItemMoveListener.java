package com.cyralor.ppw.interf;

/**
 * A dragged list row moved from one position to another.
 */
public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
