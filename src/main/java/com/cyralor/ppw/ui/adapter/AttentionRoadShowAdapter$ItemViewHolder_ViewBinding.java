/*
 * Connects an AttentionRoadShowAdapter item holder to its row layout through ButterKnife.
 * ButterKnife.bind in the holder's constructor creates this object. The constructor looks up seven
 * views by id, checks each one's type and stores it in the holder's fields. unbind later drops the
 * holder and every field, so the row's views are no longer referenced.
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

public class AttentionRoadShowAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AttentionRoadShowAdapter.ItemViewHolder target;

  @UiThread
  public AttentionRoadShowAdapter$ItemViewHolder_ViewBinding(AttentionRoadShowAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ImageView, and the quoted field name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView.class);
    target.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionRoadShowAdapter.ItemViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgBtnPlay = null;
    target.stateType = null;
    target.subject = null;
    target.speaker = null;
    target.time = null;
    target.personNumber = null;
  }
}
