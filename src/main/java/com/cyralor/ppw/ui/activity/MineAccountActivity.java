/*
 * Builds the account-management screen. initViews creates an AccountInfoPresenter and calls
 * loadManagerAccount when UserUtils.getAccountLinkType() is 2 and loadPersonalAccount otherwise;
 * the presenter answers through the AccountInfoCallback methods, which fill the views and cache
 * the account dictionary. Otto @Subscribe handlers patch name, email, password and verification
 * rows. A new avatar goes from the choice dialog through a permission check, the picker or camera,
 * and cropping to onActivityResult, then to an upload whose answer updates the saved login info.
 * Logout goes from a confirm dialog through an EasyActionManager request and IM logout to local
 * sign-out, then finishes all activities except the root.
 */
package com.cyralor.ppw.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.AccountClientBean;
import com.cyralor.ppw.bean.AccountPrivatePlaceBean;
import com.cyralor.ppw.bean.HeadImgBean;
import com.cyralor.ppw.bean.InvestorConfirmBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.MineAccountBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.StringEvent;
import com.cyralor.ppw.event.SingleStringEvent;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.event.NameEvent;
import com.cyralor.ppw.event.LimitEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.ImageCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.ImagePickerManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.helper.AccountInfoCallback;
import com.cyralor.ppw.ui.helper.AccountInfoPresenter;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UmengPushUtils;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.fingerprint.FingerprintUtilHelper;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.redpointhint.RedPointHintView;
import com.cyralor.ppw.view.switchbutton.SwitchButton;
import com.squareup.otto.Subscribe;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.yalantis.ucrop.UCrop;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-账户管理
 */
public class MineAccountActivity extends BaseActivity implements AccountInfoCallback {

    /**
     * Visible when the account has no password yet. The rl_pwd click reads this visibility to
     * choose between the set and update flows, and onUserPwdStatusChangeEvent toggles it.
     */
    @BindView(R.id.hintPoint)
    RedPointHintView hintPoint;
    /**
     * This and fingerHintPoint are shown together only when the gesture password is off and
     * fingerprint login is off; otherwise both are hidden.
     */
    @BindView(R.id.gesture_hintPoint)
    RedPointHintView gestureHintPoint;
    @BindView(R.id.finger_hintPoint)
    RedPointHintView fingerHintPoint;
    @BindView(R.id.my_acount_item_real_name_authentication)
    TextView myAcountItemRealNameAuthentication;
    @BindView(R.id.risk)
    TextView risk;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.qualified_investor)
    TextView qualifiedInvestor;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.degree_info)
    TextView tvDegreeInfo;
    @BindView(R.id.tv_pwd_update)
    TextView tvPwdUpdate;
    @BindView(R.id.tv_gesture)
    TextView tvGesture;
    @BindView(R.id.finger_pwd)
    TextView fingerPwd;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_gesture_status)
    TextView tvGestureStatus;
    @BindView(R.id.tv_fingerprint_status)
    TextView tvFingerprintStatus;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_qualified_investor_status)
    TextView tvQualifiedInvestorStatus;
    @BindView(R.id.tv_real_name_authentication_status)
    TextView tvRealNameAuthenticationStatus;
    @BindView(R.id.tv_risk_status)
    TextView tvRiskStatus;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    /**
     * Shown only for account link type 2; for every other type rlAsset is shown instead.
     */
    @BindView(R.id.ll_private_placement)
    LinearLayout llPrivatePlacement;
    @BindView(R.id.rl_real_name_authentication)
    RelativeLayout rlRealNameAuthentication;
    @BindView(R.id.rl_qualified_investor)
    RelativeLayout rlQualifiedInvestor;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_userName)
    RelativeLayout rlUserName;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_fingerprint)
    RelativeLayout rlFingerprintLayout;
    @BindView(R.id.rl_gesture)
    RelativeLayout rlGestureLayout;
    @BindView(R.id.rl_manager_desc)
    RelativeLayout rlManagerDesc;
    /**
     * Asset-query switch. Its listener only sends requests while assetSwitchInitialized is
     * non-zero, so setAssetSwitch can move it without a server call.
     */
    @BindView(R.id.switchButton_zc)
    SwitchButton switchButtonZc;
    @BindView(R.id.rl_asset)
    RelativeLayout rlAsset;

    /**
     * Assigned in showLogoutDialog after the builder creates it. The positive-button lambda reads
     * it, which works because that click can only come after show.
     */
    private CommonDialog logoutDialog;
    /**
     * Stays 0 until the first onResume. initViews has already started the first load, so only
     * later resumes reload the account data.
     */
    private int resumed = 0;
    /**
     * Path returned by cropImage for the picked image. onActivityResult previews and uploads it
     * after a successful crop.
     */
    private String imagePath;
    /**
     * Avatar source dialog from DialogHelper. chooseImageClickListener cancels it before starting
     * the gallery or camera path, and does nothing while it is null.
     */
    private Dialog avatarDialog;
    private AccountInfoPresenter accountHelper;

    /**
     * List handed to the image picker in initGalleryPicker.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    private ImagePickerManager galleryPicker;
    /**
     * Config taken in initGalleryPicker and taken again by chooseImageFromGallery. The
     * camera-grant path passes it to GalleryPick.
     */
    private GalleryConfig galleryConfig;
    /**
     * onRequestPermissionsResult matches these two codes to tell a storage grant from a camera
     * grant, so they must stay different.
     */
    int storagePermissionRequestCode = 102;
    private int cameraPermissionRequestCode = 1001;

    /**
     * Last real-name status from the manager response, kept along with the text shown for it.
     */
    private int identityStatus = 0;
    /**
     * Server value for asset queries: 1 shows the switch on, and any other value shows it off. The
     * listener sends the opposite of this value, not the switch's checked state.
     */
    private int assetStatus = 0;
    /**
     * Guard for the switch listener: 0 ignores check changes, and non-zero sends them to the
     * server.
     */
    private int assetSwitchInitialized = 0;
    /**
     * Cached dictionaries from the last personal or manager response. getAccountName and
     * getAccountEmail read them for the edit screens, and the name and email events patch them.
     */
    private AccountClientBean.DataBean.AccountDicBean clientAccountDic;
    private AccountPrivatePlaceBean.DataBean.AccountDicBean privateAccountDic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_account;
    }

    @Override
    protected void initViews() {
        // Cleared here so the listener added below stays inert until showPersonalAccount calls
        // setAssetSwitch with the server value.
        assetSwitchInitialized = 0;
        tvTitle.setText(UiUtil.getString(R.string.title_my_acount));
        setTextFonts();

        // This loading indicator is hidden by whichever callback the presenter invokes: a
        // show*Account method or showAccountError.
        showLoading();
        accountHelper = new AccountInfoPresenter(this);
        if (UserUtils.getAccountLinkType() == 2) {
            accountHelper.loadManagerAccount();
        } else {
            accountHelper.loadPersonalAccount();
        }

        // The picker is set up once here, and chooseImageFromGallery and openCamera rely on
        // galleryPicker being non-null.
        initGalleryPicker();
        updateFingerprintStatus();
        if (UserUtils.getAccountLinkType() == 2) {
            llPrivatePlacement.setVisibility(View.VISIBLE);
            rlAsset.setVisibility(View.GONE);
            rlAsset.setVisibility(View.GONE);
        } else {
            llPrivatePlacement.setVisibility(View.GONE);
            rlAsset.setVisibility(View.VISIBLE);
            rlAsset.setVisibility(View.VISIBLE);
        }

        // Example: assetStatus is 0 and the user flips the switch on, so 1 is sent as
        // asset_status. On success assetStatus becomes 1 and setAssetSwitch shows the switch
        // checked in the accent color.
        switchButtonZc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (assetSwitchInitialized != 0) {
                showLoading();
                EasyActionManager.applyPromptStatus(UserUtils.getAccountId(), "asset_status", assetStatus == 0 ? 1 : 0, new CompletionCallback() {
                    @Override
                    public void onCompleted(boolean success) {
                        // The request finishes asynchronously, so a destroyed screen or unbound
                        // views end the callback before any view is touched.
                        if (isDestroyed() || tvTitle == null) {
                            return;
                        }
                        hideLoading();
                        if (success) {
                            // On success assetStatus takes the requested value and the switch
                            // shows it.
                            assetStatus = assetStatus == 0 ? 1 : 0;
                            setAssetSwitch(switchButtonZc, assetStatus == 1);
                        }
                    }
                });
            }
        });
    }

    // 资产查询权限
    public void setAssetSwitch(SwitchButton button, boolean isOn) {
        assetSwitchInitialized = 0;
        // Checked state and track color are set together: accent when on, the grey color resource
        // when off.
        if (isOn) {
            button.setChecked(true);
            button.setBackColorRes(R.color.accent);
        } else {
            button.setChecked(false);
            button.setBackColorRes(R.color._ccc);
        }
        // Cleared before and set after setChecked so the listener ignores the change caused by
        // this call. Changes made by the user go through the listener.
        assetSwitchInitialized = 1;
    }

    /**
     * Runs from initViews and from every onResume, so returning from the fingerprint screen shows
     * the current setting. The row is hidden on devices without fingerprint support.
     */
    private void updateFingerprintStatus() {
        if (!FingerprintUtilHelper.isFingerprintSupported(this)) {
            rlFingerprintLayout.setVisibility(View.GONE);
        } else {
            rlFingerprintLayout.setVisibility(View.VISIBLE);
            tvFingerprintStatus.setText(UserUtils.isFingerprintEnabled() ? "已开启" : "未开启");
        }
    }

    /**
     * Applies ViewUtils.setFont to each static row label once, during initViews.
     */
    private void setTextFonts() {
        ViewUtils.setFont(tvHead);
        ViewUtils.setFont(userPhone);
        ViewUtils.setFont(email);
        ViewUtils.setFont(myAcountItemRealNameAuthentication);
        ViewUtils.setFont(qualifiedInvestor);
        ViewUtils.setFont(risk);
        ViewUtils.setFont(tvPwdUpdate);
        ViewUtils.setFont(tvGesture);
        ViewUtils.setFont(fingerPwd);
        ViewUtils.setFont(tvSetting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // accountHelper is null only before initViews. Together with resumed, this check skips the
        // first resume, whose load is already running.
        if (accountHelper != null && resumed != 0) {
            showLoading();
            if (UserUtils.getAccountLinkType() == 2) {
                accountHelper.loadManagerAccount();
            } else {
                accountHelper.loadPersonalAccount();
            }
        }
        resumed = 1;
        // Phone-number matching and the fingerprint row are refreshed on every resume, the first
        // one included.
        EasyActionManager.matchPhoneNumber();
        updateFingerprintStatus();
    }

    @Override
    public void showManagerAccount(AccountPrivatePlaceBean accountPrivatePlaceBean) {
        // The response can arrive after the screen has closed. The null check on a bound view also
        // stops work once the views are gone.
        if (isFinishing() || isDestroyed() || tvQualifiedInvestorStatus == null) {
            return;
        }
        hideLoading();
        // A missing data object or account dictionary ends the screen: the user sees a toast and
        // the activity finishes.
        if (accountPrivatePlaceBean == null || accountPrivatePlaceBean.getData() == null || accountPrivatePlaceBean.getData().getAccount_dic() == null) {
            UiUtil.showToast("数据错误!");
            finish();
            return;
        }

        // 机构信息
        AccountPrivatePlaceBean.DataBean.CompanyDicBean company_dic = accountPrivatePlaceBean.getData().getCompany_dic();
        if (company_dic != null) {
            tvCompanyInfo.setText(company_dic.getCompany_name());
            tvDegreeInfo.setText(company_dic.getJob());
            // The click listener is attached only when company info is present, so without it this
            // row has no navigation.
            rlManagerDesc.setOnClickListener(view -> ActivityNavigator.from(this).start(company_dic.getCompany_id(), CompanyDetailMoreManagerActivity.class));
        }

        // 手势密码信息
        AccountPrivatePlaceBean.DataBean.CipherDicBean cipher_dic = accountPrivatePlaceBean.getData().getCipher_dic();
        if (cipher_dic != null) {
            tvGestureStatus.setText(cipher_dic.getIs_open() == 1 ? "已开启" : "未开启");
            // Example: is_open 0 with fingerprint off shows both red points; either one being on
            // hides both.
            if (cipher_dic.getIs_open() == 1 || UserUtils.isFingerprintEnabled()) {
                gestureHintPoint.setVisibility(View.GONE);
                fingerHintPoint.setVisibility(View.GONE);
            } else {
                gestureHintPoint.setVisibility(View.VISIBLE);
                fingerHintPoint.setVisibility(View.VISIBLE);
            }
        }

        // 认证信息
        AccountPrivatePlaceBean.DataBean.AuthDicBean auth_dic = accountPrivatePlaceBean.getData().getAuth_dic();
        if (auth_dic != null) {
            identityStatus = auth_dic.getIdentity_status();
            setRealNameAuthStatus(identityStatus);//实名认证
            setQualifiedInvestorStatus(auth_dic.getInvestor_status());//合格投资者
            // UserUtils turns the numeric risk_status into the grade name that is shown.
            tvRiskStatus.setText(UserUtils.getUserGradeName(auth_dic.getRisk_status()));//风险评测
        }

        // 账户信息
        AccountPrivatePlaceBean.DataBean.AccountDicBean account_dic = accountPrivatePlaceBean.getData().getAccount_dic();
        if (account_dic != null) {
            privateAccountDic = account_dic;
            tvUserName.setText(account_dic.getAccount_name());
            tvEmail.setText(account_dic.getAccount_email());
            String accountPhone = account_dic.getAccount_phone();
            // Only an 11-character phone number is masked and shown. Null, empty or any other
            // length clears the field, so a 10-digit value shows nothing.
            if (TextUtil.isEmptyOrNull(accountPhone) || accountPhone.length() != 11) {
                tvUserPhone.setText("");
            } else {
                tvUserPhone.setText(TextUtil.maskPhone(accountPhone));
            }
            ImageLoader2.load(account_dic.getAccount_icon(), ivHead, R.drawable.smw_default_avatar);
        }
    }

    @Override
    public void showPersonalAccount(AccountClientBean accountClientBean) {
        if (isFinishing() || isDestroyed() || tvQualifiedInvestorStatus == null) {
            return;
        }
        hideLoading();

        // Same rule as the manager response: without an account dictionary the screen closes.
        if (accountClientBean == null || accountClientBean.getData() == null || accountClientBean.getData().getAccount_dic() == null) {
            UiUtil.showToast("数据错误!");
            finish();
            return;
        }

        // 个人用户信息
        AccountClientBean.DataBean.PersonalDicBean personal_dic = accountClientBean.getData().getPersonal_dic();
        // Only the personal response carries the asset flag, and the switch is made visible only
        // here.
        if (personal_dic != null) {
            assetStatus = personal_dic.getAsset_status();
            // setAssetSwitch also re-arms the listener guard, so later flips by the user are sent
            // to the server.
            if (assetStatus == 1) {
                setAssetSwitch(switchButtonZc, true);
            } else {
                setAssetSwitch(switchButtonZc, false);
            }
            switchButtonZc.setVisibility(View.VISIBLE);
        }

        // 手势密码信息
        AccountClientBean.DataBean.CipherDicBean cipher_dic = accountClientBean.getData().getCipher_dic();
        if (cipher_dic != null) {
            // The personal response holds is_open as a boolean, while the manager response uses an
            // int compared with 1.
            tvGestureStatus.setText(cipher_dic.isIs_open() ? "已开启" : "未开启");
            if (cipher_dic.isIs_open() || UserUtils.isFingerprintEnabled()) {
                gestureHintPoint.setVisibility(View.GONE);
                fingerHintPoint.setVisibility(View.GONE);
            } else {
                gestureHintPoint.setVisibility(View.VISIBLE);
                fingerHintPoint.setVisibility(View.VISIBLE);
            }
        }

        // 账户信息
        AccountClientBean.DataBean.AccountDicBean account_dic = accountClientBean.getData().getAccount_dic();
        if (account_dic != null) {
            clientAccountDic = account_dic;
            tvUserName.setText(account_dic.getAccount_name());
            tvEmail.setText(account_dic.getAccount_email());
            String accountPhone = account_dic.getAccount_phone();
            if (TextUtil.isEmptyOrNull(accountPhone) || accountPhone.length() != 11) {
                tvUserPhone.setText("");
            } else {
                tvUserPhone.setText(TextUtil.maskPhone(accountPhone));
            }
            ImageLoader2.load(account_dic.getAccount_icon(), ivHead, R.drawable.smw_default_avatar);
        }
    }

    @Override
    public void showMineAccount(MineAccountBean mineAccountBean) {

    }

    /**
     * Limit 1 means no password: it shows the set-password label and the hint point. Limit 2 shows
     * the change label and hides the hint point. Other values change nothing.
     */
    @Subscribe
    public void onUserPwdStatusChangeEvent(LimitEvent event) {
        if (event != null) {
            switch (event.getLimit()) {
                case 1:
                    tvPwdUpdate.setText("设置密码");
                    hintPoint.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvPwdUpdate.setText("修改密码");
                    hintPoint.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Only moves the verification rows to the done state and never back, so a status that turns
     * false shows only after the next account reload.
     */
    @Subscribe
    public void onEventWhenRiskTestChange(UserStateHelper event) {
        if (UserState.isIdentityAuthed()) {
            setRealNameAuthStatus(1);
        }
        if (UserState.isInvestorConfirmed()) {
            setQualifiedInvestorStatus(1);
        }
    }

    /**
     * The text color is reset to blue first, so statuses 0 and 2 keep it, 1 turns grey and 3 turns
     * red. An unlisted value keeps the earlier text but is recolored blue.
     */
    private void setRealNameAuthStatus(int realNameAuthStatus) {
        tvRealNameAuthenticationStatus.setTextColor(UiUtil.getColor(R.color.blue_1a7dff));
        switch (realNameAuthStatus) {
            case 0:
                tvRealNameAuthenticationStatus.setText(UiUtil.getString(R.string.real_name_auth_status1));
                break;
            case 1:
                tvRealNameAuthenticationStatus.setTextColor(UiUtil.getColor(R.color._92));
                tvRealNameAuthenticationStatus.setText(UiUtil.getString(R.string.real_name_auth_status4));
                break;
            case 2:
                tvRealNameAuthenticationStatus.setText(UiUtil.getString(R.string.real_name_auth_status2));
                break;
            case 3:
                tvRealNameAuthenticationStatus.setTextColor(UiUtil.getColor(R.color.income_red));
                tvRealNameAuthenticationStatus.setText(UiUtil.getString(R.string.real_name_auth_status3));
                break;
        }
    }

    /**
     * Status 0 makes the row clickable, with a trailing arrow and 10dp right padding. Any other
     * value makes the row unclickable, removes the arrow and uses 30dp right padding.
     */
    private void setQualifiedInvestorStatus(int qualifiedInvestorStatus) {
        if (qualifiedInvestorStatus == 0) {
            rlQualifiedInvestor.setClickable(true);
            Drawable drawable = UiUtil.getDrawable(R.drawable.icon_home_more);
            tvQualifiedInvestorStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvQualifiedInvestorStatus.setCompoundDrawablePadding(UiUtil.dpToPx(10.0F));
            tvQualifiedInvestorStatus.setTextColor(UiUtil.getColor(R.color.blue_1a7dff));
            tvQualifiedInvestorStatus.setPadding(0, 0, UiUtil.dpToPx(10.0F), 0);
            tvQualifiedInvestorStatus.setText(UiUtil.getString(R.string.real_name_auth_status1));
        } else {
            rlQualifiedInvestor.setClickable(false);
            tvQualifiedInvestorStatus.setTextColor(UiUtil.getColor(R.color._92));
            tvQualifiedInvestorStatus.setPadding(0, 0, UiUtil.dpToPx(30.0F), 0);
            tvQualifiedInvestorStatus.setText(UiUtil.getString(R.string.real_name_auth_status4));
            tvQualifiedInvestorStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Error from either account load: the loading is hidden, and only a non-empty message is
     * toasted.
     */
    @Override
    public void showAccountError(String errorStr) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        if (!TextUtil.isEmptyOrNull(errorStr)) {
            UiUtil.showToast(errorStr);
        }
    }

    /**
     * Upload answer: the message is toasted, then the new file name is written into the saved
     * login info under key_login_user_info and posted as a SingleStringEvent. If any level of the
     * saved login info is null, the method stops after the toast without saving or posting.
     */
    @Override
    public void showHeadImg(HeadImgBean headImgBean) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        if (!TextUtil.isEmptyOrNull(headImgBean.getMsg())) {
            UiUtil.showToast(headImgBean.getMsg());
        }
        String fileName = headImgBean.getFile_name();
        LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
        if (loginUserInfo == null) {
            return;
        }
        if (loginUserInfo.getData() == null) {
            return;
        }
        if (loginUserInfo.getData().getAccount_dic() == null) {
            return;
        }
        loginUserInfo.getData().getAccount_dic().setAccount_icon(fileName);
        SpUtil.setString("key_login_user_info", JsonManager.toJson(loginUserInfo));
        EventManager.post(new SingleStringEvent(fileName));
    }

    @Override
    public void showUploadError(String errorStr) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        if (!TextUtil.isEmptyOrNull(errorStr)) {
            UiUtil.showToast(errorStr);
        }
    }

    /**
     * One handler for all the rows. Each id listed in the annotation has a case below.
     */
    @OnClick({R.id.btn_logout, R.id.iv_title_left_1, R.id.rl_real_name_authentication, R.id.rl_qualified_investor, R.id.rl_email, R.id.rl_head,
            R.id.rl_risk, R.id.rl_userName, R.id.rl_pwd, R.id.rl_fingerprint, R.id.rl_gesture, R.id.layoutModify, R.id.rl_settings})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.rl_real_name_authentication:
                ActivityNavigator.from(this).start("sigle", RealNameAuthActivity.class);
                break;
            case R.id.rl_qualified_investor:
                // All three UserState checks must pass. If any fails, the forced message dialog is
                // shown; otherwise both rows are set to done locally, without a server call.
                if (!UserState.isIdentityAuthed() || !UserState.isRiskAssessed() || !UserState.isInvestorConfirmed()) {
                    AuthDialogHelper.showMessageForced(this, 0, null);
                } else {
                    setRealNameAuthStatus(1);
                    setQualifiedInvestorStatus(1);
                }
                break;
            case R.id.rl_email:
                // The edit screen receives the cached email, which is empty if no account data has
                // loaded yet. updateEmailEvent handles a StringEvent carrying a new value.
                jumpTo(EmailSetOrUpdateActivity.class, getAccountEmail());
                TrackManager.addEvent(AppRoutes.code112012);
                break;
            case R.id.rl_head:
                // The dialog is kept in avatarDialog so that chooseImageClickListener can cancel
                // it.
                avatarDialog = DialogHelper.showChooseImageDialog(this, chooseImageClickListener);
                break;
            case R.id.rl_userName:
                jumpTo(UserNameSetOrUpdateActivity.class, getAccountName());
                TrackManager.addEvent(AppRoutes.code112010);
                break;
            case R.id.rl_risk:
                jumpTo(RiskAssessmentActivity.class);
                AnalyticsManager.onEvent("MineOpenRiskTest");
                TrackManager.addEvent(AppRoutes.code112006);
                break;
            case R.id.rl_pwd:
                SCTrackManager.bindViewId(findViewById(R.id.rl_pwd), "我的账户-设置密码");
                TrackManager.addEvent(AppRoutes.code112013);
                // A visible hint means no password exists. The user then sets one through the
                // check-code flow (its login page type) with the saved login phone number, and otherwise
                // goes to the password update screen.
                if (hintPoint.getVisibility() == View.VISIBLE) {
                    ActivityNavigator.from(this).putExtra("page_type", LoginCheckCodeActivity.PAGE_TYPE_LOGIN)
                            .putExtra("phone_number", SpUtil.getString("key_login_success_phone_number", null))
                            .start(LoginCheckCodeActivity.class);
                } else {
                    jumpTo(LoginPwdUpdateActivity.class);
                }
                break;
            case R.id.rl_fingerprint:
                jumpTo(MineFingerprintOpActivity.class);
                break;
            case R.id.rl_gesture:
                jumpTo(MineGesturePasswordOpActivity.class);
                break;
            case R.id.layoutModify:
                // 1002 is sent both as the extra and as the request code. onActivityResult handles
                // only the crop request, so nothing here acts on this result.
                Intent intent = new Intent(this, GesturePasswordCheckActivity.class);
                intent.putExtra("key_intent_jump_data", 1002);
                startActivityForResult(intent, 1002);
                AnalyticsManager.onEvent("ChangeGesturePwd");
                break;
            case R.id.rl_settings:
                jumpTo(SettingActivity.class);
                AnalyticsManager.onEvent("MineOpenSetting");
                TrackManager.addEvent(AppRoutes.code112009);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                AnalyticsManager.onEvent("SettingLogout");
                TrackManager.addEvent(AppRoutes.code112015);
                break;
        }
    }

    /**
     * Link type 2 reads the manager dictionary and type 1 the personal one. Any other type, or a
     * dictionary not yet loaded, gives the empty string. A loaded dictionary can still return null
     * from its getter.
     */
    private String getAccountName() {
        String accountName = "";
        if (UserUtils.getAccountLinkType() == 2) {
            if (privateAccountDic != null) {
                accountName = privateAccountDic.getAccount_name();
            }
        }
        if (UserUtils.getAccountLinkType() == 1) {
            if (clientAccountDic != null) {
                accountName = clientAccountDic.getAccount_name();
            }
        }
        return accountName;
    }

    /**
     * Chooses the dictionary the same way as getAccountName, but returns the email.
     */
    private String getAccountEmail() {
        String accountEmail = "";
        if (UserUtils.getAccountLinkType() == 2) {
            if (privateAccountDic != null) {
                accountEmail = privateAccountDic.getAccount_email();
            }
        }
        if (UserUtils.getAccountLinkType() == 1) {
            if (clientAccountDic != null) {
                accountEmail = clientAccountDic.getAccount_email();
            }
        }
        return accountEmail;
    }

    /**
     * Unlike the other error handlers, this one toasts the message even when it is empty.
     */
    @Override
    public void showCommitError(String errorStr) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        UiUtil.showToast(errorStr);
    }

    // 确认合格投资者
    @Override
    public void showInvestorConfirm(InvestorConfirmBean investorConfirmBean) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        // Only a returned status of 1 updates the row. A null response, null data or any other
        // status shows the failure toast and leaves the row unchanged.
        if (null != investorConfirmBean && investorConfirmBean.getData() != null && investorConfirmBean.getData().getInvestor_status() == 1) {
            setQualifiedInvestorStatus(investorConfirmBean.getData().getInvestor_status());
        } else {
            UiUtil.showToast("确认合格投资者失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // This is the request code that imageCallback passes to cropImage. imagePath holds
                // the path cropImage returned, and the preview is shown before the upload result
                // is known.
                if (resultCode == RESULT_OK && !TextUtil.isEmptyOrNull(imagePath)) {
                    ImageLoader2.load(imagePath, ivHead, R.drawable.icon_head_default);
                    showLoading();
                    accountHelper.uploadHeadImg(imagePath);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UiUtil.showToast(UiUtil.getString(R.string.upload_fail));
                }
                break;
        }
    }

    /**
     * Updates the label and the cached dictionary for the current link type, so getAccountName
     * returns the new name later. Any type other than 2 writes the personal dictionary.
     */
    @Subscribe
    public void updateUserNameEvent(NameEvent nameEvent) {
        if (tvUserName != null && nameEvent != null) {
            tvUserName.setText(nameEvent.getName());
            if (UserUtils.getAccountLinkType() == 2) {
                if (privateAccountDic != null) {
                    privateAccountDic.setAccount_name(nameEvent.getName());
                }
            } else if (clientAccountDic != null) {
                clientAccountDic.setAccount_name(nameEvent.getName());
            }
        }
    }

    /**
     * Same pattern as updateUserNameEvent, applied to the email label and the cached email.
     */
    @Subscribe
    public void updateEmailEvent(StringEvent event) {
        if (tvEmail != null && event != null) {
            tvEmail.setText(event.getText());
            if (UserUtils.getAccountLinkType() == 2) {
                if (privateAccountDic != null) {
                    privateAccountDic.setAccount_email(event.getText());
                }
            } else if (clientAccountDic != null) {
                clientAccountDic.setAccount_email(event.getText());
            }
        }
    }

    // 初始化图片选择器
    private void initGalleryPicker() {
        // imageCallback is registered here, so the paths the picker produces reach it.
        galleryPicker = ImagePickerManager.getInstance(this);
        galleryPicker.configure(this, selectedImagePaths, imageCallback);
        galleryConfig = galleryPicker.getConfig();
    }

    /**
     * Only the first path is cropped; the picker is limited to one image before it opens. An empty
     * result or a failure shows a toast and leaves through onBackPressed.
     */
    ImageCallback imageCallback = new ImageCallback() {
        @Override
        public void onImagePathsLoaded(List<String> imagePaths) {
            if (imagePaths != null && imagePaths.size() > 0) {
                imagePath = cropImage(imagePaths.get(0), UCrop.REQUEST_CROP);
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.read_img_address_fail));
                onBackPressed();
            }
        }

        @Override
        public void onImagePathsFailed() {
            UiUtil.showToast(UiUtil.getString(R.string.read_img_address_fail));
            onBackPressed();
        }
    };

    /**
     * Only the first grant result is checked, since each request asks for a single permission. A
     * storage grant repeats the picker setup of chooseImageFromGallery and opens the picker; a
     * camera grant opens the camera through GalleryPick with galleryConfig.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (galleryPicker != null && galleryPicker.getConfig() != null) {
                    GalleryConfig tmpGalleryConfig = galleryPicker.getConfig();
                    tmpGalleryConfig.getBuilder().maxSize(1).build();
                    tmpGalleryConfig.getBuilder().isOpenCamera(false).build();
                    galleryPicker.openPicker();
                }
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.read_img_fail));
            }
        } else if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).openCamera(this);
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.camery_fail));
            }
        }
    }

    /**
     * When the system says a rationale should be shown, the user only gets a toast and no new
     * request is made. After a denial the picker stays closed until permission is granted some
     * other way.
     */
    private void chooseImageFromGallery() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                UiUtil.showToast(UiUtil.getString(R.string.read_img_fail));
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
            }
        } else {
            // The picker is limited to one image and its in-gallery camera is turned off; the
            // camera is reached through openCamera instead.
            galleryConfig = galleryPicker.getConfig();
            galleryConfig.getBuilder().maxSize(1).build();
            galleryConfig.getBuilder().isOpenCamera(false).build();
            galleryPicker.openPicker();
        }
    }

    /**
     * Same permission pattern as chooseImageFromGallery, applied to the camera and opening it
     * through galleryPicker.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                UiUtil.showToast(UiUtil.getString(R.string.camery_fail));
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraPermissionRequestCode);
            }
        } else {
            galleryPicker.openCamera();
        }
    }

    /**
     * 用户选择头像
     */
    private View.OnClickListener chooseImageClickListener = new View.OnClickListener() {
        // The dialog is cancelled first, then the button id picks the gallery or camera path; any
        // other id only closes the dialog.
        @Override
        public void onClick(View v) {
            if (avatarDialog != null) {
                avatarDialog.cancel();
                switch (v.getId()) {
                    case R.id.btn_choose_img:
                        chooseImageFromGallery();
                        break;
                    case R.id.btn_open_camera:
                        openCamera();
                        break;
                }
            }
        }
    };

    /**
     * The returned path is stored as imagePath, and onActivityResult previews and uploads it once
     * the crop under requestCode succeeds.
     */
    public String cropImage(String imagePath, int requestCode) {
        return galleryPicker.cropImage(imagePath, requestCode, new int[]{1, 1});
    }

    // 退出登录，退出IM、重置主页
    private void showLogoutDialog() {
        // The confirm dialog cannot be cancelled by touch or back. Its cancel button only
        // dismisses it, while its confirm button starts the request below.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setGravity(Gravity.CENTER);
        builder.setTitle(UiUtil.getString(R.string.logout_dialog_title));
        builder.setMessage(UiUtil.getString(R.string.logout_dialog_content));
        builder.setCancelable(false);
        builder.setMessageColor(UiUtil.getColor(R.color._666));
        builder.setNegativeButton(UiUtil.getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        // logoutDialog is assigned after create, but this lambda runs only on click, which comes
        // after show.
        builder.setPositiveButton(UiUtil.getString(R.string.sure), (dialogInterface, i) -> {
            logoutDialog.cancel();
            showLoading();
            EasyActionManager.queryUserConfig(new ResponseCallback() {
                @Override
                public void onSuccess(Object object) {
                    onLogoutSuccess((BaseResponse) object);
                }

                @Override
                public void onFailure(Exception e) {
                    // On failure only the loading indicator is hidden, so the user stays logged in
                    // and sees no message.
                    hideLoading();
                }

                // Order matters here: the last account id is read and saved under USER_ID before
                // UserUtils.logout runs. The push alias, home page index and home event are set
                // before all other activities finish. The IM logout runs asynchronously and only
                // toasts its outcome.
                public void onLogoutSuccess(BaseResponse baseResponse) {
                    hideLoading();
                    UiUtil.showToast(UiUtil.getString(R.string.mine_logout_success));
                    LoginBusiness.logout(new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            LogUtils.d("IM", "IM 注销失败");
                            UiUtil.showToast("IM 注销失败");
                        }

                        @Override
                        public void onSuccess() {
                            UiUtil.showToast("IM 注销成功");
                        }
                    });

                    if (UserUtils.getLoginUserInfo() != null && UserUtils.getLoginUserInfo().getData() != null
                            && UserUtils.getLoginUserInfo() != null && UserUtils.getLoginUserInfo().getData() != null && UserUtils.getLoginUserInfo().getData().getAccount_dic() != null) {
                        // 保存最新登录的用户id
                        SpUtil.setString("USER_ID", String.valueOf(UserUtils.getLoginUserInfo().getData().getAccount_dic().getAccount_id()));
                    }
                    UserUtils.logout();
                    UmengPushUtils.getInstance().register().bindAlias();
                    // 通知首页状态改变
                    PageState.setPageIndex(0);
                    EventManager.post(new MessageEvent2("FRAGMENT_MAIN_HOME"));

                    MyApp myApp = MyApp.getInstance();
                    // Leaves only the root activity.
                    myApp.finishAllActivitiesExceptRoot();
                }
            });
        });
        logoutDialog = builder.create();
        logoutDialog.show();
    }
}
