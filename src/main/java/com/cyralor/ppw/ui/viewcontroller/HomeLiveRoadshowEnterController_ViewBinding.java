/*
 * Looks up the banner ImageView by id when constructed and assigns it to
 * HomeLiveRoadshowEnterController. unbind clears that reference and throws if it is called a
 * second time.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeLiveRoadshowEnterController_ViewBinding implements Unbinder {
  private HomeLiveRoadshowEnterController target;

  @UiThread
  public HomeLiveRoadshowEnterController_ViewBinding(HomeLiveRoadshowEnterController target,
      View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it is what lets a second unbind detect the cleared state.
    HomeLiveRoadshowEnterController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
  }
}
