/*
 * Shows a share menu dialog for one shareType and shareId and carries out the chosen action. The
 * menu view and dialog are built on first use and reused afterwards. Share actions need a
 * logged-in user. They fetch the share info once, keep it in shareInfo, and then copy the link,
 * open an SMS composer or call ShareAuthManager for a platform share. The host activity must
 * forward onRequestPermissionsResult and onActivityResult here, and call onDestroy to release the
 * share manager and drop the views.
 */
package com.cyralor.ppw.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.ShareInfoBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.manager.ShareAuthManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.util.ClipboardUtils;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.PermissionUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.dialog.lib.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SharedBoardHelper extends TaggedDestroyable {
    /**
     * When true, the quick-enter row (home, search, feedback) is hidden; the two-argument
     * showShareBoard always hides it.
     */
    private boolean hideQuickEnter = true;
    private String shareType;
    private String shareId;
    private View menuView;
    private ShareInfoBean.DataBean shareInfo;
    private CommonDialog dialog;
    /**
     * Platform code passed to ShareAuthManager and mapped to a tracking label by
     * trackShareChannel; -1 until a platform item is tapped.
     */
    private int shareChannel = -1;
    /**
     * Tells dispatchShare to send an SMS instead of copying the link; only the SMS item sets it.
     */
    private boolean sendBySms = false;
    /**
     * Held weakly so the helper does not keep a finished activity alive; several paths call get()
     * without checking for null.
     */
    private WeakReference<Activity> activityRef;

    public SharedBoardHelper(Activity context) {
        activityRef = new WeakReference<>(context);
    }

    public void showShareBoard(String shareType, String shareId) {
        this.shareType = shareType;
        this.shareId = shareId;
        hideQuickEnter = true;
        showMenuDialog();
    }

    public void showShareBoard(String shareType, String shareId, boolean showQuickEnter) {
        this.shareType = shareType;
        this.shareId = shareId;
        // A true argument is stored in hideQuickEnter, so it hides the quick-enter row.
        hideQuickEnter = showQuickEnter;
        showMenuDialog();
    }

    private void showMenuDialog() {
        // Listeners are attached only when the view is first inflated; later calls only update the
        // row's visibility before showing the same dialog.
        if (menuView == null) {
            menuView = UiUtil.inflate(R.layout.layout_menu_shareboard);
            menuView.findViewById(R.id.item_home).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_search).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_feedback).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_share_weixin).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_share_weixin_circle).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_share_qq).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_share_weibo).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_share_link).setOnClickListener(menuClickListener);
            menuView.findViewById(R.id.item_share_sms).setOnClickListener(menuClickListener);
        }
        menuView.findViewById(R.id.layout_share_quick_enter).setVisibility(
                hideQuickEnter ? View.GONE : View.VISIBLE);
        if (dialog == null) {
            // The dialog is bound to the activity present at first use and then reused.
            dialog = new CommonDialog.AlertDialogBuilder(activityRef.get())
                    .setCancelable(true).setContentView(menuView).build();
        }
        dialog.show();
    }

    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The dialog is dismissed before any action, so a login screen or share sheet opens
            // over the page.
            dialog.dismiss();
            // Resetting first means only the SMS branch leaves the flag set for dispatchShare.
            sendBySms = false;
            switch (v.getId()) {
                case R.id.item_home:
                    PageState.setCurrentTab(0);
                    EventManager.post(new MessageEvent2("FRAGMENT_MAIN_HOME"));
                    MyApp.getInstance().backToMain();
                    break;
                case R.id.item_search:
                    // 统计
                    TrackManager.trackEvent(AppRoutes.code116000);
                    activityRef.get().startActivity(new Intent(activityRef.get(), SearchActivity.class));
                    break;
                case R.id.item_feedback:
                    activityRef.get().startActivity(new Intent(activityRef.get(), AdviceActivity.class));
                    // 统计
                    AnalyticsManager.onClickEvent("MenuItemFeedback");
                    break;
                case R.id.item_share_weixin:
                    // Each platform item stores its channel code, then shares with fromAlbum true,
                    // the platform route.
                    shareChannel = 0;
                    doShare(true);
                    break;
                case R.id.item_share_weixin_circle:
                    shareChannel = 1;
                    doShare(true);
                    break;
                case R.id.item_share_qq:
                    shareChannel = 3;
                    doShare(true);
                    break;
                case R.id.item_share_weibo:
                    shareChannel = 2;
                    doShare(true);
                    break;
                case R.id.item_share_link:
                    SCTrackManager.trackShare("链接");
                    doShare(false);
                    break;
                case R.id.item_share_sms:
                    SCTrackManager.trackShare("短信");
                    // The flag is set before doShare(false), because that path checks it to choose
                    // SMS over the clipboard.
                    sendBySms = true;
                    doShare(false);
                    break;
            }
        }
    };

    /**
     * Created lazily by showProgress and set back to null by hideProgress, so each fetch may get a
     * new one.
     */
    private KProgressHUD progressHud = null;

    private void doShare(boolean fromAlbum) {
        // 未登录
        if (UserUtils.getLoginUserInfo() == null) {
            // Logged-out users are sent to login and the share is dropped; they must tap the item
            // again afterwards.
            activityRef.get().startActivity(new Intent(activityRef.get(), LoginActivity.class));
            return;
        }

        // Once fetched, the share info is reused by every later share until onDestroy, without
        // another request.
        if (shareInfo != null) {
            dispatchShare(fromAlbum);
            return;
        }

        showProgress();
        final String url = ApiUrls.SHARE_INFO;
        Map<String, String> params = new HashMap<>();
        params.put("share_type", shareType);
        params.put("share_id", shareId);
        // The anonymous callback reads fromAlbum, so the parameter must stay effectively final.
        HttpManager.request(url, params, new ResponseCallback() {
            @Override public void onSuccess(Object response) {
                handleShareInfo((ShareInfoBean) response);
            }

            @Override public void onFailure(Exception e) {
                hideProgress();
                UserUtils.handleError(e);
            }

            public void handleShareInfo(ShareInfoBean response) {
                hideProgress(); // 隐藏加载动画
                // Missing data takes the failure path; calling hideProgress twice is harmless
                // because the second call finds a null HUD.
                if (response == null || response.getData() == null) onFailure(null);
                else if (activityRef.get() != null) {
                    shareInfo = response.getData();
                    dispatchShare(fromAlbum);
                }
            }
        });
    }

    private void dispatchShare(boolean fromAlbum) {
        if (!fromAlbum) {
            if (sendBySms) {
                // Content and URL are joined with no separator; the empty number is not used by
                // sendSms.
                sendSms("", shareInfo.getShare_content() + shareInfo.getShare_url());
                sendBySms = false;
            } else {
                ClipboardUtils.copy(shareInfo.getShare_url());
                UiUtil.showToastWithGravity(UiUtil.getString(R.string.company_share_hint_clipboard), Gravity.CENTER);
            }
        } else {
            // If the platform share throws, it is retried once, possibly after a permission
            // request; a second exception is not caught.
            try {
                shareToPlatform();
            } catch (Exception e) {
                LogUtils.e(TAG, "exception:" + e.getMessage());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android 6.0 and later, the share is retried directly when no permission
                    // is denied; otherwise the permissions are requested with code 100.
                    String[] perms = PermissionUtil.getDeniedPermissions();
                    if (perms.length == 0) {
                        shareToPlatform();
                    } else {
                        activityRef.get().requestPermissions(perms, 100);
                    }
                } else {
                    shareToPlatform();
                }
            }
        }
    }

    /**
     * Starts the platform share first, then logs the event with user id, time and link, and the
     * channel label.
     */
    private void shareToPlatform() {
        ShareAuthManager.share(activityRef.get(), shareChannel, shareInfo.getShare_title(),
                shareInfo.getShare_content(), shareInfo.getShare_image(), shareInfo.getShare_url());
        // UserStatistics Share Event
        LoginUserInfo userInfo = UserUtils.getLoginUserInfo();
        // The user id stays null unless the login info, its data and the account dictionary are
        // all present.
        String uid = null;
        if (userInfo != null && userInfo.getData() != null && userInfo.getData().getAccount_dic() != null)
            uid = String.valueOf(userInfo.getData().getAccount_dic().getAccount_id());
        // 统计
        Map<String, String> properties = new HashMap<>();
        properties.put("UserId", uid);
        properties.put("ShareTime", DateUtils.format(DateUtils.currentTime(), "yyyy-MM-dd HH:mm"));
        properties.put("ShareLink", shareInfo.getShare_url());
        AnalyticsManager.onEvent("MenuItemShare", properties);
        trackShareChannel();
    }

    private void sendSms(String number, String content) {
        // The smsto URI has no number, so the composer opens with only the body filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", content);
        activityRef.get().startActivity(intent);
    }

    /**
     * Handles only code 100 on Android 6.0 and later. The share runs whether or not permission was
     * granted, and a refusal first shows a hint toast.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.allGranted(grantResults)) {
                shareToPlatform();
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.hint_permission_share));
                shareToPlatform();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the share manager for the still-live activity.
        ShareAuthManager.getInstance().onActivityResult(activityRef.get(), requestCode, resultCode, data);
    }

    private void showProgress() {
        if (activityRef != null && activityRef.get() != null) {
            if (progressHud == null) progressHud = DialogHelper.createProgressDialog(activityRef.get());
            progressHud.show();
        }
    }

    private void hideProgress() {
        // A HUD that exists but is not showing is kept for reuse.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    private void trackShareChannel() {
        // Codes 0 to 3 match those set in the menu listener; -1 logs nothing.
        switch (shareChannel) {
            case 1:
                SCTrackManager.trackShare("朋友圈");
                break;
            case 0:
                SCTrackManager.trackShare("微信");
                break;
            case 3:
                SCTrackManager.trackShare("QQ");
                break;
            case 2:
                SCTrackManager.trackShare("微博");
                break;
        }
    }

    @Override public void onDestroy() {
        // The progress HUD is dismissed first so it does not outlive the page.
        hideProgress(); // 注意隐藏加载动画
        shareInfo = null;
        if (menuView != null) menuView = null;
        if (dialog != null) dialog = null;
        // The share manager is released only while the activity is still reachable, and the
        // reference is then cleared.
        if (activityRef != null && activityRef.get() != null) {
            ShareAuthManager.getInstance().release(activityRef.get());
            activityRef.clear();
        }
    }
}
