/*
 * Binds a roadshow row to its ItemViewHolder: two layout containers stored as plain Views, two
 * ImageViews, three TextViews and a Button. Each is looked up by id in the row and cast to its
 * field's type. unbind nulls all eight fields and can run only once per binding.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoadshowAdapter.ItemViewHolder target;

  @UiThread
  public RoadshowAdapter$ItemViewHolder_ViewBinding(final RoadshowAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // imgLayout and infoLayout skip castView, so any View subclass under those ids satisfies the
    // binding; only their presence is required.
    view = Utils.findRequiredView(source, R.id.imgLayout, "field 'imgLayout'");
    target.imgLayout = view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
    target.infoLayout = view;
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speaker, "field 'speaker'");
    target.speaker = Utils.castView(view, R.id.speaker, "field 'speaker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    // A Button is required here. If btn is laid out as a different widget, castView throws
    // IllegalStateException naming 'btn'.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    RoadshowAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLayout = null;
    target.img = null;
    target.imgPlay = null;
    target.infoLayout = null;
    target.subject = null;
    target.speaker = null;
    target.time = null;
    target.btn = null;
  }
}
