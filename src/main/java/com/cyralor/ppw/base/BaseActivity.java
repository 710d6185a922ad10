package com.cyralor.ppw.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.BarTintManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.extra.DebugLayoutHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.view.dialog.lib.KProgressHUD;

/**
 * Base activity: sets the layout a subclass names, binds its views with ButterKnife, registers it
 * for events, runs its init hooks, and offers the loading HUD, status-bar tint and page-opening
 * helpers the screens share.
 * <p>
 * Every hook has a default, since no hook is overridden by all subclasses. The layout comes from
 * {@link #getLayoutId()}, else {@link #getLayoutResId()}, else {@link #getContentViewResId()};
 * 0 sets no layout. Screens of the older kind override {@link #init()} or {@link #initData()} and set
 * up their views from there themselves; otherwise the default {@link #initData()} runs
 * {@link #initView()} and {@link #initViews()}, so those are called once either way.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Key under which the page-opening helpers pass their string to the opened activity.
     */
    protected static final String KEY_INTENT_JUMP_DATA = "key_intent_jump_data";

    /**
     * Runtime subclass name; log tag and analytics page name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Per-screen preference key for a one-time tip bubble.
     */
    protected final String tipKey = "key_tip_showing_" + TAG;

    private Unbinder unbinder;

    /**
     * One loading HUD per screen, created on first show, dismissed in onDestroy.
     */
    private KProgressHUD loadingHud;

    /**
     * Status-bar tint; created in onCreate, so the getters below never return null after it.
     */
    private BarTintManager barTintManager;

    private PageHelper pageHelper;

    /**
     * Set by the default {@link #init()}: the screen leaves setting up its views to {@link #initData()}.
     */
    private boolean viewsFromInitData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.v(TAG, "Lifecycle: " + TAG + "-->onCreate()");
        super.onCreate(savedInstanceState);
        pageHelper = new PageHelper(isSwipeBackEnabled() ? PageHelper.MODE_SWIPE_BACK : PageHelper.MODE_NONE);

        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getLayoutResId();
        }
        if (layoutId == 0) {
            layoutId = getContentViewResId();
        }
        if (layoutId != 0) {
            // The debug page's switch (applied after a restart) wraps every screen in the layer viewer.
            if (SpUtil.getBoolean("key_debug_show_switch_debug_views_show", false)) {
                new DebugLayoutHelper(this, layoutId);
            } else {
                setContentView(layoutId);
            }
            unbinder = ButterKnife.bind(this);
        }

        barTintManager = new BarTintManager(this);
        // Screens without a title bar (video, full-screen pages) leave the status bar untinted.
        boolean titleBar = hasTitleBar() && isTitleBarEnabled() && shouldShowTitleBar();
        barTintManager.setTintState(shouldShowStatusBar() && titleBar ? BarTintManager.visible : 0);

        init();
        initViewAndData();
        initViewsAndData();
        loadCollegeUrl();
        setupPlayer();
        initData();

        EventManager.register(this);
    }

    // ------------------------------------------------------------------ hooks

    /**
     * @return the layout of this screen, or 0
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Layout hook of the older screens; read when {@link #getLayoutId()} gives 0.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Layout hook read when the other two give 0.
     */
    protected int getContentViewResId() {
        return 0;
    }

    /**
     * First hook after the views are bound. A screen that overrides it sets up its views there.
     */
    protected void init() {
        viewsFromInitData = true;
    }

    protected void initViewAndData() {
    }

    protected void initViewsAndData() {
    }

    /**
     * Hook of the web screens that load their address first.
     */
    protected void loadCollegeUrl() {
    }

    /**
     * Hook of the player screens.
     */
    protected void setupPlayer() {
    }

    /**
     * Last hook. By default it sets up the views unless the screen's own {@link #init()} did;
     * screens that override it call {@link #initView()} / {@link #initViews()} themselves where
     * they need them.
     */
    protected void initData() {
        if (viewsFromInitData) {
            initView();
            initViews();
        }
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    /**
     * False on screens without the common title bar; their status bar is left untinted.
     */
    protected boolean hasTitleBar() {
        return true;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    /**
     * False leaves the status bar untinted.
     */
    protected boolean shouldShowStatusBar() {
        return true;
    }

    /**
     * Initial mode of {@link #getPageHelper()}: true for swipe-back, false for none.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    // ------------------------------------------------------------------ lifecycle

    @Override
    protected void onResume() {
        LogUtils.v(TAG, "Lifecycle: " + TAG + "-->onResume()");
        super.onResume();
        AnalyticsManager.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        LogUtils.v(TAG, "Lifecycle: " + TAG + "-->onPause()");
        super.onPause();
        AnalyticsManager.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        LogUtils.v(TAG, "Lifecycle: " + TAG + "-->onDestroy()");
        if (loadingHud != null) {
            loadingHud.dismiss();
            loadingHud = null;
        }
        EventManager.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------------ views

    /**
     * Finds a view of the content by id; a wrong T fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    protected final <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }

    public PageHelper getPageHelper() {
        return pageHelper;
    }

    // ------------------------------------------------------------------ status bar

    public BarTintManager getTintManager() {
        return barTintManager;
    }

    public BarTintManager getBarTintManager() {
        return barTintManager;
    }

    public BarTintManager getStatusBar() {
        return barTintManager;
    }

    public BarTintManager getStatusBarHelper() {
        return barTintManager;
    }

    public BarTintManager getStatusBarTint() {
        return barTintManager;
    }

    public BarTintManager getSystemBarTint() {
        return barTintManager;
    }

    // ------------------------------------------------------------------ loading HUD

    /**
     * Shows the screen's loading HUD; does nothing once the screen is finishing. The names below
     * all show or dismiss the same HUD; subclasses override some of them for their own views, so
     * none of them calls another.
     */
    private void showLoadingHud() {
        if (isFinishing()) {
            return;
        }
        if (loadingHud == null) {
            // The same HUD DialogHelper.createLoadingHud builds: a cancellable spinner.
            loadingHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        }
        if (!loadingHud.isShowing()) {
            loadingHud.show();
        }
    }

    /**
     * Dismisses the loading HUD if it is showing; the HUD is kept for the next show.
     */
    private void dismissLoadingHud() {
        if (loadingHud != null && loadingHud.isShowing()) {
            loadingHud.dismiss();
        }
    }

    public void showLoading() {
        showLoadingHud();
    }

    public void hideLoading() {
        dismissLoadingHud();
    }

    public void dismissLoading() {
        dismissLoadingHud();
    }

    public void showLoadingDialog() {
        showLoadingHud();
    }

    public void dismissLoadingDialog() {
        dismissLoadingHud();
    }

    public void showProgressDialog() {
        showLoadingHud();
    }

    public void dismissProgressDialog() {
        dismissLoadingHud();
    }

    protected void showProgress() {
        showLoadingHud();
    }

    protected void hideProgress() {
        dismissLoadingHud();
    }

    protected void showSaveProgress() {
        showLoadingHud();
    }

    protected void hideSaveProgress() {
        dismissLoadingHud();
    }

    /**
     * The player screens show the loading HUD while their player starts ...
     */
    protected void initPlayer() {
        showLoadingHud();
    }

    /**
     * ... and end it when the player reports its init result, success or not.
     */
    protected void initPlayback() {
        dismissLoadingHud();
    }

    /**
     * Called by the live screen when its player reports the init result: ends the loading shown
     * while it started.
     */
    protected void toggleFullScreenLayoutFlags() {
        dismissLoadingHud();
    }

    // ------------------------------------------------------------------ opening pages

    /**
     * Opens an activity; a non-empty data string goes along under {@link #KEY_INTENT_JUMP_DATA}.
     */
    protected void openActivity(Class<?> targetCls, String data) {
        Intent intent = new Intent(this, targetCls);
        if (!TextUtils.isEmpty(data)) {
            intent.putExtra(KEY_INTENT_JUMP_DATA, data);
        }
        startActivity(intent);
    }

    protected void openActivity(Class<?> targetCls) {
        openActivity(targetCls, null);
    }

    protected void openActivityWithData(Class<?> targetCls, String data) {
        openActivity(targetCls, data);
    }

    protected void openActivityWith(Class<?> targetCls, String data) {
        openActivity(targetCls, data);
    }

    protected void openActivityWithUrl(Class<?> targetCls, String url) {
        openActivity(targetCls, url);
    }

    protected void startActivityWithType(Class<?> targetCls, String type) {
        openActivity(targetCls, type);
    }

    protected void jumpTo(Class<?> targetCls) {
        openActivity(targetCls, null);
    }

    protected void jumpTo(Class<?> targetCls, String data) {
        openActivity(targetCls, data);
    }

    protected void jumpToActivity(Class<?> targetCls, String data) {
        openActivity(targetCls, data);
    }

    protected void launch(Class<?> targetCls) {
        openActivity(targetCls, null);
    }

    protected void launchWithExtra(Class<?> targetCls, String data) {
        openActivity(targetCls, data);
    }

    protected void launchActivity(Class<?> targetCls, String data) {
        openActivity(targetCls, data);
    }

    /**
     * Page mode of a screen: swipe-back or none. No swipe-back library is part of the app, so the
     * mode is only recorded.
     */
    public static class PageHelper {

        public static final int MODE_NONE = 0;
        public static final int MODE_SWIPE_BACK = 1;

        private int mode;

        PageHelper(int mode) {
            this.mode = mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
