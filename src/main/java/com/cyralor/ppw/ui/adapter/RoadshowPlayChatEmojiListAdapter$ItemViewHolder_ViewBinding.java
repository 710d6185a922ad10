/*
 * Binds the single image view of an emoji cell into its holder and clears it again on unbind,
 * which may be called only once.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowPlayChatEmojiListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoadshowPlayChatEmojiListAdapter.ItemViewHolder target;

  @UiThread
  public RoadshowPlayChatEmojiListAdapter$ItemViewHolder_ViewBinding(RoadshowPlayChatEmojiListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the cell layout has no R.id.image view or that view is not
    // an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowPlayChatEmojiListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
