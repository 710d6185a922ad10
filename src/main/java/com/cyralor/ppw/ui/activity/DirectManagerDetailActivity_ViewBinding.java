/*
 * Connects the manager detail screen's views to the fields of DirectManagerDetailActivity and
 * sends taps on five of those views to the activity's single onClick method. The two-argument
 * constructor looks up each id under the given root view, fills the activity's fields and attaches
 * debounced click listeners. The five clickable views are also kept in private fields so that
 * unbind can detach their listeners later. unbind clears everything it set and may run only once
 * per instance.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DirectManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private DirectManagerDetailActivity target;

  /**
   * This field and the four like it below exist only so unbind can remove the click listener from
   * the same View instance that received it.
   */
  private View viewBtnFollowHim;

  private View viewTvBelongCompany;

  private View viewIvBack;

  private View viewIvShare;

  private View viewBtnCommunicate;

  @UiThread
  public DirectManagerDetailActivity_ViewBinding(DirectManagerDetailActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectManagerDetailActivity_ViewBinding(final DirectManagerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text names the field in the
    // error raised when the id is absent or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.iv_sex_flag, "field 'ivSexFlag'", ImageView.class);
    // A view that is both a field and a click target is looked up once. The same instance is then
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_follow_him, "field 'btnFollowHim' and method 'onClick'");
    target.btnFollowHim = Utils.castView(view, R.id.btn_follow_him, "field 'btnFollowHim'", TextView.class);
    viewBtnFollowHim = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
    // them, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every listener in this constructor calls the same target.onClick, so the activity has to
    // tell the views apart by v.getId().
    view = Utils.findRequiredView(source, R.id.tv_belong_company, "field 'tvBelongCompany' and method 'onClick'");
    target.tvBelongCompany = Utils.castView(view, R.id.tv_belong_company, "field 'tvBelongCompany'", TextView.class);
    viewTvBelongCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvFundNum = Utils.findRequiredViewAsType(source, R.id.tv_fund_num, "field 'tvFundNum'", TextView.class);
    target.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_income, "field 'tvCumulativeIncome'", TextView.class);
    target.tvThisYearIncome = Utils.findRequiredViewAsType(source, R.id.tv_this_year_income, "field 'tvThisYearIncome'", TextView.class);
    target.tvPresentProduct = Utils.findRequiredViewAsType(source, R.id.tvPresentProduct, "field 'tvPresentProduct'", TextView.class);
    target.tvInvestStrategy = Utils.findRequiredViewAsType(source, R.id.tvInvestStrategy, "field 'tvInvestStrategy'", TextView.class);
    // These two are bound as plain View with no cast, so any view type in the layout satisfies the
    // lookup.
    target.llCompanyOtherManager = Utils.findRequiredView(source, R.id.llCompanyOtherManager, "field 'llCompanyOtherManager'");
    target.itemCompanyOtherManager = Utils.findRequiredView(source, R.id.itemCompanyOtherManager, "field 'itemCompanyOtherManager'");
    target.tvHintManagerNum = Utils.findRequiredViewAsType(source, R.id.tvHintManagerNum, "field 'tvHintManagerNum'", TextView.class);
    target.managerListRecyclerView = Utils.findRequiredViewAsType(source, R.id.managerListRecyclerView, "field 'managerListRecyclerView'", RecyclerView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tvCreatedTime, "field 'tvCreatedTime'", TextView.class);
    target.tvMainPersons = Utils.findRequiredViewAsType(source, R.id.tvMainPersons, "field 'tvMainPersons'", TextView.class);
    target.tvRegisterMoney = Utils.findRequiredViewAsType(source, R.id.tvRegisterMoney, "field 'tvRegisterMoney'", TextView.class);
    target.tvRecordCode = Utils.findRequiredViewAsType(source, R.id.tvRecordCode, "field 'tvRecordCode'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // Back, share and communicate are bound for clicks only. The activity has no field for them
    // and sees them only as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_communicate, "method 'onClick'");
    viewBtnCommunicate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the activity's fields can still be reached after this.target is
    // cleared.
    DirectManagerDetailActivity target = this.target;
    // A second unbind call finds target null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are no longer reachable through the
    // activity.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSexFlag = null;
    target.btnFollowHim = null;
    target.tvBelongCompany = null;
    target.tvJob = null;
    target.tvFundNum = null;
    target.tvCumulativeIncome = null;
    target.tvThisYearIncome = null;
    target.tvPresentProduct = null;
    target.tvInvestStrategy = null;
    target.llCompanyOtherManager = null;
    target.itemCompanyOtherManager = null;
    target.tvHintManagerNum = null;
    target.managerListRecyclerView = null;
    target.tvCreatedTime = null;
    target.tvMainPersons = null;
    target.tvRegisterMoney = null;
    target.tvRecordCode = null;
    target.tvLocation = null;

    // Each anonymous listener holds the activity, so clearing the listeners stops the views from
    // reaching the activity.
    viewBtnFollowHim.setOnClickListener(null);
    viewBtnFollowHim = null;
    viewTvBelongCompany.setOnClickListener(null);
    viewTvBelongCompany = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewBtnCommunicate.setOnClickListener(null);
    viewBtnCommunicate = null;
  }
}
