/*
 * Builds the "我的" tab. Every resume, pull-to-refresh or matching Otto event first resets the
 * login-dependent layout, and then, only for a logged-in user, sends one center-data request at a
 * time. A successful response copies profile fields into the locally stored login info and binds
 * profile, follow counts, VIP badge, message badge, asset and income text and the dual-record
 * section. The asset and income strings are kept in fields so the show/hide eye can redraw them
 * masked or unmasked without a new request. Clicks route to activities, auth dialogs and tracking
 * calls, and six entries check for a banned account first.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.MineCenterBean;
import com.cyralor.ppw.event.ToggleEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.AboutUsActivity;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.BanStopDialogActivity;
import com.cyralor.ppw.ui.activity.DirectBLookOrFollowMeListActivity;
import com.cyralor.ppw.ui.activity.DirectCInfoCompleteActivity;
import com.cyralor.ppw.ui.activity.DirectCRegulationActivity;
import com.cyralor.ppw.ui.activity.DirectClientVipApplyActivity;
import com.cyralor.ppw.ui.activity.DirectServiceFlagActivity;
import com.cyralor.ppw.ui.activity.DirectServiceWeekReportActivity;
import com.cyralor.ppw.ui.activity.DualRecordListActivity;
import com.cyralor.ppw.ui.activity.FAQActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.MineAccountActivity;
import com.cyralor.ppw.ui.activity.MyAttentionActivity;
import com.cyralor.ppw.ui.activity.MyMsgActivity;
import com.cyralor.ppw.ui.activity.MyReservationActivity;
import com.cyralor.ppw.ui.activity.OptionActivity;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.StatusBarHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.CustomItemLayout;
import com.cyralor.ppw.view.RoundImageView;
import com.cyralor.ppw.view.smartrefresh.RefreshLayoutConfig;
import com.squareup.otto.Subscribe;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 我的-首页
 */
public class MainMineFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Its selected state means "amounts visible". refreshMoneyDisplay writes it to SpUtil under
     * key_mine_money_show_state, and setupViews restores it from there.
     */
    @BindView(R.id.btnSwitchShowHide)
    ImageView mBtnSwitchShowHide;

    @BindView(R.id.msgCount)
    TextView mMsgCount;

    @BindView(R.id.layoutLoginHint)
    RelativeLayout mLayoutLoginHint;

    @BindView(R.id.itemLedger)
    CustomItemLayout mItemLedger;

    @BindView(R.id.itemOrder)
    CustomItemLayout mItemOrder;

    @BindView(R.id.redPointHintSetPsw)
    View mRedPointHintSetPsw;

    @BindView(R.id.assetsTotal)
    TextView mAssetsTotal;

    @BindView(R.id.avatar)
    RoundImageView mAvatar;

    @BindView(R.id.phoneNumber)
    TextView mTvPhoneNumber;


    @BindView(R.id.vipFlag)
    ImageView mVipFlag;

    @BindView(R.id.itemRegulation)
    CustomItemLayout mItemRegulation;

    @BindView(R.id.itemInfoComplete)
    CustomItemLayout mItemInfoComplete;

    @BindView(R.id.layoutDirectBFollow)
    View mLayoutDirectBFollow;

    @BindView(R.id.tvMark)
    TextView mTvMark;

    @BindView(R.id.tvMyFollow)
    TextView mTvMyFollow;

    @BindView(R.id.tvFollowMe)
    TextView mTvFollowMe;

    @BindView(R.id.tvMutualFollow)
    TextView mTvMutualFollow;

    @BindView(R.id.llClientItemLayout)
    View llClientItemLayout;

    @BindView(R.id.llBItemLayout)
    View llBItemLayout;

    @BindView(R.id.llItemService)
    View mItemService;

    @BindView(R.id.layoutDual)
    LinearLayout mLayoutDual;

    @BindView(R.id.itemDual)
    CustomItemLayout mItemDual;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Last yellow VIP status from the server: 0 or 3 shows the apply icon, 1 shows the pending
     * icon and makes the badge unclickable, and any other value shows the VIP icon.
     */
    private int vipStatus;
    /**
     * Overwritten from UserUtils.getAccountLinkType before each request. 2 selects the manager
     * request type and the B-side layout, and any other value gets the personal/client path.
     */
    private int userType = 1;
    /**
     * Lets only one center request be in flight. It is set before the request and cleared in both
     * the success and the failure callback.
     */
    private boolean isRequesting = false;
    /**
     * Cached display text for the total-assets view. It is rebuilt on each successful load and
     * read by refreshMoneyDisplay.
     */
    private String assetTotalText = "";
    /**
     * Cached ledger income text, such as "+12.5万". Its "+" or "-" later picks the subtitle colour.
     */
    private String bookIncomeText = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_main_mine;
    }

    /**
     * Runs once the views are bound, so the refresh listener and the restored toggle state are in
     * place before onResume triggers the first load.
     */
    @Override
    protected void setupViews() {
        StatusBarHelper.applyStatusBarPadding(getContentView());
        RefreshLayoutConfig.applyHomeHeader(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        // Defaults to true, so amounts are visible until the user or the server hides them.
        mBtnSwitchShowHide.setSelected(SpUtil.getBoolean("key_mine_money_show_state", true));
        ViewUtils.applyTypeface(mAssetsTotal);
        ViewUtils.applyTypeface(mMsgCount);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from account, VIP or message screens shows fresh
        // data.
        super.onResume();
        onRefresh(mRefreshLayout);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Does nothing while the bound view fields are still null.
        if (mRefreshLayout != null) {
            // Ends the header animation at once. The data arrives later through the async
            // callback, so the spinner does not wait for the network.
            mRefreshLayout.finishRefresh(0);
            // Runs before the login check, so a logged-out user gets placeholders and no request
            // is made.
            showLoginHint();
            if (UserState.isLoggedIn()) {
                initPointcuts();
                // Called only for logged-in users, next to the center request.
                EasyActionManager.querySignReadEvent();
            }
        }
    }

    //请求"我的"界面数据, 同一时间只发一次请求
    private void initPointcuts() {
        // A refresh while a request is pending is dropped rather than queued. The pending response
        // will still bind the data.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // Re-read on every request, because the account link type can change between refreshes.
        // bindMineData reads this field later to choose the layout.
        userType = UserUtils.getAccountLinkType();

        if (userType == 2) {
            params.put("interface_type", "manager_user");
        } else {
            params.put("interface_type", "personal_user");
        }
        // The same URL serves both user kinds; only interface_type tells the server which data set
        // to return.
        HttpManager.request(ApiUrls.MINE_CENTER_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts the generic response, which relies on HttpManager producing a
                // MineCenterBean for this URL.
                onMineCenterLoaded((MineCenterBean) response);
            }

            @Override
            public void onFailure(Exception ex) {
                // Clears the guard so the next resume or pull can retry, then shows the error
                // message.
                isRequesting = false;
                UserUtils.showThrowableMessage(ex);
            }

            public void onMineCenterLoaded(MineCenterBean data) {
                // Cleared before the null check, so an empty response still lets later refreshes
                // request again.
                isRequesting = false;
                if (data == null || data.getData() == null) {
                    return;
                }
                // Copies address, phone, name, email and icon from the response into the cached
                // login info and saves it back as JSON. Any exception while merging is only
                // logged, so the screen is still bound.
                try {
                    LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
                    LoginUserInfo.DataBean.AccountDicBean accountDicLocalBean = loginUserInfo.getData().getAccount_dic();
                    MineCenterBean.DataBean.AccountDicBean accountDic = data.getData().getAccount_dic();
                    accountDicLocalBean.setAccount_address(accountDic.getAccount_address());
                    accountDicLocalBean.setAccount_phone(accountDic.getAccount_phone());
                    accountDicLocalBean.setAccount_name(accountDic.getAccount_name());
                    accountDicLocalBean.setAccount_email(accountDic.getAccount_email());
                    accountDicLocalBean.setAccount_icon(accountDic.getAccount_icon());
                    loginUserInfo.getData().setAccount_dic(accountDicLocalBean);
                    SpUtil.setString("key_login_user_info", JsonManager.toJson(loginUserInfo));
                } catch (Exception e) {
                    LogUtils.e(logTag, e.getMessage());
                }
                // Runs whether or not the merge above succeeded.
                bindMineData(data.getData());
            }
        });
    }


    //显示登录与注册的提示
    private void showLoginHint() {
        //已登录
        if (UserState.isLoggedIn()) {
            // Logged in: only the hint is hidden. The data views keep their old content until
            // bindMineData overwrites them.
            mLayoutLoginHint.setVisibility(View.GONE);
        } else {
            //未登录
            mLayoutLoginHint.setVisibility(View.VISIBLE);
            // Logged out: every data view is reset to a placeholder, so nothing from a previous
            // account stays visible.
            ImageLoader2.loadAvatar(null, mAvatar);
            mTvPhoneNumber.setText("账户名称");
            mMsgCount.setVisibility(View.GONE);
            // Forces the open-eye state without writing SpUtil. Only refreshMoneyDisplay saves the
            // toggle.
            mBtnSwitchShowHide.setSelected(true);
            mBtnSwitchShowHide.setImageResource(R.drawable.icon_user_pwd_eye_open);
            mAssetsTotal.setText(R.string.temp);
            mItemLedger.setSubTitleContent("");
            // "--笔" stands in for the reservation count until a logged-in load supplies the
            // number.
            mItemOrder.setSubTitleContent("--" + "笔");
            mLayoutDual.setVisibility(View.GONE);
            mTvMark.setVisibility(View.GONE);
            mVipFlag.setVisibility(View.GONE);
            mLayoutDirectBFollow.setVisibility(View.GONE);
            // Logged-out users always see the client item list.
            llClientItemLayout.setVisibility(View.VISIBLE);
            llBItemLayout.setVisibility(View.GONE);
        }
    }


    //绑定"我的"界面的相关信息.
    private void bindMineData(MineCenterBean.DataBean data) {
        // Skips binding if the response arrives after the view fields have become null.
        if (mRefreshLayout != null) {
            // Read once per bind. When the user state is incomplete, both the asset and the income
            // text become the hint_see_after_auth string.
            boolean authDataUnFinished = UserStateHelper.isIncomplete(UserStateHelper.currentState());
            String authUnFinishedHint = UiUtil.getString(R.string.hint_see_after_auth);
            //        account_dic
            MineCenterBean.DataBean.AccountDicBean accountDic = data.getAccount_dic();
            // If account_dic is missing, the avatar, badges, layout and toggle keep whatever they
            // showed before.
            if (accountDic != null) {
                ImageLoader2.loadAvatar(accountDic.getAccount_icon(), mAvatar);
                mTvPhoneNumber.setText(TextUtil.maskPhone(accountDic.getAccount_phone()));
                // Reservation count plus the unit, so 3 becomes "3笔".
                mItemOrder.setSubTitleContent(String.valueOf(accountDic.getReservation_count()) + "笔");
                //            账户总资
                mBtnSwitchShowHide.setSelected(accountDic.getTotal_asset_state() == 1);
                // INVISIBLE rather than GONE keeps the row layout steady when the dot is hidden.
                mRedPointHintSetPsw.setVisibility(accountDic.isPassword_status() ? View.VISIBLE : View.INVISIBLE);
                // Manager accounts get the score, the follow counters and the B-side list. The VIP
                // badge is hidden for them.
                if (userType == 2) {
                    mTvMark.setVisibility(View.VISIBLE);
                    // The formatted score gets the "分" suffix; for example "4.5" becomes "4.5分".
                    String markFormat = TextUtil.formatOneDecimal(accountDic.getEvaluation_score());
                    String mark = markFormat + "分";
                    mTvMark.setText(mark);
                    mVipFlag.setVisibility(View.GONE);
                    mLayoutDirectBFollow.setVisibility(View.VISIBLE);

                    MineCenterBean.DataBean.RelationDicBean relationDic = data.getRelation_dic();
                    // If relation_dic is missing, the counters keep their previous values.
                    if (relationDic != null) {
                        mTvMyFollow.setText(String.valueOf(relationDic.getFollow_count()));
                        mTvFollowMe.setText(String.valueOf(relationDic.getBe_follow_count()));
                        mTvMutualFollow.setText(String.valueOf(relationDic.getMutual_follow_count()));
                    }
                    llClientItemLayout.setVisibility(View.GONE);
                    llBItemLayout.setVisibility(View.VISIBLE);
                } else {
                    mTvMark.setVisibility(View.GONE);
                    mVipFlag.setVisibility(View.VISIBLE);
                    vipStatus = accountDic.getYellow_vip_status();
                    // Status 0 or 3 shows the apply icon, 1 the pending icon, and anything else
                    // the granted VIP icon.
                    if (vipStatus == 0 || vipStatus == 3) {
                        mVipFlag.setImageResource(R.drawable.vip_flag_apply);
                    } else {
                        if (vipStatus == 1) {
                            mVipFlag.setImageResource(R.drawable.vip_yellow_appy_ing);
                        } else {
                            mVipFlag.setImageResource(R.drawable.icon_direct_vip_flag);
                        }
                    }
                    // Tapping is blocked only while an application is pending (status 1).
                    mVipFlag.setClickable(vipStatus != 1);
                    mLayoutDirectBFollow.setVisibility(View.GONE);
                    llClientItemLayout.setVisibility(View.VISIBLE);
                    llBItemLayout.setVisibility(View.GONE);
                }
            }

            //    notice_dic
            MineCenterBean.DataBean.NoticeDicBean noticeDic = data.getNotice_dic();
            if (noticeDic != null) {
                // The badge's visibility comes from total_prompt, not from the count, so the two
                // are set independently.
                mMsgCount.setVisibility(noticeDic.isTotal_prompt() ? View.VISIBLE : View.GONE);
                mMsgCount.setText(String.valueOf(noticeDic.getUnread_message()));

            }

            // The asset text is the hint text when the user state is incomplete,
            // mine_no_relate_account when the total is missing or empty, and otherwise the server
            // string unchanged.
            if (authDataUnFinished) {
                assetTotalText = authUnFinishedHint;
            } else {
                MineCenterBean.DataBean.AssetDicBean assetDic = data.getAsset_dic();
                if (assetDic != null) {
                    assetTotalText = TextUtils.isEmpty(assetDic.getTotal_asset()) ? getString(R.string.mine_no_relate_account) : assetDic.getTotal_asset();
                } else {
                    assetTotalText = getString(R.string.mine_no_relate_account);
                }
            }

            // The same incomplete-state rule as the asset text applies to the income text.
            if (authDataUnFinished) {
                bookIncomeText = authUnFinishedHint;
            } else {
                //            book_dic
                MineCenterBean.DataBean.BookDicBean bookDic = data.getBook_dic();
                if (bookDic != null) {
                    String income = bookDic.getTotal_income();
                    // A positive value gets "+" and the 万 unit ("12.5" gives "+12.5万"), and a
                    // negative value gets only the unit ("-3" gives "-3万"). Any value parsed as
                    // zero keeps the raw text with no unit.
                    float incomeFloat = NumberUtil.parseFloat(income);
                    if (incomeFloat > 0) {
                        income = "+" + income + "万" ;
                    } else if (incomeFloat < 0) {
                        income = income + "万";
                    }
                    bookIncomeText = income;
                } else {
                    bookIncomeText = "";
                }
            }

            // Drawn only after both cached strings are set, because one call renders both.
            refreshMoneyDisplay();

            //    dual_record_dic
            MineCenterBean.DataBean.DualRecord dualRecordDic = data.getDual_record_dic();
            // The dual section appears only when unread_message is non-empty. A positive count
            // shows the red-wrapped number with "笔双录待处理", and zero shows an empty subtitle while
            // the section stays visible.
            if (dualRecordDic != null && !TextUtil.isEmptyOrNull(dualRecordDic.getUnread_message())) {
                mLayoutDual.setVisibility(View.VISIBLE);
                if (NumberUtil.parseInt(dualRecordDic.getUnread_message()) > 0) {
                    String unreadCount = TextUtil.wrapWithRedFont(dualRecordDic.getUnread_message()) + "笔双录待处理";
                    mItemDual.setSubTitleContent(unreadCount);
                } else {
                    mItemDual.setSubTitleContent("");
                }
            } else {
                mLayoutDual.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Redraws both amounts from the cached strings and the eye state. It is used after a load and
     * after every toggle tap.
     */
    private void refreshMoneyDisplay() {
        // Null guards keep the contains() checks below from throwing.
        if (assetTotalText == null) {
            assetTotalText = "";
        }
        if (bookIncomeText == null) {
            bookIncomeText = "";
        }

        boolean showMoney = mBtnSwitchShowHide.isSelected();
        // Saves the toggle on every redraw, so both server-driven and tapped states survive a
        // restart.
        SpUtil.setBoolean("key_mine_money_show_state", mBtnSwitchShowHide.isSelected());
        //文字占位符是否显示
        boolean showTextHint = getString(R.string.hint_see_after_auth).equals(assetTotalText) || getString(R.string.mine_no_relate_account).equals(assetTotalText);
        mAssetsTotal.setTextSize(showTextHint ? 18 : 26);
        mAssetsTotal.setPadding(0, showTextHint ? UiUtil.dpToPx(5) : 0, 0, 0);
        // Hidden amounts are always shown as "****", whatever the cached text.
        mAssetsTotal.setText(showMoney ? assetTotalText : "****");

        int bookIncomeColor;
        // Colour is picked by the sign in the text: "+12.5万" is red, "-3万" is green, and anything
        // else, or any hidden value, uses colour aa.
        if (showMoney) {
            if (bookIncomeText.contains("+")) {
                bookIncomeColor = UiUtil.getColor(R.color.income_red);
            } else if (bookIncomeText.contains("-")) {
                bookIncomeColor = UiUtil.getColor(R.color.income_green);

            } else {
                bookIncomeColor = UiUtil.getColor(R.color.aa);
            }
        } else {
            bookIncomeColor = UiUtil.getColor(R.color.aa);
        }
        mItemLedger.setSubTitleContentAndColor(showMoney ? bookIncomeText : "****", bookIncomeColor);
        mBtnSwitchShowHide.setImageResource(showMoney ? R.drawable.icon_user_pwd_eye_open : R.drawable.icon_user_pwd_eye_close);
    }


    /**
     * One handler for all tappable entries. It branches on the view id.
     */
    @OnClick({R.id.layoutUserInfo,
            R.id.btnLogin,
            R.id.btnRegister,
            R.id.layoutAssets,
            R.id.btnSwitchShowHide,
            R.id.itemLedger,
            R.id.itemInfoComplete,
            R.id.itemRegulation,
            R.id.vipFlag,
            R.id.tvMyFollow,
            R.id.itemAttention,
            R.id.tvFollowMe,
            R.id.itemOrder,
            R.id.itemOption,
            R.id.itemService,
            R.id.itemQuestion,
            R.id.layoutMsg,
            R.id.itemDual,
            R.id.itemFeedback,
            R.id.itemServiceTag,
            R.id.itemServiceWeekReport,
            R.id.itemAboutPPW})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Login and register both open LoginActivity with the same login URL.
                openActivityWithData(LoginActivity.class, StringUtils.removeQuestionMark(ApiUrls.LOGIN_URL));
                break;
            case R.id.btnRegister:
                openActivityWithData(LoginActivity.class, StringUtils.removeQuestionMark(ApiUrls.LOGIN_URL));
                break;
            case R.id.layoutUserInfo:
                openActivity(MineAccountActivity.class);
                TrackManager.addEvent(AppRoutes.code112001);
                AnalyticsManager.onEvent("MineModifyHeadImg");
                SCTrackManager.bindViewTitle(view, "个人信息", "我的");
                break;
            case R.id.layoutAssets:
                // The assets area shows an auth dialog instead of navigating.
                AuthDialogHelper.showMessage(getActivity(), 803, null);
                TrackManager.addEvent(AppRoutes.code112002);
                break;
            case R.id.btnSwitchShowHide:
                // Flips the eye, redraws (which also saves locally), then sends the new state
                // through EasyActionManager.applyAccountState.
                mBtnSwitchShowHide.setSelected(!mBtnSwitchShowHide.isSelected());
                refreshMoneyDisplay();
                EasyActionManager.applyAccountState(mBtnSwitchShowHide.isSelected(), null);
                break;
            case R.id.itemInfoComplete:
            case R.id.itemRegulation:
            case R.id.itemServiceTag:
            case R.id.tvFollowMe:
            case R.id.itemServiceWeekReport:
            case R.id.vipFlag:
                // The six entries above share one ban check. A banned account sees the stop dialog
                // and goes no further.
                if (UserState.isAccountBanned()) {
                    ActivityNavigator.with(getActivity()).putExtra("key_intent_jump_data", BanStopDialogActivity.TYPE_STOP).start(BanStopDialogActivity.class);
                    return;
                }
                if (view.getId() == R.id.tvFollowMe) {
                    // Passes 2 as key_intent_jump_data to the follow-list screen.
                    ActivityNavigator.with(getActivity()).putExtra("key_intent_jump_data", 2).start(DirectBLookOrFollowMeListActivity.class);
                } else if (view.getId() == R.id.vipFlag) {
                    SCTrackManager.bindViewTitle(view, "VIP申请", "我的");
                    openActivity(DirectClientVipApplyActivity.class);
                } else if (view.getId() == R.id.itemInfoComplete) {
                    SCTrackManager.bindViewTitle(view, "理财标签", "我的");
                    openActivity(DirectCInfoCompleteActivity.class);
                } else if (view.getId() == R.id.itemRegulation) {
                    SCTrackManager.bindViewTitle(view, "合规认证", "我的");
                    openActivity(DirectCRegulationActivity.class);
                } else if (view.getId() == R.id.itemServiceTag) {
                    SCTrackManager.bindViewTitle(view, "服务标签", "我的");
                    openActivity(DirectServiceFlagActivity.class);
                } else if (view.getId() == R.id.itemServiceWeekReport) {
                    openActivity(DirectServiceWeekReportActivity.class);
                }
                break;
            case R.id.itemLedger:
                // The ledger entry also only shows an auth dialog.
                AuthDialogHelper.showMessage(getActivity(), 801, null);
                TrackManager.addEvent(AppRoutes.code112003);
                break;
            case R.id.itemOrder:
                openActivity(MyReservationActivity.class);
                break;
            case R.id.itemOption:
                openActivity(OptionActivity.class);
                break;
            case R.id.itemService:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:400-000-0000"));
                startActivity(intent);
                break;
            case R.id.itemQuestion:
                openActivity(FAQActivity.class);
                break;
            // The follow counter and the attention item open the same screen.
            case R.id.tvMyFollow:
            case R.id.itemAttention:
                openActivity(MyAttentionActivity.class);
                AnalyticsManager.onEvent("MineOpenMyCollection");
                TrackManager.addEvent(AppRoutes.code112004);
                break;
            case R.id.layoutMsg:
                openActivity(MyMsgActivity.class);
                // Hides the badge locally at once. The real count returns on the next refresh.
                mMsgCount.setVisibility(View.GONE);
                TrackManager.addEvent(AppRoutes.code112005);
                break;
            case R.id.itemDual:
                openActivity(DualRecordListActivity.class);
                // Clears the red point on screen and marks the dual records read through
                // EasyActionManager.
                mItemDual.setRedPointVisibility(View.GONE);
                EasyActionManager.markDualRecordRead();
                break;
            case R.id.itemFeedback:
                openActivity(AdviceActivity.class);
                AnalyticsManager.onEvent("MineOpenFeedback");
                TrackManager.addEvent(AppRoutes.code112008);
                break;
            case R.id.itemAboutPPW:
                openActivity(AboutUsActivity.class);
                AnalyticsManager.onEvent("MineOpenPPWAbout");
                TrackManager.addEvent(AppRoutes.code112007);
                break;
        }
    }

    /**
     * Refreshes only for enabled toggle events, and only while the views are bound.
     */
    @Subscribe
    public void onMineMsgNoticeEvent(ToggleEvent event) {
        if (mMsgCount != null && event.enabled) {
            onRefresh(mRefreshLayout);
        }
    }

    /**
     * Any posted UserStateHelper triggers a refresh. That refresh also recomputes the
     * incomplete-state text for assets and income.
     */
    @Subscribe
    public void assistStatusChange(UserStateHelper userStateHelper) {
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }

}
