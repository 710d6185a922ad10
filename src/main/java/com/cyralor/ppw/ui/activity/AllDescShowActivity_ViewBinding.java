/*
 * Finds each of the activity's views by id under a root view, stores them in its fields, and
 * attaches the close-icon click handler. unbind clears those fields and the listener. The
 * one-argument constructor uses the window's decor view as the root. unbind works only once; a
 * second call throws IllegalStateException.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AllDescShowActivity_ViewBinding implements Unbinder {
  private AllDescShowActivity target;

  /**
   * Kept so unbind can still detach the listener after the target's field has been set to null.
   */
  private View viewTitleLeft1;

  @UiThread
  public AllDescShowActivity_ViewBinding(AllDescShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDescShowActivity_ViewBinding(final AllDescShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivLeft1' and method 'onClickOfBtns'");
    target.ivLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivLeft1'", ImageView.class);
    viewTitleLeft1 = view;
    // DebouncingOnClickListener merges rapid repeated taps into one, so finish is not triggered
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.info_desc, "field 'content'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDescShowActivity target = this.target;
    // The target is cleared first, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft1 = null;
    target.mTitle = null;
    target.content = null;

    viewTitleLeft1.setOnClickListener(null);
    viewTitleLeft1 = null;
  }
}
