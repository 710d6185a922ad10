/*
 * Binds a hot topic row's image and title views into its ItemViewHolder; unbind later sets both
 * fields back to null.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HotTopicListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HotTopicListAdapter.ItemViewHolder target;

  @UiThread
  public HotTopicListAdapter$ItemViewHolder_ViewBinding(final HotTopicListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Lookup and cast are nested in one expression: a missing iv_topic_image id, or a view there
    // that is not an ImageView, throws IllegalStateException naming 'ivTopicImage'.
    target.ivTopicImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_topic_image, "field 'ivTopicImage'"), R.id.iv_topic_image, "field 'ivTopicImage'", ImageView.class);
    target.tvTopicTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'"), R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HotTopicListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopicImage = null;
    target.tvTopicTitle = null;
  }
}
