package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

public class GoodProductAdapter$ItemViewHolder$$ViewBinder<T extends GoodProductAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when an id is missing from the layout instead of leaving a null
    // field. The string names that field in the error.
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.label1, "field 'label1'");
    target.label1 = finder.castView(view, R.id.label1, "field 'label1'");
    view = finder.findRequiredView(source, R.id.label2, "field 'label2'");
    target.label2 = finder.castView(view, R.id.label2, "field 'label2'");
    view = finder.findRequiredView(source, R.id.label3, "field 'label3'");
    target.label3 = finder.castView(view, R.id.label3, "field 'label3'");
    view = finder.findRequiredView(source, R.id.infoTitle, "field 'infoTitle'");
    target.infoTitle = finder.castView(view, R.id.infoTitle, "field 'infoTitle'");
    view = finder.findRequiredView(source, R.id.oneWord, "field 'oneWord'");
    target.oneWord = finder.castView(view, R.id.oneWord, "field 'oneWord'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound view reference so the holder no longer holds the views after unbind.
    target.subject = null;
    target.info = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.infoTitle = null;
    target.oneWord = null;
  }
}
