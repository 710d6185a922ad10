/*
 * Binds the title, subjectSpeaker and state text views of a roadshow result row to the matching
 * fields of SearchLayoutRoadshowDataList.InnerDataAdapter.ItemViewHolder. The constructor looks
 * each view up by id under source. unbind nulls those fields again.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class SearchLayoutRoadshowDataList$InnerDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchLayoutRoadshowDataList.InnerDataAdapter.ItemViewHolder target;

  @UiThread
  public SearchLayoutRoadshowDataList$InnerDataAdapter$ItemViewHolder_ViewBinding(SearchLayoutRoadshowDataList.InnerDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when no view with this id, or no
    // TextView, is found.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subjectSpeaker = Utils.findRequiredViewAsType(source, R.id.subjectSpeaker, "field 'subjectSpeaker'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLayoutRoadshowDataList.InnerDataAdapter.ItemViewHolder target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subjectSpeaker = null;
    target.state = null;
  }
}
