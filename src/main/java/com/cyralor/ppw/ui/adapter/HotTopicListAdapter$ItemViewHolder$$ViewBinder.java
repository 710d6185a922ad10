package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Fills the two holder fields from the item view passed as source.
 */
public class HotTopicListAdapter$ItemViewHolder$$ViewBinder<T extends HotTopicListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails if the view lacks this id. The quoted field name is used in that
    // failure.
    target.ivTopicImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_topic_image, "field 'ivTopicImage'"), R.id.iv_topic_image, "field 'ivTopicImage'");
    target.tvTopicTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'"), R.id.tv_topic_title, "field 'tvTopicTitle'");
  }

  /**
   * Clears both references so the holder no longer points at the views.
   */
  @Override public void unbind(T target) {
    target.ivTopicImage = null;
    target.tvTopicTitle = null;
  }
}
