/*
 * Shows the user's compliance-certification status in four rows and sends taps on them to the
 * matching screens. initViews shows a loading state and asks PersonalAuthPresenter for the auth
 * info. The presenter answers through the PersonalAuthView callbacks: showAuthInfo fills in each
 * row's right-hand text and colour, and showError offers a reload. onResume reloads on every
 * resume after the first, so statuses changed in the opened screens appear on return. onDestroy
 * releases the presenter.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectRegulationBean;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.helper.PersonalAuthPresenter;
import com.cyralor.ppw.ui.helper.PersonalAuthView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.itemtitle.CommonItemTitle;

/**
 * 合规认证界面
 */
public class DirectCRegulationActivity extends BaseActivity implements PersonalAuthView {

    @BindView(R.id.itemRisk)
    CommonItemTitle mItemRisk;
    @BindView(R.id.itemRealNameCertificate)
    CommonItemTitle mItemRealNameCertificate;
    @BindView(R.id.itemAuthInvestor)
    CommonItemTitle mItemAuthInvestor;
    @BindView(R.id.itemFinancialCertificate)
    CommonItemTitle mItemFinancialCertificate;

    /**
     * Created in initViews and used for every load; this activity passes itself as the view that
     * receives the results.
     */
    private PersonalAuthPresenter regulationPresenter;
    /**
     * Wraps the container frame to switch between loading, normal and error states; showAuthInfo
     * and showError are the only methods here that leave the loading state.
     */
    private StateViewHelper stateViewHelper;
    /**
     * Set false on the first onResume so that resume does not repeat a load; the first load is
     * left to initViews.
     */
    private boolean isFirstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_c_regulation;
    }

    @Override
    protected void initViews() {
        ((TextView) findView(R.id.tv_title)).setText("合规认证");
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));
        regulationPresenter = new PersonalAuthPresenter(this);

        mItemFinancialCertificate.addContent(UiUtil.inflateLayout(R.layout.tv_discount_financial_certificate));

        // The loading state is shown before the request so the container stays covered until
        // showAuthInfo or showError replaces it.
        stateViewHelper.stateLoading();
        if (regulationPresenter != null) {
            regulationPresenter.loadAuthInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes reload so the rows show any status changed elsewhere, e.g. after coming
        // back from RiskAssessmentActivity or RealNameAuthActivity.
        if (!isFirstResume) {
            regulationPresenter.loadAuthInfo();
        } else {
            isFirstResume = false;
        }
    }

    /**
     * Each id listed here is wired to this method by the view binding, which delivers taps through
     * a debouncing listener; the switch picks the action from the tapped view's id.
     */
    @OnClick({R.id.iv_title_left_1, R.id.itemRisk, R.id.itemRealNameCertificate, R.id.itemAuthInvestor, R.id.itemFinancialCertificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                // 返回
                onBackPressed();
                break;
            case R.id.itemRisk:
                // 风险测评
                openActivity(RiskAssessmentActivity.class);
                break;
            case R.id.itemRealNameCertificate:
                // 个人实名认证
                openActivity(RealNameAuthActivity.class);
                break;
            case R.id.itemAuthInvestor:
                // 合格投资者认证
                AuthDialogHelper.showMessageForced(this, 0, null);
                break;
            case R.id.itemFinancialCertificate:
                // 金融人员身份认证
                SCTrackManager.bindViewTitle(view, "金融人员身份认证", "我的-合规认证");
                openActivity(DirectCFinancialCertificationActivity.class);
                break;
        }
    }

    @Override
    public void showAuthInfo(DirectRegulationBean bean) {
        stateViewHelper.stateNormal();
        // A risk_status of 0 shows the not-certified label in the accent colour. Any other value
        // is turned into a grade name by UserUtils.getUserGradeName and shown in the _92 colour.
        if (bean.getData().getRisk_status() == 0) {
            // 风险评测
            mItemRisk.setRightText("未认证");
            mItemRisk.setRightTextColor(UiUtil.getColor(R.color.accent));
        } else {
            mItemRisk.setRightText(UserUtils.getUserGradeName(bean.getData().getRisk_status()));
            mItemRisk.setRightTextColor(UiUtil.getColor(R.color._92));
        }

        // 个人实名认证
        updateRealNameStatus(bean.getData().getIdentity_status());

        // 合格投资者认证
        if (bean.getData().getInvestor_status() == 0) {
            mItemAuthInvestor.setRightText("未认证");
            mItemAuthInvestor.setRightTextColor(UiUtil.getColor(R.color.accent));
            // Clickability is set in both branches, so a row disabled by an earlier load becomes
            // tappable again if a reload returns 0; once certified, the row stops responding to
            // taps.
            mItemAuthInvestor.setClickable(true);
        } else {
            mItemAuthInvestor.setRightText("已认证");
            mItemAuthInvestor.setRightTextColor(UiUtil.getColor(R.color._92));
            mItemAuthInvestor.setClickable(false);
        }

        // 金融人员身份认证
        updateFinancialStatus(bean.getData().getBlue_vip_status());

    }

    @Override
    public void showError(Exception e) {
        UserUtils.showThrowableMessage(e);
        // Each error registers a reload handler that calls loadAuthInfo again; that result then
        // arrives through showAuthInfo or showError, as on the first load.
        stateViewHelper.onReloadClickListener(view -> regulationPresenter.loadAuthInfo()).stateError();
    }

    /**
     * Maps the identity status to one of four string resources and colours. Values outside 0 to 3
     * leave the row's previous text unchanged. Only status 1 disables taps on the row.
     */
    private void updateRealNameStatus(int status) {
        switch (status) {
            case 0:
                mItemRealNameCertificate.setRightText(UiUtil.getString(R.string.real_name_auth_status1));
                mItemRealNameCertificate.setRightTextColor(UiUtil.getColor(R.color.accent));
                break;
            case 1:
                mItemRealNameCertificate.setRightText(UiUtil.getString(R.string.real_name_auth_status4));
                mItemRealNameCertificate.setRightTextColor(UiUtil.getColor(R.color._92));
                mItemRealNameCertificate.setClickable(false);
                break;
            case 2:
                mItemRealNameCertificate.setRightText(UiUtil.getString(R.string.real_name_auth_status2));
                mItemRealNameCertificate.setRightTextColor(UiUtil.getColor(R.color.blue_1a7dff));
                break;
            case 3:
                mItemRealNameCertificate.setRightText(UiUtil.getString(R.string.real_name_auth_status3));
                mItemRealNameCertificate.setRightTextColor(UiUtil.getColor(R.color.accent));
                break;
        }
    }

    /**
     * Maps blue_vip_status to a label: 0 "去完成" (to complete), 1 under review, 2 completed, 3
     * review not passed. Other values leave the row untouched. No case here changes clickability,
     * so the row keeps opening the certification screen.
     */
    private void updateFinancialStatus(int status) {
        switch (status) {
            case 0:
                mItemFinancialCertificate.setRightText("去完成");
                mItemFinancialCertificate.setRightTextColor(UiUtil.getColor(R.color.accent));
                break;
            case 1:
                mItemFinancialCertificate.setRightTextColor(UiUtil.getColor(R.color.blue_1a7dff));
                mItemFinancialCertificate.setRightText("审核中");
                break;
            case 2:
                mItemFinancialCertificate.setRightTextColor(UiUtil.getColor(R.color._92));
                mItemFinancialCertificate.setRightText("已完成");
                break;
            case 3:
                mItemFinancialCertificate.setRightTextColor(UiUtil.getColor(R.color.accent));
                mItemFinancialCertificate.setRightText("审核未通过");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter created in initViews; the null check covers destruction before
        // initViews assigned it.
        if (regulationPresenter != null) {
            regulationPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
