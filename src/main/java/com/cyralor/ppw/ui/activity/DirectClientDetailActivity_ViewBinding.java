/*
 * Connects DirectClientDetailActivity's view fields to the views in its layout and routes five
 * clickable views to the activity's single onClick method. The constructor fills each field from
 * the view tree under source and installs debouncing click listeners, keeping its own reference to
 * every clicked view. unbind reverses this by nulling the activity's fields and removing those
 * listeners. Construction must follow layout inflation, and unbind may run only once per instance.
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
import com.cyralor.ppw.view.FlowWeightMultiSelectLayout;
import com.cyralor.ppw.view.RoundImageView;
import com.cyralor.ppw.view.StatusAuthTextView;
import com.cyralor.ppw.view.labsview.LabelsView;

public class DirectClientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this instance fills; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private DirectClientDetailActivity target;

  /**
   * Views that carry click listeners, held here so unbind can detach them; iv_back, iv_share and
   * btnCommunicate have no activity field, so these are their only references.
   */
  private View ivVipFlagView;
  private View btnAddFollowView;
  private View ivBackView;
  private View ivShareView;
  private View btnCommunicateView;

  @UiThread
  public DirectClientDetailActivity_ViewBinding(DirectClientDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectClientDetailActivity_ViewBinding(final DirectClientDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from source or the view has another type, so a layout that drops or retypes one of these
    // views fails here rather than later with a null field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", RoundImageView.class);
    target.ivBlueVip = Utils.findRequiredViewAsType(source, R.id.ivBlueVip, "field 'ivBlueVip'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.ivSexFlag, "field 'ivSexFlag'", ImageView.class);
    // Found and cast in two steps because this view feeds both a field and a click listener; the
    // description covers both uses in the error message.
    view = Utils.findRequiredView(source, R.id.ivVipFlag, "field 'ivVipFlag' and method 'onClick'");
    target.ivVipFlag = Utils.castView(view, R.id.ivVipFlag, "field 'ivVipFlag'", ImageView.class);
    ivVipFlagView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a fast double tap calls onClick once; every bound view shares target.onClick, which has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddFollow, "field 'btnAddFollow' and method 'onClick'");
    target.btnAddFollow = Utils.castView(view, R.id.btnAddFollow, "field 'btnAddFollow'", TextView.class);
    btnAddFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvClientJob = Utils.findRequiredViewAsType(source, R.id.tvClientJob, "field 'tvClientJob'", TextView.class);
    target.tvClientAgeRang = Utils.findRequiredViewAsType(source, R.id.tvClientAgeRang, "field 'tvClientAgeRang'", TextView.class);
    target.tvClientEducationBg = Utils.findRequiredViewAsType(source, R.id.tvClientEducationBg, "field 'tvClientEducationBg'", TextView.class);
    target.tvRiskStatus = Utils.findRequiredViewAsType(source, R.id.tvRiskStatus, "field 'tvRiskStatus'", TextView.class);
    target.tvInvestDuration = Utils.findRequiredViewAsType(source, R.id.tvInvestDuration, "field 'tvInvestDuration'", TextView.class);
    target.tvStrategyPrefer = Utils.findRequiredViewAsType(source, R.id.tvStrategyPrefer, "field 'tvStrategyPrefer'", TextView.class);
    target.tvExpectedProfit = Utils.findRequiredViewAsType(source, R.id.tvExpectedProfit, "field 'tvExpectedProfit'", TextView.class);
    target.tvInvestPlan = Utils.findRequiredViewAsType(source, R.id.tvInvestPlan, "field 'tvInvestPlan'", TextView.class);
    target.tvRealNameAuth = Utils.findRequiredViewAsType(source, R.id.tvRealNameAuth, "field 'tvRealNameAuth'", StatusAuthTextView.class);
    target.tvQualifiedAuth = Utils.findRequiredViewAsType(source, R.id.tvQualifiedAuth, "field 'tvQualifiedAuth'", StatusAuthTextView.class);
    target.tvRiskAuth = Utils.findRequiredViewAsType(source, R.id.tvRiskAuth, "field 'tvRiskAuth'", StatusAuthTextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tvAssets, "field 'tvAssets'", TextView.class);
    target.tvTally = Utils.findRequiredViewAsType(source, R.id.tvTally, "field 'tvTally'", TextView.class);
    target.tvFinancialCert = Utils.findRequiredViewAsType(source, R.id.tvFinancialCert, "field 'tvFinancialCert'", TextView.class);
    target.labelViewAssets = Utils.findRequiredViewAsType(source, R.id.labelViewAssets, "field 'labelViewAssets'", LabelsView.class);
    target.flowWeightMultiSelectLayout = Utils.findRequiredViewAsType(source, R.id.flowWeightMultiSelectLayout, "field 'flowWeightMultiSelectLayout'", FlowWeightMultiSelectLayout.class);
    // Bound as a plain View with no cast, so any view type with this id satisfies the binding.
    target.llTypePrefer = Utils.findRequiredView(source, R.id.llTypePrefer, "field 'llTypePrefer'");
    // Listener-only binding: no activity field is set, so ivBackView is what unbind uses to detach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommunicate, "method 'onClick'");
    btnCommunicateView = view;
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
    DirectClientDetailActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the view tree; code reading these fields
    // after unbind gets null.
    target.mIvAvatar = null;
    target.ivBlueVip = null;
    target.tvClientName = null;
    target.ivSexFlag = null;
    target.ivVipFlag = null;
    target.btnAddFollow = null;
    target.tvPhoneNumber = null;
    target.tvClientJob = null;
    target.tvClientAgeRang = null;
    target.tvClientEducationBg = null;
    target.tvRiskStatus = null;
    target.tvInvestDuration = null;
    target.tvStrategyPrefer = null;
    target.tvExpectedProfit = null;
    target.tvInvestPlan = null;
    target.tvRealNameAuth = null;
    target.tvQualifiedAuth = null;
    target.tvRiskAuth = null;
    target.tvAssets = null;
    target.tvTally = null;
    target.tvFinancialCert = null;
    target.labelViewAssets = null;
    target.flowWeightMultiSelectLayout = null;
    target.llTypePrefer = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping
    // the activity reachable after unbind.
    ivVipFlagView.setOnClickListener(null);
    ivVipFlagView = null;
    btnAddFollowView.setOnClickListener(null);
    btnAddFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnCommunicateView.setOnClickListener(null);
    btnCommunicateView = null;
  }
}
