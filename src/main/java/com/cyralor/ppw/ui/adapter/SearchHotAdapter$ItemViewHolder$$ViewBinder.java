package com.cyralor.ppw.ui.adapter;

import com.cyralor.ppw.R;

public class SearchHotAdapter$ItemViewHolder$$ViewBinder<T extends com.cyralor.ppw.ui.adapter.SearchHotAdapter.ItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Throws if the item view has no R.id.title, then casts it to TextView. unbind clears it.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((android.view.View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    }

    @Override public void unbind(T target) {
        target.title = null;
    }
}
