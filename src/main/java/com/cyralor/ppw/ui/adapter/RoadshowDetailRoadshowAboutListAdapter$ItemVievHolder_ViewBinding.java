/*
 * Connects the views of one related-roadshow row to the fields of the detail-page holder, and
 * disconnects them again. The constructor looks up each of the eight views by id in the inflated
 * row and stores it on the holder. unbind then drops the reference to the holder and sets every
 * field back to null. The holder's fields stay null until this constructor has run.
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

public class RoadshowDetailRoadshowAboutListAdapter$ItemVievHolder_ViewBinding implements Unbinder {
  private RoadshowDetailRoadshowAboutListAdapter.ItemVievHolder target;

  @UiThread
  public RoadshowDetailRoadshowAboutListAdapter$ItemVievHolder_ViewBinding(RoadshowDetailRoadshowAboutListAdapter.ItemVievHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row or the view has another type,
    // so a layout change fails here and not later as a null field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgBtnPlay = Utils.findRequiredViewAsType(source, R.id.imgBtnPlay, "field 'imgBtnPlay'", ImageView.class);
    target.stateType = Utils.findRequiredViewAsType(source, R.id.stateType, "field 'stateType'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowDetailRoadshowAboutListAdapter.ItemVievHolder target = this.target;
    // The holder reference is read and checked before it is cleared, so a second call to unbind
    // throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgBtnPlay = null;
    target.stateType = null;
    target.subject = null;
    target.speaker = null;
    target.time = null;
    target.personNumber = null;
    target.dividerLine = null;
  }
}
