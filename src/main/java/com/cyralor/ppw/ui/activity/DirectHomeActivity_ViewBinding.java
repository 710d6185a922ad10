/*
 * Finds the content container in the home activity's layout, assigns it to the activity, and
 * clears it again on unbind; no click listeners are bound here.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DirectHomeActivity_ViewBinding implements Unbinder {
  private DirectHomeActivity target;

  @UiThread
  public DirectHomeActivity_ViewBinding(DirectHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectHomeActivity_ViewBinding(DirectHomeActivity target, View source) {
    this.target = target;

    // Throws with the field name in its message if the id is missing or the view is not a
    // LinearLayout.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectHomeActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
