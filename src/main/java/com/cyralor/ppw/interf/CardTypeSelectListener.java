package com.cyralor.ppw.interf;

/**
 * An entry of a card/certificate type list was chosen.
 */
public interface CardTypeSelectListener {

    void onCardTypeSelected(int position);
}
