package com.cyralor.ppw.base;

import android.view.View;

/**
 * Item holder of the adapters written against the older holder base; it is a
 * {@link BaseViewHolder}, which binds the fields with ButterKnife on construction.
 */
public abstract class BaseItemViewHolder extends BaseViewHolder {

    public BaseItemViewHolder(View itemView) {
        // Binding runs inside the super constructor, before subclass field initializers, which
        // would overwrite bound fields.
        super(itemView);
    }
}
