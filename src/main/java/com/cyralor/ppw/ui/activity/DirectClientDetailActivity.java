/*
 * Shows the profile of one user, selected by an id string passed in the launching intent. initData
 * reads that id and closes the screen when it is missing. Otherwise it creates a
 * HighValueUserPresenter, starts loading and shows a loading state. The presenter reports back
 * through showUserDetail or showError. showUserDetail fills the views and records platformName and
 * followStatus, which the click handler later uses for chatting and toggling follow. The follow
 * state is also changed by successful follow requests and by StatusHolder events on the event bus.
 * The share helper is created on first use, and permission and activity results are passed on to
 * it.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectClientDetailBean;
import com.cyralor.ppw.event.StatusHolder;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.helper.HighValueUserPresenter;
import com.cyralor.ppw.ui.helper.HighValueUserView;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.FlowWeightMultiSelectLayout;
import com.cyralor.ppw.view.RoundImageView;
import com.cyralor.ppw.view.StatusAuthTextView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.labsview.LabelsView;
import com.squareup.otto.Subscribe;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class DirectClientDetailActivity extends BaseActivity implements HighValueUserView {

    @BindView(R.id.ivAvatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.ivBlueVip)
    ImageView ivBlueVip;
    @BindView(R.id.tvClientName)
    TextView tvClientName;
    @BindView(R.id.ivSexFlag)
    ImageView ivSexFlag;
    @BindView(R.id.ivVipFlag)
    ImageView ivVipFlag;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.btnAddFollow)
    TextView btnAddFollow;
    @BindView(R.id.tvClientJob)
    TextView tvClientJob;
    @BindView(R.id.tvClientAgeRang)
    TextView tvClientAgeRang;
    @BindView(R.id.tvClientEducationBg)
    TextView tvClientEducationBg;
    @BindView(R.id.tvRiskStatus)
    TextView tvRiskStatus;
    @BindView(R.id.tvExpectedProfit)
    TextView tvExpectedProfit;
    @BindView(R.id.tvInvestDuration)
    TextView tvInvestDuration;
    @BindView(R.id.tvInvestPlan)
    TextView tvInvestPlan;
    @BindView(R.id.tvStrategyPrefer)
    TextView tvStrategyPrefer;
    @BindView(R.id.tvRealNameAuth)
    StatusAuthTextView tvRealNameAuth;
    @BindView(R.id.tvQualifiedAuth)
    StatusAuthTextView tvQualifiedAuth;
    @BindView(R.id.tvRiskAuth)
    StatusAuthTextView tvRiskAuth;
    @BindView(R.id.labelViewAssets)
    LabelsView labelViewAssets;
    @BindView(R.id.tvAssets)
    TextView tvAssets;
    @BindView(R.id.tvTally)
    TextView tvTally;
    @BindView(R.id.tvFinancialCert)
    TextView tvFinancialCert;
    @BindView(R.id.llTypePrefer)
    View llTypePrefer;
    @BindView(R.id.flowWeightMultiSelectLayout)
    FlowWeightMultiSelectLayout flowWeightMultiSelectLayout;

    /**
     * Kept in sync with the follow button; 0 is treated as not followed, and any other value as
     * followed when toggling.
     */
    private int followStatus;        // 关注状态
    /**
     * The same id is used for loading, following, sharing and opening a chat.
     */
    private String jumpData;         // 传递的参数
    private HighValueUserPresenter presenter;
    private StateViewHelper stateViewHelper;
    /**
     * Remains null until showUserDetail runs, and until then the communicate button does nothing.
     */
    private String platformName;
    /**
     * Created on the first tap of the yellow V flag and reused afterwards.
     */
    private PopupWindow yellowVipPopup;
    private SharedBoardHelper shareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_client_detail;
    }

    @Override
    protected void initData() {
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Returning here leaves presenter and stateViewHelper null, which is why onDestroy checks
        // presenter before using it.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
            return;
        }
        // The state helper wraps the container frame, so loading, content and error states replace
        // one another inside it.
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));
        presenter = new HighValueUserPresenter(this);
        presenter.loadHighValueUser(jumpData);
        stateViewHelper.stateLoading();
    }

    @OnClick({R.id.btnAddFollow, R.id.btnCommunicate, R.id.iv_back, R.id.ivVipFlag, R.id.iv_share})
    public void onClick(View view) {
        // A single handler serves all five ids bound by @OnClick and branches on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.iv_share:
                SCTrackManager.bindViewTitle(view, "立即分享", "直连私募-用户详情页");
                // The share helper is built only when share is first tapped, so the result
                // forwarders below skip it until then.
                if (shareHelper == null) {
                    shareHelper = new SharedBoardHelper(this);
                }
                shareHelper.showShareBoard("personal", jumpData, true);
                break;
            case R.id.btnAddFollow://添加或取消关注
                SCTrackManager.bindViewTitle(view, "关注按钮", "直连私募-用户详情页");
                // Toggles the follow state: a current value of 0 requests 1, and any other value
                // requests 0. For example, followStatus 1 gives type 0, which is an unfollow.
                int type = followStatus == 0 ? 1 : 0;
                EasyActionManager.applyFollow(jumpData, type, new EasyActionManager.Callback() {
                    @Override
                    public void apply(boolean success) {
                        if (success) {
                            // followStatus changes only when the request succeeds, so a failed
                            // request leaves the button as it was.
                            followStatus = type;
                            StatusTextStyler.styleFollowButton(followStatus, btnAddFollow);
                            DialogHelper.showActionDialog(followStatus == 1 ? "关注成功" : "取消关注成功", null);
                        }
                    }
                });
                break;
            case R.id.btnCommunicate://沟通交流
                // Nothing happens until the detail has loaded with a non-empty platform name.
                if (!TextUtil.isEmptyOrNull(platformName)) {
                    DirectChatActivity.start(this, 1,
                            platformName, jumpData, TIMConversationType.C2C);
                }
                break;
            case R.id.ivVipFlag://弹出黄V认证说明
                showYellowVipTip();
                break;
        }
    }

    @Override
    public void showUserDetail(DirectClientDetailBean directClientDetailBean) {
        // Switches the container from the loading or error view to the content.
        stateViewHelper.stateNormal();
        DirectClientDetailBean.DataBean.BaseDicBean baseDicBean = directClientDetailBean.getData().getBase_dic();
        // Stored for the communicate button, which passes it to DirectChatActivity together with
        // jumpData.
        platformName = baseDicBean.getPlatform_name();

        // 1、头像
        ImageLoader2.loadAvatar(baseDicBean.getImage_url(), mIvAvatar);

        // 2、认证标识
        ivBlueVip.setVisibility(baseDicBean.getBlue_vip() == 1 ? View.VISIBLE : View.GONE);

        // 3、昵称、性别、黄V标识
        tvClientName.setText(baseDicBean.getUser_name());
        // A sex value of 1 shows the male icon, and every other value, including 0, shows the
        // female icon.
        ivSexFlag.setImageResource(baseDicBean.getSex() == 1 ?
                R.drawable.icon_sex_man_white : R.drawable.icon_sex_woman_white);
        ivVipFlag.setVisibility(baseDicBean.getYellow_vip() == 1 ? View.VISIBLE : View.GONE);

        // 4、手机号
        tvPhoneNumber.setText(baseDicBean.getPhone());

        // 5、关注状态
        if (directClientDetailBean.getData().getRelation_dic() != null) {
            // When relation_dic is absent, followStatus keeps its previous value, which is 0 on
            // first load.
            followStatus = directClientDetailBean.getData().getRelation_dic().getFollow_status();
        }
        StatusTextStyler.styleFollowButton(followStatus, btnAddFollow);

        // 6、职业、年龄区间、教育背景
        if (!TextUtil.isEmptyOrNull(baseDicBean.getProfession())) {
            tvClientJob.setText(baseDicBean.getProfession());
            tvClientJob.setVisibility(View.VISIBLE);
        } else {
            tvClientJob.setVisibility(View.GONE);
        }

        if (!TextUtil.isEmptyOrNull(baseDicBean.getAge_range())) {
            tvClientAgeRang.setText(baseDicBean.getAge_range());
            tvClientAgeRang.setVisibility(View.VISIBLE);
        } else {
            tvClientAgeRang.setVisibility(View.GONE);
        }

        if (!TextUtil.isEmptyOrNull(baseDicBean.getEducation())) {
            tvClientEducationBg.setText(baseDicBean.getEducation());
            tvClientEducationBg.setVisibility(View.VISIBLE);
        } else {
            tvClientEducationBg.setVisibility(View.GONE);
        }

        // 7、风险等级
        int riskStatus = baseDicBean.getRisk_status();
        // Builds an HTML string made of the risk label plus a coloured font span. Status 0 shows
        // "--", statuses 1 and 5 each have their own colour, and every other status shares one
        // colour. For example, status 3 shows getProductGradeName(3) in that shared colour.
        StringBuilder stringBuilder = new StringBuilder(UiUtil.getString(R.string.risk_grade));
        String riskName = riskStatus == 0 ? "--" : UserUtils.getProductGradeName(riskStatus);
        if (riskStatus == 0) {
            stringBuilder.append("<font color='#353535'>");
        } else if (riskStatus == 1) {
            stringBuilder.append("<font color='#4ca1f6'>");
        } else if (riskStatus == 5) {
            stringBuilder.append("<font color='#dc4137'>");
        } else {
            stringBuilder.append("<font color='#ecae50'>");
        }
        stringBuilder.append(riskName).append("</font>");
        // HtmlUtils.fromHtml turns the font markup into styled text for the TextView.
        tvRiskStatus.setText(HtmlUtils.fromHtml(stringBuilder.toString()));

        // 8、预计盈利
        StringBuilder incomeBuilder = new StringBuilder(UiUtil.getString(R.string.expect_income))
                .append("<font color='#000000'>")
                .append(TextUtil.isEmptyOrNull(baseDicBean.getIncome_range()) ? "--" : baseDicBean.getIncome_range())
                .append("</font>");
        // The income, term and plan rows follow one pattern: the label string, then the value in a
        // black font span, with "--" shown when the value is empty or null.
        tvExpectedProfit.setText(HtmlUtils.fromHtml(incomeBuilder.toString()));

        // 9、投资期限
        StringBuilder termBuilder = new StringBuilder(UiUtil.getString(R.string.invest_range))
                .append("<font color='#000000'>")
                .append(TextUtil.isEmptyOrNull(baseDicBean.getInvestment_term()) ? "--" : baseDicBean.getInvestment_term())
                .append("</font>");
        tvInvestDuration.setText(HtmlUtils.fromHtml(termBuilder.toString()));

        // 10、定投计划
        StringBuilder planBuilder = new StringBuilder(UiUtil.getString(R.string.fixed_plan))
                .append("<font color='#000000'>")
                .append(TextUtil.isEmptyOrNull(baseDicBean.getFixed_investment()) ? "--" : baseDicBean.getFixed_investment())
                .append("</font>");
        tvInvestPlan.setText(HtmlUtils.fromHtml(planBuilder.toString()));

        // 11、策略偏好
        List<String> preferNames = UserUtils.mapToDnNames(directClientDetailBean.getData().getStrategic_preference_list());
        // Joins the names with "/", so ["A","B","C"] becomes "A/B/C". When the list is null or
        // empty, setText is skipped and the view keeps whatever text it already had.
        StringBuilder preferNameBuilder = new StringBuilder();
        if (preferNames != null && preferNames.size() > 0) {
            preferNameBuilder.append(preferNames.get(0));
            for (int i = 1; i < preferNames.size(); i++) {
                preferNameBuilder.append("/").append(preferNames.get(i));
            }
            tvStrategyPrefer.setText(preferNameBuilder.toString());
        }

        // 12、实名认证/合格投资者认证/风险测评
        tvRealNameAuth.setStatus(baseDicBean.getIdentity_status());
        tvQualifiedAuth.setStatus(baseDicBean.getInvestor_status());
        // The risk auth badge receives the same risk_status value used for the risk grade row
        // above.
        tvRiskAuth.setStatus(baseDicBean.getRisk_status());

        // 13、资产/台账
        String marketAsset = directClientDetailBean.getData().getAsset_dic().getMarket_asset();
        // An empty value and a server value of "--" both show "--"; any other value gets the 万
        // suffix, so "120" shows as "120万".
        String bookAsset = directClientDetailBean.getData().getAsset_dic().getBook_asset();
        tvAssets.setText(
                TextUtil.isEmptyOrNull(marketAsset) || "--".equals(marketAsset) ? "--" : marketAsset + "万");
        tvTally.setText(
                TextUtil.isEmptyOrNull(bookAsset) || "--".equals(bookAsset) ? "--" : bookAsset + "万");

        // 14、公司、部门、职位标签
        List<String> labels = new ArrayList<>();
        // Labels are collected in the order company, department, job, and empty names are skipped.
        if (!TextUtil.isEmptyOrNull(
                directClientDetailBean.getData().getAsset_dic().getCompany_name())) {
            labels.add(directClientDetailBean.getData().getAsset_dic().getCompany_name());
        }
        if (!TextUtil.isEmptyOrNull(
                directClientDetailBean.getData().getAsset_dic().getDepartment_name())) {
            labels.add(directClientDetailBean.getData().getAsset_dic().getDepartment_name());
        }
        if (!TextUtil.isEmptyOrNull(
                directClientDetailBean.getData().getAsset_dic().getJob_name())) {
            labels.add(directClientDetailBean.getData().getAsset_dic().getJob_name());
        }
        // With no labels, setLabels is not called, so labels from an earlier load stay on screen.
        if (labels.size() > 0) {
            labelViewAssets.setLabels(labels);
        }

        // 15、蓝V认证
        tvFinancialCert.setText(
                baseDicBean.getBlue_vip() == 1 ? "已认证蓝V标识" : "未认证");

        // 16、产品类型偏好
        List<Integer> doLists = directClientDetailBean.getData().getFinancial_preference_list();
        // The product-type row is hidden when the list is null or empty, and its names are mapped
        // by UserUtils.mapToDoNames.
        if (doLists != null && doLists.size() > 0) {
            llTypePrefer.setVisibility(View.VISIBLE);
            List<String> doNames = UserUtils.mapToDoNames(doLists);
            flowWeightMultiSelectLayout.setDataList(doNames);
        } else {
            llTypePrefer.setVisibility(View.GONE);
        }

        // Logs a "view" action for the shown user each time the detail is displayed, which
        // includes every successful reload.
        EasyActionManager.applyLog(baseDicBean.getUser_key(), "view");
    }

    @Override
    public void showError(Exception e) {
        // After showing the error message, the error state gets a reload action that repeats the
        // same request with jumpData.
        UserUtils.showThrowableMessage(e);
        stateViewHelper.onReloadClickListener(v -> presenter.loadHighValueUser(jumpData)).stateError();
    }

    private void showYellowVipTip() {
        // The popup is built once with focusable set to true. Outside touches are enabled and a
        // background drawable is set, so a tap outside it closes it.
        if (yellowVipPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popwindow_yellow_vip_tip, null);
            yellowVipPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            yellowVipPopup.setOutsideTouchable(true);
            yellowVipPopup.setBackgroundDrawable(new ColorDrawable());
            yellowVipPopup.setWidth(UiUtil.dpToPx(90.0F));
        }
        // Opens below the yellow V flag, shifted 5dp to the left, with a fixed width of 90dp set
        // when it was built.
        yellowVipPopup.showAsDropDown(ivVipFlag, -UiUtil.dpToPx(5.0F), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results reach the share helper only if share has been tapped at least once.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded only when the share helper exists, for the same reason as
        // above.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void OnEventDirectFollowStatusChange(StatusHolder statusHolder) {
        if (statusHolder != null) {
            followStatus = statusHolder.status;
            StatusTextStyler.styleFollowButton(followStatus, btnAddFollow);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is null when initData finished early because jumpData was missing, so it is
        // checked before calling onDestroy on it.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
