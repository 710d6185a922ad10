/*
 * Binds the title, subjectSpeaker and state text views and the line divider of a hot roadshow row
 * to the fields of SearchLayoutRoadshowHotHistory.HotAdapter.ItemViewHolder. unbind sets all four
 * fields back to null.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutRoadshowHotHistory$HotAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutRoadshowHotHistory.HotAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutRoadshowHotHistory$HotAdapter$ItemViewHolder_ViewBinding(
      SearchLayoutRoadshowHotHistory.HotAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subjectSpeaker = Utils.findRequiredViewAsType(source, R.id.subjectSpeaker, "field 'subjectSpeaker'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // Only presence is checked for the divider, since it is bound as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutRoadshowHotHistory.HotAdapter.ItemViewHolder target = this.target;
    // target is cleared before the fields, so unbind can succeed once per binding and throws on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subjectSpeaker = null;
    target.state = null;
    target.line = null;
  }
}
