/*
 * Binds the explanation screen's title and content views into the activity and sends clicks on the
 * back arrow and the confirm button to its onclick method. The constructor finds each view under
 * the given root and wraps its clicks in a debouncing listener. unbind clears the three fields and
 * removes both listeners, and a second call throws.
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

public class CurrencyFundOtherExplainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses this to reject a repeated call.
   */
  private CurrencyFundOtherExplainActivity target;

  private View viewTitleLeft;

  /**
   * The confirm button has no field in the activity, so this reference is kept for unbind alone.
   */
  private View viewIKnow;

  @UiThread
  public CurrencyFundOtherExplainActivity_ViewBinding(CurrencyFundOtherExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw as soon as an id is missing or a view has another type, which stops the binding
   * partway through.
   */
  @UiThread
  public CurrencyFundOtherExplainActivity_ViewBinding(final CurrencyFundOtherExplainActivity target,
      View source) {
    this.target = target;

    View view;
    // The back arrow is found once and used both for its field and for its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound for its click only; its clicks also reach onclick, which closes the screen.
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onclick'");
    viewIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Must be called at most once; overriding subclasses must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurrencyFundOtherExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Listeners are removed through the stored views because the confirm button has no target
    // field.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewIKnow.setOnClickListener(null);
    viewIKnow = null;
  }
}
