/*
 * Runs the personal-center screen: the header shows the phone and avatar (or login prompts), and
 * below it are the ledger totals and the menu rows. initViews, login and refresh events, and
 * pull-to-refresh ask MineCenterHelper to load data, and the helper answers through showMineCenter
 * or showError. The avatar is cached in three parts: its URL in SpUtil under headImageKey, the
 * bitmap at headImgPath and a blurred copy at headImgBgPath. loadHeadImage reuses the cache only
 * while all three agree, and otherwise downloads the image with Picasso. Rows that need checks go
 * through openAfterAction, which opens the target only when EasyActionManager2 reports success.
 */
package com.cyralor.ppw.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.MineCenterBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.event.BottomMsgNoticeEvent;
import com.cyralor.ppw.event.DataVisibleEvent;
import com.cyralor.ppw.event.HeadImgEvent;
import com.cyralor.ppw.event.HomeLedgerInfoRefreshEvent;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.AboutUsActivity;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.CollectionAttentionActivity;
import com.cyralor.ppw.ui.activity.FAQActivity;
import com.cyralor.ppw.ui.activity.LedgersActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.MineAccountActivity;
import com.cyralor.ppw.ui.activity.RiskAssessmentActivity;
import com.cyralor.ppw.ui.activity.SettingActivity;
import com.cyralor.ppw.ui.helper.MineCenterHelper;
import com.cyralor.ppw.ui.helper.MineCenterView;
import com.cyralor.ppw.util.BlurImageviewUtil;
import com.cyralor.ppw.util.FileStorageUtil;
import com.cyralor.ppw.util.ImageUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.view.CircleImageView;
import com.cyralor.ppw.view.CustomMineItem;
import com.cyralor.ppw.view.dialog.GifView;
import com.cyralor.ppw.view.hintpopupwindow.HomeLedgersHintPop;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.PullableLayout;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Receives load results as MineCenterView, menu row taps as CustomMineItem.ClickListener, and pull
 * gestures from the PullableLayout as OnRefreshCallback.
 */
public class MineFragment extends BaseFragment implements MineCenterView, CustomMineItem.ClickListener, OnRefreshCallback {

    @BindView(R.id.iv_headImageView)
    CircleImageView ivHeadImageView;
    @BindView(R.id.tv_Phone)
    TextView tvUserPhone;

    @BindView(R.id.ct_risk_assessment)
    CustomMineItem ctRiskAssessment;

    @BindView(R.id.ct_collection_attention)
    CustomMineItem ctCollectionAttention;

    @BindView(R.id.ct_advice)
    CustomMineItem ctAdvice;

    @BindView(R.id.ct_about_us)
    CustomMineItem ctAboutUs;

    @BindView(R.id.ct_help_center)
    CustomMineItem ctHelpCenter;

    @BindView(R.id.rl_info)
    LinearLayout rlInfo;

    @BindView(R.id.ledger_total_income)
    TextView ledgerTotalIncome;

    @BindView(R.id.ledger_total_assert)
    TextView ledgerTotalAssert;

    @BindView(R.id.pullable)
    PullableLayout pullable;

    @BindView(R.id.gf_refresh)
    GifView gfRefreshLoading;

    private MineCenterHelper mineCenterHelper;
    /**
     * Preference key for the URL of the avatar last saved to disk; loadHeadImage compares it with
     * the account icon URL to decide whether the cached files can be reused.
     */
    private String headImageKey = "HEAD_IMAGE_KEY";
    /**
     * The avatar bitmap and its blurred background are stored as two files; cached display happens
     * only when both files exist.
     */
    private String headImgPath = FileStorageUtil.getStoragePath() + "headImg.png";
    private String headImgBgPath = FileStorageUtil.getStoragePath() + "headImgBg.png";

    /**
     * Computed once in initViews, then passed both to LoginActivity and to checkRiskTestWithJump.
     */
    private String loginUrl;

    /**
     * A snapshot of the stored login info; most methods reload it with Util.loadLoginUserInfo
     * before use instead of trusting this copy.
     */
    private LoginUserInfo loginUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The helper exists only after this line, which is why the event handlers check it for
        // null before loading.
        mineCenterHelper = new MineCenterHelper(this);
        pullable.setOnfreshLayout(this);
        loginUrl = UrlDealForLoginAndSubriceUtils.dealUrl(URLConstant.MINE_CENTER);
        // The red dot defaults to shown; tapping the about-us row stores false, and the dot stays
        // hidden from then on.
        if (SpUtil.getBoolean(AboutUsActivity.KEY_SHOW_RED_POINT, true)) {
            ctAboutUs.setReadPointStatus(View.VISIBLE);
        } else {
            ctAboutUs.setReadPointStatus(View.GONE);
        }

        loginUserInfo = Util.loadLoginUserInfo();
        // A logged-out user triggers no request; otherwise the spinner appears and the result
        // later arrives in showMineCenter or showError, which hides it.
        if (loginUserInfo == null) {
            updateLoginView(false);
        } else {
            updateLoginView(true);
            showLoading();
            mineCenterHelper.loadMineCenter();
        }

        // Each row registers its own view id, and onItemClick switches on that id.
        ctAboutUs.setClickListener(this, ctAboutUs.getId());
        ctAdvice.setClickListener(this, ctAdvice.getId());
        ctHelpCenter.setClickListener(this, ctHelpCenter.getId());
        ctRiskAssessment.setClickListener(this, ctRiskAssessment.getId());
        ctCollectionAttention.setClickListener(this, ctCollectionAttention.getId());
    }


    /**
     * The blurred bitmap becomes the header background and is saved to headImgBgPath, so the next
     * loadHeadImage with an unchanged URL can skip both the download and the blur.
     */
    private void setBlurredBackground(Bitmap bitmap) {
        // 模糊
        Bitmap overlay = BlurImageviewUtil.blurScaled(bitmap, 10, 10);

        rlInfo.setBackground(new BitmapDrawable(getResources(), overlay));

        ImageUtil.saveBitmap(overlay, headImgBgPath);
    }

    // 账本提示弹窗
    private void showLedgerHint() {
        // Called from showMineCenter when the fund count is 0 and from onResume when logged out;
        // after an 800 ms delay the popup is anchored to the total-asset text, and the runnable
        // removes itself from UiUtil's queue.
        UiUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeLedgersHintPop pop = new HomeLedgersHintPop(getActivity());
                pop.showAsAnchored(findView(R.id.ledger_total_assert), 1, 1);
                UiUtil.removeCallbacks(this);
            }
        }, 800);
    }


    //========= event bus ======//

    // 融合登录：
    // 1. 切换登录时 更新登录的视图
    @Subscribe
    public void loginStatusChangeEvent(LoginStateChangeEvent event) {
        // Login reloads the stored info, redraws the header and refetches center data. Logout only
        // resets the views, which puts the login-required placeholders in the ledger totals.
        if (event.loggedIn) {
            loginUserInfo = Util.loadLoginUserInfo();
            updateLoginView(event.loggedIn);
            if (mineCenterHelper != null) {
                showLoading();
                mineCenterHelper.loadMineCenter();
            }

        } else {
            updateLoginView(false);
        }
    }

    // 融合登录：
    // 2. 获取到头像时更新头像
    @Subscribe
    public void headImgEvent(HeadImgEvent event) {
        // The event needs an image and a bound avatar view; with no stored login the default head
        // is shown, and an empty image URL ends the handler with nothing changed.
        if (event.getImage() != null && ivHeadImageView != null) {
            loginUserInfo = Util.loadLoginUserInfo();
            if (loginUserInfo != null) {
                if (StringUtil.isEmpty(event.getImageUrl())) {
                    return;
                }
                ivHeadImageView.setBorderWidth(UiUtil.dpToPx(3));
                // The new icon URL is written into the stored login info and under headImageKey. A
                // later loadHeadImage then sees a matching URL and reads the files saved below
                // instead of downloading.
                loginUserInfo.getData().setAccount_icon(event.getImageUrl());
                SpUtil.setString("key_login_user_info", JsonManager.toJson(loginUserInfo));

                // 保存到本地
                SpUtil.setString(headImageKey, event.getImageUrl());
                // The event's drawable is cast to BitmapDrawable to get the bitmap that is saved
                // and blurred.
                BitmapDrawable drawable = (BitmapDrawable) event.getImage().getDrawable();
                Bitmap bitmap = drawable.getBitmap();

                ivHeadImageView.setImageDrawable(event.getImage().getDrawable());
                ImageUtil.saveBitmap(bitmap, headImgPath);
                setBlurredBackground(bitmap);

            } else {
                showDefaultHead();
            }
        }
    }


    // 更新登录的视图
    public void updateLoginView(boolean isSuc) {
        // A full header needs both isSuc and stored login info. The phone is formatted only when
        // it is exactly 11 characters: an 11-digit number goes through StringUtil.formatPhone,
        // while a 10-digit one leaves the text empty.
        loginUserInfo = Util.loadLoginUserInfo();
        if (isSuc && loginUserInfo != null) {
            ivHeadImageView.setBorderWidth(UiUtil.dpToPx(3));
            String phone = loginUserInfo.getData().getAccount_phone();
            if (!StringUtil.isEmpty(phone) && phone.length() == 11) {
                phone = StringUtil.formatPhone(phone);
                tvUserPhone.setText(phone);
            } else {
                tvUserPhone.setText("");
            }
            loadHeadImage();
        } else {
            tvUserPhone.setText(R.string.mine_home_user_phone_login);
            ledgerTotalIncome.setText("登录可见");
            ledgerTotalAssert.setText("登录可见");
            ctRiskAssessment.setPinCeContent("");
            showDefaultHead();
        }
    }

    /**
     * Expects loginUserInfo to be non-null, which updateLoginView checks before calling. There are
     * three outcomes: an empty icon URL shows the default head; an unchanged URL with both files
     * present loads from disk; anything else downloads. For example, if the URL matches but
     * headImgBg.png was deleted, the image is downloaded and both files are written again.
     */
    private void loadHeadImage() {
        String newestLoginHeaderImgUrl = loginUserInfo.getData().getAccount_icon();
        String oldLoginHeaderImgUrl = SpUtil.getString(headImageKey, "");
        if (StringUtil.isEmpty(newestLoginHeaderImgUrl)) {
            showDefaultHead();
            return;
        }

        // 头像地址未改变
        if (oldLoginHeaderImgUrl.equals(newestLoginHeaderImgUrl)) {
            File imgHdImage = new File(headImgPath);
            File imgBgImage = new File(headImgBgPath);
            if (imgHdImage.exists() && imgBgImage.exists()) {
                ivHeadImageView.setImageDrawable(Drawable.createFromPath(headImgPath));
                rlInfo.setBackgroundDrawable(Drawable.createFromPath(headImgBgPath));
            } else {
                // 本地图片已不存在：加载网络图片 并缓存到本地
                loadHeadImageFromUrl(newestLoginHeaderImgUrl);
            }

            // 头像地址发生了改变 加载图片 更新头像
        } else {
            // 1. 保存Url 2. 加载图片 保存
            loadHeadImageFromUrl(newestLoginHeaderImgUrl);
        }
    }

    private void showDefaultHead() {
        // A zero border marks the placeholder; real avatars get 3 dp.
        ivHeadImageView.setBorderWidth(UiUtil.dpToPx(0));
        rlInfo.setBackgroundResource(R.drawable.head_bg);
        ivHeadImageView.setImageResource(R.drawable.icon_head_default);
    }


    /**
     * The URL is saved under headImageKey only in onSuccess, after the bitmap is on disk, so a
     * failed download keeps the previous URL and the next call tries again. onError leaves
     * whatever the view already shows.
     */
    public void loadHeadImageFromUrl(final String url) {
        Picasso.with(getActivity()).load(url).into(ivHeadImageView, new Callback() {
            @Override
            public void onSuccess() {
                BitmapDrawable drawable = (BitmapDrawable) ivHeadImageView.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                ImageUtil.saveBitmap(bitmap, headImgPath);
                SpUtil.setString(headImageKey, url);
                setBlurredBackground(bitmap);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Subscribe
    public void onEventWhenLedgersInfoChange(HomeLedgerInfoRefreshEvent event) {
        // Reloads with only the refresh animation, not the loading dialog; unlike onRefresh, login
        // state is not checked.
        gfRefreshLoading.setVisibility(View.VISIBLE);
        if (mineCenterHelper != null) {
            mineCenterHelper.loadMineCenter();
        }
    }

    @OnClick({R.id.iv_setting, R.id.tv_Phone, R.id.iv_headImageView, R.id.my_account})
    public void onclick(View v) {

        // Login info is read at tap time, so the avatar and phone open the account screen when
        // logged in and LoginActivity with loginUrl when not.
        LoginUserInfo info = Util.loadLoginUserInfo();
        switch (v.getId()) {
            case R.id.iv_headImageView:
                if (info != null) {
                    StatisticsManager.onEvent("MineModifyHeadImg");
                    openActivity(MineAccountActivity.class);
                } else {
                    openActivity(LoginActivity.class, loginUrl);
                }
                // This tracking event fires for avatar taps in both login states.
                TrackManager.logEvent(Track.trackCode13331);
                break;

            case R.id.tv_Phone:
                if (info != null) {
                    StatisticsManager.onEvent("MineMyAccount");
                    openActivity(MineAccountActivity.class);
                } else {
                    StatisticsManager.onEvent("MineOpenLogin");
                    openActivity(LoginActivity.class, loginUrl);
                }
                break;

            case R.id.my_account:
                // The ledger screen is opened through the same check flow as the gated menu rows.
                openAfterAction(LedgersActivity.class);
                break;

            case R.id.iv_setting:
                openActivity(SettingActivity.class);
                StatisticsManager.onEvent("MineOpenSetting");
                TrackManager.logEvent(Track.trackCode10070);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int id) {
        // The id is the one each row registered in initViews. The risk, collection and advice rows
        // go through openAfterAction, while help center opens directly.
        switch (id) {
            // 风险测评
            case R.id.ct_risk_assessment:
                StatisticsManager.onEvent("MineOpenRiskTest");
                TrackManager.logEvent(Track.trackCode10071);
                openAfterAction(RiskAssessmentActivity.class);
                break;
            // 我的收藏关注
            case R.id.ct_collection_attention:
                StatisticsManager.onEvent("MineOpenMyCollection");
                TrackManager.logEvent(Track.trackCode13803);
                openAfterAction(CollectionAttentionActivity.class);
                break;
            // 建议反馈
            case R.id.ct_advice:
                StatisticsManager.onEvent("MineOpenFeedback");
                TrackManager.logEvent(Track.trackCode10069);
                openAfterAction(AdviceActivity.class);
                break;

            // 关于我们
            case R.id.ct_about_us:
                StatisticsManager.onEvent("MineOpenPPWAbout");
                TrackManager.logEvent(Track.trackCode10068);
                // Hiding the dot and storing false keeps it hidden after restarts. Logged-in users
                // then get a message-notice refresh, and logged-out users get a
                // BottomMsgNoticeEvent(false).
                ctAboutUs.setReadPointStatus(View.GONE);
                SpUtil.setBoolean(AboutUsActivity.KEY_SHOW_RED_POINT, false);

                if (Util.loadLoginUserInfo() != null) {
                    EasyActionManager2.refreshMsgNotice();
                } else {
                    EventManager.post(new BottomMsgNoticeEvent(false));
                }
                openActivity(AboutUsActivity.class, AboutUsActivity.START_PARAM);
                break;

            case R.id.ct_help_center:
                StatisticsManager.onEvent("MineOpenHelpCenter");
                TrackManager.logEvent(Track.trackCode13802);
                openActivity(FAQActivity.class);
                break;

        }
    }

    public void openAfterAction(final Class<?> cls) {
        // The loading dialog stays up until the callback; the activity opens only when success is
        // true, and on false only the dialog is dismissed.
        showLoading();
        EasyActionManager2.checkRiskTestWithJump(loginUrl, new IActionCallback() {
            @Override
            public void onResult(boolean success) {
                hideLoading();
                if (success) {
                    openActivity(cls);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout view) {
        // Does nothing when logged out; when logged in, the refresh animation shows until
        // showMineCenter or showError hides it.
        if (Util.loadLoginUserInfo() != null) {
            gfRefreshLoading.setVisibility(View.VISIBLE);
            mineCenterHelper.loadMineCenter();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout view) {

    }


    // ================ mine center result ================== //
    @Override
    public void showMineCenter(MineCenterBean data) {
        // Views are not touched once the fragment is being removed or detached.
        if (isRemoving() || isDetached()) return;
        hideLoading();
        gfRefreshLoading.setVisibility(View.GONE);
        updateLoginView(true);

        // An empty force_style keeps the risk row's current text instead of clearing it.
        if (!StringUtil.isEmpty(data.getAccount_info().getForce_style())) {
            ctRiskAssessment.setPinCeContent(data.getAccount_info().getForce_style());
        }
        MineCenterBean.FundBookBean fundBookBean = data.getFund_book();
        if (fundBookBean != null) {
            // A fund count of 0 shows the ledger hint popup; any other count stores true under the
            // HomeLedgersHintPop class name.
            if (fundBookBean.getFund_count() == 0) {
                showLedgerHint();
            } else {
                SpUtil.setBoolean(HomeLedgersHintPop.class.getName(), true);
            }
            // When the stored login has force_status set, both totals show the assessment-required
            // text instead of the amounts. A null fund book leaves the totals as they were.
            if (Util.loadLoginUserInfo() != null && Util.loadLoginUserInfo().getData().isForce_status()) {
                ledgerTotalIncome.setText("评测可见");
                ledgerTotalAssert.setText("评测可见");
            } else {
                ledgerTotalIncome.setText(fundBookBean.getTotal_income());
                ledgerTotalAssert.setText(fundBookBean.getTotal_asset());
            }
        }
    }

    @Override
    public void showError(String msg) {
        if (isRemoving() || isDetached()) return;
        hideLoading();
        gfRefreshLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (mineCenterHelper != null) {
            // The helper's detachView runs before super.onDestroy, while the fragment still exists.
            mineCenterHelper.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For logged-in users the hint comes instead from showMineCenter, and only when the fund
        // count is 0.
        if (Util.loadLoginUserInfo() == null) {
            showLedgerHint();
        }
    }

    @Subscribe
    public void assistStatusChange(DataVisibleEvent event) {
        if (isRemoving() || isDetached()) return;
        // Reloads center data with the refresh animation whenever a DataVisibleEvent arrives while
        // the fragment is attached.
        gfRefreshLoading.setVisibility(View.VISIBLE);
        mineCenterHelper.loadMineCenter();
    }
}
