/*
 * Base holder for RecyclerView rows that binds the subclass's annotated fields to the row view
 * with ButterKnife. It accepts either a ready view or a layout resource that it inflates.
 */
package com.cyralor.ppw.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * ViewHolder for RecyclerView items, bound with ButterKnife.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(View itemView) {
        super(itemView);

        // Binding happens in this constructor, before any code in the subclass constructor runs.
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder(int layoutRes, ViewGroup parent) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        super(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes, parent, false));

        ButterKnife.bind(this, this.itemView);
    }
}
