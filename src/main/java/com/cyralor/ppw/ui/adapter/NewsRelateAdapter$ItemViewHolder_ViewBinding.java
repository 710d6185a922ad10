/*
 * Copies the four views of a news row, looked up by fixed ids in the source view, into the
 * holder's fields, and clears them again on unbind so the holder stops referring to them.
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

public class NewsRelateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewsRelateAdapter.ItemViewHolder target;

  @UiThread
  public NewsRelateAdapter$ItemViewHolder_ViewBinding(NewsRelateAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view is of another class, rather than
    // leaving a null field.
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'tvNewsSource'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRelateAdapter.ItemViewHolder target = this.target;
    // Target is nulled on the first call, so a second unbind reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.tvNewsSource = null;
    target.tvNewsTime = null;
  }
}
