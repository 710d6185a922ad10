/*
 * Binds the image and three text views of one news row to the holder's fields when constructed and
 * nulls them on unbind. The holder is kept in the target field between the two calls, and unbind
 * clears that field first, so calling it twice throws.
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

public class AttentionNewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AttentionNewsAdapter.ItemViewHolder target;

  @UiThread
  public AttentionNewsAdapter$ItemViewHolder_ViewBinding(AttentionNewsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the source view or the view is of another
    // class.
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'tvNewsSource'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionNewsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.tvNewsSource = null;
    target.tvNewsTime = null;
  }
}
