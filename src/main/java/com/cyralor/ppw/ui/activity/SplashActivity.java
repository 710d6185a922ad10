/*
 * Runs the launch screen. onCreate records the start time, reads any route extras from the
 * launching intent, asks for storage and phone-state permissions and starts IM setup through a
 * SplashPresenter. Once permission is granted, jumpRunnable is posted so the splash lasts at least
 * two seconds; it either shows a cached advertisement image with a countdown, limited to two per
 * day, or goes straight on. jumpToNext then sends the user to the guide, or to the main screen
 * with routePort and routeParam, and finishes. The IM part configures user listeners and logs in
 * with stored credentials, reporting the result to this activity's TIMCallBack methods.
 */
package com.cyralor.ppw.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elrilor.splashpermissionsauth.SplashAuthUI;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.SplashADBean;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.DownloadManager2;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.SplashDataReadyTask;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.CountDownCircleView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMFriendshipSettings;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.presenter.SplashPresenter;
import com.tencent.qcloud.presentation.viewfeatures.SplashView;

public class SplashActivity extends AppCompatActivity implements TIMCallBack, SplashView {

    /**
     * Deep-link path accepted by parseDeepLinkParams, compared ignoring case.
     */
    private static final String PARAMS_PATH = "/params";
    /**
     * Ad time used when the server gives no positive number of seconds.
     */
    private static final int AD_DISPLAY_MILLIS = 5000;
    /**
     * Shortest time from onCreate to leaving the splash once permissions are granted.
     */
    private static final int MIN_SPLASH_MILLIS = 2000;
    /**
     * Ads shown per calendar day before later launches skip them.
     */
    private static final int MAX_AD_SHOW_COUNT = 2;

    private ImageView adImageView;
    private CountDownCircleView countDownView;
    /**
     * routeParam and routePort are passed to MainActivity as extras. They start from the launching
     * intent and may be replaced by an ad click and then by a deep link.
     */
    private String routeParam = null;
    private int routePort = -1;
    private long launchTimeMillis;

    private LoginUserInfo loginUserInfo;
    private SplashPresenter splashPresenter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        setTitle("启动页");

        adImageView = findViewById(R.id.img);
        countDownView = findViewById(R.id.time);
        // A Boolean tag marks whether an ad was displayed; starting it at false keeps the cast in
        // trackSplashExposure from meeting a missing tag.
        adImageView.setTag(false);

        launchTimeMillis = System.currentTimeMillis();

        new SplashDataReadyTask().execute();

        Intent intent = getIntent();
        if (intent != null) {
            routePort = NumberUtil.parseInt(intent.getStringExtra("KEY_ROUTE_STATE_GO_FROM_MAIN"));
            routeParam = intent.getStringExtra("key_intent_jump_data");
        }

        SplashAuthUI.requestPermissions(this, 100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});

        //初始化腾讯im
        startPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the one passed to SplashAuthUI.requestPermissions in onCreate.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                DeviceInfo.init(this);
                TrackManager.getInstance().onAppStart();
                //权限已授予，定时后直接跳转
                long currentTimeMillis = System.currentTimeMillis();
                long dis = currentTimeMillis - launchTimeMillis;
                // Waits out the rest of MIN_SPLASH_MILLIS. For example, 500 ms after launch gives
                // a 1500 ms delay, while 2600 ms gives none.
                long millis = dis < MIN_SPLASH_MILLIS ? MIN_SPLASH_MILLIS - dis : 0;
                UiUtil.postDelayedOnMain(jumpRunnable, millis);
            } else {
                UiUtil.showToast("在使用APP之前，请您允许必要的权限");
                finish();
            }
        }
    }

    /**
     * 显示后启动主页面，或关闭启动闪屏
     */
    private void jumpToNext() {
        // Ends the ad exposure event when an ad was shown. Deep-link parsing runs here, after any
        // ad click, so a deep link overrides the route the ad chose.
        trackSplashExposure(false);
        AnalyticsManager.onLaunchFinished();
        parseDeepLinkParams();

        // The forced flag and the normal guide flag both lead to the guide. The normal flag
        // defaults to true, so the guide appears while it has never been stored.
        if (SpUtil.getBoolean("key_need_show_guide_force", false)) {
            ActivityNavigator.with(this).start(GuideActivity.class);
        } else if (SpUtil.getBoolean("key_need_show_guide", true)) {
            ActivityNavigator.with(this).start(GuideActivity.class);
        } else {
            LogUtils.e("Splash", "SplashJump:routePort=" + routePort + " ,routeParam=" + routeParam);
            // routePort is sent as its decimal string, and a null routeParam as an empty string.
            ActivityNavigator.with(this)
                    .putExtra("KEY_ROUTE_STATE_GO_FROM_MAIN", String.valueOf(routePort))
                    .putExtra("key_intent_jump_data", routeParam == null ? "" : routeParam)
                    .start(MainActivity.class);
        }
        finish();
    }

    /**
     * 跟踪曝光事件，做埋点统计
     */
    private void trackSplashExposure(boolean exposure) {
        // Acts only when the tag says an ad was displayed, so launches without an ad record no
        // homeAd event.
        if (adImageView != null && (boolean) adImageView.getTag()) {
            if (exposure) {
                TrackManager.addPageIn(AppRoutes.homeAd);
            } else {
                TrackManager.endEvent(AppRoutes.homeAd);
            }
        }
    }

    /**
     * 当天广告展示次数未超限且广告图已缓存时显示广告，否则直接跳转
     */
    private Runnable jumpRunnable = new Runnable() {

        @Override
        public void run() {
            // The counter is reset when the stored last launch, written in onDestroy, is not
            // today. Otherwise, two ads already shown today skip straight to the next screen.
            if (!DateUtils.isToday(SpUtil.getLong("key_timestamp_last_launch", 0L))) {
                SpUtil.setInt("key_count_show_ad_in_one_day", 0);
            } else if (SpUtil.getInt("key_count_show_ad_in_one_day", 0) >= MAX_AD_SHOW_COUNT) {
                jumpToNext();
                return;
            }

            String adJson = SpUtil.getString("key_splash_ad_info", null);
            SplashADBean splashADBean = JsonManager.fromJson(adJson, SplashADBean.class);

            // Without stored ad data the splash moves on at once.
            if (splashADBean != null && splashADBean.getData() != null) {
                SplashADBean.DataBean data = splashADBean.getData();
                String fileName = TextUtil.getFileName(data.getRoute_img());
                String splashImgPath = FileUtil.getImageDir() + fileName;
                Bitmap adBitmap = BitmapFactory.decodeFile(splashImgPath);
                // An image that is not cached yet is downloaded to the same path for a later
                // launch, and this launch skips the ad.
                if (adBitmap == null) {
                    DownloadManager2.download(data.getRoute_img(), splashImgPath);
                    jumpToNext();
                } else if (SpUtil.getBoolean("key_need_show_guide_force", false)
                        || SpUtil.getBoolean("key_need_show_guide", true)) {
                    jumpToNext();
                } else {
                    //显示启动页启动图
                    adImageView.setTag(true);
                    trackSplashExposure(true);
                    adImageView.setImageBitmap(adBitmap);
                    countDownView.setVisibility(View.VISIBLE);
                    //根据网络配置显示广告页面时间，默认五秒
                    int showSeconds = NumberUtil.parseInt(data.getRoute_show_second());
                    // For example, a route_show_second of 3 gives 3000 ms, while zero or a
                    // negative value falls back to 5000 ms.
                    int showMillis = showSeconds > 0 ? showSeconds * 1000 : AD_DISPLAY_MILLIS;
                    countDownView.setDuration(showMillis)
                            .setOnFinishListener(SplashActivity.this::jumpToNext)
                            .start();
                    adImageView.setOnClickListener(v -> {
                        if (null != countDownView) {
                            // Cancelling the countdown keeps its finish listener from calling
                            // jumpToNext a second time after the click has already jumped.
                            countDownView.cancel();
                        }

                        // A click replaces the route with the ad's target; an empty route_port_key
                        // clears routeParam rather than keeping the intent's value.
                        routePort = NumberUtil.parseInt(data.getRoute_port());
                        if (!TextUtils.isEmpty(data.getRoute_port_key())) {
                            routeParam = data.getRoute_port_key();
                        } else {
                            routeParam = null;
                        }

                        jumpToNext();
                        TrackManager.addEvent(AppRoutes.code121003);
                    });
                    //增加今天已显示的广告的数量
                    SpUtil.setInt("key_count_show_ad_in_one_day",
                            SpUtil.getInt("key_count_show_ad_in_one_day", 0) + 1);
                    // The daily counter has just been raised, so with a limit of two the third
                    // launch on the same day skips the ad.
                    TrackManager.addEvent(AppRoutes.code121004);
                }
            } else {
                jumpToNext();
            }
        }
    };

    /**
     * 按后退键，禁用之
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.onPageStart(getClass().getSimpleName());
        AnalyticsManager.syncSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsManager.onPageEnd(getClass().getSimpleName());
        AnalyticsManager.syncSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the launch time that jumpRunnable compares against today to reset the daily ad
        // counter.
        SpUtil.setLong("key_timestamp_last_launch", System.currentTimeMillis());
    }

    public void parseDeepLinkParams() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                // For example, /params?routeID=5&modelID=abc sets routePort to 5 and routeParam to
                // abc. Without modelID, routeParam becomes null, and an empty routeID leaves
                // routePort unchanged.
                if (uri != null && PARAMS_PATH.equalsIgnoreCase(uri.getPath())) {
                    //从uri中得到路由参数
                    String routeId = uri.getQueryParameter("routeID");
                    routeParam = uri.getQueryParameter("modelID");
                    if (!TextUtils.isEmpty(routeId)) {
                        routePort = NumberUtil.parseInt(routeId);
                    }
                }
            }
        }
    }

    /**
     * 腾讯im 初始化
     */
    private void startPresenter() {
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        // The log level is read from the data preferences, defaulting to the DEBUG level's
        // ordinal.
        int loglvl = pref.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
        InitBusiness.start(UiUtil.getAppContext(), loglvl);
        // This activity is passed as the SplashView, which declares imLogin and isUserLogin below.
        splashPresenter = new SplashPresenter(this);
        splashPresenter.start();
    }

    /**
     * 配置 IM 用户监听并登录 IM
     */
    @Override
    public void imLogin() {
        // 配置用户状态监听器
        TIMUserConfig userConfig = new TIMUserConfig();
        // Another device logging in signs the user out and opens LoginActivity. An expired
        // signature triggers a new IM login with the saved credentials, and if that fails the user
        // is also logged out.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // 提示用户其他地方登录

                UserUtils.logout();

                UiUtil.showToast("您的账号在另一台设备已登录");
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onUserSigExpired() {
                // loginUserInfo is filled at the end of imLogin, so an expiry before then does
                // nothing.
                if (loginUserInfo != null) {
                    LoginUserInfo.DataBean.SignalDicBean signal_dic = loginUserInfo.getData().getSignal_dic();
                    LoginBusiness.loginIm(signal_dic.getIdentifier(), signal_dic.getUser_sig(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            UserUtils.logout();
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }
        });
        // 配置监听
        userConfig.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int i, String s) {
            }

            @Override
            public void onWifiNeedAuth(String s) {
            }
        });
        // Each init registers its listeners on userConfig; the friendship, group and message ones
        // return the config, which is reassigned before the next call.
        RefreshEvent.getInstance().init(userConfig);
        // 将friendship和group事件监听器添加到IMSDK中
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        // 将消息监听器赋予IMSDK
        userConfig = MessageEvent.getInstance().init(userConfig);

        TIMFriendshipSettings timFriendshipSettings = new TIMFriendshipSettings();

        // 拉取资料的标志位
        long option = 0;
        option = option | 7L;
        timFriendshipSettings.setFlags(option);
        // The two custom profile tags are requested along with the flag bits set above.
        timFriendshipSettings.addCustomTag("Tag_Profile_Custom_Info");
        timFriendshipSettings.addCustomTag("Tag_Profile_Custom_friends");

        userConfig.setFriendshipSettings(timFriendshipSettings);
        // 设置用户配置
        TIMManager.getInstance().setUserConfig(userConfig);

        // Kept in the field so onUserSigExpired can log in again with the same identifier and
        // signature; without a stored signal block no login is attempted.
        loginUserInfo = UserUtils.getLoginUserInfo();
        if (loginUserInfo != null && loginUserInfo.getData() != null) {
            LoginUserInfo.DataBean.SignalDicBean dataBean = loginUserInfo.getData().getSignal_dic();
            if (dataBean != null) {
                // The result reaches this activity's onError and onSuccess.
                LoginBusiness.loginIm(dataBean.getIdentifier(), dataBean.getUser_sig(), this);
            }
        }
    }

    @Override
    public boolean isUserLogin() {
        // Login counts as done when the IM manager reports a non-empty login user.
        if (TextUtil.isEmptyOrNull(TIMManager.getInstance().getLoginUser())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onError(int i, String s) {
        // Login results appear as toasts only when logging is enabled; otherwise nothing is shown.
        if (AppConfig.logEnable) {
            UiUtil.showToast("im 登录失败" + i);
        }
    }

    @Override
    public void onSuccess() {
        if (AppConfig.logEnable) {
            UiUtil.showToast("im 登录成功");
        }
    }
}
