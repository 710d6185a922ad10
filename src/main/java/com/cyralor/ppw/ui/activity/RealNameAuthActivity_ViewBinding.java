/*
 * Connects RealNameAuthActivity to the views in its layout with Butter Knife: the constructor
 * looks up each required view by id, casts it and stores it in the activity's fields. Five of
 * those views also get a click listener that forwards to the activity's single onclick method.
 * unbind undoes this by nulling the activity's fields and removing those listeners. The
 * constructor must run after the activity's layout is in place, and unbind may run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InputEditText;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; once it is null, the bindings count as cleared.
   */
  private RealNameAuthActivity target;

  /**
   * Each of the five view fields keeps a view that received a click listener, so unbind can remove
   * that listener after the activity's own fields have been nulled.
   */
  private View viewIvTitleLeft1;

  private View viewLlSelIdCard;

  private View viewBtnSave;

  private View viewLlCardFront;

  private View viewLlCardFrontHand;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Searches from the window's decor view, so the whole window is searched; any id not yet in
    // the window makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the description string is
    // used only in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewIvTitleLeft1 = view;
    // The debouncing listener drops repeated taps that come in too quickly; every clickable view
    // here calls the same target.onclick, which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sel_id_card, "field 'llSelIdCard' and method 'onclick'");
    target.llSelIdCard = Utils.castView(view, R.id.ll_sel_id_card, "field 'llSelIdCard'", LinearLayout.class);
    viewLlSelIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // llIdCard and llOtherCard are bound only as fields; taps on them are not routed to onclick.
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.llOtherCard = Utils.findRequiredViewAsType(source, R.id.ll_other_card, "field 'llOtherCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onclick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    target.ivRealNameAuthArror = Utils.findRequiredViewAsType(source, R.id.iv_real_name_auth_arror, "field 'ivRealNameAuthArror'", ImageView.class);
    // Field names here do not always follow the ids, for example checkbox binds to mCheckBox and
    // input_name to name, so a layout rename must be matched by id.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    // The input fields must be InputEditText in the layout; a plain EditText would fail the cast
    // at bind time.
    target.name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'name'", InputEditText.class);
    target.inputIdcardNum = Utils.findRequiredViewAsType(source, R.id.input_idcard_num, "field 'inputIdcardNum'", InputEditText.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvAuthMsg = Utils.findRequiredViewAsType(source, R.id.tv_auth_msg, "field 'tvAuthMsg'", TextView.class);
    target.tvMaskFront = Utils.findRequiredViewAsType(source, R.id.tv_mask_front, "field 'tvMaskFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_front, "field 'llCardFront' and method 'onclick'");
    target.llCardFront = Utils.castView(view, R.id.ll_card_front, "field 'llCardFront'", LinearLayout.class);
    viewLlCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.llIvCardFrontMask = Utils.findRequiredViewAsType(source, R.id.ll_iv_card_front_mask, "field 'llIvCardFrontMask'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    // Fifth and last clickable view; unbind clears listeners from exactly these five saved views.
    view = Utils.findRequiredView(source, R.id.ll_card_front_hand, "field 'llCardFrontHand' and method 'onclick'");
    target.llCardFrontHand = Utils.castView(view, R.id.ll_card_front_hand, "field 'llCardFrontHand'", LinearLayout.class);
    viewLlCardFrontHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.ivCardFrontHand = Utils.findRequiredViewAsType(source, R.id.iv_card_front_hand, "field 'ivCardFrontHand'", ImageView.class);
    target.llIvCardFrontHandMask = Utils.findRequiredViewAsType(source, R.id.ll_iv_card_front_hand_mask, "field 'llIvCardFrontHandMask'", LinearLayout.class);
    // The id tv_card_front_hand_mask binds to tvMaskFrontHand, so the id and field names differ in
    // word order.
    target.tvMaskFrontHand = Utils.findRequiredViewAsType(source, R.id.tv_card_front_hand_mask, "field 'tvMaskFrontHand'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    // etFront and etFrontHand are plain EditText, unlike the two InputEditText fields above.
    target.etFront = Utils.findRequiredViewAsType(source, R.id.et_front, "field 'etFront'", EditText.class);
    target.etFrontHand = Utils.findRequiredViewAsType(source, R.id.et_front_hand, "field 'etFrontHand'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so this.target can be cleared first while the activity's fields are
    // still reachable.
    RealNameAuthActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; code that reads these fields after
    // unbind gets null.
    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.llSelIdCard = null;
    target.llIdCard = null;
    target.llOtherCard = null;
    target.btnSave = null;
    target.tvCardType = null;
    target.ivCardFront = null;
    target.ivRealNameAuthArror = null;
    target.mCheckBox = null;
    target.name = null;
    target.inputIdcardNum = null;
    target.tvErrorMsg = null;
    target.tvAuthMsg = null;
    target.tvMaskFront = null;
    target.llCardFront = null;
    target.llIvCardFrontMask = null;
    target.llContentView = null;
    target.llCardFrontHand = null;
    target.ivCardFrontHand = null;
    target.llIvCardFrontHandMask = null;
    target.tvMaskFrontHand = null;
    target.layoutNoData = null;
    target.etFront = null;
    target.etFrontHand = null;

    // Uses the saved view references, because the activity's fields were just nulled; then drops
    // each reference so the binding keeps no views.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewLlSelIdCard.setOnClickListener(null);
    viewLlSelIdCard = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLlCardFront.setOnClickListener(null);
    viewLlCardFront = null;
    viewLlCardFrontHand.setOnClickListener(null);
    viewLlCardFrontHand = null;
  }
}
