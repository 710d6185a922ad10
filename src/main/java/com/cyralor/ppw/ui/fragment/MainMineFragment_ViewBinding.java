/*
 * Connects a MainMineFragment to the views of its inflated layout. The constructor looks up each
 * view by id under source, casts it to the type of its fragment field where needed, and assigns it
 * to that field. Clickable views get a debouncing listener that forwards the click to the
 * fragment's single onClick(View), which has to tell the views apart by the View it receives.
 * References to the clickable views are kept here so that unbind can later detach their listeners.
 * unbind may run once per binding; it clears the fragment's fields and removes the listeners.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomItemLayout;
import com.cyralor.ppw.view.RoundImageView;

/**
 * Holds the fragment until unbind sets it to null, which marks this binding as used up.
 */
public class MainMineFragment_ViewBinding implements Unbinder {
  private MainMineFragment target;

  /**
   * These fields keep each clickable view only so that unbind can remove its listener. Views bound
   * only for clicks, such as layoutUserInfo, are referenced nowhere else in this class.
   */
  private View vipFlagView;
  private View btnSwitchShowHideView;
  private View tvMyFollowView;
  private View tvFollowMeView;
  private View itemLedgerView;
  private View itemDualView;
  private View itemOrderView;
  private View itemInfoCompleteView;
  private View itemRegulationView;
  private View layoutUserInfoView;
  private View layoutMsgView;
  private View layoutAssetsView;
  private View itemOptionView;
  private View itemAttentionView;
  private View itemServiceView;
  private View itemFeedbackView;
  private View itemQuestionView;
  private View itemAboutPPWView;
  private View btnLoginView;
  private View btnRegisterView;
  private View itemServiceTagView;
  private View itemServiceWeekReportView;

  /**
   * Must run on the main thread. Every lookup is required: ButterKnife throws if an id is missing
   * from source or a view is not of its field's type. The quoted description, for example "field
   * 'mVipFlag' and method 'onClick'", is used to name the offending binding in the message.
   */
  @UiThread
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once untyped, cast for the field, stored
    // for unbind and then given a listener.
    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundImageView.class);
    target.mRedPointHintSetPsw = Utils.findRequiredView(source, R.id.redPointHintSetPsw, "field 'mRedPointHintSetPsw'");
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'mTvMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipFlag, "field 'mVipFlag' and method 'onClick'");
    target.mVipFlag = Utils.castView(view, R.id.vipFlag, "field 'mVipFlag'", ImageView.class);
    vipFlagView = view;
    // DebouncingOnClickListener drops a click that arrives while a click from any
    // DebouncingOnClickListener is still being handled, so a fast double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous class captures the final constructor parameter target, not this.target.
        // Clearing the field in unbind therefore does not cut this path, which is why unbind also
        // removes the listener itself.
        target.onClick(v);
      }
    });
    target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.msgCount, "field 'mMsgCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSwitchShowHide, "field 'mBtnSwitchShowHide' and method 'onClick'");
    target.mBtnSwitchShowHide = Utils.castView(view, R.id.btnSwitchShowHide, "field 'mBtnSwitchShowHide'", ImageView.class);
    btnSwitchShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAssetsTotal = Utils.findRequiredViewAsType(source, R.id.assetsTotal, "field 'mAssetsTotal'", TextView.class);
    // Found without a type cast, so this field receives a plain View.
    target.mLayoutDirectBFollow = Utils.findRequiredView(source, R.id.layoutDirectBFollow, "field 'mLayoutDirectBFollow'");
    view = Utils.findRequiredView(source, R.id.tvMyFollow, "field 'mTvMyFollow' and method 'onClick'");
    target.mTvMyFollow = Utils.castView(view, R.id.tvMyFollow, "field 'mTvMyFollow'", TextView.class);
    tvMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowMe, "field 'mTvFollowMe' and method 'onClick'");
    target.mTvFollowMe = Utils.castView(view, R.id.tvFollowMe, "field 'mTvFollowMe'", TextView.class);
    tvFollowMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMutualFollow = Utils.findRequiredViewAsType(source, R.id.tvMutualFollow, "field 'mTvMutualFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemLedger, "field 'mItemLedger' and method 'onClick'");
    target.mItemLedger = Utils.castView(view, R.id.itemLedger, "field 'mItemLedger'", CustomItemLayout.class);
    itemLedgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutDual = Utils.findRequiredViewAsType(source, R.id.layoutDual, "field 'mLayoutDual'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.itemDual, "field 'mItemDual' and method 'onClick'");
    target.mItemDual = Utils.castView(view, R.id.itemDual, "field 'mItemDual'", CustomItemLayout.class);
    itemDualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemOrder, "field 'mItemOrder' and method 'onClick'");
    target.mItemOrder = Utils.castView(view, R.id.itemOrder, "field 'mItemOrder'", CustomItemLayout.class);
    itemOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInfoComplete, "field 'mItemInfoComplete' and method 'onClick'");
    target.mItemInfoComplete = Utils.castView(view, R.id.itemInfoComplete, "field 'mItemInfoComplete'", CustomItemLayout.class);
    itemInfoCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemRegulation, "field 'mItemRegulation' and method 'onClick'");
    target.mItemRegulation = Utils.castView(view, R.id.itemRegulation, "field 'mItemRegulation'", CustomItemLayout.class);
    itemRegulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mItemService is taken from the view with id llItemService. The clickable view with id
    // itemService is a separate view, bound further down with only a listener.
    target.mItemService = Utils.findRequiredView(source, R.id.llItemService, "field 'mItemService'");
    target.llClientItemLayout = Utils.findRequiredView(source, R.id.llClientItemLayout, "field 'llClientItemLayout'");
    target.llBItemLayout = Utils.findRequiredView(source, R.id.llBItemLayout, "field 'llBItemLayout'");
    target.mLayoutLoginHint = Utils.findRequiredViewAsType(source, R.id.layoutLoginHint, "field 'mLayoutLoginHint'", RelativeLayout.class);
    // From here on, the views have no fragment field and serve only as click sources. The fragment
    // can reach them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.layoutUserInfo, "method 'onClick'");
    layoutUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMsg, "method 'onClick'");
    layoutMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAssets, "method 'onClick'");
    layoutAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemOption, "method 'onClick'");
    itemOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAttention, "method 'onClick'");
    itemAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemService, "method 'onClick'");
    itemServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemFeedback, "method 'onClick'");
    itemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemQuestion, "method 'onClick'");
    itemQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAboutPPW, "method 'onClick'");
    itemAboutPPWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemServiceTag, "method 'onClick'");
    itemServiceTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemServiceWeekReport, "method 'onClick'");
    itemServiceWeekReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * An override must call this method. Copying target into a local and nulling this.target first
   * means a second call finds null and throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's references to the layout's views, so fragment code that runs after
    // unbind has to expect these fields to be null.
    target.mAvatar = null;
    target.mRedPointHintSetPsw = null;
    target.mTvPhoneNumber = null;
    target.mTvMark = null;
    target.mVipFlag = null;
    target.mMsgCount = null;
    target.mRefreshLayout = null;
    target.mBtnSwitchShowHide = null;
    target.mAssetsTotal = null;
    target.mLayoutDirectBFollow = null;
    target.mTvMyFollow = null;
    target.mTvFollowMe = null;
    target.mTvMutualFollow = null;
    target.mItemLedger = null;
    target.mLayoutDual = null;
    target.mItemDual = null;
    target.mItemOrder = null;
    target.mItemInfoComplete = null;
    target.mItemRegulation = null;
    target.mItemService = null;
    target.llClientItemLayout = null;
    target.llBItemLayout = null;
    target.mLayoutLoginHint = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep an
    // anonymous listener that holds the fragment. A view bound both to a field and to a click is
    // cleared in both blocks.
    vipFlagView.setOnClickListener(null);
    vipFlagView = null;
    btnSwitchShowHideView.setOnClickListener(null);
    btnSwitchShowHideView = null;
    tvMyFollowView.setOnClickListener(null);
    tvMyFollowView = null;
    tvFollowMeView.setOnClickListener(null);
    tvFollowMeView = null;
    itemLedgerView.setOnClickListener(null);
    itemLedgerView = null;
    itemDualView.setOnClickListener(null);
    itemDualView = null;
    itemOrderView.setOnClickListener(null);
    itemOrderView = null;
    itemInfoCompleteView.setOnClickListener(null);
    itemInfoCompleteView = null;
    itemRegulationView.setOnClickListener(null);
    itemRegulationView = null;
    layoutUserInfoView.setOnClickListener(null);
    layoutUserInfoView = null;
    layoutMsgView.setOnClickListener(null);
    layoutMsgView = null;
    layoutAssetsView.setOnClickListener(null);
    layoutAssetsView = null;
    itemOptionView.setOnClickListener(null);
    itemOptionView = null;
    itemAttentionView.setOnClickListener(null);
    itemAttentionView = null;
    itemServiceView.setOnClickListener(null);
    itemServiceView = null;
    itemFeedbackView.setOnClickListener(null);
    itemFeedbackView = null;
    itemQuestionView.setOnClickListener(null);
    itemQuestionView = null;
    itemAboutPPWView.setOnClickListener(null);
    itemAboutPPWView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    itemServiceTagView.setOnClickListener(null);
    itemServiceTagView = null;
    itemServiceWeekReportView.setOnClickListener(null);
    itemServiceWeekReportView = null;
  }
}
