/*
 * Shows a fund manager's profile together with company data and a list of the company's other
 * managers, loaded by a ManagerDetailPresenter from the id passed as intent jump data. initViews
 * checks the id, sets up the state view and the list, starts the load and shows a loading state.
 * The presenter then calls back onDetailLoaded or onDetailError, which switch the state view to
 * content, or to an error state with a retry that reloads. The load fills in the follow status,
 * platform name and company id that the click handler later reads, so chat and the company link do
 * nothing until a load succeeds. The follow status is also updated by StatusHolder events from the
 * bus, and permission and activity results are forwarded to the share helper once it exists.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectManagerDetailBean;
import com.cyralor.ppw.event.StatusHolder;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.DirectManagerDetailManagerListAdapter;
import com.cyralor.ppw.ui.helper.ManagerDetailPresenter;
import com.cyralor.ppw.ui.helper.ManagerDetailView;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.squareup.otto.Subscribe;
import com.tencent.imsdk.TIMConversationType;

public class DirectManagerDetailActivity extends BaseActivity implements ManagerDetailView {

    @BindView(R.id.iv_avatar) ImageView ivAvatar;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_sex_flag) ImageView ivSexFlag;
    @BindView(R.id.tv_fund_num) TextView tvFundNum;
    @BindView(R.id.tv_cumulative_income) TextView tvCumulativeIncome;
    @BindView(R.id.tv_this_year_income) TextView tvThisYearIncome;
    @BindView(R.id.tv_job) TextView tvJob;
    @BindView(R.id.btn_follow_him) TextView btnFollowHim;
    @BindView(R.id.tv_belong_company) TextView tvBelongCompany;
    @BindView(R.id.tvPresentProduct) TextView tvPresentProduct;
    @BindView(R.id.tvInvestStrategy) TextView tvInvestStrategy;
    @BindView(R.id.tvCreatedTime) TextView tvCreatedTime;
    @BindView(R.id.tvMainPersons) TextView tvMainPersons;
    @BindView(R.id.tvRegisterMoney) TextView tvRegisterMoney;
    @BindView(R.id.tvRecordCode) TextView tvRecordCode;
    @BindView(R.id.tvLocation) TextView tvLocation;
    @BindView(R.id.itemCompanyOtherManager) View itemCompanyOtherManager;
    @BindView(R.id.llCompanyOtherManager) View llCompanyOtherManager;
    @BindView(R.id.managerListRecyclerView) RecyclerView managerListRecyclerView;
    @BindView(R.id.tvHintManagerNum) TextView tvHintManagerNum;
    /**
     * The manager id from the intent, used for loading, sharing, following and as the chat peer.
     */
    private String jumpData;
    private String companyId;

    /**
     * Set in onDetailLoaded and null until then, which the chat branch checks before tracking.
     */
    DirectManagerDetailBean.DataBean.BaseDicBean baseDic;

    private DirectManagerDetailManagerListAdapter managerListAdapter;
    private StateViewHelper stateViewHelper;
    private ManagerDetailPresenter presenter;
    private SharedBoardHelper shareHelper;

    @Override protected int getLayoutId() {
        return R.layout.activity_direct_manager_detail;
    }

    @Override protected void initViews() {

        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
            return;
        }

        // Wraps the frame container so that the loading, content and error states are swapped over
        // the same area.
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));

        managerListAdapter = new DirectManagerDetailManagerListAdapter(this);
        managerListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        managerListRecyclerView.setAdapter(managerListAdapter);

        // The presenter gets this activity as its ManagerDetailView, so results return through
        // onDetailLoaded or onDetailError.
        presenter = new ManagerDetailPresenter(this);
        presenter.loadDetail(jumpData);
        // This state stays until a callback switches it to normal or to error.
        stateViewHelper.stateLoading();
    }

    @OnClick({ R.id.iv_back, R.id.iv_share, R.id.tv_belong_company, R.id.btn_follow_him, R.id.btn_communicate })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                SCTrackManager.bindViewTitle(v, "立即分享", "直连私募-用户详情页");
                // Created on the first share and then kept, so later permission and activity
                // results reach the same helper.
                if (shareHelper == null) {
                    shareHelper = new SharedBoardHelper(this);
                }
                shareHelper.showShareBoard("private_guy", jumpData, true);
                break;
            case R.id.btn_follow_him:
                SCTrackManager.bindViewTitle(v, "关注按钮", "直连私募-用户详情页");
                // Requests the opposite state: a status of 0 sends 1, and any non-zero value sends
                // 0. The local status flips only in the success callback, so a failed request
                // leaves the button unchanged; for example, a status of 1 sends 0 and becomes 0 on
                // success.
                EasyActionManager.applyFollow(jumpData, followStatus != 0 ? 0 : 1, (CompletionCallback) isSuccess -> {
                    if (isSuccess) {
                        followStatus = followStatus != 0 ? 0 : 1;
                        StatusTextStyler.styleFollowButton(followStatus, btnFollowHim);
                        // The followed message is shown only when the new status is exactly 1, and
                        // every other value shows the unfollow message.
                        DialogHelper.showActionDialog(followStatus == 1 ? "关注成功" : "取消关注成功", null);
                    }
                });
                break;
            case R.id.btn_communicate:
                // Tracking needs the company name and job, so it is skipped before the detail
                // loads; the chat check below does not depend on it.
                if (baseDic != null) {
                    SCTrackManager.trackEvent(platformName, baseDic.getCompany_name(), baseDic.getJob(), "0", "0", "0", "0", 0, "C_click_chat");
                }
                SCTrackManager.bindViewTitle(v, "立即沟通", "基金经理详情");
                // platformName comes only from the loaded base data, so before a successful load,
                // or when it is empty, the tap only records tracking.
                if (!TextUtil.isEmptyOrNull(platformName)) {
                    DirectChatActivity.start(this, 2, platformName, jumpData, TIMConversationType.C2C);
                }
                break;
            case R.id.tv_belong_company:
                SCTrackManager.bindViewTitle(v, "公司链接", "直连私募-用户详情页");
                // companyId is also filled only from the loaded base data, so the company link
                // does nothing until then.
                if (!TextUtil.isEmptyOrNull(companyId)) {
                    ActivityNavigator.with(this).startActivity(companyId, CompanyDetailActivity.class);
                }
                break;
        }
    }

    /**
     * Starts at 0 and is set from the relation data on load, flipped by successful follow taps,
     * and overwritten by StatusHolder events.
     */
    private int followStatus;
    private String platformName;

    /**
     * 用户详情基础信息
     */
    @Override public void onDetailLoaded(DirectManagerDetailBean bean) {

        // The presenter must pass a bean whose data is non-null, because getData() is called
        // without a check.
        stateViewHelper.stateNormal();
        baseDic = bean.getData().getBase_dic();
        DirectManagerDetailBean.DataBean.CompanyBaseDicBean companyDetailBean = bean.getData().getCompany_base_dic();
        DirectManagerDetailBean.DataBean.CompanyManagerDicBean otherManagerBean = bean.getData().getCompany_manager_dic();

        // Without base data, companyId and platformName stay unset and the follow button is not
        // restyled.
        if (baseDic != null) {
            companyId = baseDic.getCompany_id();
            platformName = baseDic.getPlatform_name();
            ImageLoader2.loadAvatar(baseDic.getImage_url(), ivAvatar);
            tvName.setText(baseDic.getUser_name());
            // A sex value of 1 picks the male icon, and any other value, including 0, shows the
            // female icon.
            ivSexFlag.setImageResource(baseDic.getSex() == 1 ? R.drawable.icon_sex_man_white
                    : R.drawable.icon_sex_woman_white);
            // When relation data is absent, followStatus keeps its previous value, which is 0 on
            // the first load.
            if (bean.getData().getRelation_dic() != null) {
                followStatus = bean.getData().getRelation_dic().getFollow_status();
            }
            StatusTextStyler.styleFollowButton(followStatus, btnFollowHim);
            // The company and job rows are hidden for null or empty values rather than shown
            // blank.
            if (TextUtil.isEmptyOrNull(baseDic.getCompany_name())) {
                tvBelongCompany.setVisibility(View.GONE);
            } else {
                tvBelongCompany.setVisibility(View.VISIBLE);
                tvBelongCompany.setText(baseDic.getCompany_name());
            }
            if (TextUtil.isEmptyOrNull(baseDic.getJob())) {
                tvJob.setVisibility(View.GONE);
            } else {
                tvJob.setVisibility(View.VISIBLE);
                tvJob.setText(baseDic.getJob());
            }

            // Records a "view" action for this user's key on every successful load, including
            // loads after a retry.
            EasyActionManager.applyLog(baseDic.getUser_key(), "view");
        }

        if (companyDetailBean != null) {
            tvFundNum.setText(companyDetailBean.getFund_count()); // 产品数量
            TextUtil.setPercentColor(tvCumulativeIncome, companyDetailBean.getCumulative_income()); // 累计盈利
            TextUtil.setPercentColor(tvThisYearIncome, companyDetailBean.getYear_income()); // 今年以来收益
            tvPresentProduct.setText(companyDetailBean.getFund_name()); // 目前投资产品
            tvInvestStrategy.setText(companyDetailBean.getStrategy());
            tvCreatedTime.setText(companyDetailBean.getCreate_date());
            tvMainPersons.setText(companyDetailBean.getFund_managers());
            tvRegisterMoney.setText(companyDetailBean.getRegister_assets());
            tvRecordCode.setText(companyDetailBean.getRegister_number());
            tvLocation.setText(companyDetailBean.getLocation_city());
        }

        // The section is hidden when the data is missing or the total is 0. Otherwise the total is
        // shown in parentheses, so a total of 3 shows "(3)", and that count comes from getTotal
        // rather than from the size of the list.
        if (otherManagerBean == null || otherManagerBean.getTotal() == 0) {
            llCompanyOtherManager.setVisibility(View.GONE);
        } else {
            llCompanyOtherManager.setVisibility(View.VISIBLE);
            tvHintManagerNum.setText("(" + otherManagerBean.getTotal() + ")");
            managerListAdapter.setItems(otherManagerBean.getList());
        }
    }

    @Override public void onDetailError(Exception e) {
        UserUtils.showThrowableMessage(e);
        // The error state gets a reload action that repeats the same request, and the presenter's
        // callback then switches the state again.
        stateViewHelper.onReloadClickListener(v -> {
            presenter.loadDetail(jumpData);
        }).stateError();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only after a share has been started, since the helper is created on the first
        // share tap.
        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Any non-null event overwrites the follow status; the handler reads only event.status and
     * does not compare it with jumpData.
     */
    @Subscribe public void OnEventDirectFollowStatusChange(StatusHolder event) {
        if (event != null) {
            followStatus = event.status;
            StatusTextStyler.styleFollowButton(followStatus, btnFollowHim);
        }
    }

    @Override protected void onDestroy() {
        // presenter is null when initViews returned early for missing jump data, which is why it
        // is checked before its onDestroy is called ahead of super.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
