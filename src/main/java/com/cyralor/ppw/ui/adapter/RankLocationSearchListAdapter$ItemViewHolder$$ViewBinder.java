package com.cyralor.ppw.ui.adapter;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Fills name and line from the row view. findRequiredView fails if either id is missing, and line
 * is kept as a plain View without a cast.
 */
public class RankLocationSearchListAdapter$ItemViewHolder$$ViewBinder<T extends RankLocationSearchListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.line = null;
    }
}
