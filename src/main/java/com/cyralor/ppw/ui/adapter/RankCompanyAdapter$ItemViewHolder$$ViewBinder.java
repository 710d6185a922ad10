/*
 * Binds the four view fields of a company ranking row holder and releases them. bind looks up the
 * views with ids sn, item1, item2 and item3 in the row, casts each to its field's declared type
 * and stores it; unbind sets the same four fields back to null.
 */
package com.cyralor.ppw.ui.adapter;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

public class RankCompanyAdapter$ItemViewHolder$$ViewBinder<T extends RankCompanyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The sn view goes into sortNumber. The quoted text names the field in the error
        // ButterKnife reports when a required view is missing.
        target.sortNumber = finder.castView(finder.findRequiredView(source, R.id.sn, "field 'sn'"), R.id.sn, "field 'sn'");
        target.item1 = finder.castView(finder.findRequiredView(source, R.id.item1, "field 'item1'"), R.id.item1, "field 'item1'");
        target.item2 = finder.castView(finder.findRequiredView(source, R.id.item2, "field 'item2'"), R.id.item2, "field 'item2'");
        target.item3 = finder.castView(finder.findRequiredView(source, R.id.item3, "field 'item3'"), R.id.item3, "field 'item3'");
    }

    @Override
    public void unbind(T target) {
        target.sortNumber = null;
        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
    }
}
