/*
 * Wires ManagerDetailActivity's fields to the views of a layout tree and attaches its click
 * handlers. The constructor finds each view by id under a root view and stores it in the
 * activity's fields. For nine views it also installs a debouncing listener that forwards each
 * click to the activity's onClickOfBtns, and it keeps those nine views in its own fields. unbind
 * may run only once after construction: it clears every field it set on the activity, removes the
 * nine listeners and drops its reference to the activity.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.ObservableScrollView;
import com.cyralor.ppw.view.chartwrap.RadarChartView;
import com.cyralor.ppw.view.itemtitle.CommonItemTitle;
import com.cyralor.ppw.view.itemtitle.MixMoreItemTitle;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class ManagerDetailActivity_ViewBinding implements Unbinder {
    private ManagerDetailActivity target;

    /**
     * Views that got a click listener, kept so unbind can detach it; titleLeftView, titleRightView
     * and moreManagerView have no activity field and are reachable only through these fields.
     */
    private View belongCompanyView;
    private View itsFundsView;
    private View relativeNewsView;
    private View personIntroView;
    private View focusView;
    private View inviteRoadshowView;
    private View titleLeftView;
    private View titleRightView;
    private View moreManagerView;

    @UiThread
    public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target) {
        // Searches under the window's decor view, so the layout must already be inflated into the
        // activity's window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerDetailActivity_ViewBinding(final ManagerDetailActivity target, View source) {
        // Stored first so unbind can later reach the activity whose fields it must clear.
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // or the view is not the given class. A layout missing any id therefore stops binding
        // partway, with the earlier fields already set.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutLocalData = Utils.findRequiredViewAsType(source, R.id.layout_local_data, "field 'layoutLocalData'", FrameLayout.class);
        // layoutH5 is bound as a plain View, so no type check applies to it.
        target.layoutH5 = Utils.findRequiredView(source, R.id.layout_h5, "field 'layoutH5'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeadImg'", ImageView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvManagerWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_work_time, "field 'tvManagerWorkTime'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvItsFund = Utils.findRequiredViewAsType(source, R.id.tv_its_fund, "field 'tvItsFund'", TextView.class);
        target.tvCumulativeAvgIncome = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_avg_income, "field 'tvCumulativeAvgIncome'", TextView.class);
        target.tvThisYearAvgIncome = Utils.findRequiredViewAsType(source, R.id.tv_this_year_avg_income, "field 'tvThisYearAvgIncome'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share one instance; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.item_belong_company, "field 'itemCompanyFullName' and method 'onClickOfBtns'");
        target.itemCompanyFullName = Utils.castView(view, R.id.item_belong_company, "field 'itemCompanyFullName'", CommonItemTitle.class);
        // Kept here because unbind must later remove this listener.
        belongCompanyView = view;
        // The anonymous listener captures target, so any view holding it keeps the activity
        // reachable until unbind sets its listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine bound clicks arrive at onClickOfBtns with the clicked view, so the
                // activity must tell them apart by that view's id.
                target.onClickOfBtns(v);
            }
        });
        target.itemJobDegree = Utils.findRequiredViewAsType(source, R.id.item_job_degree, "field 'itemJobDegree'", CommonItemTitle.class);
        target.itemOccupationBackground = Utils.findRequiredViewAsType(source, R.id.item_work_background, "field 'itemOccupationBackground'", CommonItemTitle.class);
        target.itemWorkTime = Utils.findRequiredViewAsType(source, R.id.item_workTime, "field 'itemWorkTime'", CommonItemTitle.class);
        target.tvPersonDetail = Utils.findRequiredViewAsType(source, R.id.tv_person_detail, "field 'tvPersonDetail'", TextView.class);
        target.tvSeeMoreProfile = Utils.findRequiredViewAsType(source, R.id.tv_see_more_profile, "field 'tvSeeMoreProfile'", TextView.class);
        target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChartView.class);
        view = Utils.findRequiredView(source, R.id.it_its_funds, "field 'itItsFunds' and method 'onClickOfBtns'");
        target.itItsFunds = Utils.castView(view, R.id.it_its_funds, "field 'itItsFunds'", MixMoreItemTitle.class);
        itsFundsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        target.llItsFunds = Utils.findRequiredViewAsType(source, R.id.ll_its_funds, "field 'llItsFunds'", LinearLayout.class);
        target.lvFunds = Utils.findRequiredViewAsType(source, R.id.lv_its_funds, "field 'lvFunds'", MeasuredListView.class);
        view = Utils.findRequiredView(source, R.id.it_relative_news, "field 'itNews' and method 'onClickOfBtns'");
        target.itNews = Utils.castView(view, R.id.it_relative_news, "field 'itNews'", MixMoreItemTitle.class);
        relativeNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", MeasuredListView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'mScrollView'", ObservableScrollView.class);
        // Like layoutH5, mLayoutBottom is bound without a type check.
        target.mLayoutBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLayoutBottom'");
        view = Utils.findRequiredView(source, R.id.ll_person_intro, "field 'llPersonIntro' and method 'onClickOfBtns'");
        target.llPersonIntro = Utils.castView(view, R.id.ll_person_intro, "field 'llPersonIntro'", LinearLayout.class);
        personIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        target.llFunds = Utils.findRequiredViewAsType(source, R.id.ll_funds, "field 'llFunds'", LinearLayout.class);
        target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnCollection' and method 'onClickOfBtns'");
        target.btnCollection = Utils.castView(view, R.id.btn_focus, "field 'btnCollection'", TextView.class);
        focusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite_roadshow, "field 'btnInviteRoadshow' and method 'onClickOfBtns'");
        target.btnInviteRoadshow = Utils.castView(view, R.id.btn_invite_roadshow, "field 'btnInviteRoadshow'", TextView.class);
        inviteRoadshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        // The two title icons and the more-manager button are click targets only; no activity
        // field is assigned for them.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_manager, "method 'onClickOfBtns'");
        moreManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the resets below still reach the activity after the field is
        // cleared.
        ManagerDetailActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the resets, so even if a later step throws, any further unbind call is
        // rejected.
        this.target = null;

        // Nulls all thirty-two fields the constructor assigned, so the activity no longer holds
        // views from the tree.
        target.tvTitle = null;
        target.layoutLocalData = null;
        target.layoutH5 = null;
        target.mWebView = null;
        target.mLoadingProgressBar = null;
        target.ivHeadImg = null;
        target.tvManagerName = null;
        target.tvManagerWorkTime = null;
        target.tvCompanyName = null;
        target.tvItsFund = null;
        target.tvCumulativeAvgIncome = null;
        target.tvThisYearAvgIncome = null;
        target.itemCompanyFullName = null;
        target.itemJobDegree = null;
        target.itemOccupationBackground = null;
        target.itemWorkTime = null;
        target.tvPersonDetail = null;
        target.tvSeeMoreProfile = null;
        target.radarChart = null;
        target.itItsFunds = null;
        target.llItsFunds = null;
        target.lvFunds = null;
        target.itNews = null;
        target.lvNews = null;
        target.mScrollView = null;
        target.mLayoutBottom = null;
        target.llPersonIntro = null;
        target.llEvaluate = null;
        target.llFunds = null;
        target.llNews = null;
        target.btnCollection = null;
        target.btnInviteRoadshow = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target; the binding then drops its own reference to the view.
        belongCompanyView.setOnClickListener(null);
        belongCompanyView = null;
        itsFundsView.setOnClickListener(null);
        itsFundsView = null;
        relativeNewsView.setOnClickListener(null);
        relativeNewsView = null;
        personIntroView.setOnClickListener(null);
        personIntroView = null;
        focusView.setOnClickListener(null);
        focusView = null;
        inviteRoadshowView.setOnClickListener(null);
        inviteRoadshowView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        moreManagerView.setOnClickListener(null);
        moreManagerView = null;
    }
}
