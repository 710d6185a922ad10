package com.cyralor.ppw.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Binds the eight fields of a roadshow row. imgLayout and infoLayout are plain Views and need no
 * cast.
 */
public class RoadshowAdapter$ItemViewHolder$$ViewBinder<T extends RoadshowAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if item_roadshow lacks this id, so every bound field has to exist in
    // that layout.
    view = finder.findRequiredView(source, R.id.imgLayout, "field 'imgLayout'");
    target.imgLayout = view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
    target.infoLayout = view;
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.speaker, "field 'speaker'");
    target.speaker = finder.castView(view, R.id.speaker, "field 'speaker'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    // castView throws if the view with id btn is not a Button.
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
  }

  /**
   * Clears every bound field so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.imgLayout = null;
    target.img = null;
    target.imgPlay = null;
    target.infoLayout = null;
    target.subject = null;
    target.speaker = null;
    target.time = null;
    target.btn = null;
  }
}
