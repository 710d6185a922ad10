/*
 * Binds the views of the VIP application screen to the activity's fields and sends clicks on five
 * views to the activity's single onClick method, then undoes both on unbind. The constructor looks
 * up each id under a root view and casts it where the field has a specific type. It also keeps its
 * own reference to each clickable view so that unbind can remove that view's listener later. Both
 * constructors must run on the UI thread, and unbind may be called only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.FlowWeightMultiSelectLayout;

public class DirectClientVipApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind is detected.
   */
  private DirectClientVipApplyActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field for the same view
   * is nulled separately.
   */
  private View viewLayoutAddImgType1;

  private View viewMaskMultiSelectedLayout;

  private View viewIvTitleLeft1;

  private View viewTvCommit;

  private View viewLayoutAddImgType2;

  @UiThread
  public DirectClientVipApplyActivity_ViewBinding(DirectClientVipApplyActivity target) {
    // Uses the window's decor view as the search root, so an id is found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectClientVipApplyActivity_ViewBinding(final DirectClientVipApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message includes this description string when the
    // id is absent, so a layout missing any of these ids fails here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_title_right_txt, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // UI thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no reference kept
    // here.
    target.tvVipApplyTips = Utils.findRequiredViewAsType(source, R.id.tvVipApplyTips, "field 'tvVipApplyTips'", TextView.class);
    target.flowWeightMultiSelectLayout = Utils.findRequiredViewAsType(source, R.id.flowWeightMultiSelectLayout, "field 'flowWeightMultiSelectLayout'", FlowWeightMultiSelectLayout.class);
    view = Utils.findRequiredView(source, R.id.maskMultiSelectedLayout, "field 'maskMultiSelectedLayout' and method 'onClick'");
    // The mask is assigned as a plain View, so no cast is needed.
    target.maskMultiSelectedLayout = view;
    viewMaskMultiSelectedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewUploadImgType1 = Utils.findRequiredViewAsType(source, R.id.recyclerViewUploadImgType1, "field 'recyclerViewUploadImgType1'", RecyclerView.class);
    target.recyclerViewUploadImgType2 = Utils.findRequiredViewAsType(source, R.id.recyclerViewUploadImgType2, "field 'recyclerViewUploadImgType2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutAddImgType1, "field 'layoutAddImgType1' and method 'onClick'");
    target.layoutAddImgType1 = view;
    viewLayoutAddImgType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddImgType2, "field 'layoutAddImgType2' and method 'onClick'");
    target.layoutAddImgType2 = view;
    viewLayoutAddImgType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left title icon has no field on the activity, so it is looked up only to attach the
    // listener and unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    viewIvTitleLeft1 = view;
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
    DirectClientVipApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps makes a repeated call throw at the check above
    // instead of touching the views again.
    this.target = null;

    target.tvCommit = null;
    target.tvVipApplyTips = null;
    target.flowWeightMultiSelectLayout = null;
    target.maskMultiSelectedLayout = null;
    target.recyclerViewUploadImgType1 = null;
    target.recyclerViewUploadImgType2 = null;
    target.layoutAddImgType1 = null;
    target.layoutAddImgType2 = null;

    // Each anonymous listener captures the activity, so removing it keeps a view that outlives the
    // screen from keeping the activity reachable.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewMaskMultiSelectedLayout.setOnClickListener(null);
    viewMaskMultiSelectedLayout = null;
    viewLayoutAddImgType1.setOnClickListener(null);
    viewLayoutAddImgType1 = null;
    viewLayoutAddImgType2.setOnClickListener(null);
    viewLayoutAddImgType2 = null;
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
  }
}
