package com.cyralor.ppw.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
        // Binding runs inside the super constructor, before subclass field initializers, which
        // would overwrite bound fields.
        ButterKnife.bind(this, itemView);
    }
}
