/*
 * Binds the seven TextViews of a GoodProductAdapter item into its ItemViewHolder by id and clears
 * them again on unbind. The constructor runs with the item view as source. Each id must name a
 * TextView or castView throws, and unbind may be called only once.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class GoodProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the binding as spent.
   */
  private GoodProductAdapter.ItemViewHolder target;

  /**
   * Runs on the main thread; this binding sets no click listener.
   */
  @UiThread
  public GoodProductAdapter$ItemViewHolder_ViewBinding(final GoodProductAdapter.ItemViewHolder target, View source) {
    this.target = target;


    View view;
    // findRequiredView fails when an id is missing from the layout instead of leaving a null
    // field. The string names that field in the error.
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info, "field 'info'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label1, "field 'label1'");
    target.label1 = Utils.castView(view, R.id.label1, "field 'label1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label2, "field 'label2'");
    target.label2 = Utils.castView(view, R.id.label2, "field 'label2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label3, "field 'label3'");
    target.label3 = Utils.castView(view, R.id.label3, "field 'label3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.infoTitle, "field 'infoTitle'");
    target.infoTitle = Utils.castView(view, R.id.infoTitle, "field 'infoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oneWord, "field 'oneWord'");
    target.oneWord = Utils.castView(view, R.id.oneWord, "field 'oneWord'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodProductAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
