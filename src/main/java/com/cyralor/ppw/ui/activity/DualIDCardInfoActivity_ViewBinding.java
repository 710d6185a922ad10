/*
 * Connects DualIDCardInfoActivity to its layout: each view is looked up by id and stored in the
 * activity's annotated fields. Clicks on six of the views are routed to the activity's onClick.
 * Those six views are also kept here so that unbind can detach their listeners. Construction must
 * come after the layout is set, because every lookup is required and fails when its id is absent.
 * unbind reverses the binding once and refuses a second call.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InputEditText;

public class DualIDCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the bindings as already released.
   */
  private DualIDCardInfoActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View viewTitleLeft;

  private View viewBirthday;

  private View viewPapers;

  private View viewNext;

  private View viewPapersType;

  private View viewSex;

  @UiThread
  public DualIDCardInfoActivity_ViewBinding(DualIDCardInfoActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualIDCardInfoActivity_ViewBinding(final DualIDCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the given text names the field and
    // method that needed it. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap delivers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.inputEditTextName = Utils.findRequiredViewAsType(source, R.id.inputEditTextName, "field 'inputEditTextName'", InputEditText.class);
    target.inputEditIdCard = Utils.findRequiredViewAsType(source, R.id.inputEditIdCard, "field 'inputEditIdCard'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.inputEditTextSex, "field 'inputEditTextSex' and method 'onClick'");
    target.inputEditTextSex = Utils.castView(view, R.id.inputEditTextSex, "field 'inputEditTextSex'", TextView.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputEditTextBirthday, "field 'inputEditTextBirthday' and method 'onClick'");
    target.inputEditTextBirthday = Utils.castView(view, R.id.inputEditTextBirthday, "field 'inputEditTextBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.inputEditTextNation = Utils.findRequiredViewAsType(source, R.id.inputEditTextNation, "field 'inputEditTextNation'", InputEditText.class);
    target.inputEditTextAddress = Utils.findRequiredViewAsType(source, R.id.inputEditTextAddress, "field 'inputEditTextAddress'", InputEditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    target.ivIdcardOpposite = Utils.findRequiredViewAsType(source, R.id.iv_idcard_opposite, "field 'ivIdcardOpposite'", ImageView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_papersType, "field 'llPapersType' and method 'onClick'");
    target.llPapersType = Utils.castView(view, R.id.ll_papersType, "field 'llPapersType'", RelativeLayout.class);
    viewPapersType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ScrollView.class);
    target.inputEditTextPapers = Utils.findRequiredViewAsType(source, R.id.inputEditTextPapers, "field 'inputEditTextPapers'", TextView.class);
    target.etPapers = Utils.findRequiredViewAsType(source, R.id.et_papers, "field 'etPapers'", EditText.class);
    // tv_papers has a listener but no field in the activity, so it is kept only in viewPapers.
    view = Utils.findRequiredView(source, R.id.tv_papers, "method 'onClick'");
    viewPapers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DualIDCardInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's callbacks detect released views, as onIdentityLoaded
    // does through llContent.
    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.inputEditTextName = null;
    target.inputEditIdCard = null;
    target.inputEditTextSex = null;
    target.inputEditTextBirthday = null;
    target.inputEditTextNation = null;
    target.inputEditTextAddress = null;
    target.etSex = null;
    target.etBirthday = null;
    target.btnNext = null;
    target.ivIdcardFront = null;
    target.ivIdcardOpposite = null;
    target.layoutNoData = null;
    target.llPapersType = null;
    target.llContent = null;
    target.inputEditTextPapers = null;
    target.etPapers = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPapersType.setOnClickListener(null);
    viewPapersType = null;
    viewPapers.setOnClickListener(null);
    viewPapers = null;
  }
}
