/*
 * Finds each view of a news row by resource id and assigns it to the matching ItemVievHolder
 * field; unbind nulls them again. ItemVievHolder is used exactly as spelled, and this binder pairs
 * with that class.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class CompanyDetailMoreNewsListAdapter$ItemVievHolder_ViewBinding implements Unbinder {
  private CompanyDetailMoreNewsListAdapter.ItemVievHolder target;

  @UiThread
  public CompanyDetailMoreNewsListAdapter$ItemVievHolder_ViewBinding(CompanyDetailMoreNewsListAdapter.ItemVievHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at construction if its id is absent from the source row.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailMoreNewsListAdapter.ItemVievHolder target = this.target;
    // The target reference is the bound flag; because it is nulled before the fields, a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.author = null;
    target.time = null;
    target.img = null;
  }
}
