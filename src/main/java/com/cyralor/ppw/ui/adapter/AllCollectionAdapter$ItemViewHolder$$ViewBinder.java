package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Fills the ItemViewHolder fields from the item view by id. Each view is required, so a layout
 * missing any of the three ids fails when binding.
 */
public class AllCollectionAdapter$ItemViewHolder$$ViewBinder<T extends AllCollectionAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (TextView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_collection_title, "field 'tvCollectionTitle'");
        target.tvCollectionTitle = (TextView) finder.castView(view, R.id.tv_collection_title, "field 'tvCollectionTitle'");
        view = finder.findRequiredView(source, R.id.tv_collection_time, "field 'tvCollectionTime'");
        target.tvCollectionTime = (TextView) finder.castView(view, R.id.tv_collection_time, "field 'tvCollectionTime'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to the views.
        target.ivIcon = null;
        target.tvCollectionTitle = null;
        target.tvCollectionTime = null;
    }
}
