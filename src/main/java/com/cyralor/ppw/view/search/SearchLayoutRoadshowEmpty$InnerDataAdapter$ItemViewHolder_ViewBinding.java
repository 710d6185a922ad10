/*
 * Binds the title, subjectSpeaker and state text views and the line divider of a recommended
 * roadshow row to the fields of SearchLayoutRoadshowEmpty.InnerDataAdapter.ItemViewHolder. unbind
 * nulls all four fields and may run only once.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutRoadshowEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutRoadshowEmpty.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutRoadshowEmpty$InnerDataAdapter$ItemViewHolder_ViewBinding(
      SearchLayoutRoadshowEmpty.InnerDataAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subjectSpeaker = Utils.findRequiredViewAsType(source, R.id.subjectSpeaker, "field 'subjectSpeaker'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // The divider is bound as a plain View, so there is no type check, only the check that the id
    // exists.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutRoadshowEmpty.InnerDataAdapter.ItemViewHolder target = this.target;
    // A binding already cleared throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subjectSpeaker = null;
    target.state = null;
    target.line = null;
  }
}
