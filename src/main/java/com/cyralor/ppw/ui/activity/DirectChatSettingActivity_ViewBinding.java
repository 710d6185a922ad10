/*
 * Connects the layout of DirectChatSettingActivity to that activity's fields and click handler.
 * The constructor looks up each required view by id under a root view, casts it to the field's
 * type and stores it on the target. It also attaches debouncing listeners to four views: the
 * delete-contact button, the two title icons and the complain item. All four listeners forward to
 * target.onClick. Those four views are kept in this object's own fields so that unbind can detach
 * their listeners later. unbind clears every field it set, and it may run only once per binding.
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
import com.cyralor.ppw.view.RoundImageView;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

public class DirectChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private DirectChatSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored on the target
   * as mBtnDeleteContact.
   */
  private View btnDeleteContactView;

  /**
   * This view and the two below get a listener but no target field, so this reference is the only
   * handle unbind has on them.
   */
  private View ivTitleLeftView;

  private View ivTitleRightView;

  private View itemComplainView;

  @UiThread
  public DirectChatSettingActivity_ViewBinding(DirectChatSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectChatSettingActivity_ViewBinding(final DirectChatSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field if the id
    // is missing or the view is not of the given class.
    target.mSwitchBtnFollow = Utils.findRequiredViewAsType(source, R.id.switchBtnFollow, "field 'mSwitchBtnFollow'", SwitchButton.class);
    target.mSwitchBtnNotFit = Utils.findRequiredViewAsType(source, R.id.switchBtnNotFit, "field 'mSwitchBtnNotFit'", SwitchButton.class);
    target.mSwitchBtnAdd2Black = Utils.findRequiredViewAsType(source, R.id.switchBtnAdd2Black, "field 'mSwitchBtnAdd2Black'", SwitchButton.class);
    // The delete-contact view is both a field and a click target, so it is found once as a plain
    // View and then cast; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnDeleteContact, "field 'mBtnDeleteContact' and method 'onClick'");
    target.mBtnDeleteContact = Utils.castView(view, R.id.btnDeleteContact, "field 'mBtnDeleteContact'", TextView.class);
    btnDeleteContactView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, which must tell the views apart by
        // their id.
        target.onClick(p0);
      }
    });
    // Both top-level layout containers are bound as plain View, with no cast.
    target.layoutManagerTopLayout = Utils.findRequiredView(source, R.id.layoutManagerTopLayout, "field 'layoutManagerTopLayout'");
    target.mImgAvatarManager = Utils.findRequiredViewAsType(source, R.id.imgAvatarManager, "field 'mImgAvatarManager'", RoundImageView.class);
    target.mIvBlueVip = Utils.findRequiredViewAsType(source, R.id.ivBlueVip, "field 'mIvBlueVip'", ImageView.class);
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'mTvManagerName'", TextView.class);
    target.mIvManagerSexFlag = Utils.findRequiredViewAsType(source, R.id.ivManagerSexFlag, "field 'mIvManagerSexFlag'", ImageView.class);
    target.mTvManagerMark = Utils.findRequiredViewAsType(source, R.id.tvManagerMark, "field 'mTvManagerMark'", TextView.class);
    target.mTvManagerJob = Utils.findRequiredViewAsType(source, R.id.tvManagerJob, "field 'mTvManagerJob'", TextView.class);
    target.mTvManagerBelongCompany = Utils.findRequiredViewAsType(source, R.id.tvManagerBelongCompany, "field 'mTvManagerBelongCompany'", TextView.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.tvServiceNum, "field 'mTvServiceNum'", TextView.class);
    target.mTvBeFollowedNum = Utils.findRequiredViewAsType(source, R.id.tvBeFollowedNum, "field 'mTvBeFollowedNum'", TextView.class);
    target.mTvCumulativeProfit = Utils.findRequiredViewAsType(source, R.id.tvCumulativeProfit, "field 'mTvCumulativeProfit'", TextView.class);
    target.layoutClientTopLayout = Utils.findRequiredView(source, R.id.layoutClientTopLayout, "field 'layoutClientTopLayout'");
    target.mImgAvatarClient = Utils.findRequiredViewAsType(source, R.id.imgAvatarClient, "field 'mImgAvatarClient'", RoundImageView.class);
    target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'mTvClientName'", TextView.class);
    target.mIvClientSexFlag = Utils.findRequiredViewAsType(source, R.id.ivClientSexFlag, "field 'mIvClientSexFlag'", ImageView.class);
    target.mTvRealNameFlag = Utils.findRequiredViewAsType(source, R.id.tvRealNameFlag, "field 'mTvRealNameFlag'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvClientJob = Utils.findRequiredViewAsType(source, R.id.tvClientJob, "field 'mTvClientJob'", TextView.class);
    target.mTvClientAgeRange = Utils.findRequiredViewAsType(source, R.id.tvClientAgeRange, "field 'mTvClientAgeRange'", TextView.class);
    target.mTvClientEducationBg = Utils.findRequiredViewAsType(source, R.id.tvClientEducationBg, "field 'mTvClientEducationBg'", TextView.class);
    // The title icons and the complain item are bound only for their clicks; the description
    // therefore names the method and no field.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClick'");
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemComplain, "method 'onClick'");
    itemComplainView = view;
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
    DirectChatSettingActivity target = this.target;
    // A second unbind call fails here instead of silently dereferencing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are cleared, so even a partly finished unbind
    // marks this binding as used.
    this.target = null;

    // Setting each bound field to null stops the activity from holding on to its views after
    // unbind.
    target.mSwitchBtnFollow = null;
    target.mSwitchBtnNotFit = null;
    target.mSwitchBtnAdd2Black = null;
    target.mBtnDeleteContact = null;
    target.layoutManagerTopLayout = null;
    target.mImgAvatarManager = null;
    target.mIvBlueVip = null;
    target.mTvManagerName = null;
    target.mIvManagerSexFlag = null;
    target.mTvManagerMark = null;
    target.mTvManagerJob = null;
    target.mTvManagerBelongCompany = null;
    target.mTvServiceNum = null;
    target.mTvBeFollowedNum = null;
    target.mTvCumulativeProfit = null;
    target.layoutClientTopLayout = null;
    target.mImgAvatarClient = null;
    target.mTvClientName = null;
    target.mIvClientSexFlag = null;
    target.mTvRealNameFlag = null;
    target.mTvPhoneNumber = null;
    target.mTvClientJob = null;
    target.mTvClientAgeRange = null;
    target.mTvClientEducationBg = null;

    // Removing the listeners stops the views from calling back into the activity; each reference
    // is then dropped as well.
    btnDeleteContactView.setOnClickListener(null);
    btnDeleteContactView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    itemComplainView.setOnClickListener(null);
    itemComplainView = null;
  }
}
