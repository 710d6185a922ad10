/*
 * Hosts the app's bottom-tab home screen, where a HomeRadioGroup of five tabs drives
 * onCheckedChanged. That method hides every tagged fragment and shows the one for the chosen tab
 * in a single transaction, creating and adding it on first use. initView sets up the fragment
 * manager and listeners before anything is checked, then picks the starting tab from the launch
 * intent, routes, registers push and runs an update check whose callback chains into a
 * gesture-password query. Otto @Subscribe handlers let other screens switch tabs and toggle the
 * unread-message dot. Each tab change is also reported to an AspectJ aspect through a static join
 * point built at class load.
 */
package com.cyralor.ppw.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.sensorsdata.analytics.android.runtime.RadioGroupOnCheckedChangeAspectj;
import com.cyralor.ppw.AppSetup;
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.event.ToggleEvent;
import com.cyralor.ppw.event.HintStatusEvent;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.manager.update.AppUpdateManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.ui.fragment.DirectHomeFragment;
import com.cyralor.ppw.ui.fragment.MainMineFragment;
import com.cyralor.ppw.ui.fragment.NewHomeFragment;
import com.cyralor.ppw.ui.fragment.NewRoadShowFragment;
import com.cyralor.ppw.ui.fragment.ProductNewFragment;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UmengPushUtils;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.click.ViewClickHelper;
import com.cyralor.ppw.view.HomeRadioGroup;
import com.squareup.otto.Subscribe;
import com.tencent.bugly.crashreport.CrashReport;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页的Activity
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra naming the tab to open; its value is matched against the *_TAG constants in
     * selectTabForPage.
     */
    public static final String MAIN_PAGE_WHERE_KEY = "KEY_MAIN_PAGE_WHERE";
    /**
     * Intent extra holding a route code as a string; initView parses it with NumberUtil.parseInt
     * and passes it to RouteUtil.route with the jump data.
     */
    public static final String ROUTE_STATE_GO_FROM_MAIN_KEY = "KEY_ROUTE_STATE_GO_FROM_MAIN";

    /**
     * These names serve both as fragment-manager tags and as page names in MAIN_PAGE_WHERE_KEY and
     * MessageEvent2 messages.
     */
    public static final String HOME_TAG = "FRAGMENT_MAIN_HOME";
    public static final String PRODUCT_TAG = "FRAGMENT_MAIN_PRODUCT";
    public static final String DIRECT_TAG = "FRAGMENT_MAIN_DIRECT";
    public static final String OPTION_TAG = "FRAGMENT_MAIN_OPTION";
    public static final String ROADSHOW_TAG = "FRAGMENT_MAIN_ROADSHOW";
    public static final String MINE_TAG = "FRAGMENT_MAIN_MINE";

    /**
     * hideOtherFragments walks this list, so a new tab's tag must be added here or its fragment
     * stays visible under the next tab.
     */
    private static final String[] fragmentTags;

    static {
        fragmentTags = new String[]{HOME_TAG, PRODUCT_TAG, DIRECT_TAG, ROADSHOW_TAG, MINE_TAG};
    }

    /**
     * Filled in by MainActivity_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.rg_tabs)
    HomeRadioGroup mRadioGroup;

    /**
     * 首页
     */
    private NewHomeFragment        homeFragment;
    /**
     * 在售
     */
    private ProductNewFragment     productFragment;
    /**
     * 路演
     */
    private NewRoadShowFragment    roadShowFragment;
    /**
     * 我的
     */
    private MainMineFragment       mineFragment;
    /**
     * 直连私募页面
     */
    private DirectHomeFragment     directFragment;

    /**
     * 当前选中的标签页id
     */
    private int    checkedTabId;
    /**
     * 有新消息的小红点
     */
    @BindView(R.id.hintPoint)
    View mHintPoint;

    /**
     * fragment管理者
     */
    private FragmentManager fragmentManager;
    /**
     * 上次返回键点击的时间
     */
    private long             lastBackPressTime = 0;


    //AspectJ切面
    private static JoinPoint.StaticPart onCheckedChangedPointcut = null;

    static {
        // Runs once at class load, so onCheckedChanged always has a static part to build its join
        // point from.
        initPointcuts();
    }

    private static void initPointcuts() {

        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        // Describes the execution of onCheckedChanged(RadioGroup, int) returning void for the
        // radio-group aspect; the name and parameter strings must match the real method.
        onCheckedChangedPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.cyralor.ppw.ui.activity.MainActivity", "android.widget.RadioGroup:int", "group:checkedId", "", "void"), 169);
    }

    @Override
    protected int getLayoutId() {
        // Applied while the layout is being set up, so the enter animation plays as the activity
        // opens; 0 gives the outgoing screen no exit animation.
        overridePendingTransition(R.anim.activity_gradient_in, 0);
        return R.layout.activity_main;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Keeps a home fragment the framework re-attaches, for example after state restore, so
        // onCheckedChanged reuses it rather than adding a second one; the other tabs find theirs
        // by tag instead.
        if (homeFragment == null) {
            if (fragment instanceof NewHomeFragment) {
                homeFragment = (NewHomeFragment) fragment;
            }
        }
    }

    @Override
    protected void initView() {
        mRadioGroup.setInterceptBtnId(R.id.tab_option);
        // Starts at home; the home, product, roadshow and mine cases in onCheckedChanged overwrite
        // it.
        checkedTabId = R.id.tab_home;
        fragmentManager = getSupportFragmentManager();
        // The listener and fragmentManager must be ready before selectTabForPage calls check,
        // because that call can fire onCheckedChanged, which begins a transaction on
        // fragmentManager.
        mRadioGroup.setOnCheckedChangeListener(this);
        // Each tab button also runs through tabClickHelper on every tap, separately from the
        // checked-change callback.
        findView(R.id.tab_home).setOnClickListener(tabClickListener);
        findView(R.id.tab_product).setOnClickListener(tabClickListener);
        findView(R.id.tab_option).setOnClickListener(tabClickListener);
        findView(R.id.tab_roadshow).setOnClickListener(tabClickListener);
        findView(R.id.tab_mine).setOnClickListener(tabClickListener);

        FileUtil.init();
        DeviceInfo.init(this);
        AppSetup.init();
        //初始化bugly
        if (!AppConfig.logEnable) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", AppConfig.logEnable);
        }

        //处理跳转逻辑
        String mainPageWhere = getIntent().getStringExtra(MAIN_PAGE_WHERE_KEY);
        String goFromMainKey = getIntent().getStringExtra(ROUTE_STATE_GO_FROM_MAIN_KEY);
        String jumpData = getIntent().getStringExtra("key_intent_jump_data");

        // A missing or unknown page name falls back to the home tab.
        selectTabForPage(mainPageWhere);//选中本该有的tab页面
        UmengPushUtils.getInstance().register().bindAlias();
        RouteUtil.route(this, NumberUtil.parseInt(goFromMainKey), jumpData);
        //自动检查一下更新
        AppUpdateManager.getInstance().checkUpdate(appUpdateBean -> {
            if (appUpdateBean != null) {
                UpdateDialogActivity.start(this, appUpdateBean);
            }
            EasyActionManager.queryGesturePasswordOperate(authResult -> AuthDialogHelper.checkAuthAndShowDialog(this));
        });
    }

    /**
     * 根据pageWhere决定显示哪个tab页面
     */
    private void selectTabForPage(String pageWhere) {
        // Home is the default, so a null or unmatched name still checks a tab; for example
        // "FRAGMENT_MAIN_DIRECT" maps to tab_option, while OPTION_TAG has no branch and yields
        // home.
        int checkId = R.id.tab_home;
        if (HOME_TAG.equals(pageWhere)) {
            checkId = R.id.tab_home;
        } else if (PRODUCT_TAG.equals(pageWhere)) {
            checkId = R.id.tab_product;
        } else if (DIRECT_TAG.equals(pageWhere)) {
            checkId = R.id.tab_option;
        } else if (ROADSHOW_TAG.equals(pageWhere)) {
            checkId = R.id.tab_roadshow;
        } else if (MINE_TAG.equals(pageWhere)) {
            checkId = R.id.tab_mine;
        }
        // RadioGroup skips the listener when the id is already checked, so selecting the current
        // tab again does not rebuild the transaction.
        mRadioGroup.check(checkId);
    }

    /**
     * 返回首页时切换到事件指定的tab页面
     */
    @Subscribe
    public void onEventWhenBackMain(MessageEvent2 event) {
        if (event != null) {
            // Any message other than a *_TAG name sends the user to the home tab.
            selectTabForPage(event.message);
        }
    }

    /**
     * 首页按钮点击监听事件
     */
    private ViewClickHelper tabClickHelper = new ViewClickHelper();
    private View.OnClickListener tabClickListener = tab -> {
        tabClickHelper.check(tab).execute();
    };

    /**
     * 首页按钮切换监听事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // Built before the work so the finally block can hand it to the aspect whether the
            // switch completes or throws.
            JoinPoint c = Factory.makeJP(onCheckedChangedPointcut, this, this, group, Conversions.intObject(checkedId));
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Hiding every tab first and then showing only the selected one in the same
                // transaction leaves one tab fragment visible after commit.
                hideOtherFragments(transaction);

                switch (checkedId) {
                    case R.id.tab_home: {
                        checkedTabId = checkedId;
                        setTitle("主页-首页");
                        SCTrackManager.bindViewId(group, "首页");

                        // Home is not looked up by tag here; a restored instance reaches
                        // homeFragment through onAttachFragment instead.
                        if (homeFragment == null) {
                            homeFragment = new NewHomeFragment();
                            transaction.add(R.id.layout_fragment_container, homeFragment, HOME_TAG);
                        }
                        transaction.show(homeFragment);
                        break;
                    }
                    case R.id.tab_product: {
                        checkedTabId = checkedId;
                        setTitle("主页-在售");
                        SCTrackManager.bindViewId(group, "在售");

                        if (productFragment == null) {
                            // After a restore the manager may already hold this fragment under its
                            // tag; reusing it avoids adding a duplicate.
                            productFragment = (ProductNewFragment) fragmentManager.findFragmentByTag(PRODUCT_TAG);
                        }
                        if (productFragment == null) {
                            productFragment = new ProductNewFragment();
                            transaction.add(R.id.layout_fragment_container, productFragment, PRODUCT_TAG);
                        }
                        transaction.show(productFragment);
                        break;
                    }
                    case R.id.tab_option: {
                        setTitle("主页-直连私募");
                        SCTrackManager.bindViewId(group, "底部-直连私募");

                        if (directFragment == null) {
                            directFragment = (DirectHomeFragment) fragmentManager.findFragmentByTag(DIRECT_TAG);
                        }
                        if (directFragment == null) {
                            Bundle bundle = new Bundle();
                            directFragment = new DirectHomeFragment();
                            // The enter type "0" is set only when the fragment is created here;
                            // one found by tag keeps its existing arguments.
                            bundle.putString("key_direct_list_enter_type", "0");
                            directFragment.setArguments(bundle);
                            transaction.add(R.id.layout_fragment_container, directFragment, DIRECT_TAG);
                        }
                        transaction.show(directFragment);
                        break;
                    }
                    case R.id.tab_roadshow: {
                        checkedTabId = checkedId;
                        setTitle("主页-路演");
                        SCTrackManager.bindViewId(group, "路演");

                        if (roadShowFragment == null) {
                            roadShowFragment = (NewRoadShowFragment) fragmentManager.findFragmentByTag(ROADSHOW_TAG);
                        }
                        if (roadShowFragment == null) {
                            roadShowFragment = new NewRoadShowFragment();
                            transaction.add(R.id.layout_fragment_container, roadShowFragment, ROADSHOW_TAG);
                        }
                        transaction.show(roadShowFragment);
                        break;
                    }
                    case R.id.tab_mine: {
                        checkedTabId = checkedId;
                        setTitle("主页-我的");
                        SCTrackManager.bindViewId(group, "我的");

                        if (mineFragment == null) {
                            mineFragment = (MainMineFragment) fragmentManager.findFragmentByTag(MINE_TAG);
                        }
                        if (mineFragment == null) {
                            mineFragment = new MainMineFragment();
                            transaction.add(R.id.layout_fragment_container, mineFragment, MINE_TAG);
                        }
                        transaction.show(mineFragment);
                        break;
                    }
                }
                // Allowing state loss lets the switch commit even after state has been saved, for
                // example when an event arrives while the activity is stopped; such a change is
                // then not kept on restore.
                transaction.commitAllowingStateLoss();

                // Called after the commit with the raw checked id, tab_option included.
                TabNavigator.navigateToTab(checkedId);
            } finally {
                // The advice runs even when the switch throws, and before the exception
                // propagates.
                RadioGroupOnCheckedChangeAspectj.aspectOf().onCheckedChangedAOP(c);
            }
        } catch (Throwable throwable) {
            // Rethrows whatever the body or the advice threw unchanged, checked exceptions
            // included, without wrapping.
            throw sneakyThrow(throwable);
        }

    }

    /**
     * 隐藏所有可见的fragment
     */
    private void hideOtherFragments(FragmentTransaction transaction) {
        // For example, switching from home to mine hides the home fragment, while tags whose
        // fragment was never added return null and are skipped.
        for (String tag : fragmentTags) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Fragments that are already hidden are skipped; restored ones are not yet visible but still shown.
            if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation.
        EasyActionManager.queryPromptStatus();
    }

    /**
     * 个人中心未读消息状态
     */
    @Subscribe
    public void onEventOfMineHintState(HintStatusEvent event) {
        // mHintPoint is null before binding and after unbind, so events arriving then are ignored.
        if (mHintPoint != null) {
            // This handler can both show and hide the dot.
            mHintPoint.setVisibility(event.isHintVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 个人中心未读消息状态
     */
    @Subscribe
    public void onEventOfMineHintState(ToggleEvent event) {
        // Unlike the HintStatusEvent handler, this one only shows the dot; a disabled event leaves
        // it as it is.
        if (mHintPoint != null && event.enabled) {
            mHintPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Presses at t=0 and t=1500 exit, while presses at t=0
        // and t=2500 show the toast twice. Because lastBackPressTime starts at 0, the first press
        // always shows the toast.
        if (currentTimeMillis - lastBackPressTime >= 2000L) {
            UiUtil.showToastWithDuration(getString(R.string.hint_exit_app), Gravity.CENTER);
            lastBackPressTime = currentTimeMillis;
        } else {
            super.onBackPressed();
            //点击back键,退出APP
            MyApp.getInstance().finishAllActivities();
        }
    }

    /**
     * 原样抛出切面通知中的受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)"; the method
        // never returns.
        throw (T) thrown;
    }
}
