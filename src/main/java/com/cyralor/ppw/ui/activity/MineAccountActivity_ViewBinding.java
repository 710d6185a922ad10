/*
 * Binds the account screen: the constructor finds each required view by id in a root view, stores
 * it in the matching MineAccountActivity field, and attaches click listeners to the rows and
 * buttons the screen reacts to. Every listener forwards to the single target.onclick(v), so that
 * method must tell the clicked view apart by its id. A view that is both a field and a click
 * target is looked up once with findRequiredView and then cast, and the untyped reference is kept
 * in a private field of this class. unbind clears the activity's fields, then detaches and forgets
 * each stored listener view, and may run only once.
 */
package com.cyralor.ppw.ui.activity;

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
import com.cyralor.ppw.view.redpointhint.RedPointHintView;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

public class MineAccountActivity_ViewBinding implements Unbinder {
  private MineAccountActivity target;

  /**
   * These private View fields hold only the clickable views, whether or not the activity also has
   * a field for them, because unbind needs each one to remove its listener.
   */
  private View viewIvTitleLeft1;

  private View viewRlHead;

  private View viewRlUserName;

  private View viewRlEmail;

  private View viewRlPwd;

  private View viewRlRealNameAuthentication;

  private View viewRlQualifiedInvestor;

  private View viewRlGesture;

  private View viewRlFingerprint;

  private View viewRlManagerDesc;

  /**
   * The logout button and the risk and settings rows have no activity field, so these are the only
   * references to them.
   */
  private View viewBtnLogout;

  private View viewRlRisk;

  private View viewRlSettings;

  @UiThread
  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    // The root defaults to the window's decor view, which holds the content the activity has set;
    // called before setContentView, none of these ids exist and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountActivity_ViewBinding(final MineAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted string names the field in the message, so a layout change shows up here at
    // bind time rather than as a null later.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    // One lookup serves both roles: castView checks the type for the field, while the raw view is
    // kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewIvTitleLeft1 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous click from any debounced view, so a fast second tap on another row is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on as is; all thirteen listeners call this same method, so onclick
        // must switch on v.getId().
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onclick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.myAcountItemRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.my_acount_item_real_name_authentication, "field 'myAcountItemRealNameAuthentication'", TextView.class);
    target.qualifiedInvestor = Utils.findRequiredViewAsType(source, R.id.qualified_investor, "field 'qualifiedInvestor'", TextView.class);
    target.risk = Utils.findRequiredViewAsType(source, R.id.risk, "field 'risk'", TextView.class);
    target.tvGesture = Utils.findRequiredViewAsType(source, R.id.tv_gesture, "field 'tvGesture'", TextView.class);
    target.fingerPwd = Utils.findRequiredViewAsType(source, R.id.finger_pwd, "field 'fingerPwd'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_userName, "field 'rlUserName' and method 'onclick'");
    target.rlUserName = Utils.castView(view, R.id.rl_userName, "field 'rlUserName'", RelativeLayout.class);
    viewRlUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // rlPhone is bound as a field but gets no listener, unlike the user-name, email and password
    // rows next to it, so taps on it never reach onclick.
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onclick'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    viewRlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onclick'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    viewRlPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_real_name_authentication, "field 'rlRealNameAuthentication' and method 'onclick'");
    target.rlRealNameAuthentication = Utils.castView(view, R.id.rl_real_name_authentication, "field 'rlRealNameAuthentication'", RelativeLayout.class);
    viewRlRealNameAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvRealNameAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentication_status, "field 'tvRealNameAuthenticationStatus'", TextView.class);
    target.tvQualifiedInvestorStatus = Utils.findRequiredViewAsType(source, R.id.tv_qualified_investor_status, "field 'tvQualifiedInvestorStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qualified_investor, "field 'rlQualifiedInvestor' and method 'onclick'");
    target.rlQualifiedInvestor = Utils.castView(view, R.id.rl_qualified_investor, "field 'rlQualifiedInvestor'", RelativeLayout.class);
    viewRlQualifiedInvestor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvRiskStatus = Utils.findRequiredViewAsType(source, R.id.tv_risk_status, "field 'tvRiskStatus'", TextView.class);
    // The field name differs from the id here and for the fingerprint row; the quoted descriptions
    // use the field names, so binding errors mention rlGestureLayout and rlFingerprintLayout.
    view = Utils.findRequiredView(source, R.id.rl_gesture, "field 'rlGestureLayout' and method 'onclick'");
    target.rlGestureLayout = Utils.castView(view, R.id.rl_gesture, "field 'rlGestureLayout'", RelativeLayout.class);
    viewRlGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvGestureStatus = Utils.findRequiredViewAsType(source, R.id.tv_gesture_status, "field 'tvGestureStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fingerprint, "field 'rlFingerprintLayout' and method 'onclick'");
    target.rlFingerprintLayout = Utils.castView(view, R.id.rl_fingerprint, "field 'rlFingerprintLayout'", RelativeLayout.class);
    viewRlFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvFingerprintStatus = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_status, "field 'tvFingerprintStatus'", TextView.class);
    // The type check covers custom classes too: if these ids point at anything other than
    // RedPointHintView, binding fails before the activity sees a field.
    target.gestureHintPoint = Utils.findRequiredViewAsType(source, R.id.gesture_hintPoint, "field 'gestureHintPoint'", RedPointHintView.class);
    target.fingerHintPoint = Utils.findRequiredViewAsType(source, R.id.finger_hintPoint, "field 'fingerHintPoint'", RedPointHintView.class);
    target.hintPoint = Utils.findRequiredViewAsType(source, R.id.hintPoint, "field 'hintPoint'", RedPointHintView.class);
    target.tvPwdUpdate = Utils.findRequiredViewAsType(source, R.id.tv_pwd_update, "field 'tvPwdUpdate'", TextView.class);
    target.llPrivatePlacement = Utils.findRequiredViewAsType(source, R.id.ll_private_placement, "field 'llPrivatePlacement'", LinearLayout.class);
    // The same holds for the switch, which must be a SwitchButton.
    target.switchButtonZc = Utils.findRequiredViewAsType(source, R.id.switchButton_zc, "field 'switchButtonZc'", SwitchButton.class);
    target.rlAsset = Utils.findRequiredViewAsType(source, R.id.rl_asset, "field 'rlAsset'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_desc, "field 'rlManagerDesc' and method 'onclick'");
    target.rlManagerDesc = Utils.castView(view, R.id.rl_manager_desc, "field 'rlManagerDesc'", RelativeLayout.class);
    viewRlManagerDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'tvCompanyInfo'", TextView.class);
    target.tvDegreeInfo = Utils.findRequiredViewAsType(source, R.id.degree_info, "field 'tvDegreeInfo'", TextView.class);
    // From here on, views get only a click listener and no activity field, so the activity can
    // reach them only through the v passed to onclick.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onclick'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_risk, "method 'onclick'");
    viewRlRisk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'onclick'");
    viewRlSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Fields are nulled before listeners are detached; both lists match the constructor entry for
   * entry, so a new binding needs a matching line in each.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineAccountActivity target = this.target;
    // Clearing target first makes a second call fail here rather than touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset, so the activity holds no views once unbound.
    target.tvHead = null;
    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.userPhone = null;
    target.email = null;
    target.myAcountItemRealNameAuthentication = null;
    target.qualifiedInvestor = null;
    target.risk = null;
    target.tvGesture = null;
    target.fingerPwd = null;
    target.tvSetting = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.tvUserPhone = null;
    target.rlPhone = null;
    target.tvEmail = null;
    target.rlEmail = null;
    target.tvPwd = null;
    target.rlPwd = null;
    target.ivHead = null;
    target.rlRealNameAuthentication = null;
    target.tvRealNameAuthenticationStatus = null;
    target.tvQualifiedInvestorStatus = null;
    target.rlQualifiedInvestor = null;
    target.tvRiskStatus = null;
    target.rlGestureLayout = null;
    target.tvGestureStatus = null;
    target.rlFingerprintLayout = null;
    target.tvFingerprintStatus = null;
    target.gestureHintPoint = null;
    target.fingerHintPoint = null;
    target.hintPoint = null;
    target.tvPwdUpdate = null;
    target.llPrivatePlacement = null;
    target.switchButtonZc = null;
    target.rlAsset = null;
    target.rlManagerDesc = null;
    target.tvCompanyInfo = null;
    target.tvDegreeInfo = null;

    // Detaching each listener removes the anonymous listener's hold on the activity; the view
    // reference is then dropped so this object keeps no views either.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlUserName.setOnClickListener(null);
    viewRlUserName = null;
    viewRlEmail.setOnClickListener(null);
    viewRlEmail = null;
    viewRlPwd.setOnClickListener(null);
    viewRlPwd = null;
    viewRlRealNameAuthentication.setOnClickListener(null);
    viewRlRealNameAuthentication = null;
    viewRlQualifiedInvestor.setOnClickListener(null);
    viewRlQualifiedInvestor = null;
    viewRlGesture.setOnClickListener(null);
    viewRlGesture = null;
    viewRlFingerprint.setOnClickListener(null);
    viewRlFingerprint = null;
    viewRlManagerDesc.setOnClickListener(null);
    viewRlManagerDesc = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewRlRisk.setOnClickListener(null);
    viewRlRisk = null;
    viewRlSettings.setOnClickListener(null);
    viewRlSettings = null;
  }
}
