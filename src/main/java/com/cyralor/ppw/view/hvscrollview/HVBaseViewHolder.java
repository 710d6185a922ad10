package com.cyralor.ppw.view.hvscrollview;

import android.view.View;

/**
 * The holder HVBaseAdapter creates for its rows; adapters written against this name bind rows
 * through onBindItem(HVBaseViewHolder, int).
 */
public class HVBaseViewHolder extends BaseViewHolder {

    public HVBaseViewHolder(View itemView) {
        super(itemView);
    }
}
