/*
 * Binds CollectionAttentionActivity's title bar with ButterKnife: the constructor finds the back
 * button and title text under the given root view, stores them in the activity's fields and sends
 * back-button clicks to onclick; unbind clears the fields.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class CollectionAttentionActivity_ViewBinding implements Unbinder {
  private CollectionAttentionActivity target;

  @UiThread
  public CollectionAttentionActivity_ViewBinding(final CollectionAttentionActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionAttentionActivity target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
  }
}
