/*
 * Connects DirectHomeFragment's view fields and its onclick handler to an inflated view tree, and
 * undoes both in unbind. The constructor looks up each required view by id and casts it to the
 * field type. For the title, interact, filter and more views it also installs a
 * DebouncingOnClickListener that forwards to target.onclick. Those four clickable views are kept
 * in this object so that unbind can remove their listeners after clearing the fragment's fields.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.CutomViewPager;

public class DirectHomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private DirectHomeFragment target;

  /**
   * Kept so that unbind can detach the click listener even after the fragment's own field has been
   * cleared.
   */
  private View tvTitleLeftView;

  private View llInteractView;

  private View ivSelView;

  private View ivMoreView;

  @UiThread
  public DirectHomeFragment_ViewBinding(final DirectHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CutomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onclick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftView = view;
    // The debouncing listener ignores clicks that follow too quickly on the main thread, so a
    // double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interact, "field 'llInteract' and method 'onclick'");
    target.llInteract = Utils.castView(view, R.id.ll_interact, "field 'llInteract'", LinearLayout.class);
    llInteractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sel, "field 'ivSel' and method 'onclick'");
    target.ivSel = Utils.castView(view, R.id.iv_sel, "field 'ivSel'", ImageView.class);
    ivSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onclick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.layoutTitleWrap = Utils.findRequiredViewAsType(source, R.id.layoutTitleWrap, "field 'layoutTitleWrap'", LinearLayout.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // No cast is needed here because the emptyView field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.tv_emptyView, "field 'emptyView'");
    target.tvInteract = Utils.findRequiredViewAsType(source, R.id.tv_interact, "field 'tvInteract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectHomeFragment target = this.target;
    // Throws on a second unbind, so the listener cleanup below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvTitleLeft = null;
    target.llInteract = null;
    target.ivSel = null;
    target.ivMore = null;
    target.layoutTitleWrap = null;
    target.rlTitlebar = null;
    target.tvEmpty = null;
    target.tvNum = null;
    target.emptyView = null;
    target.tvInteract = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    llInteractView.setOnClickListener(null);
    llInteractView = null;
    ivSelView.setOnClickListener(null);
    ivSelView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }

}
