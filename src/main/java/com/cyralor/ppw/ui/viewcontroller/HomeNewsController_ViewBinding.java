/*
 * Attaches the views of a HomeNewsController to its fields and detaches them again. The
 * constructor finds five views under the given source view by id and type and stores them in the
 * target. unbind() clears the same fields. Each binding object can be used once: unbind() drops
 * its target reference, so calling it a second time throws.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class HomeNewsController_ViewBinding implements Unbinder {
  private HomeNewsController target;

  /**
   * Runs on the UI thread. ButterKnife's findRequiredViewAsType throws, naming the field, if the
   * id is missing under source or the view has a different type, so the inflated layout must
   * contain all five ids.
   */
  @UiThread
  public HomeNewsController_ViewBinding(HomeNewsController target, View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsDesc = Utils.findRequiredViewAsType(source, R.id.tv_news_desc, "field 'tvNewsDesc'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsController target = this.target;
    // The target is cleared before its fields, so a repeated unbind finds null here and fails
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the controller's hold on the view tree.
    target.tvNewsTitle = null;
    target.tvNewsDesc = null;
    target.magicIndicator = null;
    target.rlTitle = null;
    target.vp = null;
  }
}
