/*
 * Connects six views of a CompanyDetailMoreInfoActivity layout to the activity's fields and clears
 * them again. The constructor looks up each view by id under a root view and stores it in the
 * matching field. unbind may then run only once, because a second call throws.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CompanyDetailMoreInfoActivity_ViewBinding implements Unbinder {
  private CompanyDetailMoreInfoActivity mTarget;

  @UiThread
  public CompanyDetailMoreInfoActivity_ViewBinding(CompanyDetailMoreInfoActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailMoreInfoActivity_ViewBinding(CompanyDetailMoreInfoActivity target,
      View source) {
    this.mTarget = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mICP = Utils.findRequiredViewAsType(source, R.id.mICP, "field 'mICP'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.mLocation, "field 'mLocation'", TextView.class);
    target.mAsset = Utils.findRequiredViewAsType(source, R.id.mAsset, "field 'mAsset'", TextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.mCreateDate, "field 'mCreateDate'", TextView.class);
    // mProfileContent must be an HtmlTextView. A missing view, or a view of another type, makes
    // the lookup fail, and the error names the quoted field.
    target.mProfileContent = Utils.findRequiredViewAsType(source, R.id.mProfileContent, "field 'mProfileContent'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailMoreInfoActivity target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // mTarget is cleared before the fields, so a repeated unbind stops at the null check above
    // instead of clearing twice.
    this.mTarget = null;

    target.mTitle = null;
    target.mICP = null;
    target.mLocation = null;
    target.mAsset = null;
    target.mCreateDate = null;
    target.mProfileContent = null;
  }
}
