package com.cyralor.ppw.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.dialog.lib.KProgressHUD;

/**
 * Sensors Data annotation on the fragment class; the Javadoc below belongs to the class.
 */
@SensorsDataTrackFragmentAppViewScreen
/**
 * Base fragment that logs its lifecycle and inflates its content view.
 */
public abstract class BaseFragment extends Fragment {


    /**
     * Runtime subclass name; used as log tag and as the analytics page name in onResume and
     * onPause.
     */
    protected final String logTag = getClass().getSimpleName();
    /**
     * The same name under the field names older subclasses log with.
     */
    protected final String TAG = logTag;
    protected final String tag = logTag;
    /**
     * root content view, set in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}..
     */
    protected View contentView;
    /**
     * Set only when shouldBindButterKnife returns true, otherwise stays null.
     */
    private Unbinder unbinder;
    /**
     * Created on first showProgressDialog, reused afterwards, dismissed and cleared in onDestroy.
     */
    protected KProgressHUD progressHud = null;
    /**
     * The same HUD as {@link #progressHud}, under the name older subclasses read.
     */
    protected KProgressHUD loadingDialog = null;


    @Override
    public void onAttach(Activity activity) {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onAttach()");
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onCreate()");
        super.onCreate(savedInstanceState);
    }

    /**
     * Requires a nonzero layout id from getContentViewResId, getLayoutId or getLayoutResId (the
     * first nonzero one), otherwise throws IllegalArgumentException.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onCreateView()");
        int contentViewResId = getContentViewResId();
        if (contentViewResId == 0) {
            contentViewResId = getLayoutId();
        }
        if (contentViewResId == 0) {
            contentViewResId = getLayoutResId();
        }
        if (contentViewResId == 0) {
            throw new IllegalArgumentException("must set activity's contentViewResId.");
        }
        // contentView is not cleared in onDestroyView, so an earlier view may still sit in its old
        // parent and is detached first.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                UiUtil.showToast("清空");
                parent.removeView(contentView);
            }
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        contentView = inflater.inflate(contentViewResId, container, false);
        return contentView;
    }

    /**
     * Order matters: events are registered and views bound before initView, so initView can use
     * bound fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        if (shouldRegisterEvents()) {
            EventManager.register(this);
        }
        if (shouldBindButterKnife()) {
            // Binds against the view just returned from onCreateView.
            unbinder = ButterKnife.bind(this, contentView);
        }
        initView();
        setupViews();
        initData();
    }

    /**
     * 设置fragment显示数据的内容view
     *
     * @return 设置fragment显示数据的内容view id; 0 falls back to getLayoutId / getLayoutResId
     */
    protected int getContentViewResId() {
        return 0;
    }

    /**
     * Layout hook of the other subclass generations; read when getContentViewResId gives 0.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Page start here pairs with page end in onPause, both keyed by logTag.
     */
    @Override
    public void onResume() {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onResume()");
        super.onResume();

        AnalyticsManager.onPageStart(logTag);
    }

    @Override
    public void onStop() {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onStop()");
        super.onStop();
    }

    @Override
    public void onPause() {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onPause()");
        super.onPause();
        AnalyticsManager.onPageEnd(logTag);
    }

    /**
     * Mirrors onViewCreated; shouldRegisterEvents must return the same value at both points, or
     * register and unregister get out of step.
     */
    @Override
    public void onDestroyView() {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onDestroyView()");
        super.onDestroyView();
        if (shouldRegisterEvents()) {
            EventManager.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The HUD is dismissed before super.onDestroy, and the field is nulled so a later show creates
     * a new one.
     */
    @Override
    public void onDestroy() {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onDestroy()");
        if (progressHud != null) {
            progressHud.dismiss();
            progressHud = null;
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtils.v(logTag, "Lifecycle: " + logTag + "-->onDetach()");
        super.onDetach();
    }


    protected void openActivity(Class<?> targetCls) {
        openActivityWithData(targetCls, null);
    }

    protected void openActivity(Class<?> targetCls, String data) {
        openActivityWithData(targetCls, data);
    }

    protected void openActivityWithType(Class<?> targetCls, String type) {
        openActivityWithData(targetCls, type);
    }

    /**
     * The extra is added only for non-null, non-empty data; target activities read it under
     * key_intent_jump_data.
     */
    protected void openActivityWithData(Class<?> targetCls, String data) {
        Intent intent = new Intent(getActivity(), targetCls);
        if (!TextUtil.isEmptyOrNull(data)) {
            intent.putExtra("key_intent_jump_data", data);
        }
        startActivity(intent);
    }

    /**
     * find a view in {@link #contentView} by id
     *
     * @param viewId view id
     * @param <T>    view's class type
     * @return view
     */
    @SuppressWarnings("unchecked")
    protected final <T extends View> T findView(int viewId) {
        // Valid only after onCreateView has set contentView; a wrong T fails with
        // ClassCastException at the caller.
        return contentView.findViewById(viewId);
    }


    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewIn(View parent, int viewId) {
        return parent.findViewById(viewId);
    }

    /**
     * Should register with the {@link EventManager}.
     */
    protected boolean shouldRegisterEvents() {
        // Default true; override to return false for fragments that need no events.
        return true;
    }

    /**
     * Should enable {@link ButterKnife} injection.
     */
    protected boolean shouldBindButterKnife() {
        // Default true; when false, unbinder stays null and onDestroyView skips unbinding.
        return true;
    }

    /**
     * Called at the end of onViewCreated, after event registration and binding, followed by
     * {@link #setupViews()} and {@link #initData()}. Subclasses override the hooks of their
     * generation; all have empty defaults.
     */
    protected void initView() {
    }

    protected void setupViews() {
    }

    /**
     * Last hook. By default it runs {@link #initViews()}; subclasses that override it call
     * initViews themselves where they need it.
     */
    protected void initData() {
        initViews();
    }

    protected void initViews() {
    }


    protected KProgressHUD showProgressDialog() {

        return showProgressDialog(null);
    }

    protected KProgressHUD showProgressDialog(String text) {

        // A single HUD per fragment is reused across calls.
        if (progressHud == null) {
            progressHud = DialogHelper.createLoadingHud(getActivity());
            loadingDialog = progressHud;
        }

        // Null or empty text skips the call and shows the HUD as it is.
        if (!TextUtils.isEmpty(text)) {
            progressHud.setLabel(text);
        }

        return progressHud.show();
    }

    protected void dismissProgressDialog() {

        // Keeps the instance for reuse; only onDestroy releases it.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * The loading HUD under the names the subclasses call.
     */
    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    protected void hideProgress() {
        dismissProgressDialog();
    }

    protected void dismissProgress() {
        dismissProgressDialog();
    }

    public View getContentView() {
        return contentView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
