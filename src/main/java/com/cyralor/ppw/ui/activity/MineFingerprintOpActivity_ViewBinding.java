/*
 * Butter Knife binding for MineFingerprintOpActivity. The constructor finds the switch and the
 * back button under the given view, which is the window's decor view by default. It assigns the
 * switch field and sends back-button clicks through a debouncing listener to onClick. unbind
 * clears those references and the listener. A second call to unbind throws IllegalStateException.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

public class MineFingerprintOpActivity_ViewBinding implements Unbinder {
  private MineFingerprintOpActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View titleLeftView;

  @UiThread
  public MineFingerprintOpActivity_ViewBinding(MineFingerprintOpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFingerprintOpActivity_ViewBinding(final MineFingerprintOpActivity target, View source) {
    this.target = target;
    // Butter Knife throws if the id is absent from the layout or the view is not a SwitchButton.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", SwitchButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFingerprintOpActivity target = this.target;
    // target is set to null on the first unbind, so this check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
