/*
 * Connects the rank list row holder to its layout: bind finds the views with ids sn, item1, item2
 * and item3 in source and assigns them to the matching fields, and findRequiredView fails with the
 * quoted field name if one is missing.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

public class RankManagerAdapter$ItemViewHolder$$ViewBinder<T extends RankManagerAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sn, "field 'sn'");
    target.sn = finder.castView(view, R.id.sn, "field 'sn'");
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
  }

  /**
   * Drops the four view references so the holder no longer keeps the views alive; bind must run
   * again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.sn = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
  }
}
