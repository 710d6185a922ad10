/*
 * Binds the title, source and date TextViews and the image view of a ManagerDetailNewsMoreAdapter
 * item holder by resource id under a source view, and nulls them again on unbind.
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

public class ManagerDetailNewsMoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ManagerDetailNewsMoreAdapter.ItemViewHolder target;

  @UiThread
  public ManagerDetailNewsMoreAdapter$ItemViewHolder_ViewBinding(
      ManagerDetailNewsMoreAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsFrom = Utils.findRequiredViewAsType(source, R.id.news_from, "field 'newsFrom'", TextView.class);
    // The newsTime field is bound to the news_date id; the field name and the id differ.
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsTime'", TextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDetailNewsMoreAdapter.ItemViewHolder target = this.target;
    // A binding can be cleared only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTitle = null;
    target.newsFrom = null;
    target.newsTime = null;
    target.newsImage = null;
  }
}
