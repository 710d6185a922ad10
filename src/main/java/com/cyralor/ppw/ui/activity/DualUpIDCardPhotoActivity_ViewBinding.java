/*
 * Butter Knife binder for the ID card photo screen. The constructor looks up each view in the
 * layout, stores it in the activity's fields, and attaches debounced click listeners that forward
 * to the activity's onClick. unbind reverses all of this: it nulls the fields and detaches the
 * listeners.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DualUpIDCardPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind call throws.
   */
  private DualUpIDCardPhotoActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewTitleLeft1;

  private View viewIdcardFront;

  private View viewIdcardOpposite;

  private View viewNext;

  @UiThread
  public DualUpIDCardPhotoActivity_ViewBinding(DualUpIDCardPhotoActivity target) {
    // The activity form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualUpIDCardPhotoActivity_ViewBinding(final DualUpIDCardPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has the wrong type. The description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft1 = view;
    // DebouncingOnClickListener drops clicks that follow another in quick succession, so a double
    // tap cannot, for example, open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idcard_front, "field 'llIdcardFront' and method 'onClick'");
    target.llIdcardFront = Utils.castView(view, R.id.ll_idcard_front, "field 'llIdcardFront'", LinearLayout.class);
    viewIdcardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard_opposite, "field 'llIdcardOpposite' and method 'onClick'");
    target.llIdcardOpposite = Utils.castView(view, R.id.ll_idcard_opposite, "field 'llIdcardOpposite'", LinearLayout.class);
    viewIdcardOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler, so each is found and type-checked in one call.
    target.ivIdcardOpposite = Utils.findRequiredViewAsType(source, R.id.iv_idcard_opposite, "field 'ivIdcardOpposite'", ImageView.class);
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    target.ivWaterMarkOpposite = Utils.findRequiredViewAsType(source, R.id.iv_water_mark_opposite, "field 'ivWaterMarkOpposite'", ImageView.class);
    target.ivWaterMarkFront = Utils.findRequiredViewAsType(source, R.id.iv_water_mark_front, "field 'ivWaterMarkFront'", ImageView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DualUpIDCardPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.llIdcardFront = null;
    target.llIdcardOpposite = null;
    target.btnNext = null;
    target.ivIdcardOpposite = null;
    target.ivIdcardFront = null;
    target.ivWaterMarkOpposite = null;
    target.ivWaterMarkFront = null;
    target.layoutNoData = null;
    target.llContent = null;

    viewTitleLeft1.setOnClickListener(null);
    viewTitleLeft1 = null;
    viewIdcardFront.setOnClickListener(null);
    viewIdcardFront = null;
    viewIdcardOpposite.setOnClickListener(null);
    viewIdcardOpposite = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
