/*
 * Looks up SearchActivity's input box and pager by id, either from a given root view or from the
 * window's decor view, and nulls both fields on unbind.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InputEditText;

public class SearchActivity_ViewBinding implements Unbinder {

  private SearchActivity activity;

  @UiThread public SearchActivity_ViewBinding(SearchActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public SearchActivity_ViewBinding(SearchActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the field
    // description goes into the error message.
    activity.mInputEditText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInputEditText'",
        InputEditText.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'",
        ViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    SearchActivity activity = this.activity;
    // A second unbind throws, because the activity reference is cleared on the first call.
    if (activity == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.activity = null;
    activity.mInputEditText = null;
    activity.mViewPager = null;
  }
}
