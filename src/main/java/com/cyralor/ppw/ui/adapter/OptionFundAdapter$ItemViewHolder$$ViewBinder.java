package com.cyralor.ppw.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Fills each bound field by view id, casting it to the field's type.
 */
public class OptionFundAdapter$ItemViewHolder$$ViewBinder<T extends OptionFundAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.navDate, "field 'navDate'");
        target.navDate = finder.castView(view, R.id.navDate, "field 'navDate'");
        view = finder.findRequiredView(source, R.id.navChange, "field 'navChange'");
        target.navChange = finder.castView(view, R.id.navChange, "field 'navChange'");
    }

    /**
     * Clears the fields so the holder drops its view references.
     */
    @Override public void unbind(T target) {
        target.name = null;
        target.nav = null;
        target.navDate = null;
        target.navChange = null;
    }
}
